/*
 * Holds the main screen's tab fragments and their titles and icons, and asks the server whether a
 * newer version exists. On construction it creates one fragment per MainTab entry and then builds
 * the tab entities in the same MainTab order, so index i of fragments matches index i of
 * mTabEntities. checkVersionUpgrade posts its result into versionUpgrade for the screen to
 * observe.
 */
package com.soldanix.oxygenspace.ui.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.zaltavik.bean.TabEntity
import com.zaltavik.internal.base.model.BaseModel
import com.flyco.tablayout.listener.CustomTabEntity
import com.soldanix.oxygenspace.application.AppModelManager
import com.soldanix.oxygenspace.domain.request.MainRequest
import com.soldanix.oxygenspace.entity.VersionUpgrade
import com.soldanix.oxygenspace.global.binding.getString
import com.soldanix.oxygenspace.global.config.AppConstant

class MainViewModel : BaseModel() {
    // 版本升级信息
    val versionUpgrade = MutableLiveData<VersionUpgrade>()

    // Tab项，按身份取名称与图标
    val mTabEntities = arrayListOf<CustomTabEntity>()

    // Tab项对应的Fragment，按MainTab的顺序
    val fragments = arrayListOf<Fragment>()

    init {
        // newInstance calls each clz's no-argument constructor, so a tab class without one throws
        // while this model is built.
        MainTab.values().forEach { fragments.add(it.clz.newInstance() as Fragment) }
        initTabEntities()
    }

    fun checkVersionUpgrade(versionName: String) {
        launch({
            // Passes isShowLoading and isNeedHandleError as false to launch.
            MainRequest(mStateLiveData).checkVersionUpgrade(versionName, versionUpgrade)
        }, isShowLoading = false, isNeedHandleError = false)
    }

    fun initTabEntities() {
        // 身份2是酒店，其他身份用合作方的名称与图标
        val isHotel = AppModelManager.getAppModel().getLoginData()?.getCurrentIdentity() == AppConstant.Identity.HOTEL
        // Cleared first so that a repeat call, for example after the identity changes, replaces
        // the entries instead of adding a second set.
        mTabEntities.clear()
        MainTab.values().forEach {
            mTabEntities.add(
                if (isHotel) TabEntity(getString(it.hotelResName), it.hotelResIconHover, it.hotelResIcon)
                else TabEntity(getString(it.partnerResName), it.partnerResIconHover, it.partnerResIcon)
            )
        }
    }
}
