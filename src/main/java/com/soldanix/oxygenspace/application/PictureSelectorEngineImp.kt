/*
 * Gives the picture selector a Glide-based image engine and a result listener whose result and
 * cancel callbacks do nothing.
 */
package com.soldanix.oxygenspace.application

import com.zaltavik.pictureselector.GlideEngine
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.engine.PictureSelectorEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

class PictureSelectorEngineImp : PictureSelectorEngine {
    /**
     * The non-null assertion throws NullPointerException if the Glide engine factory returns null.
     */
    override fun createEngine(): ImageEngine = GlideEngine.createGlideEngine()!!

    override fun getResultCallbackListener(): OnResultCallbackListener<LocalMedia> =
        object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: MutableList<LocalMedia>?) {
            }

            override fun onCancel() {
            }
        }
}
