/*
 * Handles the result of renaming a pull device. Failure shows a toast with the error message. Success
 * writes pendingName into the device-name field, shows a confirmation and sets needUpdate on the
 * activity.
 */
package app.ui.home.listeners

import app.net.callback.ActionCallback
import com.galranex.ydykj.ui.home.PullActivity
import common.util.CommonUtils

// 修改拉流设备名称结果回调
class PullNameUpdateCallback(
    private val activity: PullActivity,
    private val pendingName: String
) : ActionCallback {
    override fun onError(code: String?, message: String?, detail: String?) {
        CommonUtils.toast(activity, "修改失败：$message")
    }

    override fun onSuccess(data: Any?) {
        activity.mViewDataBinding.tvCameraName.setText(pendingName)
        CommonUtils.toast(activity, "修改成功")
        // Only a successful rename sets needUpdate, so a failed one leaves the activity's flag as
        // it was.
        activity.needUpdate = true
    }
}
