/*
 * Decodes a device list reply, keeps it in DeviceCache and hands it (null on error) to the callback.
 */
package app.client.core.util

import app.util.DeviceCache
import app.util.RequestCallback
import com.galranex.ydykj.bean.MonitorInfoBean
import com.google.gson.reflect.TypeToken
import common.util.CommonUtils

class DeviceCallbackAdapter(private val callback: (List<MonitorInfoBean>?) -> Unit) : RequestCallback(null) {
    override fun onSuccess(data: Any?) {
        val list: List<MonitorInfoBean>? = (data as String?)?.let {
            CommonUtils.gson.fromJson(it, object : TypeToken<List<MonitorInfoBean>>() {}.type)
        }
        DeviceCache.deviceList = list
        DeviceCache.monitorList = list
        DeviceCache.devices = list
        callback(list)
    }

    override fun onError(code: String?, message: String?, detail: String?) = callback(null)
}
