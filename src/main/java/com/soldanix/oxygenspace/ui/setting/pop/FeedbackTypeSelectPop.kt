/*
 * Drops down a list of feedback types and highlights the current one. Tapping a row records its
 * number in currentSelect, passes the pair to handleTypeSelect, redraws the rows so the highlight
 * moves, and dismisses the popup. The adapter is an inner class, so each row it binds is compared
 * against the popup's currentSelect.
 */
package com.soldanix.oxygenspace.ui.setting.pop

import android.content.Context
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.impl.PartShadowPopupView
import com.soldanix.app.kpi.lite.global.ext.getColor
import com.soldanix.oxygenspace.R

class FeedbackTypeSelectPop(
    context: Context,
    private val typeList: List<Pair<Int, String>>,
    private val handleTypeSelect: (Pair<Int, String>) -> Unit
) : PartShadowPopupView(context) {
    /**
     * Always starts at the first type's number, whatever the caller last chose, and it requires a
     * non-empty typeList.
     */
    var currentSelect = typeList[0].first

    override fun getImplLayoutId(): Int {
        return R.layout.pop_feed_back_type_select
    }

    override fun onCreate() {
        super.onCreate()
        val mAdapter = SelectTypeAdapter(typeList)
        findViewById<RecyclerView>(R.id.rv_select_list).adapter = mAdapter
        // position indexes typeList directly, because the adapter holds a copy in the same order.
        mAdapter.setOnItemClickListener { _, _, position ->
            typeList[position].let { clickItem ->
                currentSelect = clickItem.first
                handleTypeSelect(clickItem)
                // Rebinds the rows so the new currentSelect is highlighted if this popup is shown
                // again.
                mAdapter.notifyDataSetChanged()
                dismiss()
            }
        }
    }

    /**
     * Inner, so convert can read currentSelect. The list is copied into a mutable list for the
     * adapter.
     */
    inner class SelectTypeAdapter(data: List<Pair<Int, String>>) :
        BaseQuickAdapter<Pair<Int, String>, BaseViewHolder>(
            R.layout.item_feed_back_select,
            data.toMutableList()
        ) {

        override fun convert(holder: BaseViewHolder, item: Pair<Int, String>) {
            holder.getView<TextView>(R.id.tv_type).let {
                it.text = item.second
                // The match is by type number, not by label.
                if (item.first == currentSelect) {
                    it.setBackgroundColor(R.color.color_F6F6F6.getColor())
                } else {
                    it.setBackgroundColor(R.color.white.getColor())
                }
            }
        }
    }
}
