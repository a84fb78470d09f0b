/*
 * Signs in with phone and code once the agreement is checked; on success the ad SDK's user info is
 * flushed and LoginFinishListener closes the screen.
 */
package app.mine.listeners

import android.view.View
import app.util.ApiRepository
import app.util.RequestCallback
import com.galranex.ydykj.ui.mine.LoginActivity
import com.hhjz.adlib.HHADSDK
import common.util.CommonUtils

/**
 * agreementChecked is state kept by the activity, not read from a view here.
 */
class LoginPhoneLoginClickListener(
    private val activity: LoginActivity,
    private val action: LoginActivity.(View) -> Unit = {
        val phone = binding.phoneValue.text.toString()
        val code = binding.verifyValue.text.toString()
        if (!agreementChecked) {
            // With the agreement unchecked, nothing is sent.
            CommonUtils.showToast(this, "请先勾选同意《用户协议》和《隐私政策》")
        } else if (phone.isEmpty() || code.isEmpty()) {
            // Only emptiness is checked; the phone number's format is not.
            CommonUtils.showToast(this, "请输入手机号和验证码")
        } else {
            // phone and code are the field names of the loginByPhone body.
            val params = mapOf("phone" to phone, "code" to code)
            // The reply toasts either way; on failure it shows "登录失败," followed by the server
            // message, which may be empty.
            ApiRepository.api.loginByPhone(ApiRepository.buildRequestBody(params))
                .enqueue(RequestCallback(UserIdCallback(this) { success, message ->
                    CommonUtils.showToast(this, if (success) "登录成功" else "登录失败,$message")
                    // The screen closes only on success, through LoginFinishListener after the ad
                    // SDK's flush; on failure it stays open for another try.
                    if (success) HHADSDK.flushUserInfo(this, LoginFinishListener(this))
                }))
        }
    }
) : View.OnClickListener {
    // Runs the action with the activity as receiver.
    override fun onClick(view: View) = with(activity) { action(view) }
}
