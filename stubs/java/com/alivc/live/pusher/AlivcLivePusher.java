/*
 * Stand-in for the Alivc live pusher SDK: no camera or stream service here, so it keeps the state a
 * real pusher would have (initialised, previewing, pushing, camera side, push URL) and reports each
 * change to the listeners synchronously. A call in a wrong state (before init or after destroy, an
 * empty URL, a push without preview) goes to the error listener's onSDKError and changes nothing;
 * so does every startPush, as the SDK is never licensed here.
 */
package com.alivc.live.pusher;

import android.content.Context;
import android.view.SurfaceView;

public class AlivcLivePusher {
    private AlivcLivePushConfig config;
    private AlivcLivePushErrorListener errorListener;
    private AlivcLivePushInfoListener infoListener;
    private boolean previewing, pushing;
    private String pushUrl;
    private AlivcLivePushCameraTypeEnum cameraType;

    public void init(Context context, AlivcLivePushConfig config) {
        this.config = config;
        cameraType = config.getCameraType();
    }

    public void setLivePushErrorListener(AlivcLivePushErrorListener l) { errorListener = l; }

    public void setLivePushInfoListener(AlivcLivePushInfoListener l) { infoListener = l; }

    private boolean fail(boolean bad, String msg) {
        if (bad && errorListener != null) errorListener.onSDKError(this, new AlivcLivePushError(-1, msg));
        return bad;
    }

    public void startPreview(SurfaceView view) {
        if (fail(config == null, "not initialised") || previewing) return;
        previewing = true;
        if (infoListener != null) {
            infoListener.onPreviewStarted(this);
            infoListener.onFirstFramePreviewed(this);
        }
    }

    public void stopPreview() {
        if (!previewing) return;
        previewing = false;
        if (infoListener != null) infoListener.onPreviewStopped(this);
    }

    public void startPush(String url) {
        if (fail(config == null, "not initialised") || fail(url == null || url.isEmpty(), "empty push url")
                || fail(!previewing, "preview not started") || fail(!AlivcLiveBase.isLicensed(), "no licence") || pushing) return;
        pushing = true;
        pushUrl = url;
        if (infoListener != null) {
            infoListener.onPushStarted(this);
            infoListener.onFirstFramePushed(this);
        }
    }

    public void stopPush() {
        if (!pushing) return;
        pushing = false;
        if (infoListener != null) infoListener.onPushStopped(this);
    }

    public void switchCamera() {
        if (fail(config == null, "not initialised")) return;
        cameraType = cameraType == AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT
                ? AlivcLivePushCameraTypeEnum.CAMERA_TYPE_BACK : AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT;
    }

    public void focusCameraAtAdjustedPoint(float x, float y, boolean autoFocus) {
        fail(!previewing, "preview not started");
    }

    public void destroy() {
        config = null;
        previewing = pushing = false;
        errorListener = null;
        infoListener = null;
    }

    public boolean isPreviewing() { return previewing; }

    public boolean isPushing() { return pushing; }

    public String getPushUrl() { return pushUrl; }

    public AlivcLivePushCameraTypeEnum getCameraType() { return cameraType; }
}
