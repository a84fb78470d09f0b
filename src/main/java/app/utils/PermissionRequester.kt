/*
 * Asks for runtime permissions through AndPermission and reports whether all were granted; on a
 * refusal the reason is shown to the user.
 */
package app.utils

import android.content.Context
import com.yanzhenjie.permission.AndPermission
import common.util.CommonUtils

object PermissionRequester {
    fun request(context: Context, permissions: Array<String>, reason: String, callback: (Boolean) -> Unit) {
        AndPermission.with(context).runtime().permission(*permissions)
            .onGranted { callback(true) }
            .onDenied {
                CommonUtils.showMessage(context, reason)
                callback(false)
            }
            .start()
    }
}
