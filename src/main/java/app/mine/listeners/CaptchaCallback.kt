/*
 * Receives the result of the verification code request for the login activity. Success shows a
 * toast. An error shows a frequency-limit toast, cancels the countdown timer, resets the countdown
 * display by passing -1 and logs the code, message and detail under the activity's tag.
 */
package app.mine.listeners

import android.util.Log
import android.widget.Toast
import app.net.callback.ActionCallback
import com.galranex.ydykj.ui.mine.LoginActivity

/**
 * Reports the verification code request result; on error stops the countdown and logs the details.
 */
class CaptchaCallback(
    private val activity: LoginActivity,
    private val successBlock: LoginActivity.(Any?) -> Unit = {
        Toast.makeText(this, "获取验证码成功", Toast.LENGTH_SHORT).show()
    },
    private val errorBlock: LoginActivity.(String?, String?, String?) -> Unit = { code, message, detail ->
        Toast.makeText(this, "获取验证码过于频繁，请明天再试", Toast.LENGTH_SHORT).show()
        countDownTimer.cancel()
        updateCountdown(-1)
        Log.d(TAG, "onError: $code = $message = $detail")
    }
) : ActionCallback {
    override fun onSuccess(data: Any?) = with(activity) { successBlock(data) }
    // Any of the three arguments may be null; the log template prints them as "null".
    override fun onError(code: String?, message: String?, detail: String?) = with(activity) { errorBlock(code, message, detail) }
}
