/*
 * Reacts when a launched screen returns. Only when the result code is RESULT_OK and the needUpdate
 * extra is true does it set the activity's needUpdate and call ensureUserLogin.
 */
package app.ui.home.listeners

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.galranex.ydykj.ui.home.DeviceManageActivity

// 设备列表更新后回调
class DeviceManageResultCallback(
    private val activity: DeviceManageActivity
) : ActivityResultCallback<ActivityResult?> {
    override fun onActivityResult(result: ActivityResult?) {
        val code = result?.resultCode
        var needUpdate = false
        // A missing result or missing data leaves needUpdate false, so nothing is refreshed.
        result?.data?.let {
            needUpdate = it.getBooleanExtra("needUpdate", false)
        }
        if (code == Activity.RESULT_OK && needUpdate) {
            activity.needUpdate = true
            activity.ensureUserLogin()
        }
    }
}
