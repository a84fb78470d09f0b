/*
 * Stand-in for the ad/VIP SDK (com.hhjz.adlib): server values come from string resources named
 * "hhad_<key>" (or ""), the user info holds a UUID kept in prefs "hhad_sdk" and is never VIP
 * (no billing here), and flushing user info has nothing to fetch, so it succeeds.
 */
package com.hhjz.adlib;

import android.content.Context;
import android.content.SharedPreferences;

import com.hhjz.adlib.adUtils.interceptors.RequestResultListener;

import java.util.UUID;

public class HHADSDK {
    public static class UserInfo {
        public String userUuid;
        public boolean isVip = false;
        public int vipType = 0;
    }

    public static String getServerValueByKey(Context context, String key) {
        int id = context.getResources().getIdentifier("hhad_" + key, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }

    public static UserInfo getUserInfo(Context context) {
        SharedPreferences sp = context.getSharedPreferences("hhad_sdk", Context.MODE_PRIVATE);
        String uuid = sp.getString("userUuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString("userUuid", uuid).apply();
        }
        UserInfo info = new UserInfo();
        info.userUuid = uuid;
        return info;
    }

    public static void flushUserInfo(Context context, RequestResultListener listener) {
        listener.success();
    }
}
