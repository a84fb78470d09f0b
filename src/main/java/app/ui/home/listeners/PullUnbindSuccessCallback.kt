/*
 * Handles a successful unbind by toasting, flagging the activity for update and
 * finishing with a result.
 */
package app.ui.home.listeners

import com.galranex.ydykj.ui.home.PullActivity
import common.util.CommonUtils

class PullUnbindSuccessCallback(private val activity: PullActivity) : (Boolean) -> Unit {
    /**
     * The Boolean argument is ignored, so every invocation counts as a success.
     */
    override fun invoke(success: Boolean) {
        CommonUtils.showToast(activity, "解除成功")
        activity.needUpdate = true
        activity.finishWithResult()
    }
}
