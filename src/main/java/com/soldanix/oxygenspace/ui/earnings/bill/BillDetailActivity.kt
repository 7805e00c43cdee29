/*
 * Shows one revenue bill's detail screen. It reads the bill id from the launching intent, asks the
 * view model for the detail, and fills the header, the line-item list and up to three
 * payment-proof images when the observed detail arrives. Confirming goes through a two-button
 * dialog and then the model's confirm call, and the confirm result triggers a fresh fetch and an
 * ordered bus event. The binding's presenter parameter routes layout clicks to onClick.
 */
package com.soldanix.oxygenspace.ui.earnings.bill

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zaltavik.internal.base.BaseMVActivity
import com.zaltavik.internal.base.state.DataBindingConfig
import com.zaltavik.internal.base.state.Presenter
import com.zaltavik.utils.GlideImageUtils
import com.zaltavik.widget.TitleBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sunyuan.debounce.lib.DebounceCheck
import com.soldanix.oxygenspace.BR
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.databinding.ActivityBillDetailBinding
import com.soldanix.oxygenspace.entity.BillDetailBean
import com.soldanix.oxygenspace.entity.RemindData
import com.soldanix.oxygenspace.global.config.EventMsgKey
import com.soldanix.oxygenspace.global.ext.formatPrice
import com.soldanix.oxygenspace.global.pop.SingleCommonDialog
import com.soldanix.oxygenspace.global.pop.TwinsCommonDialog
import com.soldanix.oxygenspace.global.utils.ActivitySkipUtils
import com.soldanix.oxygenspace.global.utils.AnnexHandleManager

class BillDetailActivity : BaseMVActivity<BillDetailModel>(), Presenter {
    /**
     * Created with no data. Rows arrive only through setNewInstance in the detail observer, and
     * the same instance is handed to data binding.
     */
    private val billDetailAdapter: BillDetailAdapter by lazy {
        BillDetailAdapter(null)
    }

    /**
     * Falls back to an empty string when the extra is missing, and that value is still passed to
     * both billDetail and billConfirm.
     */
    private var revenueBillId: String = ""
    private lateinit var mBinding: ActivityBillDetailBinding

    private lateinit var tvBillWeek: TextView
    private lateinit var clPayInfo: ConstraintLayout
    private lateinit var tvConfirm: TextView
    private lateinit var titleBar: TitleBar
    /**
     * Holds every URL from the certificate split, including any past the third, so the image
     * viewer can page through all of them. It stays null until a non-blank certificate arrives,
     * and the image clicks do nothing while it is null.
     */
    private var urlList: List<String>? =null
    override fun initViewModel(): BillDetailModel = getActivityViewModel(BillDetailModel::class.java)

    // Binding variables for the view model, the click handler and the adapter
    override fun getDataBindingConfig(): DataBindingConfig {
        // Registering this activity as presenter is what lets layout clicks reach onClick.
        return DataBindingConfig(R.layout.activity_bill_detail, mModel, BR.vm)
            .addBindingParam(BR.presenter, this)
            .addBindingParam(BR.adapter,billDetailAdapter)
    }

    override fun bindStatusViewId(): Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        revenueBillId = intent.getStringExtra(REVENUE_BILL_ID) ?: ""
        // The binding and the view fields must be set before addObserver runs, because the
        // observers write straight into these lateinit views.
        mBinding = getBinding<ActivityBillDetailBinding>()
        initView()
        addObserver()
        // The fetch is started only after the observers are attached, so its result goes to the
        // detail observer.
        mModel.billDetail(revenueBillId)
    }

    private fun initView() {
        tvBillWeek = mBinding.tvBillWeek
        clPayInfo = mBinding.clPayInfo
        tvConfirm = mBinding.tvConfirm
        titleBar = mBinding.titleBar
        titleBar.setRightTopIconText(
            "有疑问",
            ContextCompat.getDrawable(context!!, R.drawable.ic_has_query)
        ) {
            showQueryDialog()
        }
    }

    private fun addObserver() {
        mModel.billDetailData.observe(this) {
            // If the detail or its list is null, the adapter receives null.
            billDetailAdapter.setNewInstance(it?.obhRevenueDetailIndexVOList?.toMutableList())
            val auditStatus = it?.obhRevenueBillVo?.auditStatus
            // Only an audit status of exactly 0 shows the confirm button. A null status or any
            // other value hides it.
            if (auditStatus == 0) {
                tvConfirm.visibility = View.VISIBLE
            } else {
                tvConfirm.visibility = View.GONE
            }
            // Falls back to the waiting-for-confirmation icon when the bill or its status icon is
            // missing.
            mBinding.ivImage.setImageResource(it?.obhRevenueBillVo?.getStatusIcon()
                ?: R.mipmap.icon_bill_wait_confirm)
            mBinding.tvStatus.text = it?.obhRevenueBillVo?.getStatus()
            mBinding.tvPayInfo.text = it?.obhRevenueBillVo?.payerName

            val billStartTime = it?.obhRevenueBillVo?.billStartTime
            val billEndTime = it?.obhRevenueBillVo?.billEndTime
            tvBillWeek.text = "$billStartTime 到 $billEndTime"

            mBinding.tvTime.text = it?.obhRevenueBillVo?.createTime
            mBinding.tvBillMoney.text = it?.obhRevenueBillVo?.billAmt?.formatPrice()

            setTicketCertificate(it)
        }
        mModel.billConfirmData.observe(this) {
            // Handled once: the value is cleared, so a recreated screen does not take it again.
            if (it == null) return@observe
            mModel.billConfirmData.value = null
            // After a confirmation, the detail is fetched again so the status and the confirm
            // button refresh. Other screens get BILL_CONFIRM in order.
            mModel.billDetail(revenueBillId)
            // postOrderly delivers the BILL_CONFIRM event in posting order.
            LiveEventBus.get(EventMsgKey::class.java).postOrderly(EventMsgKey(EventMsgKey.BILL_CONFIRM, ""))
        }

    }
    private fun setTicketCertificate(billDetail: BillDetailBean?) {
        val ticketCertificate = billDetail?.obhRevenueBillVo?.realCertificate
        // A null, empty or whitespace-only certificate hides the whole payment block and leaves
        // urlList unchanged.
        if (ticketCertificate.isNullOrBlank()) {
            clPayInfo.visibility = View.GONE
        } else {
            clPayInfo.visibility = View.VISIBLE
            // For example, "a,b" gives two entries: images 1 and 2 are loaded and image 3 is
            // hidden. Four entries fill all three views, and the fourth can be reached only
            // through the viewer.
            val split = ticketCertificate.split(",")
            urlList=split
            if (split.size >= 3) {
                mBinding.ivPayImage1.visibility = View.VISIBLE
                mBinding.ivPayImage2.visibility = View.VISIBLE
                mBinding.ivPayImage3.visibility = View.VISIBLE
                GlideImageUtils.load(this, split[0], mBinding.ivPayImage1)
                GlideImageUtils.load(this, split[1], mBinding.ivPayImage2)
                GlideImageUtils.load(this, split[2], mBinding.ivPayImage3)
            } else if (split.size >= 2) {
                mBinding.ivPayImage1.visibility = View.VISIBLE
                mBinding.ivPayImage2.visibility = View.VISIBLE
                mBinding.ivPayImage3.visibility = View.GONE
                GlideImageUtils.load(this, split[0], mBinding.ivPayImage1)
                GlideImageUtils.load(this, split[1], mBinding.ivPayImage2)
            }else{
                // A certificate without commas splits into a single entry, which goes into the
                // first image.
                mBinding.ivPayImage1.visibility = View.VISIBLE
                mBinding.ivPayImage2.visibility = View.GONE
                mBinding.ivPayImage3.visibility = View.GONE
                GlideImageUtils.load(this, split[0], mBinding.ivPayImage1)
            }
        }
    }

    private fun showQueryDialog() {
        SingleCommonDialog.show(
            this, RemindData(
                "我对账单有疑问",
                "请联系和您对接的客户经理<br>或拨打<u><font color='#3072F6'>400 123 4567</font></u>",
                "知道了",
                ""), {}, {
                // The last lambda dials the number shown in the message, written without spaces.
                ActivitySkipUtils.goCallPhone(this, "4001234567")
            }
        )

    }

    companion object {
        /**
         * The intent extra key that callers use to pass the bill id.
         */
        const val REVENUE_BILL_ID = "revenueBillId"
    }

    private var debounceCheck: DebounceCheck? = null
    override fun onClick(v: View?) {
        // The debounce checker is created on the first click and then reused for later clicks.
        if (debounceCheck == null) {
            debounceCheck = DebounceCheck()
        }
        // A click that the debounce check reports as a repeat is dropped before any dialog or
        // viewer opens.
        if (debounceCheck!!.isShake()) {
            return
        }
        when (v?.id) {
            R.id.tv_confirm -> {
                TwinsCommonDialog.show(
                    this,
                    RemindData("温馨提示", "我对该账单没有异议", "确定", "取消"),
                    {
                        // Runs only when the user accepts the dialog. The result comes back
                        // through the billConfirmData observer, which refetches the detail.
                        mModel.billConfirm(revenueBillId)
                    })
            }
            R.id.iv_pay_image_1 -> {
                // The index passed to the viewer matches the tapped image's position in urlList,
                // so the viewer opens on that image.
                AnnexHandleManager.showImages(urlList?:return, 0)
            }
            R.id.iv_pay_image_2 -> {
                AnnexHandleManager.showImages(urlList?:return, 1)
            }
            R.id.iv_pay_image_3 -> {
                AnnexHandleManager.showImages(urlList?:return, 2)
            }
        }
    }
}
