/* Stand-in for the Tencent location SDK: a location fix. */
package com.tencent.map.geolocation;

import java.util.ArrayList;
import java.util.List;

public class TencentLocation {
    String city, province, address, name;
    double latitude, longitude;
    final List<TencentPoi> poiList = new ArrayList<>();

    public String getCity() { return city; }

    public String getProvince() { return province; }

    public String getAddress() { return address; }

    public String getName() { return name; }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    public List<TencentPoi> getPoiList() { return poiList; }
}
