/*
 * Host activity that places WebFragment in its container and passes on the title and URL it was
 * started with. start puts both into the intent, and adds NEW_TASK when called from a non-Activity
 * context. onCreate copies them into the fragment's arguments, and initViewModel also stores them
 * in a WebModel. The container is pushed below the status bar, and loading views are skipped once
 * the activity is destroyed.
 */
package com.zaltavik.ui.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.zaltavik.R
import com.zaltavik.internal.base.BaseMVActivity
import com.zaltavik.internal.base.model.BaseModel
import com.zaltavik.internal.base.state.DataBindingConfig
import com.zaltavik.ui.web.model.WebModel
import com.zaltavik.utils.BarUtils

class WebActivity: BaseMVActivity<BaseModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 获取 Fragment 容器，并留出状态栏高度
        val container = findViewById<View>(R.id.fl_container)
        // The cast requires fl_container to have a LinearLayout parent in
        // base_module_activity_container; any other parent type throws ClassCastException.
        val layoutParams = container.layoutParams as LinearLayout.LayoutParams
        layoutParams.topMargin = BarUtils.getStatusBarHeight()
        container.layoutParams = layoutParams
        val bundle = Bundle().apply {
            // Uses the same keys as the intent, so the fragment's arguments carry title and url
            // under the names start used.
            putString(EXTRA_TITLE, intent.getStringExtra(EXTRA_TITLE))
            putString(EXTRA_URL, intent.getStringExtra(EXTRA_URL))
        }
        addFragment(
            this,
            WebFragment::class.java,
            R.id.fl_container,
            bundle
        )

    }

    override fun showLoadingView() {
        // Ignores the request after destruction so that a late call does not show a loading view
        // on a torn-down activity.
        if (isWebDestroyed()) {
            return
        }
        super.showLoadingView()
    }

    private fun isWebDestroyed(): Boolean {
       return isDestroyed
    }

    override fun initViewModel(): WebModel {
        // The model gets its title and url from the same extras as the fragment arguments.
        return WebModel().apply {
            title.set(intent.getStringExtra(EXTRA_TITLE))
            url.set(intent.getStringExtra(EXTRA_URL))
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.base_module_activity_container,getMModel(), 0)
    }

    override fun bindStatusViewId(): Int? {
        return null
    }

    companion object{
        const val EXTRA_TITLE = "title"
        const val EXTRA_URL ="url"
        fun start(context: Context, title:String?,url: String?){
            val intent = Intent(context, WebActivity::class.java).apply {
                putExtra(EXTRA_TITLE,title)
                putExtra(EXTRA_URL,url)
            }

            // 非Activity上下文需添加 NEW_TASK 标志位
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
