/*
 * Runnable that calls ensureUserLogin on the device management activity when run.
 */
package app.ui.home.listeners

import com.galranex.ydykj.ui.home.DeviceManageActivity

class DeviceManageRefreshRunnable(private val activity: DeviceManageActivity) : Runnable{
    override fun run() {
        activity.ensureUserLogin()
    }
}
