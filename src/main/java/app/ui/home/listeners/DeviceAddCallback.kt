/*
 * Name given in AddDeviceDialog for a scanned device: adds the device under that name and reports
 * to AddDeviceCallback.
 */
package app.ui.home.listeners

import app.util.DeviceCache
import com.galranex.ydykj.ui.home.DeviceManageActivity

class DeviceAddCallback(private val activity: DeviceManageActivity, private val code: String) : (String) -> Unit {
    override fun invoke(name: String) {
        DeviceCache.addDevice(code, cameraName = name, callback = AddDeviceCallback(activity))
    }
}
