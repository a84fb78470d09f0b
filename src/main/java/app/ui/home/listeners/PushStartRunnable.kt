/*
 * Builds the live-stream pusher for PushActivity and starts its camera preview. A new
 * AlivcLivePusher is stored on the activity, and a config asks for fluency-first quality, auto
 * resolution, aspect-fit preview and auto focus. The camera side follows the view model's lens
 * flag. The pusher is then initialised with that config, given error and info listeners, and bound
 * to the activity's preview view, in that order.
 */
package app.ui.home.listeners

import com.alivc.live.pusher.AlivcLivePushCameraTypeEnum
import com.alivc.live.pusher.AlivcLivePushConfig
import com.alivc.live.pusher.AlivcLivePusher
import com.alivc.live.pusher.AlivcPreviewDisplayMode
import com.alivc.live.pusher.AlivcQualityModeEnum
import com.galranex.ydykj.ui.home.PushActivity

/**
 * 启动推流预览任务
 */
class PushStartRunnable(
    private val activity: PushActivity
) : Runnable {
    override fun run() {
        activity.pusher = AlivcLivePusher() // 实例化推流对象
        val config = AlivcLivePushConfig()
        // 设置流畅度优先模式
        config.setQualityMode(AlivcQualityModeEnum.QM_FLUENCY_FIRST)
        // 开启自适应分辨率
        config.setEnableAutoResolution(true)
        // 预览显示模式为等比适应
        config.setPreviewDisplayMode(AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FIT)
        // 根据设置选择前置或后置摄像头
        val model = activity.mViewModel
        // A true flag selects the front camera; false or a null value selects the back camera.
        if (model.frontLens.value == true) {
            config.setCameraType(AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT)
        } else {
            config.setCameraType(AlivcLivePushCameraTypeEnum.CAMERA_TYPE_BACK)
        }
        // 设置自动聚焦模式
        config.setAutoFocus(true)
        // Each ?. call reads activity.pusher again, and they all reach the instance assigned at
        // the top of run as long as nothing else replaces it in between.
        activity.pusher?.init(activity.context, config) // 初始化推流SDK
        activity.pusher?.setLivePushErrorListener(PushErrorLogger())
        activity.pusher?.setLivePushInfoListener(PushInfoListener(activity))
        activity.pusher?.startPreview(activity.mViewDataBinding.previewView) // 把渲染视图传递给SDK，进行视频渲染
    }
}
