/*
 * Handles the result of switching the volume mode in PullActivity. On success it flips the view
 * model's volume flag, stores pendingValue as the activity's volume and asks the user to wait. On
 * failure it only shows a toast.
 */
package app.ui.home.listeners

import app.net.callback.ActionCallback
import com.galranex.ydykj.ui.home.PullActivity
import common.util.CommonUtils

// 切换模式结果回调
class PullModeSwitchCallback(
    private val activity: PullActivity,
    private val pendingValue: String
) : ActionCallback {
    override fun onError(code: String?, message: String?, detail: String?) {
        CommonUtils.showToast(activity, "切换失败，请稍后重试")
    }

    override fun onSuccess(data: Any?) {
        val model = activity.mViewModel
        // The !! throws if volumeOn has no value yet, so it must already be set before this
        // succeeds.
        model.volumeOn.setValue(!model.volumeOn.value!!)
        activity.volume = pendingValue
        CommonUtils.showToast(activity, "切换中，请稍等...")
    }
}
