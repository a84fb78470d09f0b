/*
 * Turns integer commands from LiveData into actions on the push activity. Codes 1, 2, 3 and 5 map
 * to dispatchAction arguments 1, 2, 7 and 6, and code 4 focuses the camera directly.
 */
package app.ui.home.listeners

import androidx.lifecycle.Observer
import com.galranex.ydykj.ui.home.PushActivity
import common.util.CommonUtils

class PushFocusObserver(private val activity: PushActivity) : Observer<Int?> {
    override fun onChanged(command: Int?) {
        if (command == 1) {
            activity.dispatchAction(PushActivity.ACTION_SWITCH)
        } else if (command == 2) {
            activity.dispatchAction(PushActivity.ACTION_CAMERA)
        } else if (command == 3) {
            activity.dispatchAction(PushActivity.ACTION_VOLUME)
        } else if (command == 4) {
            // Focus is attempted only while the preview is running. The point is the screen
            // centre, so a 1080x1920 display gives (540.0, 960.0). Null or any unlisted code does
            // nothing.
            if (activity.previewing) {
                if (activity.pusher != null)
                    activity.pusher!!.focusCameraAtAdjustedPoint(
                        activity.resources.displayMetrics.widthPixels / 2.0f,
                        activity.resources.displayMetrics.heightPixels / 2.0f,
                        false
                    )
                CommonUtils.showToast(activity, "设置对焦成功")
            } else {
                CommonUtils.showToast(activity, "摄像头预览未开启")
            }
        } else if (command == 5) {
            activity.dispatchAction(PushActivity.ACTION_CLARITY)
        }
    }
}
