/*
 * Tests the camera page and the angle-simulation page against the shared server replacement. The
 * camera tests open the page from the home fragment with a chosen user id and, by default, granted
 * camera and audio permissions. They decode the shown QR image with ZXing and use waitFor to poll
 * until the page and the server's camera record agree. Monitoring, lens and clarity are checked in
 * both directions: clicks on the page change the server record, and changes posted to the server
 * as a viewer would make them reach the page on its next poll. The angle tests pick options from
 * dialogs, type a height and compare the result texts across a table of cases.
 */
package com.galranex.ydykj

import android.Manifest
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alivc.live.pusher.AlivcLivePushCameraTypeEnum.CAMERA_TYPE_BACK
import com.alivc.live.pusher.AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT
import com.alivc.live.pusher.AlivcLivePushError
import com.alivc.live.pusher.AlivcLivePushErrorListener
import com.alivc.live.pusher.AlivcLivePushInfoListener
import com.alivc.live.pusher.AlivcLivePusher
import com.galranex.ydykj.ui.home.AngleSimulationActivity
import com.galranex.ydykj.ui.home.HomeFragment
import com.galranex.ydykj.ui.home.PushActivity
import com.google.gson.Gson
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import common.util.CommonUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import kotlinx.coroutines.isActive
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

class CameraTest : AppTestBase() {
    /**
     * JUnit creates a new instance for each test, and each instance takes the next suffix. The
     * first gets "10000770", the next "10000771".
     */
    companion object { var next = 0 }
    private val id = "1000077${next++}"   // own camera per test: the server outlives each test

    /**
     * The user id is stored and the permissions are granted before launch, so the page starts with
     * them. The controller is returned instead of the activity so tests can pause, stop and
     * destroy the page.
     */
    private fun openPush(grant: Boolean = true, user: String = id): ActivityController<PushActivity> {
        CommonUtils.setUserId(app, user)
        if (grant) shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val main = launch()
        (main.currentFragment as HomeFragment).binding.btnPush.performClick()
        // follow is not used here because the caller needs the ActivityController, not just the
        // built activity.
        val next = shadowOf(main).nextStartedActivity
        assertEquals(PushActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(PushActivity::class.java, next).setup()
    }

    /** Runs the delayed preview start (400 ms) and waits until [done] holds. */
    private fun waitFor(rounds: Int = 200, done: () -> Boolean) {
        // Moving the main looper's clock 500 ms ahead runs the 400 ms delayed start. Each later
        // round sleeps 25 ms and idles, so the default 200 rounds wait about 5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        var n = 0
        // n++ < rounds caps the number of extra rounds, and the assert below fails the test if
        // done still does not hold.
        while (!done() && n++ < rounds) settle(1)
        assertTrue(done())
    }

    private fun qrText(a: PushActivity): String {
        val bmp: Bitmap = (a.mViewDataBinding.ivQrCode.drawable as BitmapDrawable).bitmap
        // The pixels are copied out as ARGB ints, which RGBLuminanceSource turns into grey levels
        // for the binarizer.
        val px = IntArray(bmp.width * bmp.height)
        bmp.getPixels(px, 0, bmp.width, 0, 0, bmp.width, bmp.height)
        val img = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bmp.width, bmp.height, px)))
        // PURE_BARCODE tells the reader the image holds only an upright code. decode throws if no
        // code can be read.
        return QRCodeReader().decode(img, mapOf(DecodeHintType.PURE_BARCODE to true)).text
    }

    @Test
    fun cameraPageShowsIdAndUnlicensedPushIsRefused() {
        val c = openPush()
        val a = c.get()
        // The user here equals the camera id, so the QR code must carry that id.
        assertEquals(id, qrText(a))
        assertEquals(View.GONE, a.mViewDataBinding.tvNoPermission.visibility)
        // A push URL on the page and a reportTime in the server's record show that the page has
        // set up and reported this camera.
        waitFor { a.pushUrl.isNotEmpty() && server.camera(id)?.get("reportTime") != null }
        val pusher = a.pusher!!
        assertTrue(pusher.isPreviewing)
        val refused = mutableListOf<String>()
        // The listener is set only after the pusher exists, so it records only refusals caused by
        // the monitoring clicks below.
        pusher.setLivePushErrorListener(object : AlivcLivePushErrorListener() {
            override fun onSDKError(p: AlivcLivePusher, e: AlivcLivePushError) { refused += e.msg }
        })

        // Monitoring goes on, but the unlicensed SDK refuses the push through the error listener.
        val monitor = a.findViewById<View>(R.id.iv_monitor)!!
        monitor.performClick()
        // pushStatus becomes true even though the SDK refuses the push. As these asserts show, on
        // the server "0" marks monitoring on and "1" marks it off.
        waitFor { a.mViewModel.pushStatus.value == true }
        assertEquals(listOf("no licence"), refused)
        assertFalse(pusher.isPushing)
        assertEquals("0", server.camera(id)!!["pushStreamStatus"])
        assertEquals("关闭监控", a.mViewDataBinding.tvMonitor.text.toString())

        // Turning it off stops the push and starts none.
        monitor.performClick()
        waitFor { a.mViewModel.pushStatus.value == false }
        // Turning monitoring off adds no new refusal, because no push is attempted.
        assertEquals(listOf("no licence"), refused)
        assertEquals("1", server.camera(id)!!["pushStreamStatus"])
        assertEquals("开启监控", a.mViewDataBinding.tvMonitor.text.toString())

        // Leaving the page with monitoring on reports the stream off.
        monitor.performClick()
        waitFor { a.mViewModel.pushStatus.value == true }
        // Pausing with monitoring on must report the stream as off ("1") to the server.
        c.pause()
        waitFor { server.camera(id)!!["pushStreamStatus"] == "1" }

        // Closing it stops the preview before the pusher is released, and ends the polling.
        val stopped = mutableListOf<String>()
        // This listener is set just before stop, so it sees only the stop and destroy sequence.
        pusher.setLivePushInfoListener(object : AlivcLivePushInfoListener() {
            override fun onPreviewStopped(p: AlivcLivePusher) { stopped += "preview" }
        })
        c.stop().destroy()
        assertEquals(listOf("preview"), stopped)
        // An inactive scope means the page's coroutines were cancelled when it was destroyed.
        assertFalse(a.scope.isActive)
    }

    @Test
    fun cameraActionsNeedPermissionAndPreview() {
        // Signed out: the QR code holds the OAID id.
        val a = openPush(grant = false, user = "").get()
        val b = a.mViewDataBinding
        assertEquals(CommonUtils.getUserId(app), qrText(a))
        assertEquals(View.VISIBLE, b.tvNoPermission.visibility)
        // 500 ms passes the 400 ms delayed start, yet no pusher is created without the
        // permissions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertNull(a.pusher)
        // Without a preview, monitor and focus are refused.
        a.findViewById<View>(R.id.iv_monitor)!!.performClick()
        assertEquals("摄像头预览未开启", ShadowToast.getTextOfLatestToast())
        a.findViewById<View>(R.id.tv_focus)!!.performClick()
        assertEquals("摄像头预览未开启", ShadowToast.getTextOfLatestToast())

        // First click explains the permissions; once granted, a click starts the preview.
        b.tvNoPermission.performClick()
        // The first click shows the explanation dialog instead of requesting permissions, as
        // shouldShowPermissionTip allows only once.
        val tip = ShadowDialog.getLatestDialog()
        assertTrue(tip.isShowing)
        assertTrue(texts(tip.window!!.decorView).contains("预览摄像头需要拍照和录音权限"))
        // Confirming opens this app's system settings page. The test then grants the permissions
        // directly.
        tip.findViewById<View>(R.id.tv_confirm)!!.performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(a).nextStartedActivity.action)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // The second click, made with permissions granted, hides the notice and starts the
        // preview.
        b.tvNoPermission.performClick()
        assertEquals(View.GONE, b.tvNoPermission.visibility)
        waitFor { a.pusher?.isPreviewing == true }
        a.findViewById<View>(R.id.tv_focus)!!.performClick()
        // Focus is accepted once the preview is running.
        assertEquals("设置对焦成功", ShadowToast.getTextOfLatestToast())
    }

    /** What the viewer phone does: changes the camera's settings on the server. */
    private fun viewerSets(vararg kv: Pair<String, String>) {
        // Posts raw JSON straight to the server, outside the app. For example,
        // viewerSets("clarity" to "3") sends {"cameraId":id,"clarity":"3"}.
        val c = URL("http://127.0.0.1:${server.port()}/api/updateCamera").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { it.write(Gson().toJson(mapOf("cameraId" to id, *kv)).toByteArray()) }
        // Reading inputStream sends the request and throws on an error status. The reply must also
        // carry code 200.
        assertTrue(c.inputStream.reader().readText().contains("\"code\":200"))
    }

    @Test
    fun settingsGoBothWaysBetweenCameraAndServer() {
        val a = openPush().get()
        val b = a.mViewDataBinding
        // A poll while previewing takes the server's defaults: front lens, clarity 2.
        waitFor(400) { a.previewing && a.mViewModel.frontLens.value == true && b.tvQuality.text.toString() == "高清" }
        // Tabs report clarity and lens; the page changes once the server accepted them.
        b.myTabs1.getChildAt(0).performClick()
        waitFor { server.camera(id)!!["clarity"] == "1" && b.tvQuality.text.toString() == "流畅" }
        // The first lens tab maps to pushStreamCamera "1", the rear lens, and the pusher switches
        // to the back camera.
        b.myTabs2.getChildAt(0).performClick()
        waitFor { server.camera(id)!!["pushStreamCamera"] == "1" && b.tvCamera.text.toString() == "后置" }
        assertEquals(CAMERA_TYPE_BACK, a.pusher!!.cameraType)

        // The viewer's changes reach the camera on its next poll (every 5 s).
        viewerSets("pushStreamStatus" to "0", "clarity" to "3", "pushStreamCamera" to "0")
        waitFor(400) { a.mViewModel.pushStatus.value == true && b.tvQuality.text.toString() == "超清" && b.tvCamera.text.toString() == "前置" }
        assertEquals(CAMERA_TYPE_FRONT, a.pusher!!.cameraType)
        assertEquals("关闭监控", b.tvMonitor.text.toString())
    }

    /**
     * Collects the text of every TextView in depth-first order, including hidden and empty ones.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    /**
     * Opens the option dialog, clicks the first view in depth-first order that shows label and has
     * a click listener, and asserts that the dialog closed. The !! fails the test if no such view
     * exists.
     */
    private fun pick(opener: View, label: String) {
        opener.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Requiring a click listener skips plain labels that happen to show the same text.
        fun find(v: View): View? = if (v is ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else v.takeIf { (it as? TextView)?.text?.toString() == label && it.hasOnClickListeners() }
        find(dialog.window!!.decorView)!!.performClick()
        assertFalse(dialog.isShowing)
    }

    private fun openAngle(): AngleSimulationActivity {
        val main = launch()
        (main.currentFragment as HomeFragment).binding.btnAngleSimulation.performClick()
        // follow asserts that the home button started AngleSimulationActivity and builds it from
        // that intent.
        return follow(main, AngleSimulationActivity::class.java)
    }

    @Test
    fun angleSimulationEvaluatesResetsAndRefusesEmptyHeight() {
        val a = openAngle()
        val b = a.mViewDataBinding
        b.tvEvaluate.performClick()   // no height yet: refused, nothing shown
        assertEquals("请先输入安装高度", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, b.cardResult.visibility)
        b.etAngleHeight.setText(".")   // no number: refused the same way
        b.tvEvaluate.performClick()
        assertEquals("请先输入安装高度", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, b.cardResult.visibility)
        b.etAngleHeight.setText("")
        // The options are picked while the height field is empty.
        pick(b.tvOption, "130°")
        pick(b.tvDirection, "向下")
        assertEquals("130°", b.horizontalAngleText.text.toString())
        assertEquals("向下", b.installDirectionText.text.toString())
        // The height takes decimal numbers only: a typed letter does not land.
        listOf(KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_PERIOD, KeyEvent.KEYCODE_5)
            .forEach { b.etAngleHeight.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, it)) }
        // The letter is dropped, and 2, period and 5 give "2.5".
        assertEquals("2.5", b.etAngleHeight.text.toString())
        b.tvEvaluate.performClick()
        assertEquals("当前配置：高度2.5m、广角130°、向下安装", b.tvAngleResult.text.toString())
        assertTrue(b.tvSuggestion.text.startsWith("配置优秀"))
        // The land image appears only for the 2.5 m, 110°, level configuration.
        assertEquals(View.GONE, b.ivLandImage.visibility)
        assertEquals(View.VISIBLE, b.cardResult.visibility)

        // Reset restores 110° and level and hides the result layout. The height stays 2.5, as the
        // next evaluation shows.
        b.tvReset.performClick()
        assertEquals("110°", b.horizontalAngleText.text.toString())
        assertEquals("水平", b.installDirectionText.text.toString())
        assertEquals(View.GONE, b.resultLayout.visibility)
        b.tvEvaluate.performClick()
        assertEquals("当前配置：高度2.5m、广角110°、水平安装", b.tvAngleResult.text.toString())
        assertEquals(View.VISIBLE, b.ivLandImage.visibility)
    }

    @Test
    fun angleEvaluationRanges() {
        val a = openAngle()
        val b = a.mViewDataBinding
        val warn = "暂时无法生成评估结果"
        // height, horizontal angle, direction -> start of the suggestion (or the warning result)
        val cases = listOf(
            Triple("2.5", "110°" to "水平", "配置优秀"), Triple("1.49", "110°" to "水平", warn), Triple("1.5", "110°" to "水平", "安装高度偏低"),
            Triple("2.0", "90°" to "向上", "安装高度偏低"), Triple("2.1", "110°" to "水平", warn),
            Triple("2.2", "110°" to "水平", "配置优秀"), Triple("2.8", "130°" to "向下", "配置优秀"),
            Triple("2.5", "110°" to "向上", "镜头朝上"), Triple("2.5", "90°" to "水平", "监控视野较窄"),
            Triple("3.0", "130°" to "水平", "广角视野最大"), Triple("3.0", "110°" to "水平", warn),
            Triple("3.01", "90°" to "水平", "安装高度过高"), Triple("3.5", "110°" to "水平", "安装高度过高"),
            Triple("3.51", "110°" to "水平", warn),
        )
        // The table probes the edges: 1.49 m gives the warning but 1.5 m the low-height advice,
        // and 3.5 m the too-high advice but 3.51 m the warning. Some heights give advice for one
        // angle and the warning for another, for example 3.0 m at 130° versus 110°, both level.
        // Warning cases are read from the result text, all others from the suggestion.
        for ((h, angles, expected) in cases) {
            pick(b.tvOption, angles.first)
            pick(b.tvDirection, angles.second)
            b.etAngleHeight.setText(h)
            b.tvEvaluate.performClick()
            val shown = if (expected == warn) b.tvAngleResult.text else b.tvSuggestion.text
            assertTrue("$h $angles: $shown", shown.startsWith(expected))
            // The infix to binds tighter than ==, so this compares angles with the pair ("110°",
            // level). The land image must be visible only for 2.5 m with that pair.
            assertEquals("$h $angles", h == "2.5" && angles == "110°" to "水平", b.ivLandImage.visibility == View.VISIBLE)
        }
    }
}
