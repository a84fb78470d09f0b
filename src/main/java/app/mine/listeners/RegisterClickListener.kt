/*
 * Checks the inputs in a fixed order: the agreement box, then empty fields, then a reserved
 * account name, then matching passwords. The first failure shows a toast and stops. Only when
 * every check passes does it turn on loading and enqueue the register call, whose response goes to
 * RegisterResultCallback wrapped in RequestCallback.
 */
package app.mine.listeners

import android.text.TextUtils
import android.view.View
import app.util.ApiRepository
import app.util.RequestCallback
import com.hhjz.adlib.HHADSDK
import com.galranex.ydykj.ui.mine.CreateAccountActivity
import common.util.CommonUtils

/** Validates inputs and submits the account registration request. */
class RegisterClickListener(
    private val activity: CreateAccountActivity,
    private val action: CreateAccountActivity.(View) -> Unit = {
        if (!mViewDataBinding.ivAgreement.isSelected) {
            // This check comes first, so no field is read until the agreement icon is selected.
            CommonUtils.showToast(this, "请先勾选同意《用户协议》和《隐私政策》")
        } else {
            val account = mViewDataBinding.etAccount.text.toString()
            val password = mViewDataBinding.etPassword.text.toString()
            val confirm = mViewDataBinding.etConfirmPassword.text.toString()
            // Any empty field stops here, so a blank confirmation never reaches the equality check
            // below.
            if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password) || TextUtils.isEmpty(confirm)) {
                CommonUtils.showToast(this, "请输入账号或密码")
            } else if (account == "test") {
                // The literal account "test" is rejected locally, before any request is made.
                CommonUtils.showToast(this, "该账号已被注册")
            } else if (password != confirm) {
                // The comparison is exact, so a difference in case or whitespace counts as a
                // mismatch.
                CommonUtils.showToast(this, "请输入相同的密码")
            } else {
                // Loading is turned on before the request is enqueued, and the callback receives
                // this activity so it can react to the response.
                setLoading(true)
                val callback = RegisterResultCallback(this)
                // The body carries the entered account and password, the ad SDK's user UUID, this
                // app's package name and a fixed channel value of "4".
                val params = mutableMapOf<String, Any>()
                params["userName"] = account
                params["password"] = password
                params["userUuid"] = HHADSDK.getUserInfo(this).userUuid
                params["packageName"] = packageName
                params["channel"] = "4"
                // The call is enqueued rather than executed, so onClick returns before any
                // response arrives.
                ApiRepository.api.register(
                    ApiRepository.buildRequestBody(params)
                ).enqueue(RequestCallback(callback))
            }
        }
    }
) : View.OnClickListener {
    // Runs the action with the activity as receiver, so the binding is read at click time.
    override fun onClick(view: View) = with(activity) { action(view) }
}
