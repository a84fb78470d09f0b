/*
 * Stand-in for the Tencent location SDK: there is no locating service here, so the fix is taken from
 * System properties stub.location.{city,province,address,name,lat,lng}. With stub.location.city unset
 * the listener gets error 404. The answer is posted on the looper given.
 */
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TencentLocationManager {
    public static boolean userAgreePrivacy;

    public static void setUserAgreePrivacy(boolean agree) { userAgreePrivacy = agree; }

    public static TencentLocationManager getInstance(Context context) { return new TencentLocationManager(); }

    public int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        TencentLocation loc = new TencentLocation();
        loc.city = System.getProperty("stub.location.city");
        loc.province = System.getProperty("stub.location.province");
        loc.address = System.getProperty("stub.location.address");
        loc.name = System.getProperty("stub.location.name");
        loc.latitude = Double.parseDouble(System.getProperty("stub.location.lat", "0"));
        loc.longitude = Double.parseDouble(System.getProperty("stub.location.lng", "0"));
        int error = loc.city == null ? 404 : 0;
        new Handler(looper).post(() -> listener.onLocationChanged(loc, error, error == 0 ? "" : "no location"));
        return 0;
    }
}
