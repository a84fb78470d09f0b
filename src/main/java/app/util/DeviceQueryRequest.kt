/*
 * Reply to the query of a scanned camera code: the found camera goes to the callback, an error is
 * toasted.
 */
package app.util

import android.content.Context
import app.net.callback.ActionCallback
import com.galranex.ydykj.bean.MonitorInfoBean
import common.util.CommonUtils

class DeviceQueryRequest(
    private val context: Context,
    private val deviceId: String,
    private val slotName: String?,
    private val callback: (Any) -> Unit
) : ActionCallback {
    override fun onSuccess(data: Any?) {
        val bean = (data as String?)?.let { CommonUtils.gson.fromJson(it, MonitorInfoBean::class.java) }
        if (bean != null) callback(bean) else CommonUtils.showToast(context, "未查询到设备")
    }

    override fun onError(code: String?, message: String?, detail: String?) = CommonUtils.showToast(context, message ?: "未查询到设备")
}
