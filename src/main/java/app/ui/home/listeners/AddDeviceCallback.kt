/*
 * Handles the result of an add-device request. Success reloads through ensureUserLogin, shows a
 * message and sets needUpdate; any error only shows a failure message.
 */
package app.ui.home.listeners

import app.net.RequestCallback
import com.galranex.ydykj.ui.home.DeviceManageActivity
import common.util.CommonUtils

class AddDeviceCallback(private val activity: DeviceManageActivity) : RequestCallback {
    override fun onSuccess(data: Any?) {
        activity.ensureUserLogin()
        CommonUtils.showMessage(activity, "添加设备成功")
        // The finish listener returns this flag to the caller, so the previous screen learns that
        // the list changed.
        activity.needUpdate = true
    }

    override fun onFailure(code: String?, message: String?, detail: String?) {
        CommonUtils.showMessage(activity, "添加设备失败")
    }
}
