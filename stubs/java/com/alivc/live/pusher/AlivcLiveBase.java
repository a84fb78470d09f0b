/* Stand-in for the Alivc live pusher SDK: SDK registration. No licence is held here, so the check always reports a refusal. */
package com.alivc.live.pusher;

public class AlivcLiveBase {
    private static AlivcLiveBaseListener listener;

    public static void setListener(AlivcLiveBaseListener l) { listener = l; }

    /** False: registerSDK never grants a licence here, so the pusher refuses to push. */
    static boolean isLicensed() { return false; }

    public static void registerSDK() {
        if (listener != null) listener.onLicenceCheck(-1, "no licence");
    }
}
