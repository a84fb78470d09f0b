/*
 * Stand-in for the OAID library: stands for this device's OAID provider. The id is made once per
 * install (a random UUID kept in the app's own preferences) and is the same on every call and start.
 */
package com.github.gzuliyujiang.oaid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class DeviceID {
    public static void getOAID(Context context, IGetter getter) {
        SharedPreferences prefs = context.getSharedPreferences("oaid_provider", Context.MODE_PRIVATE);
        String id = prefs.getString("oaid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("oaid", id).apply();
        }
        getter.onOAIDGetComplete(id);
    }
}
