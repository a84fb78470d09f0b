/*
 * Handles the scan screen's result. On RESULT_OK the codedContent extra is read as a device code.
 * A missing or empty code shows a toast; otherwise AddDeviceDialog opens with RenameDeviceCallback
 * bound to that code.
 */
package app.ui.home.listeners

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.ui.dialog.AddDeviceDialog
import com.galranex.ydykj.ui.home.DeviceManageActivity
import common.util.CommonUtils

// 扫码结果回调
class DeviceCodeScanCallback(
    private val activity: DeviceManageActivity
) : ActivityResultCallback<ActivityResult?> {
    override fun onActivityResult(result: ActivityResult?) {
        // A null result, a cancelled scan or any other result code is ignored and shows no
        // message.
        if (result?.resultCode == Activity.RESULT_OK) {
            val code = result.data?.getStringExtra("codedContent")
            if (code.isNullOrEmpty()) {
                CommonUtils.showToast(activity, "未扫描到有效设备号")
            } else {
                AddDeviceDialog(activity).show("", RenameDeviceCallback(activity, code))
            }
        }
    }
}
