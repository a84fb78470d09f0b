/*
 * Drives the account screens through their real activities against the server replacement that
 * AppTestBase starts once per process. The tests cover the mine tab, registration followed by
 * account sign-in, phone-code sign-in and the refused WeChat sign-in, form checks, server
 * refusals, and the CommonUtils request helpers. Each test clicks views through the screens' data
 * bindings and calls settle so that replies arriving on OkHttp threads run on the main looper. It
 * then checks the latest toast and the user id that CommonUtils stored. Names built from
 * System.nanoTime keep tests apart, because accounts stay registered on the server between tests.
 */
package com.galranex.ydykj

import app.client.core.util.ApiClient
import app.net.callback.ActionCallback
import app.util.ApiRepository
import app.util.RequestCallback
import com.galranex.ydykj.ui.mine.CreateAccountActivity
import com.galranex.ydykj.ui.mine.LoginAccountNewActivity
import com.galranex.ydykj.ui.mine.LoginActivity
import com.galranex.ydykj.ui.mine.MineFragment
import com.hhjz.adlib.vip.bean.EB_WxLoginCode
import common.util.CommonUtils
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST

class AccountTest : AppTestBase() {

    /**
     * Retrofit is built on this interface with base URLs chosen in the test. nothing/here is a
     * path the server replacement is expected not to serve, so it yields a 404. The closed-port
     * instance makes login fail before any reply arrives.
     */
    interface Elsewhere {
        @POST("api/login") fun login(@Body body: okhttp3.RequestBody): Call<ResponseBody>
        @POST("nothing/here") fun nothing(@Body body: okhttp3.RequestBody): Call<ResponseBody>
    }

    /** Records what a request helper delivers. */
    class Seen : ActionCallback {
        /**
         * Entries are added in whatever order the replies arrive, so the test compares them as a
         * set.
         */
        val got = mutableListOf<String>()
        /**
         * Success is recorded as "ok:" plus the data's toString. Errors are recorded as
         * "err:code:message", and the detail text is dropped.
         */
        override fun onSuccess(data: Any?) { got += "ok:$data" }
        override fun onError(code: String?, message: String?, detail: String?) { got += "err:$code:$message" }
    }

    /**
     * Turns string pairs into a JSON request body through ApiRepository, the same path the app's
     * own requests use.
     */
    private fun body(vararg p: Pair<String, String>) = ApiRepository.buildRequestBody(mapOf(*p))
    /**
     * Returns the text of the most recent toast Robolectric recorded in this process.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    /**
     * Registers synchronously with execute, without any screen, and returns data.userId from the
     * reply. If the server refuses, the !! or the JSON lookups throw and the test fails at once.
     */
    private fun register(name: String, pw: String): String {
        val r = ApiClient.getApi().register(body("userName" to name, "password" to pw)).execute()
        return CommonUtils.gson.fromJson(r.body()!!.string(), com.google.gson.JsonObject::class.java)
            .getAsJsonObject("data").get("userId").asString
    }

    @Test
    fun mineTabShowsCountVersionVipAndLogsOut() {
        // A fresh name avoids the server's duplicate-account refusal.
        val userId = register("mine_" + System.nanoTime(), "pw")
        // Announces the camera to the server, then binds it to the new user, so the mine tab
        // should count one device. The bodies are closed because only the server-side effect
        // matters here.
        ApiClient.getApi().updateMonitorInfo(body("cameraId" to "cam_mine")).execute().body()?.close()
        ApiClient.getApi().addDevice(body("userId" to userId, "cameraId" to "cam_mine")).execute().body()?.close()
        // Saved before launch so the app starts signed in as this user.
        CommonUtils.setUserId(app, userId)

        val main = launch()
        // Index 2 selects the mine tab, which makes currentFragment the MineFragment cast on the
        // next line.
        main.mViewModel.tabIndex.value = 2
        val mine = main.currentFragment as MineFragment
        // Gives the tab's device-count request time to return before the texts are read.
        settle()
        val b = mine.mViewDataBinding
        assertEquals("V1.0.0", b.versionText.text.toString())
        assertEquals("总共 1 台设备", b.deviceCountText.text.toString())

        // No settle is needed between these clicks and checks because each toast is read right
        // after its click.
        b.versionCheckView.performClick()
        assertEquals("当前已是最新版本", toast())
        b.vipView.performClick()
        assertEquals("当前未开通会员", toast())

        // Logging out triggers a new count load, which the settle lets finish.
        b.logoutView.performClick()
        settle()
        assertEquals("已退出登录", toast())
        // Signed out, the install's OAID id stands as the user id again.
        assertNotEquals(userId, CommonUtils.getUserId(app))
        // The count now belongs to the new id, which has no devices bound.
        assertEquals("总共 0 台设备", b.deviceCountText.text.toString())

        // follow also asserts that the intent started by the account row names LoginActivity.
        b.accountView.performClick()
        follow(main, LoginActivity::class.java)
    }

    @Test
    fun registerThenSignInWithAccount() {
        // setup takes the activity through create, start and resume.
        val phoneScreen = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        phoneScreen.binding.accountLoginText.performClick()
        // Switching to account sign-in finishes the phone screen; follow then builds the screen it
        // started from that intent.
        assertTrue(phoneScreen.isFinishing)
        val login = follow(phoneScreen, LoginAccountNewActivity::class.java)
        login.mViewDataBinding.registerView.performClick()
        val create = follow(login, CreateAccountActivity::class.java)

        val name = "acc_" + System.nanoTime()
        val c = create.mViewDataBinding
        // Agreement is ticked first, so the click gets past the agreement check to the password
        // comparison.
        c.agreeView.performClick()
        c.etAccount.setText(name)
        c.etPassword.setText("secret1")
        c.etConfirmPassword.setText("secret2")
        c.registerView.performClick()
        // Four rounds give about 100 ms for the mismatch toast.
        settle(4)
        assertEquals("请输入相同的密码", toast())
        assertFalse(create.isFinishing)

        c.etConfirmPassword.setText("secret1")
        c.registerView.performClick()
        settle()
        assertEquals("注册成功", toast())
        // A successful registration finishes the screen and stores the new user id.
        assertTrue(create.isFinishing)
        val registered = CommonUtils.getUserId(app)
        assertNotEquals("", registered)

        // Clearing the id means the stored id can only come from the sign-in below, so the final
        // comparison with registered proves that the sign-in saved it.
        CommonUtils.setUserId(app, null)
        val l = login.mViewDataBinding
        l.agreementView.performClick()
        l.etAccount.setText(name)
        l.etPassword.setText("secret1")
        l.submitView.performClick()
        settle()
        assertEquals("登录成功", toast())
        assertTrue(login.isFinishing)
        assertEquals(registered, CommonUtils.getUserId(app))
    }

    @Test
    fun phoneCodeSignsInAndWeChatIsRefused() {
        // The phone is 1380000 followed by four digits of nanoTime mod 10000. If nanoTime ends in
        // 0042, the number is 13800000042, eleven digits.
        val phone = "1380000" + (System.nanoTime() % 10000).toString().padStart(4, '0')
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val b = screen.binding
        b.phoneValue.setText(phone)
        b.sendCodeText.performClick()
        settle()
        assertEquals("获取验证码成功", toast())
        // After a successful send, the send-code button stays disabled.
        assertFalse(b.sendCodeText.isEnabled)

        // lastCaptcha reads from the server replacement the code it issued for this phone, so no
        // message has to be received.
        b.verifyValue.setText(server.lastCaptcha(phone))
        b.agreementCheck.performClick()
        // Once agreement is ticked, the submit button is fully opaque; without it the button is
        // dimmed to 0.53, as a later test checks.
        assertEquals(1.0f, b.submitButton.alpha)
        b.loginButton.performClick()
        settle()
        assertEquals("登录成功", toast())
        assertTrue(screen.isFinishing)
        val userId = CommonUtils.getUserId(app)
        assertNotEquals("", userId)

        CommonUtils.setUserId(app, null)
        // The controller is kept so the activity can be destroyed at the end of the test.
        val wx = Robolectric.buildActivity(LoginActivity::class.java).setup()
        // The WeChat code is posted on EventBus's default bus, which is how the live screen
        // receives it. The test expects a refusal toast and no stored id.
        EventBus.getDefault().post(EB_WxLoginCode("wx-code"))
        settle(2)
        assertEquals("微信登录不可用", toast())
        assertFalse(wx.get().isFinishing)
        assertEquals("", CommonUtils.getUserId(app))
        // Ends this activity's lifecycle before the next test starts.
        wx.destroy()
    }

    @Test
    fun formsRefuseWithoutAgreementOrWithEmptyFields() {
        // The screen is built directly, without the splash, because only its local checks are
        // exercised.
        val create = Robolectric.buildActivity(CreateAccountActivity::class.java).setup().get().mViewDataBinding
        create.etAccount.setText("someone")
        create.registerView.performClick()
        // The agreement check comes before the field checks, so a filled account alone still gets
        // the agreement toast.
        assertEquals("请先勾选同意《用户协议》和《隐私政策》", toast())
        create.agreeView.performClick()
        create.registerView.performClick()
        assertEquals("请输入账号或密码", toast())
        // With every field filled, the name test is expected to be refused as already registered.
        create.etPassword.setText("p"); create.etConfirmPassword.setText("p"); create.etAccount.setText("test")
        create.registerView.performClick()
        assertEquals("该账号已被注册", toast())

        val login = Robolectric.buildActivity(LoginAccountNewActivity::class.java).setup().get().mViewDataBinding
        login.etAccount.setText("a"); login.etPassword.setText("b")
        login.submitView.performClick()
        assertEquals("请先勾选同意《用户协议》和《隐私政策》", toast())
        login.agreementView.performClick()
        // Emptying only the password is enough to get the empty-field toast.
        login.etPassword.setText("")
        login.submitView.performClick()
        assertEquals("请输入账号或密码", toast())

        val phone = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        phone.binding.sendCodeText.performClick()
        assertEquals("请输入手机号", toast())
        // With an empty phone the send button stays enabled, unlike after the successful send in
        // the phone-code test.
        assertTrue(phone.binding.sendCodeText.isEnabled)
        phone.binding.phoneValue.setText("13900000000"); phone.binding.verifyValue.setText("123456")
        phone.binding.loginButton.performClick()
        assertEquals("请先勾选同意《用户协议》和《隐私政策》", toast())
        assertEquals(0.53f, phone.binding.submitButton.alpha)
        phone.binding.agreementCheck.performClick()
        phone.binding.verifyValue.setText("")
        phone.binding.loginButton.performClick()
        assertEquals("请输入手机号和验证码", toast())
        // None of these refused forms stores a user id.
        assertEquals("", CommonUtils.getUserId(app))
    }

    @Test
    fun serverRefusalsKeepScreensOpen() {
        val name = "dup_" + System.nanoTime()
        // The account is created with a different password, so it exists for both the duplicate
        // registration and the wrong-password sign-in below.
        register(name, "right")

        val create = Robolectric.buildActivity(CreateAccountActivity::class.java).setup().get()
        val c = create.mViewDataBinding
        c.agreeView.performClick()
        c.etAccount.setText(name); c.etPassword.setText("x"); c.etConfirmPassword.setText("x")
        c.registerView.performClick()
        settle()
        assertEquals("该账号已被注册", toast())
        // A refused registration leaves the screen open.
        assertFalse(create.isFinishing)

        val login = Robolectric.buildActivity(LoginAccountNewActivity::class.java).setup().get()
        val l = login.mViewDataBinding
        l.agreementView.performClick()
        l.etAccount.setText(name); l.etPassword.setText("wrong")
        l.submitView.performClick()
        settle()
        assertEquals("登录失败,请检查账号密码是否正确", toast())
        assertFalse(login.isFinishing)

        val phone = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // 000000x is a code the server never issued for this phone, so sign-in fails.
        phone.binding.phoneValue.setText("13700000000"); phone.binding.verifyValue.setText("000000x")
        phone.binding.agreementCheck.performClick()
        phone.binding.loginButton.performClick()
        settle()
        assertEquals("登录失败,验证码错误", toast())
        assertFalse(phone.isFinishing)
        // No refusal stores a user id.
        assertEquals("", CommonUtils.getUserId(app))
    }

    @Test
    fun requestHelpersReportServerErrorsAndUnreachableServer() {
        // Three requests go out together, and the single settle lets all three replies arrive.
        val seen = Seen()
        // A wrong login is expected to return the server's 401 code and the message from its JSON
        // reply.
        CommonUtils.request(ApiRepository.api.login(body("userName" to "nobody", "password" to "x")), seen, String::class.java)
        // The same server with an unserved path gives a non-JSON 404, so deliver falls back to the
        // HTTP status and reason: err:404:Not Found.
        val here = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.port()}/").build().create(Elsewhere::class.java)
        CommonUtils.request(here.nothing(body()), seen, String::class.java)
        // Port 1 on localhost is expected to refuse the connection, so deliverFailure reports -1
        // and ConnectException.
        val closed = Retrofit.Builder().baseUrl("http://127.0.0.1:1/").build().create(Elsewhere::class.java)
        CommonUtils.request(closed.login(body("userName" to "a")), seen, String::class.java)
        settle()
        assertEquals(setOf("err:401:账号或密码错误", "err:404:Not Found", "err:-1:ConnectException"), seen.got.toSet())

        // The test expects RequestCallback to show the server's message as a toast and never run
        // the success lambda, which would fail the test.
        ApiRepository.api.login(body("userName" to "nobody", "password" to "x")).enqueue(RequestCallback(app) { fail("no success") })
        settle()
        assertEquals("账号或密码错误", toast())
        var ok = false
        // On a transport failure the toast is the exception's class name, and ok stays false.
        closed.login(body()).enqueue(RequestCallback(app) { ok = it })
        settle()
        assertEquals("ConnectException", toast())
        assertFalse(ok)
    }

    /**
     * Returns Nothing, so a call fits in a lambda whatever result type that lambda must return.
     */
    private fun fail(msg: String): Nothing = throw AssertionError(msg)
}
