/*
 * Passes a loaded device list on to the screen's display callback.
 */
package app.client.core.util

import com.galranex.ydykj.bean.MonitorInfoBean

class DeviceCountResultHandler(private val callback: (List<MonitorInfoBean>?) -> Unit) : (List<MonitorInfoBean>?) -> Unit {
    override fun invoke(list: List<MonitorInfoBean>?) = callback(list)
}
