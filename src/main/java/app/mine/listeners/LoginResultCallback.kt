/*
 * Receives the login outcome and a message. It clears the loading state and shows a success or
 * failure toast. On success it refreshes the ad SDK's user info before finishing the screen.
 */
package app.mine.listeners

import com.hhjz.adlib.HHADSDK
import com.hhjz.adlib.adUtils.interceptors.RequestResultListener
import com.galranex.ydykj.ui.mine.LoginAccountNewActivity
import common.util.CommonUtils

/**
 * Handles the outcome of an account password login request.
 */
class LoginResultCallback(
    private val activity: LoginAccountNewActivity,
    private val action: LoginAccountNewActivity.(Boolean, String) -> Unit = { success, message ->
        setLoading(false)
        CommonUtils.showToast(this, if (success) "登录成功" else "登录失败,请检查账号密码是否正确")
        if (success) {
            // Captures the activity so that the anonymous listener's callbacks can call finish on
            // it.
            val context = this
            // Both callbacks finish the activity, so the screen closes once the flush completes,
            // whatever its result. A failed login never reaches this point and keeps the screen
            // open.
            HHADSDK.flushUserInfo(context, object : RequestResultListener {
                override fun success() { context.finish() }
                override fun error(message: String) { context.finish() }
            })
        }
    }
) : (Boolean, String) -> Unit {
    override fun invoke(success: Boolean, message: String) = with(activity) { action(success, message) }
}
