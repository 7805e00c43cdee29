/*
 * Device tab header that shows the oxygen room count and the device count. The constructor
 * inflates header_tab_device and binds the views in initView, so setDatas can be called on any
 * constructed instance.
 */
package com.soldanix.oxygenspace.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.view.View
import com.soldanix.oxygenspace.R

/**
 *设备页头部
 */
class TabDeviceHeader : FrameLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.header_tab_device, this)
        initView()
    }

    private fun initView() {
        rlOxygenRoom = findViewById(R.id.rl_oxygen_room)
        rlOxygenDevice = findViewById(R.id.rl_oxygen_device)
        tvOxygenRoom = findViewById(R.id.tv_oxygen_room)
        tvOxygenDevice = findViewById(R.id.tv_oxygen_device)
    }

    private lateinit var rlOxygenRoom: RelativeLayout
    private lateinit var rlOxygenDevice: RelativeLayout
    private lateinit  var tvOxygenRoom: TextView
    private lateinit  var tvOxygenDevice: TextView

    fun setDatas(oxygenRoomNum: String?, deviceNum: String?){
        // A null value is shown as an empty string, which clears any count shown before.
        tvOxygenRoom.text=oxygenRoomNum ?: ""
        tvOxygenDevice.text=deviceNum ?: ""
    }

}
