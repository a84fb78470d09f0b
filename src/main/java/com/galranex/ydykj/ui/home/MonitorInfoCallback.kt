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
    override fun onSuccess(bean: Any?) {
        if (bean is MonitorInfoBean) {
            if (bean.pullStreamUrl != null && !bean.pullStreamUrl!!.isEmpty()) {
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

    override fun onError(code: String?, message: String?, detail: String?) {}
}

/*
 * Handles each 5-second monitor-info poll for PushActivity. Every successful reply overwrites the
 * activity's mirrored fields and keeps the last non-empty push URL. While the activity is previewing,
 * the reply also brings the view model's stream state, lens, sound and clarity in line with the
 * server, using toggleCamera for the lens. The first successful reply sets initialized and sends
 * ACTION_INITIALIZED once. Failures are ignored, and the next poll simply tries again.
 */
internal class PushMonitorInfoCallback(private val activity: PushActivity) : ActionCallback {
    override fun onSuccess(data: Any?) {
        // Replies of any other type change nothing, not even initialization.
        if (data is MonitorInfoBean) {
            // 保存
            activity.cameraName = data.cameraName
            activity.pushStreamCamera = data.pushStreamCamera
            activity.pushStreamStatus = data.pushStreamStatus
            activity.orientationStatus = data.orientationStatus
            activity.volume = data.volume
            activity.focusStatus = data.focusStatus
            // A null or empty URL keeps the previous one, so a single earlier non-empty reply is
            // enough for ACTION_SWITCH.
            data.pushStreamUrl?.let {
                if (it.isNotEmpty()) {
                    activity.pushUrl = it
                }
            }
            if (activity.previewing) {
                // 推流状态
                data.pushStreamStatus?.let {
                    if (it.isNotEmpty()) {
                        val model = activity.mViewModel
                        // "0" means the stream is on and sets pushStatus true; any other
                        // non-empty value turns it off.
                        if (data.pushStreamStatus == "0") {
                            // 推流中
                            if (model.pushStatus.value == null || !model.pushStatus.value!!) {
                                model.pushStatus.value = true
                            }
                            try {
                                data.reportTime?.let { reportTime ->
                                    val nowTime = System.currentTimeMillis()
                                    // Age of the server's last report, for example 10 minutes
                                    // gives 600000 > 540000, so a switch is dispatched. This
                                    // repeats on every poll while the gap stays over 9 minutes.
                                    val offset = nowTime - reportTime.time
                                    // 间隔超过9分钟
                                    if (activity.initialized && offset > (60 * 9 * 1000)) {
                                        activity.dispatchAction(
                                            PushActivity.ACTION_SWITCH
                                        )
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else if (model.pushStatus.value != null && model.pushStatus.value!!) {
                            model.pushStatus.value = false
                        }
                    }
                }
                // 镜头位置
                data.pushStreamCamera?.let {
                    if (it.isNotEmpty()) {
                        val model = activity.mViewModel
                        // "0" means frontLens should be true; toggleCamera runs only on a
                        // mismatch and does nothing unless previewing.
                        if (data.pushStreamCamera == "0") {
                            if (model.frontLens.value == false) {
                                activity.toggleCamera()
                            }
                        } else {
                            if (model.frontLens.value == true) {
                                activity.toggleCamera()
                            }
                        }
                    }
                }
                // 声音
                val model = activity.mViewModel
                // Only "1" turns sound on; null or any other value turns it off.
                model.soundEnabled.value = data.volume == "1"
                // 清晰度
                data.clarity?.let {
                    if (it.isNotEmpty()) {
                        model.clarityLevel.value = data.clarity
                    }
                }
            }
            // Runs on the first successful reply even when not previewing, because the initialized
            // report bypasses the previewing gate.
            if (!activity.initialized) {
                activity.initialized = true
                activity.dispatchAction(
                    PushActivity.ACTION_INITIALIZED
                )
            }
        }
    }

    override fun onError(code: String?, message: String?, detail: String?) {}
}
