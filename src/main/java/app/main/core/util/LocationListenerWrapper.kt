/*
 * Tencent location listener that hands a fix (error 0) or the failure reason to a LocationCallback.
 */
package app.main.core.util

import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener

class LocationListenerWrapper(private val callback: LocationCallback) : TencentLocationListener {
    override fun onLocationChanged(location: TencentLocation, error: Int, reason: String?) {
        if (error == 0) callback.onLocation(location) else callback.onFailure(reason ?: "定位失败: $error")
    }

    override fun onStatusUpdate(name: String?, status: Int, desc: String?) {}
}
