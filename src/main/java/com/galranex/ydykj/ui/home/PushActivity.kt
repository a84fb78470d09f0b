/*
 * Runs the camera side of a live push: it shows a QR code of the user id, starts the pusher when
 * camera and microphone are granted, and keeps its state in step with the server. A coroutine
 * polls getMonitorInfo every 5 seconds, and MonitorInfoCallback copies the result into this
 * activity's public fields and view model. User actions, a 3-minute heartbeat and the first
 * successful poll all go through dispatchAction, which sends those fields plus battery level to
 * updateMonitorInfo. ReportCallback applies the requested change only after the server accepts it.
 */
package com.galranex.ydykj.ui.home

import android.Manifest
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.os.BatteryManager
import android.view.View
import androidx.core.content.ContextCompat
import common.util.CommonUtils
import app.density.kit.util.DensityUtils
import app.ui.home.listeners.PushBackClickListener
import app.ui.home.listeners.PushCloseClickListener
import app.ui.home.listeners.PushFocusObserver
import app.ui.home.listeners.PushNextClickListener
import app.ui.home.listeners.PushPermissionClickListener
import app.ui.home.listeners.PushPrevClickListener
import app.ui.home.listeners.PushQualityObserver
import app.ui.home.listeners.PushStartRunnable
import app.ui.home.listeners.PushStatusObserver
import app.ui.home.listeners.PushTabObserver
import app.client.core.util.AdHelper
import app.client.core.util.ApiClient
import com.alivc.live.pusher.AlivcLivePusher
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.galranex.ydykj.R
import com.galranex.ydykj.bean.MonitorInfoBean
import com.galranex.ydykj.databinding.ActivityPushBinding
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.EnumMap
import java.util.HashMap
import java.util.Locale

class PushActivity : MvvmActivity<ActivityPushBinding, PushViewModel>() {
    /**
     * Nullable throughout, so every pusher call here is a safe call and does nothing when it is
     * null.
     */
    var pusher: AlivcLivePusher? = null
    /**
     * Gate for dispatchAction and toggleCamera; restartPush clears it, and no method in this class
     * sets it to true.
     */
    var previewing: Boolean = false
    /**
     * Stays empty until a poll returns a non-empty pushStreamUrl; ACTION_SWITCH is refused while
     * it is empty.
     */
    var pushUrl = ""
    /**
     * Both polling loops run on the IO dispatcher until onDestroy cancels the scope.
     */
    val scope = CoroutineScope(Dispatchers.IO)
    /**
     * These string fields mirror server state: MonitorInfoCallback overwrites them on each poll,
     * and dispatchAction sends them all back with every report.
     */
    var cameraName: String? = null
    var pushStreamCamera: String? = null
    var pushStreamStatus: String? = null
    var orientationStatus: String? = null
    var volume: String? = null
    var focusStatus: String? = null
    var clarity: String? = null
    /**
     * Set once, by the first successful poll; the heartbeat is sent only after that.
     */
    var initialized: Boolean = false
    /**
     * -1 is the value switchTab receives from initView, which hides both panels.
     */
    var openPanel = -1

    override fun getLayoutId(): Int {
        return R.layout.activity_push
    }

    override fun getVariableId(): Int {
        return 6
    }

    override fun createViewModel(): BaseViewModel {
        return provideViewModel(PushViewModel::class.java)
    }

    override fun initData() {
        // Poll loop: it builds a fresh callback and request every 5 seconds until the activity is
        // destroyed, whether or not the previous request has finished.
        scope.launch {
            while (true) {
                val mainCameraId = CommonUtils.getUserId(this@PushActivity)
                val userId = CommonUtils.getUserId(this@PushActivity)
                val callback = PushMonitorInfoCallback(this@PushActivity)
                val params = HashMap<String, Any>()
                params["cameraId"] = mainCameraId
                params["userId"] = userId
                CommonUtils.request(
                    ApiClient.getApi().getMonitorInfo(
                        CommonUtils.toRequestBody(
                            params
                        )
                    ), callback, MonitorInfoBean::class.java
                )
                delay(5000)
            }
        }
        // Heartbeat loop: it first waits 180000 ms (3 minutes), then sends ACTION_HEARTBEAT every
        // 3 minutes, but only once initialized is true. The report is built on the main thread,
        // where the poll callbacks write the fields it sends.
        scope.launch {
            delay(60 * 3 * 1000L)
            while (true) {
                withContext(Dispatchers.Main) {
                    if (initialized) {
                        dispatchAction(ACTION_HEARTBEAT)
                    }
                }
                delay(60 * 3 * 1000L)
            }
        }
    }

    override fun initListener() {
        val viewDataBinding = mViewDataBinding
        viewDataBinding.ivBack.setOnClickListener(PushCloseClickListener(this))
        viewDataBinding.ivBack.setOnClickListener(PushBackClickListener(this))
        viewDataBinding.tvCamera.setOnClickListener(PushNextClickListener(this))
        viewDataBinding.tvPrev.setOnClickListener(PushPrevClickListener(this))
        val viewModel = mViewModel
        // All four observers are bound to this activity's lifecycle, so they receive values only
        // while it is started.
        viewModel.command.observe(this, PushFocusObserver(this))
        viewModel.frontLens.observe(this, PushTabObserver(this))
        viewModel.pushStatus.observe(this, PushStatusObserver(this))
        viewModel.clarityLevel.observe(this, PushQualityObserver(this))
    }

    override fun initView() {
        val viewDataBinding = mViewDataBinding
        val dateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
        viewDataBinding.tvDate.text = dateFormat.format(Date())
        // QR code of the user id
        val userId = CommonUtils.getUserId(this)
        // The QR bitmap is a 120 dp square, with the highest error-correction level and no
        // quiet-zone margin.
        val width = DensityUtils.dp2px(120)
        val height = DensityUtils.dp2px(120)
        val hints = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)
        hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
        hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
        hints[EncodeHintType.MARGIN] = 0
        val bitMatrix = QRCodeWriter().encode(userId, BarcodeFormat.QR_CODE, width, height, hints)
        // Row-major pixel buffer: cell (x, y) goes to index y * width + x, black when the bit is
        // set and white otherwise.
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        viewDataBinding.ivQrCode.setImageBitmap(bitmap)
        // The listener is attached before the permission check, so the prompt works whenever the
        // view is visible.
        viewDataBinding.tvNoPermission.setOnClickListener(PushPermissionClickListener(this))
        // The push starts only when both CAMERA and RECORD_AUDIO are already granted; if either is
        // missing, only the no-permission prompt is shown.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            viewDataBinding.tvNoPermission.visibility = View.GONE
            restartPush(true)
        } else {
            viewDataBinding.tvNoPermission.visibility = View.VISIBLE
        }
        switchTab(-1)
        // Clarity tab positions 0, 1 and 2 are sent as "1", "2" and "3", because position + 1 is
        // used.
        viewDataBinding.myTabs1.initTabs(
            listOf("流畅\n720p", "高清\n1080p", "超清\n2k"),
            R.layout.upload_tab_item,
            R.id.tvText
        )
        viewDataBinding.myTabs2.initTabs(
            listOf(
                "后置镜头",
                "前置镜头"
            ), R.layout.upload_tab_item, R.id.tvText
        )
        viewDataBinding.myTabs1.setCurPosChange { position ->
            dispatchAction(ACTION_CLARITY, (position + 1).toString())
        }
        // Position 0 (rear lens tab) sends "1", and position 1 sends "0"; MonitorInfoCallback
        // reads "0" as frontLens true.
        viewDataBinding.myTabs2.setCurPosChange { position ->
            dispatchAction(ACTION_CAMERA, null, if (position == 0) "1" else "0")
        }

        AdHelper.getInstance().showInterstitial(
            this, 5, "摄像端页面插屏", null
        )
    }

    /**
     * Every configuration change, such as a rotation, goes through restartPush(true).
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        restartPush(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
        previewing = false
        pusher?.stopPreview()
        pusher?.stopPush()
        pusher?.destroy()
        pusher = null
    }

    /**
     * When the stream is marked on (pushStatus true), leaving the screen stops the push and
     * reports a switch, which asks the server to turn it off.
     */
    override fun onPause() {
        super.onPause()
        val model = mViewModel
        if (previewing && model.pushStatus.value == true) {
            pusher?.stopPush()
        }
        if (model.pushStatus.value == true) {
            dispatchAction(ACTION_SWITCH)
        }
    }

    /**
     * previewing is cleared first, so dispatchAction rejects user actions from here on. With start
     * set, the camera label follows frontLens; a null pushStatus skips both push branches.
     */
    fun restartPush(start: Boolean) {
        val mainLayout = mViewDataBinding
        val model = mViewModel
        previewing = false
        if (start) {
            if (model.frontLens.value == true) {
                mainLayout.tvCamera.text = "前置"
            } else {
                mainLayout.tvCamera.text = "后置"
            }
            if (model.pushStatus.value != null) {
                if (model.pushStatus.value!!) {
                    pusher?.startPush(pushUrl)
                    mainLayout.tvMonitor.text = "关闭监控"
                    mainLayout.ivMonitor.background = ContextCompat.getDrawable(
                        this,
                        R.drawable.icon_stop
                    )
                } else {
                    pusher?.stopPush()
                    mainLayout.tvMonitor.text = "开启监控"
                    mainLayout.ivMonitor.background = ContextCompat.getDrawable(
                        this,
                        R.drawable.icon_play
                    )
                }
            }
            pusher?.destroy()
        }
        // This is posted 400 ms later on the preview container whether start is true or false.
        mainLayout.previewContainer.postDelayed(PushStartRunnable(this), 400)
    }

    fun dispatchAction(
        action: Int,
        newClarity: String? = null, lens: String? = null
    ) {
        val model = mViewModel
        when (action) {
            // Heartbeat and initialized reports bypass the previewing check; every other action shows
            // a toast and sends nothing while previewing is false.
            ACTION_HEARTBEAT, ACTION_INITIALIZED -> {
            }
            else -> if (!previewing) {
                CommonUtils.showToast(this, "摄像头预览未开启")
                return
            }
        }
        // Sent as reportTimeStatus: "1" only for ACTION_INITIALIZED and "0" for all other actions.
        var reportTimeStatus = 0
        when (action) {
            ACTION_SWITCH -> {
                if (pushUrl.isEmpty()) {
                    CommonUtils.showToast(this, "获取推流信息中，请稍后重试")
                    return
                }
                CommonUtils.showLongToast(this, "正在切换中...")
                // Reports the opposite of the current state: pushStatus null or false gives "0"
                // (on, as MonitorInfoCallback reads it), and true gives "1". ReportCallback flips
                // pushStatus on success.
                pushStreamStatus = if (model.pushStatus.value == null || !model.pushStatus.value!!) {
                    "0"
                } else {
                    "1"
                }
            }
            ACTION_CAMERA -> {
                // With none given, it reports the lens opposite the current frontLens (true
                // gives "1"), matching ReportCallback's toggle on success. Throws if frontLens
                // is null.
                pushStreamCamera = if (lens == null) {
                    if (model.frontLens.value!!) "1" else "0"
                } else {
                    lens
                }
            }
            ACTION_INITIALIZED -> reportTimeStatus = 1
            ACTION_CLARITY -> {
                // With none given, it steps the clarity forward from clarityLevel: "1" gives "2",
                // "2" gives "3", and "3" wraps to "1". Any other value gives "2".
                clarity = if (newClarity == null) {
                    if (model.clarityLevel.value == "3") {
                        "1"
                    } else if (model.clarityLevel.value == "2") {
                        "3"
                    } else {
                        "2"
                    }
                } else {
                    newClarity
                }
            }
            ACTION_VOLUME -> {
                // Requests the opposite sound state: soundEnabled true sends "0". ReportCallback
                // then sets soundEnabled to volume == "1". Throws if soundEnabled is null.
                volume = if (model.soundEnabled.value!!) {
                    "0"
                } else {
                    "1"
                }
            }
        }
        // A null receiver returns the sticky battery intent without registering anything, so
        // nothing needs to be unregistered.
        val batteryIntent = registerReceiver(
            null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )
        val level = batteryIntent?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale = batteryIntent?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
        // Integer percentage, for example level 7 with scale 8 gives 700 / 8 = 87. If either extra
        // is missing, -1 is sent.
        val batteryPct: Int = if (level != -1 && scale != -1) level * 100 / scale else -1
        val mainCameraId = CommonUtils.getUserId(this)
        // The callback keeps the action code, so the success handler knows which local change to
        // apply.
        val callback = ReportCallback(action, this)
        val params = HashMap<String, Any?>()
        params["cameraId"] = mainCameraId
        params["pushStreamCamera"] = pushStreamCamera
        params["pushStreamElectricity"] = batteryPct.toString()
        params["pushStreamStatus"] = pushStreamStatus
        params["cameraName"] = cameraName
        params["focusStatus"] = focusStatus
        params["orientationStatus"] = orientationStatus
        params["reportTimeStatus"] = reportTimeStatus.toString()
        params["clarity"] = clarity
        params["volume"] = volume
        CommonUtils.request(
            ApiClient.getApi().updateMonitorInfo(CommonUtils.toRequestBody(params)), callback,
            String::class.java
        )
    }

    /**
     * 0 shows llChange1 and 1 shows llChange2; any other value, such as -1, hides both.
     */
    fun switchTab(position: Int) {
        val viewDataBinding = mViewDataBinding
        openPanel = position
        viewDataBinding.llChange1.visibility = if (position == 0) View.VISIBLE else View.GONE
        viewDataBinding.llChange2.visibility = if (position == 1) View.VISIBLE else View.GONE
    }

    /**
     * Does nothing unless previewing. Otherwise it flips frontLens, which throws if it is still
     * null, and switches the pusher's lens.
     */
    fun toggleCamera() {
        if (!previewing) {
            return
        }
        val model = mViewModel
        model.frontLens.value = !model.frontLens.value!!
        pusher?.switchCamera()
    }

    /**
     * Action codes shared with both callbacks; ReportCallback also checks for code 4, which is not
     * declared here.
     */
    companion object {
        const val ACTION_SWITCH = 1
        const val ACTION_HEARTBEAT = 3
        const val ACTION_INITIALIZED = 5
        const val ACTION_CAMERA = 2
        const val ACTION_CLARITY = 6
        const val ACTION_VOLUME = 7
    }
}
