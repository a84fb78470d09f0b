/*
 * Drives the device-manage list and the camera watch page under Robolectric against the local test
 * server, and checks both the screens and what the server stores. The helpers post JSON to the
 * server's /api endpoints to create a new user and bind cameras to it. The tests then build
 * activities, click views, and call settle() after any action whose effect arrives later. Every
 * watch page opened through open() is recorded, so the @After hook can tear it down. Each test
 * seeds its own user, so a bound-device list holds only the cameras that test added.
 */
package com.galranex.ydykj

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.galranex.ydykj.ui.home.DeviceManageActivity
import com.galranex.ydykj.ui.home.PullActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import common.util.CommonUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.android.controller.ActivityController
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

class DeviceTest : AppTestBase() {

    /** Calls the server's HTTP API the way the app does and returns the reply's data. */
    private fun api(method: String, vararg kv: Pair<String, String>): JsonObject {
        // Each call opens its own connection and sends the pairs as one JSON object, e.g.
        // api("register", "userName" to "u1", "password" to "pw") posts
        // {"userName":"u1","password":"pw"}. The whole parsed reply is returned, and callers pick
        // "data" out of it themselves.
        val c = URL("http://127.0.0.1:${server.port()}/api/$method").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        // doOutput must be set before the stream is opened, and `use` closes the stream so the
        // body is complete before the reply is read.
        c.outputStream.use { it.write(Gson().toJson(mapOf(*kv)).toByteArray()) }
        return Gson().fromJson(c.inputStream.reader().readText(), JsonObject::class.java)
    }

    /** Signs a new user in and binds to it fresh cameras under the given names; returns their ids. */
    private fun seed(vararg names: String): List<String> {
        // The nanoTime tag makes the user name and camera ids unique across tests that share one
        // server, so a seeded user starts with nothing bound.
        val tag = System.nanoTime().toString()
        val user = api("register", "userName" to "u$tag", "password" to "pw").getAsJsonObject("data")["userId"].asString
        // The screens read the signed-in user through CommonUtils.getUserId, so storing the id
        // here is all the sign-in they need.
        CommonUtils.setUserId(app, user)
        return names.mapIndexed { i, name ->
            val cid = "c$tag$i"
            // Each camera is reported to the server before it is bound, with its stream on, the
            // rear camera, clarity 1 and volume 1. The watch-page test reads these values back as
            // its starting labels.
            api("updateMonitorInfo", "cameraId" to cid, "pushStreamStatus" to "1", "pushStreamCamera" to "1",
                "clarity" to "1", "volume" to "1")
            api("addDevice", "userId" to user, "cameraId" to cid, "cameraName" to name)
            cid
        }
    }

    /**
     * Reads the signed-in user's bound camera names from the server in the server's order, so a
     * test can see what an action changed independently of the screen.
     */
    private fun boundNames(): List<String> =
        api("getMonitorList", "userId" to CommonUtils.getUserId(app))["data"].asJsonArray.map { it.asJsonObject["cameraName"].asString }

    /**
     * setup() takes the activity through create, start and resume, and settle() lets its list load
     * from the server.
     */
    private fun manage(): DeviceManageActivity =
        Robolectric.buildActivity(DeviceManageActivity::class.java).setup().get().also { settle() }

    private fun DeviceManageActivity.row(pos: Int): View {
        // Lays the list out at a fixed size so view holders exist; without layout,
        // findViewHolderForAdapterPosition returns null and the !! throws. The 4000px height must
        // hold every row a test taps.
        mViewDataBinding.rvList.measure(0, 0)
        mViewDataBinding.rvList.layout(0, 0, 1080, 4000)
        return mViewDataBinding.rvList.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /**
     * Names are in adapter order and include the empty room placeholders.
     */
    private fun DeviceManageActivity.names() = deviceAdapter!!.data.map { it.cameraName }

    private fun dialogClick(id: Int) {
        // Clicks inside the most recently shown dialog, then settles so the server call the click
        // starts has finished before the test checks anything.
        ShadowDialog.getLatestDialog().findViewById<View>(id)!!.performClick()
        settle()
    }

    private val opened = mutableListOf<ActivityController<PullActivity>>()

    /** Opens the watch page; its polling loops run until it is destroyed in [closeWatchPages]. */
    private fun open(intent: Intent): PullActivity {
        // Fails here if the intent does not target the watch page, instead of building the wrong
        // page.
        assertEquals(PullActivity::class.java.name, intent.component!!.className)
        val c = Robolectric.buildActivity(PullActivity::class.java, intent).also { opened += it }
        return c.setup().get().also { settle() }
    }

    private fun pull(cid: String, name: String, canEdit: Boolean) = open(Intent(app, PullActivity::class.java)
        .putExtra("code", cid).putExtra("cameraName", name).putExtra("canEdit", canEdit))

    /**
     * Runs after each test and destroys every page opened in it, in the order they were opened.
     */
    @After
    fun closeWatchPages() = opened.forEach { it.pause().stop().destroy() }

    @Test
    fun deviceManageSelectsDeletesAndRenames() {
        // The id of 书房 is kept so the rename step can check that the same camera stays bound.
        val (_, study) = seed("卧室", "书房")
        val page = manage()
        // The four fixed rooms come first in this order, and 卧室 fills its own slot. A name outside
        // the rooms, here 书房, is appended after them.
        assertEquals(listOf("门厅", "客厅", "卧室", "阳台", "书房"), page.names())

        // Manage mode: tick 卧室, confirm the unbind; the server drops it and the list reloads.
        page.mViewDataBinding.tvManage.performClick()
        assertEquals("移除设备", page.mViewDataBinding.tvAction.text.toString())
        page.row(2).performClick()
        page.mViewDataBinding.tvDelete.performClick()
        dialogClick(R.id.tv_confirm)
        assertEquals("移除成功", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("书房"), boundNames())
        // Advancing the main looper 600 ms runs delayed work queued by the removal before the list
        // is compared again.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS); settle()
        assertEquals(listOf("门厅", "客厅", "卧室", "阳台", "书房"), page.names())
        // 卧室 is still listed, but as an empty slot with no camera.
        assertNull(page.deviceAdapter!!.data[2].cameraId)

        // Rename: leave manage mode, open 书房 (editable past the four rooms), rename it on the
        // watch page, and come back: the list reloads with the new name.
        page.mViewDataBinding.tvManage.performClick()
        // Position 4 is 书房, the first entry after the four fixed rooms.
        page.row(4).performClick()
        // The row click only records the started intent; open() builds the watch page from it.
        val watch = open(shadowOf(page).nextStartedActivity)
        assertTrue(watch.canEdit)
        watch.mViewDataBinding.tvCameraName.performClick()
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.et)!!.setText("书房二")
        dialogClick(R.id.tv_confirm)
        watch.mViewDataBinding.ivBack.performClick()
        val result = shadowOf(watch).resultIntent
        // Robolectric does not deliver results by itself, so the watch page's result code and
        // intent are handed to the list page as the system would on return.
        shadowOf(page).receiveResult(Intent(page, PullActivity::class.java), shadowOf(watch).resultCode, result)
        settle()
        assertEquals("书房二", page.names()[4])
        // The same camera id under the new name shows that the rename kept the binding.
        assertEquals(study, page.deviceAdapter!!.data[4].cameraId)
    }

    @Test
    fun watchPageShowsInfoRenamesSwitchesAndUnbinds() {
        val (cid) = seed("书房")
        val page = pull(cid, "书房", true)
        val b = page.mViewDataBinding
        // These labels reflect the values seeded in seed(): clarity 1, camera 1 and stream status
        // 1.
        assertEquals("流畅", b.tvQuality.text.toString())
        assertEquals("后置", b.tvCamera.text.toString())
        assertEquals("开启监控", b.tvMonitor.text.toString())

        b.tvCameraName.performClick()
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.et)!!.setText("卧室外")
        dialogClick(R.id.tv_confirm)
        assertEquals("卧室外", b.tvCameraName.text.toString())
        assertEquals(listOf("卧室外"), boundNames())

        // Tapping the monitor row turns the stream off on the server (status "0"), and the label
        // switches.
        b.llMonitor.performClick(); settle()
        assertEquals("0", server.camera(cid)!!["pushStreamStatus"])
        assertEquals("关闭监控", b.tvMonitor.text.toString())

        b.btnMode.performClick()
        assertEquals(View.VISIBLE, b.llChange3.visibility)
        // Tab index 1 of the camera panel sets pushStreamCamera to "0", which the page shows as
        // 前置.
        b.myTabs3.getChildAt(1).performClick(); settle()
        assertEquals("0", server.camera(cid)!!["pushStreamCamera"])
        assertEquals("前置", b.tvCamera.text.toString())

        b.btnToggle.performClick()
        assertEquals(View.VISIBLE, b.llChange2.visibility)
        // Tab index 2 of the quality panel stores clarity "3", one more than the index, which
        // shows as 超清.
        b.myTabs2.getChildAt(2).performClick(); settle()
        assertEquals("3", server.camera(cid)!!["clarity"])
        assertEquals("超清", b.tvQuality.text.toString())

        b.tvUnbind.performClick()
        dialogClick(R.id.tv_confirm)
        // A confirmed unbind finishes the page with RESULT_OK and needUpdate=true, and the server
        // no longer lists the camera.
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertTrue(shadowOf(page).resultIntent.getBooleanExtra("needUpdate", false))
        assertEquals(emptyList<String>(), boundNames())
    }

    @Test
    fun listOrderPlaceholdersAndSelectRules() {
        // seed() with no names signs in a user who has no cameras.
        seed()   // a user with no device gets the four rooms as empty slots
        assertEquals(listOf(null, null, null, null), manage().deviceAdapter!!.data.map { it.cameraId })
        val ids = seed("书房", "卧室", "门厅", "门厅")
        val page = manage()
        assertEquals(listOf("门厅", "客厅", "卧室", "阳台", "书房", "门厅"), page.names())
        // Traced: ids[2] (门厅) fills slot 0, 客厅 stays empty, ids[1] (卧室) fills slot 2, and 阳台 stays
        // empty. The rest follow in bind order: ids[0] (书房), then ids[3], the second 门厅, which no
        // longer has a free slot.
        assertEquals(listOf(ids[2], null, ids[1], null, ids[0], ids[3]), page.deviceAdapter!!.data.map { it.cameraId })
        assertEquals("添加", page.row(1).findViewById<android.widget.TextView>(R.id.btn_bt)!!.text.toString())
        assertEquals("查看", page.row(0).findViewById<android.widget.TextView>(R.id.btn_bt)!!.text.toString())

        // The add button, labelled by tv_action, starts the scan for a new camera.
        assertEquals(page.mViewDataBinding.tvDelete, page.mViewDataBinding.tvAction.parent)
        page.mViewDataBinding.tvDelete.performClick()
        assertEquals("stubs.scan.ScanActivity", shadowOf(page).nextStartedActivity.component!!.className)

        // Outside manage mode: a fixed room opens read-only, an empty slot starts the scan for it.
        page.row(0).performClick()
        // A fixed room opens with canEdit=false, whereas 书房 at position 4 opened editable in the
        // first test.
        assertFalse(shadowOf(page).nextStartedActivity.getBooleanExtra("canEdit", true))
        page.row(1).performClick()
        // slotName keeps the room of the empty slot that was tapped, so the scan can bind under
        // it.
        assertEquals("客厅", page.slotName)
        assertEquals("stubs.scan.ScanActivity", shadowOf(page).nextStartedActivity.component!!.className)

        // Manage mode: a tap toggles, re-entering clears, only empty slots ticked gives a prompt.
        page.mViewDataBinding.tvManage.performClick()
        // Two taps on the same row leave it unticked.
        page.row(0).performClick(); page.row(0).performClick()
        assertFalse(page.deviceAdapter!!.data[0].isSelect)
        page.row(0).performClick()
        page.mViewDataBinding.tvManage.performClick()
        assertEquals("添加新摄像头", page.mViewDataBinding.tvAction.text.toString())
        // Leaving manage mode restored tvAction to 添加新摄像头, and re-entering starts with no rows
        // ticked.
        page.mViewDataBinding.tvManage.performClick()
        assertFalse(page.deviceAdapter!!.data[0].isSelect)
        page.row(1).performClick()
        page.mViewDataBinding.tvDelete.performClick()
        assertEquals("请选择已添加的设备进行操作", ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())

        // Cancelling the confirmation keeps the device bound.
        page.row(0).performClick()
        page.mViewDataBinding.tvDelete.performClick()
        dialogClick(R.id.tv_cancel)
        // Four cameras were bound by the second seed, and all four are still there after the
        // cancel.
        assertEquals(4, boundNames().size)
        assertFalse(page.needUpdate)
    }

    @Test
    fun watchPageRefusalsAndUnbindError() {
        val (cid) = seed("门厅")
        // 门厅 is one of the fixed rooms, so it is opened read-only.
        val page = pull(cid, "门厅", false)
        val b = page.mViewDataBinding
        b.tvCameraName.performClick()
        // A read-only page shows no rename dialog at all.
        assertNull(ShadowDialog.getLatestDialog())

        // Panels: each button toggles its own panel and hides the other.
        b.btnToggle.performClick(); b.btnMode.performClick()
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(b.llChange2.visibility, b.llChange3.visibility))
        b.btnMode.performClick()
        assertEquals(listOf(View.GONE, View.GONE), listOf(b.llChange2.visibility, b.llChange3.visibility))

        // An editable page refuses a blank name and keeps the dialog open.
        page.canEdit = true
        b.tvCameraName.performClick()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et)!!.setText("  ")
        dialogClick(R.id.tv_confirm)
        assertTrue(dialog.isShowing)
        assertEquals(listOf("门厅"), boundNames())

        // Unbinding a camera the server no longer binds shows its reason and stays on the page.
        api("unbindCamera", "userId" to CommonUtils.getUserId(app), "cameraId" to cid)
        b.tvUnbind.performClick()
        dialogClick(R.id.tv_confirm)
        assertEquals("未绑定该设备", ShadowToast.getTextOfLatestToast())
        assertFalse(page.isFinishing)
        assertFalse(page.needUpdate)
    }
}
