/*
 * Binds each RevenueDetail row of a bill's detail list to the item_bill_detail layout by handing
 * the whole object to the item binding variable, so every field's formatting is done in the
 * layout.
 */
package com.soldanix.oxygenspace.ui.earnings.bill

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.soldanix.oxygenspace.BR
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.databinding.ItemBillDetailBinding
import com.soldanix.oxygenspace.entity.RevenueDetail

/**
 * 账单明细列表
 */
class BillDetailAdapter(data: MutableList<RevenueDetail>?) : BaseQuickAdapter<RevenueDetail, BaseDataBindingHolder<ItemBillDetailBinding>>(R.layout.item_bill_detail, data) {

    override fun convert(holder: BaseDataBindingHolder<ItemBillDetailBinding>, item: RevenueDetail) {
        // When the holder has no binding, the safe call skips the row without binding anything.
        holder.dataBinding?.run {
            setVariable(BR.item, item)
        }
    }
}
