/*
 * Waits 600 ms, then adds the item's camera id, or an empty string if it is null, with cameraName as its
 * name, and reports to AddDeviceCallback.
 */
package app.ui.home.listeners

import app.util.DeviceCache
import com.galranex.ydykj.bean.MonitorInfoBean
import com.galranex.ydykj.ui.home.DeviceManageActivity
import kotlinx.coroutines.delay

suspend fun addDeviceAfterDelay(item: MonitorInfoBean, cameraName: String, activity: DeviceManageActivity) {
    delay(600)
    DeviceCache.addDevice(
        item.cameraId ?: "",
        cameraName = cameraName,
        callback = AddDeviceCallback(activity)
    )
}
