package app.ui.home.listeners

import com.alivc.live.pusher.AlivcLivePushInfoListener
import com.alivc.live.pusher.AlivcLivePushStatsInfo
import com.alivc.live.pusher.AlivcLivePusher
import com.galranex.ydykj.ui.home.PushActivity

/**
 * Reacts to lifecycle callbacks from the live pusher for the push activity. Only preview start has
 * behaviour: it marks the activity as previewing, which the focus command checks, and starts
 * pushing when monitoring is on and a push URL is set. Every other callback is left empty.
 */
class PushInfoListener(private val activity: PushActivity) : AlivcLivePushInfoListener() {
    override fun onPreviewStarted(pusher: AlivcLivePusher) {
        activity.previewing = true
        // The push starts only after the preview reports that it has started. If pushStatus is
        // not true or pushUrl is empty, the preview runs without pushing.
        if (activity.mViewModel.pushStatus.value == true && activity.pushUrl.isNotEmpty()) {
            activity.pusher?.startPush(activity.pushUrl)
        }
    }

    override fun onPreviewStopped(pusher: AlivcLivePusher) {}

    override fun onPushPaused(pusher: AlivcLivePusher) {}

    override fun onPushResumed(pusher: AlivcLivePusher) {}

    // 推流重启回调。
    override fun onPushRestarted(pusher: AlivcLivePusher) {}

    // 首帧上屏回调。
    override fun onFirstFramePreviewed(pusher: AlivcLivePusher) {}

    /**
     * 丢帧回调
     */
    override fun onDropFrame(pusher: AlivcLivePusher, currentFps: Int, droppedFps: Int) {}

    /**
     * 码率变更回调
     */
    override fun onAdjustBitrate(pusher: AlivcLivePusher, videoBitrate: Int, audioBitrate: Int) {}

    /**
     * 帧率变更回调
     */
    override fun onAdjustFps(pusher: AlivcLivePusher, currentFps: Int, fps: Int) {}

    override fun onFirstFramePushed(pusher: AlivcLivePusher) {}
    override fun onPushStarted(pusher: AlivcLivePusher) {

    }

    /**
     * 推流周期性信息上报
     */
    override fun onPushStatistics(pusher: AlivcLivePusher, statsInfo: AlivcLivePushStatsInfo) {

    }

    /**
     * 推流停止回调
     */
    override fun onPushStopped(pusher: AlivcLivePusher) {

    }
}
