/*
 * Binds each earnings record to a list row, choosing its fields by the current login identity. For
 * a hotel login, the room field shows the record's name and the hotel-name field its mobile. For
 * any other login, or when no login info is stored, the room field is hidden and the name goes in
 * the hotel-name field. Income is shown after a currency-sign string resource.
 */
package com.soldanix.oxygenspace.ui.earnings.detail

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.soldanix.oxygenspace.BR
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.databinding.ItemEarningnsDetailListBinding
import com.soldanix.oxygenspace.entity.EarningsDetailBean
import com.soldanix.oxygenspace.entity.LoginData
import com.soldanix.oxygenspace.global.binding.getString
import com.soldanix.oxygenspace.global.config.AppConstant
import com.soldanix.oxygenspace.global.ext.formatPrice
import com.soldanix.oxygenspace.global.utils.LoginInfoUtils

class EarningsDetailListAdapter(data: ArrayList<EarningsDetailBean>?) :
    BaseQuickAdapter<EarningsDetailBean, BaseDataBindingHolder<ItemEarningnsDetailListBinding>>(R.layout.item_earningns_detail_list,data) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemEarningnsDetailListBinding>,
        item: EarningsDetailBean
    ) {

        holder.dataBinding?.apply {
            setVariable(BR.item, item)
            // Login info is read again for every row; a null result falls into the else branch.
            LoginInfoUtils.getUserInfoBean(clazz = LoginData::class.java).apply {
                // identity 2: hotel
                if (this?.currentIdentity == AppConstant.Identity.HOTEL) {
                    tvRoom.visibility = View.VISIBLE
                    tvRoom.text = item.name
                    tvHotelName.text=item.mobile
                } else {
                    // Both branches set visibility explicitly because rows are reused, so a row
                    // first bound as visible would otherwise stay visible.
                    tvRoom.visibility = View.GONE
                    tvHotelName.text=item.name
                }
            }
            tvEarnings.text = getString(R.string.rmb_char) + item.income.formatPrice()
            tvTime.text = item.createTime
        }
    }
}
