/* Stand-in for the ad SDK (com.hhjz.adlib): result of an SDK request. */
package com.hhjz.adlib.adUtils.interceptors;

public interface RequestResultListener {
    void success();

    void error(String msg);
}
