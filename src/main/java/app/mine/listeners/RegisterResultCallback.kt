/*
 * Reply to account registration: on success the new user is signed in and the screen closes; on
 * failure the server's reason is shown. Loading ends either way.
 */
package app.mine.listeners

import app.net.callback.ActionCallback
import com.galranex.ydykj.ui.mine.CreateAccountActivity
import com.google.gson.JsonObject
import common.util.CommonUtils

class RegisterResultCallback(private val activity: CreateAccountActivity) : ActionCallback {
    override fun onSuccess(data: Any?) {
        activity.setLoading(false)
        val userId = (data as String?)?.let { CommonUtils.gson.fromJson(it, JsonObject::class.java).get("userId")?.asString }
        CommonUtils.setUserId(activity, userId)
        CommonUtils.showToast(activity, "注册成功")
        activity.finish()
    }

    override fun onError(code: String?, message: String?, detail: String?) {
        activity.setLoading(false)
        CommonUtils.showToast(activity, message ?: "注册失败")
    }
}
