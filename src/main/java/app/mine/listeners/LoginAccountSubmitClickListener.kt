/*
 * Checks the agreement and the inputs, then signs in with account and password; the reply goes to
 * LoginResultCallback.
 */
package app.mine.listeners

import android.view.View
import app.util.ApiRepository
import app.util.RequestCallback
import com.galranex.ydykj.ui.mine.LoginAccountNewActivity
import common.util.CommonUtils

/**
 * The checks run in order: the agreement comes first, then empty fields. Only when both pass is a
 * request sent.
 */
class LoginAccountSubmitClickListener(
    private val activity: LoginAccountNewActivity,
    private val action: LoginAccountNewActivity.(View) -> Unit = {
        val account = mViewDataBinding.etAccount.text.toString()
        val password = mViewDataBinding.etPassword.text.toString()
        if (!mViewDataBinding.agreementView.isSelected) {
            // With the agreement unchecked, nothing is sent and the fields are not examined.
            CommonUtils.showToast(this, "请先勾选同意《用户协议》和《隐私政策》")
        } else if (account.isEmpty() || password.isEmpty()) {
            // An empty account or an empty password blocks the request; no other format is
            // checked.
            CommonUtils.showToast(this, "请输入账号或密码")
        } else {
            // Loading starts before the asynchronous call, while the reply is still pending.
            setLoading(true)
            // userName and password are the field names of the login body.
            val params = mapOf("userName" to account, "password" to password)
            // enqueue returns at once. When the reply comes, UserIdCallback stores the user id and
            // then passes the outcome and message to LoginResultCallback.
            ApiRepository.api.login(ApiRepository.buildRequestBody(params))
                .enqueue(RequestCallback(UserIdCallback(this, LoginResultCallback(this))))
        }
    }
) : View.OnClickListener {
    // Runs the action with the activity as receiver.
    override fun onClick(view: View) = with(activity) { action(view) }
}
