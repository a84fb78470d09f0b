/*
 * Opens the device management page on click and passes the fragment's resultLauncher, so the
 * page is started through that launcher.
 */
package app.ui.home.listeners

import android.view.View
import com.galranex.ydykj.ui.home.DeviceManageActivity
import com.galranex.ydykj.ui.home.HomeFragment

/**
 * 设备管理点击：打开设备管理页
 */
class DeviceManageClickListener(private val fragment: HomeFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        DeviceManageActivity.start(fragment.requireContext(), fragment.resultLauncher)
    }
}
