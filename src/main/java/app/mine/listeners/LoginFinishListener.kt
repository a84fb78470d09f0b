/*
 * Result listener whose default success and error blocks both finish the login activity. The error
 * message is passed on to the error block.
 */
package app.mine.listeners

import com.hhjz.adlib.adUtils.interceptors.RequestResultListener
import com.galranex.ydykj.ui.mine.LoginActivity

/** Finishes the login screen after user info is flushed (success or error). */
class LoginFinishListener(
    private val activity: LoginActivity,
    private val successBlock: LoginActivity.() -> Unit = { finish() },
    private val errorBlock: LoginActivity.(String?) -> Unit = { finish() }
) : RequestResultListener {
    override fun success() = with(activity) { successBlock() }
    // msg may be null, and the default block ignores it.
    override fun error(msg: String?) = with(activity) { errorBlock(msg) }
}
