/* Stand-in for the Alivc live pusher SDK: push settings. */
package com.alivc.live.pusher;

public class AlivcLivePushConfig {
    AlivcQualityModeEnum qualityMode = AlivcQualityModeEnum.QM_RESOLUTION_FIRST;
    boolean enableAutoResolution, autoFocus;
    AlivcPreviewDisplayMode previewDisplayMode = AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FILL;
    AlivcLivePushCameraTypeEnum cameraType = AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT;

    public void setQualityMode(AlivcQualityModeEnum mode) { qualityMode = mode; }

    public void setEnableAutoResolution(boolean enable) { enableAutoResolution = enable; }

    public void setPreviewDisplayMode(AlivcPreviewDisplayMode mode) { previewDisplayMode = mode; }

    public void setCameraType(AlivcLivePushCameraTypeEnum type) { cameraType = type; }

    public void setAutoFocus(boolean autoFocus) { this.autoFocus = autoFocus; }

    public AlivcLivePushCameraTypeEnum getCameraType() { return cameraType; }
}
