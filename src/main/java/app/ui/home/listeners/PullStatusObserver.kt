/*
 * Turns status values from the pull screen into actions. Cases 1, 3 and 4 rebuild the whole camera
 * parameter map from PullActivity's current fields, change one setting, and send it with
 * updateCamera through CommonUtils.subscribe. Cases 2 and 5 call straight into the activity. Each
 * request gets its own callback, and in cases 1 and 3 that callback is handed the newly chosen
 * value. A null status, or any value outside 1 to 5, matches no branch and does nothing.
 */
package app.ui.home.listeners

import androidx.lifecycle.Observer
import app.client.core.util.ApiClient
import com.galranex.ydykj.ui.home.PullActivity
import common.collection.MapUtils
import common.util.CommonUtils

class PullStatusObserver(private val activity: PullActivity) : Observer<Int> {
    override fun onChanged(status: Int?) {
        when (status) {
            1 -> {
                // scheduleRefresh is called before the request is built, so it runs whatever the
                // request's outcome.
                activity.scheduleRefresh()
                // A false pushStatus sends "0", while true and null both send "1". The same string
                // goes to PullSwitchCallback and into pushStreamStatus.
                val pushStatus = if (activity.mViewModel.pushStatus.value == false) "0" else "1"
                val listener = PullSwitchCallback(activity, pushStatus)
                // Each request repeats the activity's current value for every key except the one
                // being switched. Those keys are pushStreamStatus in case 1, volume in case 3 and
                // focusStatus in case 4.
                val params = MapUtils.newHashMap("cameraId", activity.cameraId, "pushStreamCamera", activity.pushStreamCamera)
                    .apply {
                        put("pushStreamElectricity", activity.pushStreamElectricity)
                        put("pushStreamStatus", pushStatus)
                        put("cameraName", activity.cameraName)
                        put("focusStatus", "0")
                        put("orientationStatus", activity.orientationStatus)
                        put("reportTimeStatus", "1")
                        put("clarity", null)
                        put("volume", activity.volume)
                    }
                CommonUtils.subscribe(ApiClient.service().updateCamera(CommonUtils.toRequestBody(params)), listener, String::class.java)
            }
            2 -> {
                activity.toggleCameraStatus()
            }
            3 -> {
                // A true volumeOn sends "0", while false and null send "1". This string is both
                // the volume field and PullModeSwitchCallback's argument.
                val volume = if (activity.mViewModel.volumeOn.value == true) "0" else "1"
                val listener = PullModeSwitchCallback(activity, volume)
                val params = MapUtils.newHashMap("cameraId", activity.cameraId, "pushStreamCamera", activity.pushStreamCamera)
                    .apply {
                        put("pushStreamElectricity", activity.pushStreamElectricity)
                        put("pushStreamStatus", activity.pushStreamStatus)
                        put("cameraName", activity.cameraName)
                        put("focusStatus", "0")
                        put("orientationStatus", activity.orientationStatus)
                        put("reportTimeStatus", "1")
                        put("clarity", null)
                        put("volume", volume)
                    }
                CommonUtils.subscribe(ApiClient.service().updateCamera(CommonUtils.toRequestBody(params)), listener, String::class.java)
            }
            4 -> {
                // Case 4 keeps every current value and differs only by sending focusStatus "1".
                // Its callback takes the activity alone.
                val listener = PullActivityCallback(activity)
                val params = MapUtils.newHashMap("cameraId", activity.cameraId, "pushStreamCamera", activity.pushStreamCamera)
                    .apply {
                        put("pushStreamElectricity", activity.pushStreamElectricity)
                        put("pushStreamStatus", activity.pushStreamStatus)
                        put("cameraName", activity.cameraName)
                        put("focusStatus", "1")
                        put("orientationStatus", activity.orientationStatus)
                        put("reportTimeStatus", "1")
                        put("clarity", null)
                        put("volume", activity.volume)
                    }
                CommonUtils.subscribe(ApiClient.service().updateCamera(CommonUtils.toRequestBody(params)), listener, String::class.java)
            }
            5 -> {
                // Cycle the clarity level: 1 -> 2 -> 3 -> 1
                val clarity = activity.mViewModel.clarityLevel.value
                // Null or any unexpected value also falls to "2", so the cycle restarts from
                // there.
                val nextClarity = if (clarity == "3") "1" else if (clarity == "2") "3" else "2"
                activity.switchClarity(nextClarity)
            }
        }
    }
}
