/*
 * Screen for reporting a device repair, where the user types a description, attaches images and
 * submits. The activity only wires views and user events to EquipmentRepairModule. The image list
 * lives in the module's filePaths LiveData and reaches the grid adapter through an observer, and
 * picker results come back in through onResult. Submitting goes through mModel.submit, and the
 * screen closes with RESULT_OK once the module's status LiveData emits.
 */
package com.soldanix.oxygenspace.ui.equipment.equipment_repair

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import com.zaltavik.internal.base.BaseMVActivity
import com.zaltavik.internal.base.state.DataBindingConfig
import com.zaltavik.internal.base.state.Presenter
import com.zaltavik.pictureselector.PictureManager
import com.zaltavik.utils.InputUtils
import com.zaltavik.utils.KeyboardUtils
import com.zaltavik.utils.PermissionsUtils
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.qw.soul.permission.bean.Permission
import com.sunyuan.debounce.lib.DebounceCheck
import com.soldanix.oxygenspace.BR
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.databinding.ActivityEquipmentRepairBinding
import com.soldanix.oxygenspace.global.config.AppConstant
import com.soldanix.oxygenspace.global.utils.AnnexHandleManager
import com.soldanix.oxygenspace.ui.equipment.equipment_repair.adapter.ImageListAdapter

/**
 * 设备维修
 */
class EquipmentRepairActivity : BaseMVActivity<EquipmentRepairModule>(), Presenter,
    OnResultCallbackListener<LocalMedia> {

    /**
     * Created lazily from the module's current image list; later changes replace its data through
     * the filePaths observer.
     */
    private val mAdapter: ImageListAdapter by lazy {
        ImageListAdapter(mModel.filePaths.value)
    }
    private val mBinding by lazy { getBinding<ActivityEquipmentRepairBinding>() }
    private var debounceCheck: DebounceCheck? = null
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_equipment_repair, mModel, BR.vm)
            .addBindingParam(BR.adapter, mAdapter).addBindingParam(BR.presenter, this)
    }

    override fun initViewModel(): EquipmentRepairModule {
        return getActivityViewModel(EquipmentRepairModule::class.java)
    }

    override fun bindStatusViewId(): Int? = R.id.cl_root
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isJustShowErrorToast = true
        initView()
        addObserver()
        // The device to repair arrives as a Parcelable nested in a bundle extra stored under the
        // same key. Without it, equipmentInfo stays empty and submit stops after validation.
        val bundle = intent.getBundleExtra("bundle_data")
        if (bundle != null) {
            mModel.equipmentInfo.postValue(bundle.getParcelable("bundle_data"))
        }
    }

    private fun initView() {
        KeyboardUtils.fixAndroidBug5497(this)
        // Child clicks in the image grid. The item whose id is AppConstant.EMPTY_IMAGE_ID is the
        // add-image slot, not a real image.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.data[position]
            when (view.id) {
                R.id.iv_delete -> {
                    if (item.id == AppConstant.EMPTY_IMAGE_ID) {
                        //最后一个删除是空
                        return@setOnItemChildClickListener
                    }
                    mModel.deleteImage(position)
                }
                R.id.iv_image -> {
                    if (item.id == AppConstant.EMPTY_IMAGE_ID) {
                        //最后一个是空，打开图片选择
                        showImageSelect()
                    } else {
                        // Opens a preview of the module's image URLs, starting at the tapped
                        // position.
                        AnnexHandleManager.showImages(mModel.getImageUrls(), position)
                    }
                }
            }
        }
        mBinding.etInput.addTextChangedListener(
            InputUtils.getTextWatcher(
                mBinding.etInput,
                1000,
                mBinding.tvQuestionNum,
                R.color.color_3072F6,
                getString(R.string.feedback_start_num)
            )
        )//设置字数
        // While a finger is down or moving on the input, ancestors are told not to intercept the
        // touch. This lets the text field scroll its own content instead of the outer scroll view
        // moving, and the flag is cleared when the finger lifts.
        mBinding.etInput.setOnTouchListener { view, event ->
            view?.let { v ->
                event?.let { e ->
                    if (e.action == MotionEvent.ACTION_DOWN) {
                        v.parent?.requestDisallowInterceptTouchEvent(true)
                    }
                    if (e.action == MotionEvent.ACTION_MOVE) {
                        v.parent?.requestDisallowInterceptTouchEvent(true)
                    }
                    if (e.action == MotionEvent.ACTION_UP) {
                        v.parent?.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            // Returning false keeps normal EditText handling, such as cursor placement and focus.
            false
        }
        // Touching the outer scroll view hides the keyboard; returning false lets the scroll go on
        // as usual.
        mBinding.nsv.setOnTouchListener { _, _ ->
            KeyboardUtils.hideSoftInput(this)
            false
        }
    }

    private fun addObserver() {
        mModel.filePaths.observe(this) {
            mAdapter.setNewInstance(it)
        }
        mModel.status.observe(this) {
            showToast(null, R.string.submitted_successfully)
            // RESULT_OK tells the caller the repair was submitted. This runs on any status value,
            // null included.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /** 显示图片选择器 */
    private fun showImageSelect() {
        // Camera and storage permissions must both be granted before the gallery opens; a refusal
        // shows a toast instead.
        PermissionsUtils.checkAndRequestPermission(
            object : PermissionsUtils.CheckPermissionListener {
                override fun onAllPermissionOk(allPermissions: Array<out Permission>) {
                    // The picker is capped at mModel.maxImageCount and preselects the current
                    // images without the add slot. This activity is the result listener, so the
                    // choices come back through onResult.
                    PictureManager.openGallery(
                        this@EquipmentRepairActivity, null,
                        mModel.maxImageCount, true, false, 0,
                        0, mModel.getNoIncludeEmptyList(), this@EquipmentRepairActivity
                    )
                }

                override fun onPermissionDenied(refusedPermissions: Array<out Permission>) {
                    showToast(getString(R.string.text_tip_permission_camera))
                }
            },
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    override fun onClick(v: View?) {
        // One DebounceCheck is created on the first click and reused after that. Any tap for which
        // it reports isShake is dropped before reaching submit.
        if (debounceCheck == null) {
            debounceCheck = DebounceCheck()
        }
        if (debounceCheck!!.isShake) return

        when (v?.id) {
            R.id.tv_submit_btn -> {
                mModel.submit()
            }
        }
    }

    override fun onCancel() {

    }

    /**
     * A null result is ignored. A list is passed to updateImageFiles, and the resulting changes
     * reach the grid through the filePaths observer.
     */
    override fun onResult(result: MutableList<LocalMedia>?) {
        result?.let { it ->
            mModel.updateImageFiles(it)
        }
    }

}
