/* Stand-in for the sign-in SDK (com.svkj.lib_trackz): WeChat sign-in is not available here, so it refuses. */
package com.svkj.lib_trackz;

public class TrackManager {
    private static final TrackManager INSTANCE = new TrackManager();

    public interface WxLoginCallback {
        void onSuccess(String userId);

        void onFail(String msg);
    }

    public static TrackManager getInstance() {
        return INSTANCE;
    }

    public void loginByWx(String code, WxLoginCallback callback) {
        callback.onFail("微信登录不可用");
    }
}
