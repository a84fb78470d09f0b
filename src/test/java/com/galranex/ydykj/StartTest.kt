/*
 * Robolectric tests that start the app and drive the main activity through its view model and key
 * handling. Setting tabIndex swaps the shown fragment. A back press away from home returns to
 * home, and on home it shows the exit toast. A second press on home exits only when
 * lastBackPressTime lies within two seconds.
 */
package com.galranex.ydykj

import android.view.KeyEvent
import com.galranex.ydykj.ui.home.HomeFragment
import com.galranex.ydykj.ui.mine.MineFragment
import com.youmeng.habit1sdk.ui.Habit1sdkFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class StartTest : AppTestBase() {

    @Test
    fun splashOpensMainAndTabsSwitch() {
        val main = launch()
        assertTrue(main.currentFragment is HomeFragment)

        // The check runs straight after the assignment, so it relies on the fragment being swapped
        // at once.
        main.mViewModel.tabIndex.value = 2
        assertTrue(main.currentFragment is MineFragment)
        main.mViewModel.tabIndex.value = 1
        assertTrue(main.currentFragment is Habit1sdkFragment)

        // Away from home, back goes to home and does not count toward exiting.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, null)
        assertTrue(main.currentFragment is HomeFragment)
        assertFalse(main.isFinishing)

        main.onKeyDown(KeyEvent.KEYCODE_BACK, null)
        assertEquals("再点一次退出应用", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
    }

    /** Back on home: a second press more than two seconds after the first only toasts again; within two seconds the app exits. */
    @Test
    fun backPressTiming() {
        val main = launch()
        // This puts the previous press 2500 ms back, outside the two-second window, so this press
        // counts as a first press again.
        main.lastBackPressTime = System.currentTimeMillis() - 2500
        main.onKeyDown(KeyEvent.KEYCODE_BACK, null)
        assertFalse(main.isFinishing)

        // A press 1000 ms back is inside the window, so this press finishes the activity and calls
        // System.exit.
        main.lastBackPressTime = System.currentTimeMillis() - 1000
        val exits = ExitCatcher()
        System.setSecurityManager(exits)
        try {
            // checkExit turns the exit into the SecurityException that the empty catch below takes
            // in, so the test keeps running.
            main.onKeyDown(KeyEvent.KEYCODE_BACK, null)
        } catch (e: SecurityException) {
        } finally {
            // Removing the manager in finally keeps any later System.exit in the same JVM from
            // throwing.
            System.setSecurityManager(null)
        }
        assertTrue(main.isFinishing)
        assertEquals(0, exits.status)
    }

    /** Turns System.exit into an exception so that the test runner lives on. */
    @Suppress("DEPRECATION")
    private class ExitCatcher : SecurityManager() {
        /**
         * This stays null if exit is never reached, and then the check on status 0 fails.
         */
        var status: Int? = null
        /**
         * Allowing every permission check lets setSecurityManager(null) clear this manager.
         */
        override fun checkPermission(perm: java.security.Permission?) {}
        override fun checkExit(status: Int) {
            this.status = status
            throw SecurityException("exit $status")
        }
    }
}
