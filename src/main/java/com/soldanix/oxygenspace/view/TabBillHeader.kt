/*
 * Bill tab header that shows accumulated amounts whose labels and fields depend on the logged-in
 * identity. The constructor inflates header_tab_bill and binds the views in initView, so setDatas
 * can be called on any constructed instance. setDatas reads the current identity from
 * AppModelManager. For HOTEL it shows receivable and payable totals plus the collected and paid
 * rows. For any other identity, including having no login data, it shows the unsettled and settled
 * amounts and hides those two rows.
 */
package com.soldanix.oxygenspace.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.application.AppModelManager
import com.soldanix.oxygenspace.entity.BillBean
import com.soldanix.oxygenspace.entity.LoginData
import com.soldanix.oxygenspace.global.config.AppConstant
import com.soldanix.oxygenspace.global.ext.formatBigPrice

/**
 *账单模块 头部
 */
class TabBillHeader : FrameLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.header_tab_bill, this)
        initView()
    }

    private fun initView() {
        rlIncome = findViewById(R.id.rl_income)
        rlPay = findViewById(R.id.rl_pay)
        tvWaitIncomeTip = findViewById(R.id.tv_wait_income_tip)
        tvWaitPayTip = findViewById(R.id.tv_wait_pay_tip)
        tvWaitIncome = findViewById(R.id.tv_wait_income)
        tvWaitPay = findViewById(R.id.tv_wait_pay)
        tvIncome = findViewById(R.id.tv_income)
        tvPay = findViewById(R.id.tv_pay)
    }

    /**
     * These lateinit fields have no initializer, so the assignments made by initView during the
     * constructor are not overwritten afterwards.
     */
    private lateinit var rlIncome: RelativeLayout
    private lateinit var rlPay: RelativeLayout
    private lateinit var tvWaitIncomeTip: TextView
    private lateinit  var tvWaitPayTip: TextView
    private lateinit var tvWaitIncome: TextView
    private lateinit var tvWaitPay: TextView
    private lateinit var tvIncome: TextView
    private lateinit var tvPay: TextView

    fun setDatas(billBean: BillBean){

        val loginData: LoginData? = AppModelManager.getAppModel().getLoginData()
        // Missing login data leaves identity null, which takes the non-HOTEL branches below.
        val identity=loginData?.currentIdentity

        if (identity==AppConstant.Identity.HOTEL){
            tvWaitIncomeTip.text="累计待收款"
            tvWaitPayTip.text="累计待付款"
            rlIncome.visibility=View.VISIBLE
            rlPay.visibility=View.VISIBLE
        }else{
            tvWaitIncomeTip.text="累计待结算"
            tvWaitPayTip.text="累计已结算"
            rlIncome.visibility=View.GONE
            rlPay.visibility=View.GONE
        }

        // Repeats the identity test, so tvIncome and tvPay are written only for HOTEL; otherwise
        // their rows are hidden and keep whatever text they had.
        if (identity!=AppConstant.Identity.HOTEL){//商户
            // A null amount sets null text, which a TextView displays as empty.
            tvWaitIncome.text=billBean.unSettleAmount?.formatBigPrice()
            tvWaitPay.text=billBean.settleAmount?.formatBigPrice()
        }else{
            tvWaitIncome.text=billBean.sumCollectAmount?.formatBigPrice()
            tvWaitPay.text=billBean.sumPayAmount?.formatBigPrice()
            tvIncome.text=billBean.sumCollectedAmount?.formatBigPrice()
            tvPay.text=billBean.sumPayedAmount?.formatBigPrice()
        }



    }

}
