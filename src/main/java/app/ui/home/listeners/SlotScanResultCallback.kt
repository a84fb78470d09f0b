/*
 * Handles the scan screen's result. On an OK result it reads the "codedContent" string extra and
 * passes it to updateMonitor with the activity's slotName.
 */
package app.ui.home.listeners

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.galranex.ydykj.ui.home.DeviceManageActivity
import common.util.CommonUtils

class SlotScanResultCallback(private val activity: DeviceManageActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val scanResult = data?.getStringExtra("codedContent")
            // A missing intent, missing extra or empty string only shows a warning. Any non-OK
            // result does nothing.
            if (scanResult.isNullOrEmpty()) {
                CommonUtils.showWarning(activity, "未扫描到有效设备号")
            } else {
                activity.updateMonitor(scanResult, activity.slotName)
            }
        }
    }
}
