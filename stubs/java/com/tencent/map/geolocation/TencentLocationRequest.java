/* Stand-in for the Tencent location SDK: the request options (kept, not used by the stand-in). */
package com.tencent.map.geolocation;

public class TencentLocationRequest {
    public static final int REQUEST_LEVEL_GEO = 0, REQUEST_LEVEL_NAME = 1, REQUEST_LEVEL_ADMIN_AREA = 3, REQUEST_LEVEL_POI = 4;
    boolean gpsFirst;
    int requestLevel;

    public static TencentLocationRequest create() { return new TencentLocationRequest(); }

    public TencentLocationRequest setGpsFirst(boolean gpsFirst) { this.gpsFirst = gpsFirst; return this; }

    public TencentLocationRequest setRequestLevel(int level) { this.requestLevel = level; return this; }
}
