/*
 * Retrofit callback that decodes the server reply and passes it to an ActionCallback; the
 * (context, success) form runs success after a successful call and toasts the error otherwise.
 */
package app.util

import android.content.Context
import app.net.callback.ActionCallback
import common.util.CommonUtils
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class RequestCallback(private val target: ActionCallback?) : Callback<ResponseBody>, ActionCallback {
    constructor(context: Context, success: (Boolean) -> Unit) : this(object : ActionCallback {
        override fun onSuccess(data: Any?) = success(true)
        override fun onError(code: String?, message: String?, detail: String?) = CommonUtils.showToast(context, message ?: "出现错误，请稍后重试")
    })

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) =
        CommonUtils.deliver(response, this, String::class.java)
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) = CommonUtils.deliverFailure(t, this)
    override fun onSuccess(data: Any?) { target?.onSuccess(data) }
    override fun onError(code: String?, message: String?, detail: String?) { target?.onError(code, message, detail) }
}
