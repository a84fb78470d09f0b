/*
 * Applies a reported action's local change only after updateMonitorInfo succeeds: it flips stream
 * state, toggles the lens, copies clarity, or sets sound from volume. Heartbeat and initialized
 * reports change nothing.
 */
package com.galranex.ydykj.ui.home

import common.util.CommonUtils
import app.net.callback.ActionCallback

internal class ReportCallback(
    private val action: Int,
    private val activity: PushActivity
) : ActionCallback {
    override fun onSuccess(data: Any?) {
        val model = activity.mViewModel
        if (action == PushActivity.ACTION_SWITCH) {
            model.pushStatus.value =
                !(model.pushStatus.value != null && model.pushStatus.value!!)
        } else if (action == PushActivity.ACTION_CAMERA) {
            activity.toggleCamera()
        } else if (action == PushActivity.ACTION_CLARITY) {
            model.clarityLevel.value = activity.clarity
        } else if (action == PushActivity.ACTION_VOLUME) {
            model.soundEnabled.value = activity.volume == "1"
        }
    }

    override fun onError(code: String?, message: String?, detail: String?) {
        // Only switch, camera, code 4 and volume failures show the error toast; other failures are
        // silent.
        if (action == PushActivity.ACTION_SWITCH || action == PushActivity.ACTION_CAMERA || action == 4
            || action == PushActivity.ACTION_VOLUME
        ) {
            CommonUtils.showToast(activity, "出现错误，请稍后重试")
        }
    }
}
