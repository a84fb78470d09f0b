/*
 * Exercises the home screen reached through the splash activity: the device count and the four
 * room slots, weather from a location fix or a saved city, and binding a camera by scanning. A
 * scan can start from the manage page or straight from an empty home slot. A local helper posts
 * JSON to the test server with OkHttp, and signIn, camera and bind create unique server records.
 * Scanning is simulated: the stub ScanActivity is built with a "code" extra, and its result is
 * handed back to the launcher by hand. The fixed location comes from stub.location.* system
 * properties, and city and weather state live in the JUZHEN_Account_DATA preferences that the
 * tests read and write.
 */
package com.galranex.ydykj

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.galranex.ydykj.ui.MainActivity
import com.galranex.ydykj.ui.HomeSplashActivity
import com.galranex.ydykj.ui.home.DeviceManageActivity
import com.galranex.ydykj.ui.home.HomeFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import common.util.CommonUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.scan.ScanActivity
import java.time.Duration

class HomeTest : AppTestBase() {
    /**
     * Added to the nanoTime part of camera ids so two ids made in the same nanosecond still
     * differ.
     */
    private var seq = 0
    /**
     * The keys Province, CityName and LastUpdateWeatherTime are read and written through this
     * below.
     */
    private val prefs get() = app.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE)

    @After
    fun clearLocation() {
        // Without clearing these, a later test would still get a location fix.
        listOf("city", "province").forEach { System.clearProperty("stub.location.$it") }
    }

    private fun api(method: String, vararg kv: Pair<String, String>): JsonObject {
        val body = CommonUtils.gson.toJson(mapOf(*kv)).toRequestBody("application/json".toMediaType())
        val req = Request.Builder().url("http://127.0.0.1:${server.port()}/api/$method").post(body).build()
        // The whole reply is parsed and returned, and `use` closes the response once the body has
        // been read.
        return OkHttpClient().newCall(req).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** Registers a fresh user on the server and signs the app in as that user. */
    private fun signIn(): String {
        val id = api("register", "userName" to "home${System.nanoTime()}", "password" to "pw")
            .getAsJsonObject("data").get("userId").asString
        CommonUtils.setUserId(app, id)
        return id
    }

    /** A camera the push phone has reported, so the server knows it. */
    private fun camera(): String = "cam${System.nanoTime()}${seq++}".also { api("updateMonitorInfo", "cameraId" to it) }

    /**
     * Returns the addDevice reply, whose data.cameraId deviceListRules reads.
     */
    private fun bind(user: String, name: String) = api("addDevice", "userId" to user, "cameraId" to camera(), "cameraName" to name)

    private fun start(): ActivityController<MainActivity> {
        val splash = Robolectric.buildActivity(HomeSplashActivity::class.java).setup().get()
        // The intent the splash screen started is reused to build MainActivity, so main starts as
        // it would after the splash.
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
    }

    private val MainActivity.home get() = homeFragment!!
    private fun HomeFragment.count() = binding.tvDeviceCount.text.toString()
    /**
     * A "+" marks a bound slot, e.g. ["门厅", "客厅+", "卧室", "阳台"] means only 客厅 has a camera.
     */
    private fun HomeFragment.rows() = adapter!!.data.map { it.cameraName + (if (it.cameraId == null) "" else "+") }

    /** Runs the scan screen with [code] and hands its result to the launcher that [from] started it with. */
    private fun scan(from: Activity, code: String?) {
        val asked = shadowOf(from).nextStartedActivityForResult
        assertEquals(ScanActivity::class.java.name, asked.intent.component!!.className)
        // The request intent is copied with the "code" extra added; a null code makes the stub
        // cancel, as the slot test shows.
        val scanner = Robolectric.buildActivity(ScanActivity::class.java, Intent(asked.intent).putExtra("code", code)).setup().get()
        // The original request intent is passed back so Robolectric can match the result to the
        // pending request.
        shadowOf(from).receiveResult(asked.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
    }

    @Test
    fun homeShowsUsersDevicesWithCount() {
        val user = signIn()
        bind(user, "客厅")
        bind(user, "厨房")
        val home = launch().home
        settle()
        // The count covers every bound camera, while 厨房, outside the four rooms, does not appear
        // as a row.
        assertEquals("共 2 台设备", home.count())
        assertEquals(listOf("门厅", "客厅+", "卧室", "阳台"), home.rows())
    }

    @Test
    fun deviceListRules() {
        // Duplicate names: the first one fills the slot; names outside the four slots are counted only.
        val user = signIn()
        val first = bind(user, "门厅").getAsJsonObject("data").get("cameraId").asString
        bind(user, "门厅")
        bind(user, "书房")
        val home = launch().home
        settle()
        // All three are counted: both 门厅 cameras and 书房.
        assertEquals("共 3 台设备", home.count())
        assertEquals(listOf("门厅+", "客厅", "卧室", "阳台"), home.rows())
        // Slot 0 holds the first-bound 门厅 camera, not the later duplicate.
        assertEquals(first, home.adapter!!.data[0].cameraId)

        // Signed out: the OAID step leaves this install's id as the user id, the same on every start,
        // and home lists what is bound under it.
        CommonUtils.setUserId(app, "")
        val out = launch().home
        settle()
        val oaid = CommonUtils.getUserId(app)
        assertNotEquals("", oaid)
        assertEquals("共 0 台设备", out.count())
        // Binds under the OAID id directly on the server, then restarts signed out to check it is
        // listed.
        bind(oaid, "阳台")
        CommonUtils.setUserId(app, "")
        val again = launch().home
        settle()
        assertEquals(oaid, CommonUtils.getUserId(app))
        assertEquals(listOf("门厅", "客厅", "卧室", "阳台+"), again.rows())
    }

    @Test
    fun locationBringsCityWeatherHome() {
        System.setProperty("stub.location.city", "深圳市")
        System.setProperty("stub.location.province", "广东省")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val home = launch().home
        // Before any weather fetch, the update line shows this prompt.
        assertEquals("点击获取最新天气信息", home.binding.tvUpdateTime.text.toString())

        home.binding.btnLocation.performClick()
        settle()
        with(home.binding) {
            assertEquals("深圳市", tvCity.text.toString())
            // The weather fields are formatted from the server's reply: temperature with °,
            // air-quality level before its value, and humidity and wind joined by "｜".
            assertEquals("21°", tvTemperature.text.toString())
            assertEquals("多云", tvWeather.text.toString())
            assertEquals("优 41", tvAqi.text.toString())
            assertEquals("湿度 68% ｜ 东风 3级", tvWind.text.toString())
            assertEquals("刚刚更新", tvUpdateTime.text.toString())
        }
        // The fix's province and city are stored so later starts can fetch weather without
        // locating.
        assertEquals("广东省", prefs.getString("Province", null))
        assertEquals("深圳市", prefs.getString("CityName", null))

        // A fix that arrives after the home screen has closed is still stored.
        prefs.edit().clear().commit()
        val closed = start()
        closed.get().home.binding.btnLocation.performClick()
        // The screen is destroyed before settle(), so the fix can only arrive after it closed.
        closed.pause().stop().destroy()
        settle()
        assertEquals("深圳市", prefs.getString("CityName", null))
    }

    @Test
    fun locationWithoutPermissionOrFix() {
        // No location permission: the first tap explains why, and confirming opens the app's settings page.
        val main = launch()
        main.home.binding.btnLocation.performClick()
        val tip = ShadowDialog.getLatestDialog()
        assertEquals("权限使用说明", tip.findViewById<TextView>(R.id.tv_common_title)!!.text.toString())
        tip.findViewById<View>(R.id.tv_confirm)!!.performClick()
        assertTrue(!tip.isShowing)
        // Confirming the tip dismisses it and opens this app's details page in Settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).nextStartedActivity.action)

        // Permission but no fix: nothing is stored and no weather is asked for.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        main.home.binding.btnLocation.performClick()
        settle()
        assertEquals("点击定位", main.home.binding.tvCity.text.toString())
        assertNull(prefs.getString("CityName", null))
    }

    @Test
    fun savedCityWeatherAndUpdateTimeRules() {
        // A saved place is fetched on start without locating; a city the server lacks leaves the screen as it was.
        prefs.edit().putString("Province", "浙江").putString("CityName", "杭州").commit()
        val home = launch().home
        settle()
        assertEquals("杭州", home.binding.tvCity.text.toString())
        assertEquals("小雨", home.binding.tvWeather.text.toString())

        // With LastUpdateWeatherTime 0 and a city the server lacks, the screen keeps the city
        // name, empty weather and the prompt.
        prefs.edit().putString("CityName", "无名市").putLong("LastUpdateWeatherTime", 0L).commit()
        val none = start()
        settle()
        assertEquals("无名市", none.get().home.binding.tvCity.text.toString())
        assertEquals("", none.get().home.binding.tvWeather.text.toString())
        assertEquals("点击获取最新天气信息", none.get().home.binding.tvUpdateTime.text.toString())

        // The "updated ago" text is recomputed from LastUpdateWeatherTime on each resume.
        val ago = mapOf(30L to "30秒前更新", 150L to "2分钟前更新", 7200L to "2小时前更新",
            2 * 86400L + 5 to "2天前更新", -100L to "0秒前更新")
        for ((seconds, text) in ago) {
            prefs.edit().putLong("LastUpdateWeatherTime", System.currentTimeMillis() - seconds * 1000).commit()
            // Pausing and resuming triggers the recompute without restarting the activity.
            none.pause().resume()
            assertEquals(text, none.get().home.binding.tvUpdateTime.text.toString())
        }
    }

    @Test
    fun scannedCameraNamedInDialogAppearsOnHome() {
        signIn()
        val cam = camera()
        val main = launch()
        settle()
        assertEquals("共 0 台设备", main.home.count())

        main.home.binding.btnDeviceManage.performClick()
        // Device manage is opened for a result, so it is built from the recorded request intent.
        val open = shadowOf(main).nextStartedActivityForResult
        val manage = Robolectric.buildActivity(DeviceManageActivity::class.java, open.intent).setup().get()
        settle()
        // A code the server does not know is refused by it once named.
        manage.mViewDataBinding.tvDelete.performClick()
        scan(manage, "nosuchcam")
        // The preset fills in a name, so the confirm reaches the server, which rejects the unknown
        // code.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_preset2)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm)!!.performClick()
        settle()
        assertEquals("设备不存在", ShadowToast.getTextOfLatestToast())
        manage.mViewDataBinding.tvDelete.performClick()
        scan(manage, cam)

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val confirm = dialog.findViewById<TextView>(R.id.tv_confirm)!!
        confirm.performClick()
        // Confirming with an empty name only toasts and leaves the dialog open.
        assertEquals("请输入设备名称", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.tv_preset2)!!.performClick()
        assertEquals("客厅", dialog.findViewById<TextView>(R.id.et)!!.text.toString())
        confirm.performClick()
        settle()
        // Advancing the looper 600 ms runs delayed work after the add, before the toast is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); settle()
        assertEquals("添加设备成功", ShadowToast.getTextOfLatestToast())

        manage.mViewDataBinding.ivBack.performClick()
        // The manage page's back result is handed to main, which reloads the count and rows.
        shadowOf(main).receiveResult(open.intent, shadowOf(manage).resultCode, shadowOf(manage).resultIntent)
        settle()
        assertEquals("共 1 台设备", main.home.count())
        assertEquals(listOf("门厅", "客厅+", "卧室", "阳台"), main.home.rows())
    }

    @Test
    fun homeSlotScanQueriesCameraAndBindsUnderSlotName() {
        // Signed out: the camera is bound under the OAID id.
        val main = launch()
        settle()
        val home = main.home
        val list = home.binding.rvList
        // Exact measure specs and a layout are needed before any row has a view holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        fun tapSlot(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView.performClick()

        // Slot 2 is 卧室.
        tapSlot(2)
        scan(main, null)   // nothing scanned: the scanner cancels, nothing is said
        assertNull(ShadowToast.getTextOfLatestToast())

        tapSlot(2)
        val asked = shadowOf(main).nextStartedActivityForResult
        // RESULT_OK without a code extra counts as no valid code.
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, Intent())
        assertEquals("未扫描到有效设备号", ShadowToast.getTextOfLatestToast())

        tapSlot(2)
        scan(main, "nosuchcam")
        settle()
        assertEquals("设备不存在", ShadowToast.getTextOfLatestToast())

        tapSlot(2)
        // A known camera scanned from a slot is bound under the slot's name, 卧室, with no naming
        // dialog; signed out, it goes under the OAID id.
        scan(main, camera())
        settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        settle()
        assertEquals("添加设备成功", ShadowToast.getTextOfLatestToast())
        assertEquals("共 1 台设备", home.count())
        assertEquals(listOf("门厅", "客厅", "卧室+", "阳台"), home.rows())
        assertNull(ShadowDialog.getLatestDialog())
    }
}
