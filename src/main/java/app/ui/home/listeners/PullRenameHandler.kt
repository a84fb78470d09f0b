/*
 * Renames the device shown in PullActivity by sending the new name through
 * DeviceCache.updateDevice for the activity's camera id. PullNameUpdateCallback then applies the
 * name to the screen on success.
 */
package app.ui.home.listeners

import app.util.DeviceCache
import com.galranex.ydykj.ui.home.PullActivity

// 处理重命名设备
class PullRenameHandler(
    private val activity: PullActivity
) : (String) -> Unit {
    override fun invoke(newName: String) {
        // A null cameraId is sent as an empty string, and every other field besides the name is
        // passed as null or 0.
        DeviceCache.updateDevice(
            activity.cameraId ?: "",
            null,
            null,
            null,
            newName,
            null,
            null,
            0,
            null,
            null,
            PullNameUpdateCallback(activity, newName)
        )
    }
}
