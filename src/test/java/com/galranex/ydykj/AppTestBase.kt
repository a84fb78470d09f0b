/*
 * Shared frame of the app's tests: the server replacement on the port that config.xml names, and
 * the app started the way Android starts it, from the launcher splash.
 */
package com.galranex.ydykj

import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.galranex.ydykj.ui.HomeSplashActivity
import com.galranex.ydykj.ui.MainActivity
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.AppServer

@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    companion object {
        val server: AppServer by lazy { AppServer.start(18080) }
    }

    val app: MyApplication get() = RuntimeEnvironment.getApplication() as MyApplication

    @Before
    fun startServer() {
        server.port()
    }

    /** Robolectric makes a new application for each test, but MyApplication allows one per process. */
    @After
    fun forgetApplication() {
        MyApplication::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Waits for the app's server calls, answered on OkHttp's threads, and runs what they post. */
    fun settle(rounds: Int = 40) {
        repeat(rounds) {
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Starts the splash, follows it to the activity it opens and returns that activity. */
    fun launch(): MainActivity {
        val splash = Robolectric.buildActivity(HomeSplashActivity::class.java).setup().get()
        val next: Intent = shadowOf(splash).nextStartedActivity
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    /** Builds the activity that [from] started last, with that intent. */
    fun <T : android.app.Activity> follow(from: android.app.Activity, cls: Class<T>): T {
        val next: Intent = shadowOf(from).nextStartedActivity
        org.junit.Assert.assertEquals(cls.name, next.component!!.className)
        return Robolectric.buildActivity(cls, next).setup().get()
    }
}
