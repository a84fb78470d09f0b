/* Stand-in for the Alivc live pusher SDK: told the result of the SDK registration (0 = ok). */
package com.alivc.live.pusher;

public interface AlivcLiveBaseListener {
    void onLicenceCheck(int result, String reason);
}
