/* Stand-in for the Alivc live pusher SDK: preview and push state callbacks. */
package com.alivc.live.pusher;

public abstract class AlivcLivePushInfoListener {
    public void onPreviewStarted(AlivcLivePusher pusher) {}
    public void onPreviewStopped(AlivcLivePusher pusher) {}
    public void onPushPaused(AlivcLivePusher pusher) {}
    public void onPushResumed(AlivcLivePusher pusher) {}
    public void onPushRestarted(AlivcLivePusher pusher) {}
    public void onFirstFramePreviewed(AlivcLivePusher pusher) {}
    public void onDropFrame(AlivcLivePusher pusher, int currentFps, int droppedFps) {}
    public void onAdjustBitrate(AlivcLivePusher pusher, int videoBitrate, int audioBitrate) {}
    public void onAdjustFps(AlivcLivePusher pusher, int currentFps, int fps) {}
    public void onFirstFramePushed(AlivcLivePusher pusher) {}
    public void onPushStarted(AlivcLivePusher pusher) {}
    public void onPushStatistics(AlivcLivePusher pusher, AlivcLivePushStatsInfo statsInfo) {}
    public void onPushStopped(AlivcLivePusher pusher) {}
}
