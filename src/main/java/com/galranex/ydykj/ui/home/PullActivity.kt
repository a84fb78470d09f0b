/*
 * Shows a remote camera's live stream and lets the user change its clarity and lens, while keeping
 * that camera's settings in sync with the server. initData starts two loops: one polls
 * getMonitorInfo every 5 s and hands each result to MonitorInfoCallback, and the other reports the
 * settings every 5 minutes. The callback writes the stream URL and settings back into this
 * activity's fields and PullViewModel's LiveData, and it starts the first player. The lifecycle
 * methods then start and release the ExoPlayer. On playback failure, scheduleRefresh posts
 * refreshRunnable once after 3000 ms, and reaching STATE_READY cancels that pending post.
 */
package com.galranex.ydykj.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.util.Util
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import com.galranex.ydykj.R
import com.galranex.ydykj.bean.MonitorInfoBean
import com.galranex.ydykj.databinding.ActivityPullBinding
import kotlinx.coroutines.Dispatchers
import common.util.CommonUtils
import common.thread.MainHandler
import app.net.callback.ActionCallback
import app.client.core.util.AdHelper
import app.client.core.util.ApiClient
import app.ui.home.listeners.PullActivityClickListener
import app.ui.home.listeners.PullModeClickListener
import app.ui.home.listeners.UnbindClickListener
import app.ui.home.listeners.PullStateObserver
import app.ui.home.listeners.PullSubmitClickListener
import app.ui.home.listeners.PullTabObserver
import app.ui.home.listeners.PullStatusObserver
import app.ui.home.listeners.ShowNoCollectRunnable
import app.ui.home.listeners.ShowNoCollectRetryRunnable
import app.ui.home.listeners.ShowNoCollectDelayRunnable
import app.ui.home.listeners.HideNoCollectRunnable
import app.ui.home.listeners.NoOpPullRunnable
import app.ui.home.listeners.QualityObserver
import app.ui.home.listeners.MonitorStateObserver
import app.ui.home.listeners.PullToggleClickListener
import app.ui.home.listeners.PullRefreshRunnable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PullActivity : MvvmActivity<ActivityPullBinding, PullViewModel>() {

    /**
     * Both polling loops in initData run on this scope. They check isDestroyed on each pass, and
     * onDestroy cancels the scope, which also ends a loop's pending delay.
     */
    val scope = CoroutineScope(Dispatchers.IO)

    var canEdit = false

    var cameraId: String? = null
    var cameraName: String? = null

    /**
     * These hold the last values from MonitorInfoCallback. Every updateMonitorInfo body resends
     * them, so changing one setting also resends the others as they were last seen.
     */
    var pushStreamCamera: String? = null
    var pushStreamElectricity: String? = null
    var pushStreamStatus: String? = null
    var orientationStatus: String? = null

    var volume: String? = null

    /**
     * Only the first non-null reportTime from a poll is kept, and later polls do not replace it.
     */
    var reportTime: Date? = null

    var player: ExoPlayer? = null

    /**
     * Stays empty until a poll returns a non-empty URL, and onStart and onResume do not start a
     * player while it is empty.
     */
    var pullStreamUrl = ""

    /**
     * releasePlayer saves this and startPlayer reapplies it, so a recreated player keeps the
     * previous play or pause state.
     */
    var playWhenReady = true

    var openPanel = -1

    /**
     * MonitorInfoCallback sets this the first time it starts the player. Nothing shown resets it,
     * so any later start comes from onStart or onResume.
     */
    var playerStarted = false
    /**
     * Keeps scheduleRefresh to one pending post, and both STATE_READY and stopRefresh clear it.
     */
    var refreshScheduled = false
    val refreshDelayMillis = 3000L

    /**
     * Returned to the caller under the "needUpdate" key by finishWithResult.
     */
    var needUpdate = false

    companion object {

        /**
         * The extra keys written here are the ones initView reads back. With a null launcher the
         * activity is started plainly, so the result set in finishWithResult reaches no callback.
         */
        @JvmStatic
        fun start(
            context: Context,
            cameraId: String,
            cameraName: String,
            canEdit: Boolean,
            launcher: ActivityResultLauncher<Intent>?
        ) {
            val intent = Intent(context, PullActivity::class.java)
            intent.putExtra("code", cameraId)
            intent.putExtra("cameraName", cameraName)
            intent.putExtra("canEdit", canEdit)
            if (launcher == null) {
                context.startActivity(intent)
            } else {
                launcher.launch(intent)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pull
    }

    override fun getVariableId(): Int {
        return 5
    }

    override fun initView() {
        cameraId = intent.getStringExtra("code")
        canEdit = intent.getBooleanExtra("canEdit", false)
        cameraName = intent.getStringExtra("cameraName")
        // The end drawable on the name only appears when the caller allowed editing.
        if (canEdit) {
            mViewDataBinding.tvCameraName.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.icon_edit,
                0
            )
        } else {
            mViewDataBinding.tvCameraName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        mViewDataBinding.tvCameraName.text = cameraName
        mViewDataBinding.tvDate.text = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(
            Date()
        )
        // Passing -1 hides both llChange2 and llChange3 until a status of 1 or 2 is set.
        updateChangeViews(-1)
        mViewDataBinding.myTabs2.setTabs(
            mutableListOf("流畅\n720p", "高清\n1080p", "超清\n2k"),
            R.layout.item_tab_lay,
            R.id.tv_name
        )
        mViewDataBinding.myTabs3.setTabs(
            mutableListOf("后置镜头", "前置镜头"),
            R.layout.item_tab_lay,
            R.id.tv_name
        )
        // The tab position maps to the clarity code sent to the server: position 0 sends "1",
        // position 2 sends "3". This matches PullViewModel's initial clarityLevel of "3".
        mViewDataBinding.myTabs2.setCurPosChange { pos ->
            switchClarity((pos + 1).toString())
        }
        // Position 0 sets frontLens to true, so toggleCameraStatus sends pushStreamCamera "1".
        // Position 1 sends "0".
        mViewDataBinding.myTabs3.setCurPosChange { pos ->
            mViewModel.frontLens.value = pos == 0
            toggleCameraStatus()
        }
        AdHelper.getInstance().showInterstitial(
            this,
            9,
            "监控端页面插屏",
            null
        )
    }

    override fun initData() {
        // Poll the monitor info every 5 seconds while the screen is alive
        scope.launch {
            // Each pass sends one request and then waits 5000 ms, so responses keep arriving about
            // every 5 s until the activity is destroyed.
            while (!isDestroyed) {
                val userId = CommonUtils.getUserId(this@PullActivity)
                CommonUtils.request(
                    ApiClient.getApi().getMonitorInfo(
                        CommonUtils.toRequestBody(hashMapOf<String, Any?>(
                            "cameraId" to cameraId,
                            "userId" to userId
                        ))),
                    MonitorInfoCallback(this@PullActivity),
                    MonitorInfoBean::class.java
                )
                delay(5000)
            }
        }

        // Report the current camera settings every 5 minutes
        scope.launch {
            while (!isDestroyed) {
                // The first report goes out before any delay, so any field not yet filled by
                // MonitorInfoCallback is sent as null.
                CommonUtils.request(
                    ApiClient.getApi().updateMonitorInfo(
                        CommonUtils.toRequestBody(hashMapOf<String, Any?>(
                            "cameraId" to cameraId,
                            "pushStreamCamera" to pushStreamCamera,
                            "pushStreamElectricity" to pushStreamElectricity,
                            "pushStreamStatus" to pushStreamStatus,
                            "cameraName" to cameraName,
                            "focusStatus" to "0",
                            "orientationStatus" to orientationStatus,
                            "reportTimeStatus" to "1",
                            "clarity" to null,
                            "volume" to volume
                        ))),
                    NoopCallback(),
                    String::class.java
                )
                delay(300_000)
            }
        }
    }

    override fun createViewModel(): BaseViewModel {
        return provideViewModel(PullViewModel::class.java)
    }

    override fun initListener() {
        mViewDataBinding.ivBack.setOnClickListener(PullActivityClickListener(this))
        mViewDataBinding.tvUnbind.setOnClickListener(UnbindClickListener(this))
        mViewDataBinding.tvCameraName.setOnClickListener(PullSubmitClickListener(this))
        mViewDataBinding.btnToggle.setOnClickListener(PullToggleClickListener(this))
        mViewDataBinding.btnMode.setOnClickListener(PullModeClickListener(this))
        mViewModel.command.observe(this, PullStatusObserver(this))
        mViewModel.frontLens.observe(this, PullTabObserver(this))
        mViewModel.volumeOn.observe(this, PullStateObserver(this))
        mViewModel.pushStatus.observe(this, MonitorStateObserver(this))
        mViewModel.clarityLevel.observe(this, QualityObserver(this))
    }

    override fun onBackPressed() {
        finishWithResult()
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
        stopRefresh()
    }

    override fun onStart() {
        super.onStart()
        // Above API 23 the player follows onStart/onStop, and at API 23 and below it follows
        // onResume/onPause.
        if (Util.SDK_INT > Build.VERSION_CODES.M && pullStreamUrl.isNotEmpty()) {
            startPlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        // player == null also covers newer APIs, where onStart was skipped because the URL was
        // still empty or no player exists yet.
        if (pullStreamUrl.isNotEmpty() && (Util.SDK_INT <= Build.VERSION_CODES.M || player == null)) {
            startPlayer()
        }
    }

    override fun onPause() {
        super.onPause()
        if (Util.SDK_INT <= Build.VERSION_CODES.M) {
            releasePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            releasePlayer()
        }
    }

    /**
     * Called from onDestroy so that no pending refreshRunnable post outlives the activity.
     */
    fun stopRefresh() {
        refreshScheduled = false
        MainHandler.get().removeCallbacks(refreshRunnable)
    }

    /**
     * Sends the full settings record with the new clarity code, for example "2" for the second
     * tab. On error only a toast is shown and clarityLevel keeps its old value.
     */
    fun switchClarity(clarity: String) {
        CommonUtils.request(
            ApiClient.getApi().updateMonitorInfo(
                CommonUtils.toRequestBody(hashMapOf<String, Any?>(
                    "cameraId" to cameraId,
                    "pushStreamCamera" to pushStreamCamera,
                    "pushStreamElectricity" to pushStreamElectricity,
                    "pushStreamStatus" to pushStreamStatus,
                    "cameraName" to cameraName,
                    "focusStatus" to "0",
                    "orientationStatus" to orientationStatus,
                    "reportTimeStatus" to "1",
                    "clarity" to clarity,
                    "volume" to volume
                ))),
            object : ActionCallback {
                override fun onError(code: String?, message: String?, detail: String?) {
                    CommonUtils.showToast(this@PullActivity, "出现错误，请稍后重试")
                }

                override fun onSuccess(data: Any?) {
                    // clarityLevel changes only after the server accepts the request.
                    mViewModel.clarityLevel.value = clarity
                    CommonUtils.showToast(this@PullActivity, "切换中，请稍等...")
                }
            },
            String::class.java
        )
    }

    /**
     * Used for both back presses and onBackPressed, so the caller always gets RESULT_OK along with
     * the current needUpdate flag.
     */
    fun finishWithResult() {
        val intent = Intent()
        intent.putExtra("needUpdate", needUpdate)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    fun startPlayer() {
        // Releasing first ensures at most one ExoPlayer is attached to playerView at a time.
        releasePlayer()
        player = SimpleExoPlayer.Builder(this).build()
        mViewDataBinding.playerView.setPlayer(player)
        mViewDataBinding.playerView.useController = false
        player!!.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                when (state) {
                    // A stream that has become ready cancels any pending refresh, so a recovered
                    // stream is not reloaded.
                    Player.STATE_READY -> {
                        refreshScheduled = false
                        MainHandler.get().removeCallbacks(refreshRunnable)
                        MainHandler.get().post(HideNoCollectRunnable(this@PullActivity))
                    }
                    Player.STATE_BUFFERING -> MainHandler.get()
                        .post(NoOpPullRunnable(this@PullActivity))
                    // ENDED, IDLE and errors all call scheduleRefresh. Repeated failures within
                    // 3000 ms still post refreshRunnable only once.
                    Player.STATE_ENDED -> {
                        MainHandler.get()
                            .post(ShowNoCollectRetryRunnable(this@PullActivity))
                        scheduleRefresh()
                    }
                    Player.STATE_IDLE -> {
                        MainHandler.get()
                            .post(ShowNoCollectRunnable(this@PullActivity))
                        scheduleRefresh()
                    }
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                MainHandler.get()
                    .post(ShowNoCollectDelayRunnable(this@PullActivity))
                scheduleRefresh()
            }
        })
        val mediaItem = MediaItem.fromUri(pullStreamUrl)
        player!!.setMediaItem(mediaItem)
        player!!.playWhenReady = playWhenReady
        // releasePlayer keeps no position, so every start begins at the item's default position.
        player!!.seekToDefaultPosition()
        player!!.prepare()
    }

    /**
     * Saves playWhenReady before releasing, then nulls player so onResume and MonitorInfoCallback
     * see that no player exists.
     */
    fun releasePlayer() {
        player?.let { exoPlayer ->
            playWhenReady = exoPlayer.playWhenReady
            exoPlayer.release()
            player = null
        }
    }

    /**
     * Created once per activity so that the same instance can be removed again by stopRefresh and
     * by STATE_READY.
     */
    val refreshRunnable = PullRefreshRunnable(this)


    fun scheduleRefresh() {
        if (refreshScheduled) return
        refreshScheduled = true
        MainHandler.get().postDelayed(refreshRunnable, refreshDelayMillis)
    }

    /**
     * Status 1 shows llChange2, status 2 shows llChange3, and any other value hides both.
     */
    fun updateChangeViews(status: Int) {
        openPanel = status
        mViewDataBinding.llChange2.visibility = if (status == 1) View.VISIBLE else View.GONE
        mViewDataBinding.llChange3.visibility = if (status == 2) View.VISIBLE else View.GONE
    }

    fun toggleCameraStatus() {
        // Sends "0" when frontLens is false and "1" otherwise; a null value also gives "1".
        val targetStatus = if (mViewModel.frontLens.value == false) "0" else "1"
        CommonUtils.request(
            ApiClient.getApi().updateMonitorInfo(
                CommonUtils.toRequestBody(hashMapOf<String, Any?>(
                    "cameraId" to cameraId,
                    "pushStreamCamera" to targetStatus,
                    "pushStreamElectricity" to pushStreamElectricity,
                    "pushStreamStatus" to pushStreamStatus,
                    "cameraName" to cameraName,
                    "focusStatus" to "0",
                    "orientationStatus" to orientationStatus,
                    "reportTimeStatus" to "1",
                    "clarity" to null,
                    "volume" to volume
                ))
            ),
            object : ActionCallback {
                override fun onError(code: String?, message: String?, detail: String?) {
                    CommonUtils.showToast(this@PullActivity, "切换失败，请稍后重试")
                }

                override fun onSuccess(data: Any?) {
                    // Flips frontLens to match what was sent. For example, sending "1" leaves
                    // frontLens false, which matches the poll's rule that frontLens is true only
                    // for "0".
                    mViewModel.frontLens.value = !mViewModel.frontLens.value!!
                    pushStreamCamera = targetStatus
                    CommonUtils.showToast(this@PullActivity, "切换中，请稍等...")
                }
            },
            String::class.java
        )
    }
}
