/*
 * Handles the result of switching the push-stream status in PullActivity. On success it flips the
 * view model's push status, stores pendingValue on the activity and asks the user to wait. On
 * failure it only shows a toast.
 */
package app.ui.home.listeners

import app.net.callback.ActionCallback
import com.galranex.ydykj.ui.home.PullActivity
import common.util.CommonUtils

// 切换状态结果回调
class PullSwitchCallback(
    private val activity: PullActivity,
    private val pendingValue: String
) : ActionCallback {
    override fun onError(code: String?, message: String?, detail: String?) {
        CommonUtils.showToast(activity, "出现错误，请稍后重试")
    }

    override fun onSuccess(data: Any?) {
        val model = activity.mViewModel
        // The !! throws if the push-status LiveData holds no value yet, so it must already be set
        // before a switch can succeed.
        model.pushStatus.setValue(!model.pushStatus.value!!)
        activity.pushStreamStatus = pendingValue
        CommonUtils.showToast(activity, "切换中，请稍等...")
    }
}
