/*
 * Asks the server to send a code to the entered phone and starts the countdown; the reply goes to
 * CaptchaCallback.
 */
package app.mine.listeners

import android.view.View
import app.util.ApiRepository
import app.util.RequestCallback
import com.galranex.ydykj.ui.mine.LoginActivity
import common.util.CommonUtils

class LoginPhoneSendCodeClickListener(
    private val activity: LoginActivity,
    private val action: LoginActivity.(View) -> Unit = {
        val phone = binding.phoneValue.text.toString()
        if (phone.isEmpty()) {
            CommonUtils.showToast(this, "请输入手机号")
        } else {
            countDownTimer.start()
            ApiRepository.api.sendCode(ApiRepository.buildRequestBody(mapOf("phone" to phone)))
                .enqueue(RequestCallback(CaptchaCallback(this)))
        }
    }
) : View.OnClickListener {
    override fun onClick(view: View) = with(activity) { action(view) }
}
