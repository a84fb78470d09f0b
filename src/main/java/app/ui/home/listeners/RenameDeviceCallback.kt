/*
 * Callback that passes a new name, together with the stored deviceId, to
 * DeviceManageActivity.updateMonitor.
 */
package app.ui.home.listeners

import com.galranex.ydykj.ui.home.DeviceManageActivity

class RenameDeviceCallback(
    private val activity: DeviceManageActivity,
    private val deviceId: String
) : (String) -> Unit {
    override fun invoke(newName: String) {
        activity.updateMonitor(deviceId, newName)
    }
}
