/*
 * Binds each month of the bill home list. It splits the month string into a large month number and
 * a year caption, then fills in the amount and the audit status text with its color.
 */
package com.soldanix.oxygenspace.ui.earnings.bill

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.soldanix.oxygenspace.BR
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.databinding.ItemTabBillBinding
import com.soldanix.oxygenspace.entity.DetailList
import com.soldanix.oxygenspace.global.ext.formatPrice

/**
 * 月份列表
 */
class TabBillAdapter(data: MutableList<DetailList>?) : BaseQuickAdapter<DetailList, BaseDataBindingHolder<ItemTabBillBinding>>(R.layout.item_tab_bill, data) {

    override fun convert(holder: BaseDataBindingHolder<ItemTabBillBinding>, item: DetailList) {
        holder.dataBinding?.run {
            setVariable(BR.item, item)

            // For "YYYY-MM", tvMonth shows MM and tvYear shows "月/YYYY年". A null month splits to
            // one empty part, giving an empty month and "月/年". A value with no hyphen fills only
            // the year.
            val dateArray = (item.month ?: "").split("-")
            var dateYear = ""
            var dateMonth = ""
            if (dateArray.isNotEmpty()) dateYear = dateArray[0]
            if (dateArray.size > 1) dateMonth = dateArray[1]
            tvMonth.text = dateMonth
            tvYear.text = "月/" + dateYear + "年"
            // When billAmt is null, the text is set to null and the TextView shows nothing.
            tvMoney.text = item.billAmt?.formatPrice()
            tvStatus.text = item.auditStatusText
            // auditStatusColor is a color resource id, resolved through the row's context.
            tvStatus.setTextColor(context.resources.getColor(item.auditStatusColor))
        }
    }
}
