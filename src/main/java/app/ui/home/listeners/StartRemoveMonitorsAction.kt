/*
 * Removes a list of monitors by sending one removeCamera request per monitor from a coroutine on
 * the activity's lifecycle scope. Each request has its own MonitorRemoveCallback. The callbacks
 * share a counter, and only the call that brings it to the list size shows the toast (an error one
 * if any removal failed) and posts a DeviceManageRefreshRunnable after 600 ms.
 */
package app.ui.home.listeners

import androidx.lifecycle.lifecycleScope
import app.client.core.util.ApiClient
import app.core.MonitorRemoveCallback
import com.galranex.ydykj.bean.MonitorInfoBean
import com.galranex.ydykj.ui.home.DeviceManageActivity
import common.collection.MapUtils
import common.util.CommonUtils
import kotlinx.coroutines.launch

class StartRemoveMonitorsAction(
    private val activity: DeviceManageActivity,
    private val monitors: List<MonitorInfoBean>
) : () -> Unit {
    override fun invoke() {
        // needUpdate is set before any request is sent.
        activity.needUpdate = true
        var count = 0
        var failed = false
        activity.lifecycleScope.launch {
            for (monitor in monitors) {
                // A null cameraId is sent as an empty string rather than skipped.
                val cameraId = monitor.cameraId ?: ""
                // Acts only after the last request has reported back
                val callback = { success: Boolean ->
                    count += 1
                    if (!success) failed = true
                    if (count == monitors.size) {
                        CommonUtils.showToast(activity, if (failed) "出现错误，请稍后重试" else "移除成功")
                        activity.mViewDataBinding.contentView.postDelayed(DeviceManageRefreshRunnable(activity), 600)
                    }
                }
                val userId = CommonUtils.getUserId(activity)
                val listener = MonitorRemoveCallback(activity, callback)
                val params = MapUtils.newHashMap("cameraId", cameraId, "userId", userId)
                CommonUtils.subscribe(ApiClient.service().removeCamera(CommonUtils.toRequestBody(params)), listener, String::class.java)
            }
        }
    }
}
