/*
 * Unbinds the activity's camera for the current user, with PullUnbindSuccessCallback handling
 * success through RequestCallback.
 */
package app.ui.home.listeners

import app.client.core.util.ApiClient
import app.util.RequestCallback
import com.galranex.ydykj.ui.home.PullActivity
import common.util.CommonUtils

class PullUnbindRequest(
    private val activity: PullActivity
) {
    fun start() {
        // A null cameraId is sent as an empty string rather than skipping the request.
        val cid = activity.cameraId ?: ""
        val success = PullUnbindSuccessCallback(activity)
        val uid = CommonUtils.getUserId(activity)
        val callback = RequestCallback(activity, success)
        // The two ids go into the request body as a map, which CommonUtils.toRequestBody converts
        // before unbindCamera is called.
        val params = hashMapOf("cameraId" to cid, "userId" to uid)
        CommonUtils.request(
            ApiClient.getApi().unbindCamera(CommonUtils.toRequestBody(params)),
            callback,
            String::class.java
        )
    }
}
