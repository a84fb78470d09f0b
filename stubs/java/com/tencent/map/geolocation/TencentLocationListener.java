/* Stand-in for the Tencent location SDK: receives a location fix (error 0) or a failure code and reason. */
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
