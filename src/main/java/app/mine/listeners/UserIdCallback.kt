/*
 * Reply of a sign-in call ({"userId"}): stores the user id read by CommonUtils.getUserId, then
 * reports the outcome and the server's message.
 */
package app.mine.listeners

import android.content.Context
import app.net.callback.ActionCallback
import com.google.gson.JsonObject
import common.util.CommonUtils

class UserIdCallback(private val context: Context, private val result: (Boolean, String) -> Unit) : ActionCallback {
    override fun onSuccess(data: Any?) {
        CommonUtils.setUserId(context, (data as String?)?.let { CommonUtils.gson.fromJson(it, JsonObject::class.java).get("userId")?.asString })
        result(true, "")
    }

    override fun onError(code: String?, message: String?, detail: String?) = result(false, message ?: "")
}
