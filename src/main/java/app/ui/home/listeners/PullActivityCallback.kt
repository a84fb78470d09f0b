/*
 * Reports a PullActivity action through CommonUtils.showMessage: a focusing-in-progress message on
 * success, and a retry message on error regardless of code.
 */
package app.ui.home.listeners

import app.net.callback.ActionCallback
import com.galranex.ydykj.ui.home.PullActivity
import common.util.CommonUtils

class PullActivityCallback(private val activity: PullActivity) : ActionCallback {
    override fun onSuccess(data: Any?) {
        CommonUtils.showMessage(activity, "聚焦中，请稍等...")
    }

    override fun onError(code: String?, message: String?, detail: String?) {
        CommonUtils.showMessage(activity, "聚焦失败，请稍后重试")
    }
}
