/*
 * Reply to one camera removal: the callback gets whether it succeeded.
 */
package app.core

import android.app.Activity
import app.net.callback.ActionCallback

class MonitorRemoveCallback(private val activity: Activity, private val callback: (Boolean) -> Unit) : ActionCallback {
    override fun onSuccess(data: Any?) = callback(true)
    override fun onError(code: String?, message: String?, detail: String?) = callback(false)
}
