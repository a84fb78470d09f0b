/* Stand-in for the Alivc live pusher SDK: error callbacks. */
package com.alivc.live.pusher;

public abstract class AlivcLivePushErrorListener {
    public void onSystemError(AlivcLivePusher pusher, AlivcLivePushError error) {}

    public void onSDKError(AlivcLivePusher pusher, AlivcLivePushError error) {}
}
