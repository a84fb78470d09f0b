/*
 * Drives the action button. Outside select mode it starts adding a device through
 * scanLauncher. In select mode it confirms unbinding the ticked devices and hands them to
 * StartRemoveMonitorsAction.
 */
package app.ui.home.listeners

import android.view.View
import app.ui.dialog.ConfirmDialog
import app.util.DeviceCache
import com.galranex.ydykj.ui.home.DeviceManageActivity
import common.util.CommonUtils

class DeleteSelectedDevicesListener(private val activity: DeviceManageActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.deviceAdapter?.selectMode != true) {
            DeviceCache.startAddDevice(activity, activity.scanLauncher)
        } else {
            // Ticked empty slots have no cameraId and are dropped. Selecting only empty slots, or
            // having a null adapter, gives an empty list, which shows a prompt instead of the
            // dialog.
            val needMonitors = activity.deviceAdapter?.data?.filter {
                it.isSelect && it.cameraId != null
            } ?: listOf()
            if (needMonitors.isEmpty()) {
                CommonUtils.showMessage(activity, "请选择已添加的设备进行操作")
            } else {
                ConfirmDialog(activity).show("确认解绑所选设备？",
                    "解绑后需重新扫码添加，该操作不可撤销",
                    "取消",
                    "确认解绑",
                    StartRemoveMonitorsAction(activity, needMonitors))
            }
        }
    }
}
