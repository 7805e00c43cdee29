/*
 * Hosts the main tabbed screen and checks for app upgrades. onCreate sets the status bar mode,
 * caches the binding, registers observers, applies X5 settings and only then asks the view model
 * for a version check using the installed version name. A returned version leads to the upgrade
 * dialog, a storage permission request, and then either a forced-upgrade dialog or a background
 * download service. The current tab lives in the binding's stlTab, which new intents, restored
 * state and the back button all set.
 */
package com.soldanix.oxygenspace.ui.main

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zaltavik.internal.base.BaseMVActivity
import com.zaltavik.internal.base.state.DataBindingConfig
import com.zaltavik.internal.base.state.Presenter
import com.zaltavik.utils.AppUtils
import com.zaltavik.utils.BarUtils
import com.zaltavik.utils.PermissionsUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.qw.soul.permission.bean.Permission
import com.sunyuan.debounce.lib.DebounceCheck
import com.tencent.smtt.sdk.QbSdk
import com.soldanix.oxygenspace.BR
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.databinding.ActivityMainBinding
import com.soldanix.oxygenspace.entity.VersionUpgrade
import com.soldanix.oxygenspace.global.config.EventMsgKey
import com.soldanix.oxygenspace.update.ForceUpgradeDialog
import com.soldanix.oxygenspace.update.UpgradeDialog
import com.soldanix.oxygenspace.update.UpgradeService

class MainActivity : BaseMVActivity<MainViewModel>(), Presenter {

    /**
     * Assigned in initView during onCreate; observers, onNewIntent, state saving and back handling
     * all read it, so they must not run before onCreate.
     */
    private lateinit var mBinding: ActivityMainBinding
    /**
     * Only written in onRestoreInstanceState, as a copy of the saved tab index.
     */
    private var mCurrentIndex = 0
    private var debounceCheck: DebounceCheck? = null

    /**
     * Binds mModel as BR.vm and this activity as BR.presenter, so the layout can route clicks to
     * onClick.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_main, mModel, BR.vm)
            .addBindingParam(BR.presenter, this)
    }

    override fun initViewModel(): MainViewModel {
        return getActivityViewModel(MainViewModel::class.java)
    }

    override fun bindStatusViewId(): Int? {
        return null
    }

    /**
     * initView comes before addObserver because the identity-change observer reads mBinding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setStatusBarLightMode(this, false)
        initView()
        addObserver()
        initX5()
        mModel.checkVersionUpgrade(AppUtils.getAppVersionName())
    }

    private fun initX5() {
        val map: HashMap<String, Any> = HashMap()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)
    }

    private fun addObserver() {
        mModel.versionUpgrade.observe(this) { upgrade ->
            // An installed version that is already the newest gets no version back.
            if (upgrade == null) return@observe
            // The callback given to UpgradeDialog.show asks for both storage permissions; the
            // download starts only when all are granted, otherwise a toast is shown.
            UpgradeDialog.show(this, upgrade) {
                PermissionsUtils.checkAndRequestPermission(object :
                    PermissionsUtils.CheckPermissionListener {
                    override fun onAllPermissionOk(allPermissions: Array<out Permission>) {
                        downloadUpgrade(upgrade)
                    }

                    override fun onPermissionDenied(refusedPermissions: Array<out Permission>) {
                        showToast(getString(R.string.update_permission))
                    }
                },
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }
        }

        // Only CHANGE_IDENTITY is handled: the view model rebuilds its tab entities, then they are
        // pushed to the tab layout. Other keys are ignored.
        LiveEventBus.get(EventMsgKey::class.java).observe(this) {
            if (it.what == EventMsgKey.CHANGE_IDENTITY) {
                mModel.initTabEntities()
                mBinding.stlTab.setTabData(mModel.mTabEntities)
            }
        }
    }

    /**
     * enforceFlag 1 shows the force dialog. Any other value, such as 0, starts UpgradeService with
     * the version under the extra "versionUpgrade".
     */
    internal fun downloadUpgrade(version: VersionUpgrade) {
        if (version.enforceFlag == 1)
            ForceUpgradeDialog.show(this, version)
        else {
            val intent = Intent(this, UpgradeService::class.java)
            intent.putExtra("versionUpgrade", version)
            this.startService(intent)
        }

    }

    private fun initView() {
        mBinding = getBinding()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            // A missing "bundle_data" extra falls back to the home index 0. The tab is changed
            // only when it differs.
            val index = intent.getIntExtra("bundle_data", MainTab.HOME.index)
            if (mBinding.stlTab.currentTab != index) {
                mBinding.stlTab.currentTab = index
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // super is not called, so no view or fragment state is saved
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE")
        // The key "tabPosition" must match the one read in onRestoreInstanceState.
        outState.putInt("tabPosition", mBinding.stlTab.currentTab)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // getInt gives 0, the home tab, when the key is absent.
        mCurrentIndex = savedInstanceState.getInt("tabPosition")
        mBinding.stlTab.currentTab = mCurrentIndex
    }

    /**
     * Time in ms of the last back press on the home tab; 0 until the first press.
     */
    private var backTime: Long = 0
    override fun onBackPressed() {
        if (mBinding.stlTab.currentTab == MainTab.HOME.index) {
            // For presses at 5000 and 5800 ms the gap of 800 is under 1000, so the task moves
            // back. A press at 6200 (gap 1200) only restarts the window and shows the toast.
            if (System.currentTimeMillis() - backTime < 1000) {
                moveTaskToBack(true)
            } else {
                backTime = System.currentTimeMillis()
                showToast(getString(R.string.press_again_to_exit))
            }
        } else {
            // On any other tab, back returns to home instead of leaving.
            mBinding.stlTab.currentTab = MainTab.HOME.index
        }
    }

    override fun onClick(v: View?) {
        // Created lazily on the first click; clicks that isShake flags return before any dispatch.
        if (debounceCheck == null) debounceCheck = DebounceCheck()
        if (debounceCheck!!.isShake()) {
            return
        }
        when (v?.id) {
        }
    }
}
