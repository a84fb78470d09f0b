/*
 * Handles a tap on a home list item: a row with no camera id starts a device scan after
 * remembering a display name, and a row with an id opens the stream page with that id and name.
 */
package app.ui.home.listeners

import android.view.View
import app.util.DeviceCache
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galranex.ydykj.bean.MonitorInfoBean
import com.galranex.ydykj.ui.home.HomeFragment
import com.galranex.ydykj.ui.home.PullActivity
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * 首页选项点击事件：info.cameraId 为空时记录名称并调用 DeviceCache.launchScan，非空时打开拉流页面
 */
class HomeItemClickListener(private val fragment: HomeFragment) : OnItemClickListener {

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val data = adapter.data as List<MonitorInfoBean>
        val info = data[position]

        if (info.cameraId == null) {
            // The scan-result path reads this name later; for example, a nameless item at position
            // 0 stores 摄像头1.
            fragment.slotName = info.cameraName ?: ("摄像头" + (position + 1))
            DeviceCache.launchScan(fragment.requireContext(), fragment.scanLauncher)
            return
        }

        PullActivity.start(
            fragment.requireContext(),
            info.cameraId.orEmpty(),
            info.cameraName.orEmpty(),
            false,
            fragment.resultLauncher
        )
    }
}
