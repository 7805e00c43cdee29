/*
 * Shows the feedback and problem report screen. The model owns the image list, the chosen type,
 * the arrow icon and the submit result, and the activity observes and renders them. Image tiles go
 * through an adapter whose placeholder item opens the gallery after the camera and storage
 * permissions are granted. Picked media come back through onResult into the model, which
 * republishes the list. A submit result shows a toast and closes the screen.
 */
package com.soldanix.oxygenspace.ui.setting.feedback

import android.Manifest
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View

import androidx.core.widget.NestedScrollView

import com.zaltavik.internal.base.BaseMVActivity
import com.zaltavik.internal.base.state.DataBindingConfig
import com.zaltavik.internal.base.state.Presenter
import com.zaltavik.pictureselector.PictureManager
import com.zaltavik.utils.InputUtils
import com.zaltavik.utils.KeyboardUtils
import com.zaltavik.utils.PermissionsUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.qw.soul.permission.bean.Permission
import com.sunyuan.debounce.lib.DebounceCheck
import com.soldanix.oxygenspace.BR
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.databinding.ActivityFeedbackBinding
import com.soldanix.oxygenspace.global.config.AppConstant
import com.soldanix.oxygenspace.global.utils.AnnexHandleManager
import com.soldanix.oxygenspace.ui.equipment.equipment_repair.adapter.ImageListAdapter
import com.soldanix.oxygenspace.ui.setting.pop.FeedbackTypeSelectPop

/**
 * 反馈/问题申报页面
 */
class FeedbackActivity : BaseMVActivity<FeedbackModule>(), Presenter,
    OnResultCallbackListener<LocalMedia> {


    private var debounceCheck: DebounceCheck? = null
    /**
     * Built on first use from the model's list value at that moment. Later lists reach it through
     * setNewInstance in the observer.
     */
    private val mAdapter: ImageListAdapter by lazy { ImageListAdapter(mModel.filePaths.value) }
    private val mBinding: ActivityFeedbackBinding by lazy { getBinding<ActivityFeedbackBinding>() }

    override fun initViewModel(): FeedbackModule = getActivityViewModel(FeedbackModule::class.java)

    override fun getDataBindingConfig(): DataBindingConfig {
        // Passing mAdapter here is what first creates it, so the model must already be set when
        // the binding config is requested.
        return DataBindingConfig(R.layout.activity_feedback, mModel, BR.vm)
            .addBindingParam(BR.presenter, this)
            .addBindingParam(BR.adapter, mAdapter)
    }

    override fun bindStatusViewId() = R.id.cl_root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isJustShowErrorToast = true
        initView()
        addObserver()
    }

    private fun initView() {
        //fixAndroidBug5497 监听软件盘的显示与隐藏
        KeyboardUtils.fixAndroidBug5497(this)
        // LinkMovementMethod makes link spans in the service number text respond to taps.
        mBinding.tvServiceNum.movementMethod = LinkMovementMethod.getInstance();
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.data[position]
            when (view.id) {
                // 7721 是“添加图片”占位项的 id
                R.id.iv_delete -> {
                    // The placeholder tile can't be deleted, so taps on its delete icon are
                    // ignored.
                    if (item.id == AppConstant.EMPTY_IMAGE_ID) return@setOnItemChildClickListener
                    mModel.deleteImage(position)
                }
                R.id.iv_image -> {
                    // The placeholder opens the picker. Any other tile opens the image viewer over
                    // the model's URLs, starting at the tapped position.
                    if (item.id == AppConstant.EMPTY_IMAGE_ID) {
                        showImageSelect()
                    } else {
                        AnnexHandleManager.showImages(mModel.getImageUrls(), position)
                    }
                }
            }
        }
        // The watcher gets the input, the value 1000, the counter TextView, a highlight color and
        // the counter's starting string.
        mBinding.etInput.addTextChangedListener(
            InputUtils.getTextWatcher(
                mBinding.etInput, 1000, mBinding.tvQuestionNum, R.color.color_3072F6,
                getString(R.string.feedback_start_num)
            )
        )
        // While a finger is down or moving, the scroll parent is told not to intercept, so the
        // multi-line input can scroll its own text. The listener returns false, so the EditText
        // still handles the touch normally.
        mBinding.etInput.setOnTouchListener { view: View?, event: MotionEvent? ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                view?.parent?.requestDisallowInterceptTouchEvent(true)
            }
            if (event?.action == MotionEvent.ACTION_MOVE) {
                view?.parent?.requestDisallowInterceptTouchEvent(true)
            }
            if (event?.action == MotionEvent.ACTION_UP) {
                view?.parent?.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
        // Any scroll of the page hides the soft keyboard.
        mBinding.nsv.setOnScrollChangeListener { view: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            KeyboardUtils.hideSoftInput(this)//列表滚动时收起软键盘
        }
    }

    private fun addObserver() {
        mModel.filePaths.observe(this) {
            mAdapter.setNewInstance(it)
        }
        // Any emission counts as success, since the value itself is not read.
        mModel.submitStatus.observe(this) {
            showToast(null, R.string.submitted_successfully)
            finish()
        }
    }

    private fun showImageSelect() {
        // The gallery opens only when both permissions are granted; any refusal shows the camera
        // permission toast.
        PermissionsUtils.checkAndRequestPermission(
            object : PermissionsUtils.CheckPermissionListener {
                override fun onAllPermissionOk(allPermissions: Array<out Permission?>?) {
                    // The limit comes from the model, and the list passed in excludes the
                    // placeholder. Results come back to this activity's onResult.
                    PictureManager.openGallery(
                        this@FeedbackActivity,
                        null,
                        mModel.maxImageCount,
                        true,
                        false,
                        0, 0,
                        mModel.getNoIncludeEmptyList(),
                        this@FeedbackActivity
                    )
                }

                override fun onPermissionDenied(refusedPermissions: Array<out Permission?>?) {
                    showToast(getString(R.string.text_tip_permission_camera))
                }
            },
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    override fun onClick(v: View?) {
        if (debounceCheck == null) {
            debounceCheck = DebounceCheck()
        }
        if (debounceCheck!!.isShake()) {
            return
        }
        when (v?.id) {
            R.id.tv_type_value -> {
                // The popup is anchored under the line view. Its callbacks swap the arrow icon to
                // up on show and back to down on dismiss, through postValue.
                XPopup.Builder(this)
                    .setPopupCallback(object : SimpleCallback() {
                        override fun onShow(popupView: BasePopupView?) {
                            super.onShow(popupView)
                            mModel.arrowIcon.postValue(R.drawable.picture_icon_arrow_up)
                        }

                        override fun onDismiss(popupView: BasePopupView?) {
                            super.onDismiss(popupView)
                            mModel.arrowIcon.postValue(R.drawable.picture_icon_arrow_down)
                        }
                    })
                    .atView(mBinding.line)
                    .asCustom(mSelectTypePop)
                    .show()
            }
            R.id.tv_submit_btn -> {
                mModel.submit()
            }
        }

    }

    /**
     * Created once and reused on every opening. Picking a type calls handleTypeSelect through the
     * function reference.
     */
    private val mSelectTypePop: FeedbackTypeSelectPop by lazy {
        FeedbackTypeSelectPop(
            this, mModel.typeList, ::handleTypeSelect
        )
    }

    fun handleTypeSelect(type: Pair<Int, String>) {
        // Stores the picked (id, label) pair in the model's observable field.
        mModel.type.set(type)
    }


    override fun onResult(result: MutableList<LocalMedia>?) {
        // A null result is ignored; otherwise the model merges the picked media into its list.
        result?.let { mModel.updateImageFiles(it) }
    }

    /**
     * Cancelling the picker leaves the image list as it was.
     */
    override fun onCancel() {
    }
}
