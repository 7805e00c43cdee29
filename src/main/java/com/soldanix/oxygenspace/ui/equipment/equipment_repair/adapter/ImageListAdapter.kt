/*
 * Binds LocalMedia entries to image grid cells. An entry whose id equals
 * AppConstant.EMPTY_IMAGE_ID is drawn as a grey camera tile with no delete icon. Every other entry
 * loads its image URL and shows the delete icon. Clicks on the delete icon and the image are
 * routed to the owner's child-click listener.
 */
package com.soldanix.oxygenspace.ui.equipment.equipment_repair.adapter

import android.view.View
import com.zaltavik.utils.GlideImageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.luck.picture.lib.entity.LocalMedia
import com.soldanix.app.kpi.lite.global.ext.getColor
import com.soldanix.app.kpi.lite.global.ext.getImageUrl
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.databinding.ItemImageBinding
import com.soldanix.oxygenspace.global.config.AppConstant

class ImageListAdapter(data: MutableList<LocalMedia>?) :
    BaseQuickAdapter<LocalMedia, BaseDataBindingHolder<ItemImageBinding>>(
        R.layout.item_image,
        data
    ) {

    init {
        // Registering both ids lets one child-click listener tell a tap on the delete icon from a
        // tap on the image or camera tile.
        addChildClickViewIds(
            R.id.iv_delete,
            R.id.iv_image,
        )
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemImageBinding>,
        item: LocalMedia
    ) {
        holder.dataBinding?.apply {
            // Placeholder item rendered as the camera button
            if (item.id == AppConstant.EMPTY_IMAGE_ID) {
                ivImage.setBackgroundColor(getColor(R.color.color_D4D4D4))
                ivImage.setImageResource(R.drawable.picture_ic_camera)
                // INVISIBLE rather than GONE keeps the icon's space, so camera and photo cells
                // keep the same layout.
                ivDelete.visibility = View.INVISIBLE
            } else {
                GlideImageUtils.load(context, item.getImageUrl(), ivImage)
                // Visibility must be set again here because recycled holders may still carry
                // INVISIBLE from an earlier camera tile.
                ivDelete.visibility = View.VISIBLE
            }
        }
    }

}
