/*
 * Applies one getMonitorInfo response to PullActivity. It takes the stream URL and starts the
 * player once, turns the non-empty string flags into PullViewModel booleans, and copies the raw
 * settings into the activity's fields, which later updateMonitorInfo bodies resend. The flags map
 * as follows: pushStreamCamera "0" makes frontLens true, pushStreamStatus "0" makes pushStatus
 * true, and volume "1" makes volumeOn true. Errors and results that are not a MonitorInfoBean are
 * ignored.
 */
package com.galranex.ydykj.ui.home

import android.annotation.SuppressLint
import android.text.TextUtils
import com.galranex.ydykj.bean.MonitorInfoBean
import app.net.callback.ActionCallback

class MonitorInfoCallback(private val activity: PullActivity) : ActionCallback {
    @SuppressLint("SetTextI18n")
    override fun onSuccess(o: Any?) {
        if (o != null && o is MonitorInfoBean) {
            val bean = o as MonitorInfoBean?
            if (bean!!.pullStreamUrl != null && !bean.pullStreamUrl!!.isEmpty()) {
                activity.pullStreamUrl = bean.pullStreamUrl!!
                // The player is started only when none exists and no earlier response has started
                // one.
                if (activity.player == null) {
                    if (!activity.playerStarted) {
                        activity.playerStarted = true
                        activity.startPlayer()
                    }
                }
            }
            if (bean.pushStreamCamera != null && !bean.pushStreamCamera!!.isEmpty()) {
                activity.mViewModel.frontLens.value =
                    bean.pushStreamCamera == "0"
            }
            if (bean.pushStreamStatus != null && !bean.pushStreamStatus!!.isEmpty()) {
                activity.mViewModel.pushStatus.value =
                    bean.pushStreamStatus == "0"
            }
            if (bean.volume != null && !bean.volume!!.isEmpty()) {
                activity.mViewModel.volumeOn.value =
                    bean.volume == "1"
            }
            // A name passed in through the intent is kept, the server name fills it only when it
            // is empty, and "未命名" is used when both are empty.
            if (TextUtils.isEmpty(activity.cameraName)) {
                activity.cameraName = bean.cameraName
            }
            if (activity.cameraName == null || activity.cameraName!!.isEmpty()) {
                activity.cameraName = "未命名"
            }
            // Unlike the LiveData above, these fields are overwritten even when the response holds
            // null.
            activity.pushStreamCamera = bean.pushStreamCamera
            activity.pushStreamElectricity = bean.pushStreamElectricity
            activity.pushStreamStatus = bean.pushStreamStatus
            activity.orientationStatus = bean.orientationStatus
            if (bean.clarity != null) {
                activity.mViewModel.clarityLevel.value = bean.clarity
            }
            if (bean.reportTime != null) {
                if (activity.reportTime == null) {
                    activity.reportTime = bean.reportTime
                }
            }
        }
    }

    override fun onError(code: String?, type: String?, msg: String?) {}
}
