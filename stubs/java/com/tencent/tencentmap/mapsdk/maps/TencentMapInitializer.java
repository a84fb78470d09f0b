/* Stand-in for the Tencent map SDK: records the user's privacy consent. */
package com.tencent.tencentmap.mapsdk.maps;

public class TencentMapInitializer {
    public static boolean agreePrivacy;

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }
}
