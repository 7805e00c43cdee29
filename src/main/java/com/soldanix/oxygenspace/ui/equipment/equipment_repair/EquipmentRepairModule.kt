/*
 * Holds the repair form state and sends the repair report through EquipmentRequest after checking
 * the description length.
 */
package com.soldanix.oxygenspace.ui.equipment.equipment_repair

import androidx.lifecycle.MutableLiveData
import com.zaltavik.internal.base.state.ErrorState
import com.soldanix.oxygenspace.R
import com.soldanix.oxygenspace.domain.request.EquipmentRequest
import com.soldanix.oxygenspace.entity.RepairInfoDataBean
import com.soldanix.oxygenspace.global.binding.string
import com.soldanix.oxygenspace.global.config.AppConstant
import com.soldanix.oxygenspace.widget.BaseUploadImageModule

class EquipmentRepairModule : BaseUploadImageModule() {
    /**
     * The request receives this module's mStateLiveData.
     */
    private val request: EquipmentRequest by lazy {
        EquipmentRequest(
            mStateLiveData
        )
    }
    val repairContent: MutableLiveData<String> = MutableLiveData()
    val equipmentInfo: MutableLiveData<RepairInfoDataBean> = MutableLiveData()
    val status: MutableLiveData<Any?> = MutableLiveData()//提交状态
    fun submit() {
        val content = repairContent.value
        // Descriptions shorter than two characters are rejected before any request. Null, "" or
        // "a" post the hint as an ErrorState, while "ab" passes.
        if (content.isNullOrEmpty() || content.length < 2) {
            mStateLiveData.postValue(
                ErrorState(
                    code = "",
                    message = R.string.equipment_repair_input_hint.string
                )
            )
            return
        }
        launch({
            // The add-image placeholder is removed so only real images are passed on; imgList is
            // null if no list was ever set.
            val imgList = filePaths.value?.filter {
                it.id != AppConstant.EMPTY_IMAGE_ID
            }
            // Without device info the coroutine ends quietly, posting neither an error nor a
            // status.
            val info = equipmentInfo.value ?: return@launch
            //提交数据
            request.updateRepairStatus(
                content, imgList,
                info.id,
                status
            )
        })
    }


    /** 获取房间设备类型名称 */
    fun getRoomType(deviceType: Int): String {
        // deviceType 1 picks the oxygen bar room label; every other value, including 0, picks the
        // common room label.
        return if (deviceType == 1) {
            R.string.oxygen_bar_room_equipment.string
        } else {
            R.string.common_room_equipment.string
        }
    }
}
