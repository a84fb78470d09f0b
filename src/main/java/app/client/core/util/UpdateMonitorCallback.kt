/*
 * Reply to device manage's camera lookup: the found camera goes to the callback, an error is toasted.
 */
package app.client.core.util

import app.net.callback.ActionCallback
import com.galranex.ydykj.bean.MonitorInfoBean
import com.galranex.ydykj.ui.home.DeviceManageActivity
import common.util.CommonUtils

class UpdateMonitorCallback(
    private val activity: DeviceManageActivity,
    private val code: String,
    private val cameraName: String,
    private val callback: (MonitorInfoBean) -> Unit
) : ActionCallback {
    override fun onSuccess(data: Any?) {
        val bean = (data as String?)?.let { CommonUtils.gson.fromJson(it, MonitorInfoBean::class.java) }
        if (bean != null) callback(bean) else CommonUtils.showToast(activity, "未查询到设备")
    }

    override fun onError(code: String?, message: String?, detail: String?) = CommonUtils.showToast(activity, message ?: "未查询到设备")
}
