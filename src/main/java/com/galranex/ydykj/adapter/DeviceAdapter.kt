/*
 * Binds MonitorInfoBean rows into layout_device views for a BaseQuickAdapter list. Each row picks
 * its icon by matching cameraName against four fixed names, with a fallback icon for any other
 * name. Status text, button label, colors and backgrounds switch on whether cameraId is null. A
 * selection indicator driven by isSelect appears only while selectMode is true.
 */
package com.galranex.ydykj.adapter

import android.graphics.Color
import android.view.View

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galranex.ydykj.R
import com.galranex.ydykj.bean.MonitorInfoBean
import com.galranex.ydykj.databinding.LayoutDeviceBinding

/**
 * selectMode is a public var that is read only inside convert, so changing it affects only rows
 * bound afterwards. Rows already on screen keep their old indicator until they are rebound, for
 * example by notifyDataSetChanged.
 */
class DeviceAdapter(data: MutableList<MonitorInfoBean>, var selectMode: Boolean = false) : BaseQuickAdapter<MonitorInfoBean, BaseDataBindingHolder<LayoutDeviceBinding>>(R.layout.layout_device, data) {


    override fun convert(holder: BaseDataBindingHolder<LayoutDeviceBinding>, bean: MonitorInfoBean) {
        val binding = holder.dataBinding
        binding?.run {
            tvDeviceName.text = bean.cameraName
            // Names must match exactly, and any other text falls through to the custom icon.
            when (bean.cameraName) {
                "卧室" -> {
                    ivIcon.setImageResource(R.drawable.icon_woshi)
                }

                "客厅" -> {
                    ivIcon.setImageResource(R.drawable.icon_chufang)
                }

                "阳台" -> {
                    ivIcon.setImageResource(R.drawable.icon_yangtai)
                }

                "门厅" -> {
                    ivIcon.setImageResource(R.drawable.icon_mengting)
                }

                else -> {
                    ivIcon.setImageResource(R.drawable.icon_contact_custom)
                }
            }
            // A null cameraId selects the first style set, and any non-null value selects the
            // second. Both branches set every styled property so that recycled holders carry
            // nothing over from the previous row.
            if (bean.cameraId == null) {
                tvDeviceStatus.setText("尚未添加摄像头")
                btnBt.text = "添加"
                btnBt.setBackground(ContextCompat.getDrawable(context, R.drawable.background9))
                btnBt.setTextColor(Color.parseColor("#161814"))
                llBg.setBackground(ContextCompat.getDrawable(context, R.drawable.background3))
            } else {
                tvDeviceStatus.setText("已添加设备")
                btnBt.text = "查看"
                btnBt.setBackground(ContextCompat.getDrawable(context, R.drawable.background4))
                btnBt.setTextColor(Color.parseColor("#FF9D2E"))
                llBg.setBackground(ContextCompat.getDrawable(context, R.drawable.background8))
            }
            // Both branches set visibility, and the shown branch also resets the image, because
            // recycled holders would otherwise keep the previous row's indicator.
            if(selectMode){
                if(bean.isSelect){
                    ivSelect.setImageResource(R.drawable.icon_item_select)
                }
                else{
                    ivSelect.setImageResource(R.drawable.icon_item_unselect)
                }
                ivSelect.visibility = View.VISIBLE
            }else{
                ivSelect.visibility = View.GONE
            }
        }
    }



}
