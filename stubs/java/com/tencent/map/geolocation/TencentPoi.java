/* Stand-in for the Tencent location SDK: a place near the fix. */
package com.tencent.map.geolocation;

public class TencentPoi {
    public String name;
    public String address;

    public String getName() { return name; }

    public String getAddress() { return address; }
}
