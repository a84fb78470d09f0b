/*
 * Result of a single location request: a fix or a failure message.
 */
package app.main.core.util

import com.tencent.map.geolocation.TencentLocation

interface LocationCallback {
    fun onLocation(loc: TencentLocation)
    fun onFailure(msg: String)
}
