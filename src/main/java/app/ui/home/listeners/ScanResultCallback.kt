/*
 * Handles the scan screen's result: an OK result with a codedContent extra is sent as a camera
 * query, and MonitorLaunchHandler is the follow-up callback.
 */
package app.ui.home.listeners

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.client.core.util.ApiClient
import app.util.DeviceQueryRequest
import com.galranex.ydykj.ui.home.HomeFragment
import common.util.CommonUtils

/**
 * 扫码结果回调：用扫到的设备号查询设备
 */
class ScanResultCallback(
    private val fragment: HomeFragment
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // Any result other than RESULT_OK, such as a cancelled scan, ends here with no message.
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val deviceId = data?.getStringExtra("codedContent")

            if (deviceId.isNullOrEmpty()) {
                // The toast is skipped when the fragment has no baseActivity.
                fragment.baseActivity?.let { activity ->
                    CommonUtils.toast(activity, "未扫描到有效设备号")
                }
                return
            }

            val context = fragment.requireContext()
            // slotName was set by the home item click that started this scan.
            val slotName = fragment.slotName
            val callback = MonitorLaunchHandler(fragment)
            val userId = CommonUtils.getUserId(context)
            val request = DeviceQueryRequest(
                context,
                deviceId,
                slotName,
                callback
            )
            // The request body pairs the scanned id with the current user id.
            val params = hashMapOf("cameraId" to deviceId, "userId" to userId)
            CommonUtils.request(
                ApiClient.service().queryCamera(CommonUtils.toRequestBody(params)),
                request,
                String::class.java
            )
        }
    }
}
