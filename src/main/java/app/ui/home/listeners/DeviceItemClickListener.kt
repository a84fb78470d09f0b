/*
 * Handles taps on the device grid. In select mode a tap flips that item's selection. Otherwise an
 * empty slot starts the add-device flow, and a bound camera opens the pull screen with its id,
 * name and edit flag.
 */
package app.ui.home.listeners

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import app.util.DeviceCache
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.galranex.ydykj.bean.MonitorInfoBean
import com.galranex.ydykj.ui.home.DeviceManageActivity
import com.galranex.ydykj.ui.home.PullActivity

class DeviceItemClickListener(private val activity: DeviceManageActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (activity.deviceAdapter?.selectMode == true) {
            activity.deviceAdapter!!.data[position].isSelect = !activity.deviceAdapter!!.data[position].isSelect
            // Only the tapped row is redrawn, because the selection flag lives on the adapter's
            // own data item at that position.
            activity.deviceAdapter?.notifyItemChanged(position)
        } else {
            val item = adapter.data[position] as MonitorInfoBean
            // 空位：进入添加设备流程
            if (item.cameraId == null) {
                // The slot's name is stored as slotName before the add flow starts. When the
                // name is null, a fallback numbered from the 1-based position is used, so position
                // 2 gives 摄像头3.
                activity.slotName = item.cameraName ?: "摄像头${position + 1}"
                DeviceCache.startAddDevice(activity, activity.slotScanLauncher)
            } else {
                val cameraId = item.cameraId ?: ""
                val cameraName = item.cameraName ?: ""
                // Only slots after the first four can be edited: position 3 gives false and
                // position 4 gives true.
                val canEdit = position > 3
                // Launching through pullLauncher lets the activity receive the pull screen's
                // result.
                val launcher: ActivityResultLauncher<Intent>? = activity.pullLauncher
                val intent = Intent(activity, PullActivity::class.java)
                intent.putExtra("code", cameraId)
                intent.putExtra("cameraName", cameraName)
                intent.putExtra("canEdit", canEdit)
                if (launcher != null) {
                    launcher.launch(intent)
                } else {
                    activity.startActivity(intent)
                }
            }
        }
    }
}
