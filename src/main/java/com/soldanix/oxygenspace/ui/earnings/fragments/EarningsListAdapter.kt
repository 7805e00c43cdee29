/*
 * Binds each earnings row from a Detail. It puts the item into the row's data-binding layout and
 * sets a background color picked by the row's position. It shows the name and the formatted income
 * with a plus sign, and it hides the right icon on some pages. The pageClassify given at
 * construction makes that icon choice the same for every row.
 */
package com.soldanix.oxygenspace.ui.earnings.fragments

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.soldanix.app.kpi.lite.global.ext.getColor
import com.soldanix.oxygenspace.BR
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.databinding.ItemEarningnsListBinding
import com.soldanix.oxygenspace.entity.Detail
import com.soldanix.oxygenspace.global.config.AppConstant.EarningsPageClassify
import com.soldanix.oxygenspace.global.ext.formatPrice

class EarningsListAdapter(val pageClassify:Int, data: MutableList<Detail>?)
    : BaseQuickAdapter<Detail, BaseDataBindingHolder<ItemEarningnsListBinding>>(R.layout.item_earningns_list, data),LoadMoreModule{
    /**
     * Four colors that repeat by row position, so their order decides which color each row gets.
     */
    private val colors = arrayListOf(getColor(R.color.color_5794FF) ,getColor(R.color.color_FAB327), getColor(R.color.color_3FD2A2), getColor(R.color.color_1FBCCE))

    override fun convert(holder: BaseDataBindingHolder<ItemEarningnsListBinding>, item: Detail) {
        val binding = holder.dataBinding
        // With no binding the row is left unfilled and keeps whatever its views already showed.
        if(binding != null){
            // Binds the row item to the layout variable item before the views are filled in
            // by hand.
            binding.setVariable(BR.item,item)
            val siv = binding.sivHotel
            // The position modulo 4 cycles the colors: rows 0 and 4 get color_5794FF, and row 5
            // gets color_FAB327.
            val color = colors[holder.layoutPosition % colors.size]
            siv.setBackgroundColor(color)
            binding.tvHotelName.text = item.name //酒店名称
            binding.tvEarnings.text = "+${item.income.formatPrice()}"
            if (pageClassify == EarningsPageClassify.TOTAL || pageClassify == EarningsPageClassify.LAST_MONTH) { //总收益，上月收益不显示右侧图标
                // INVISIBLE rather than GONE, so the icon still takes up its space in the row.
                binding.ivIconRight.visibility  = View.INVISIBLE
            }else {
                binding.ivIconRight.visibility  = View.VISIBLE
            }
        }
    }

}
