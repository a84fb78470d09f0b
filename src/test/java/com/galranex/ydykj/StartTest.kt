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

        main.mViewModel.tabIndex.value = 2
        assertTrue(main.currentFragment is MineFragment)
        main.mViewModel.tabIndex.value = 1
        assertTrue(main.currentFragment is Habit1sdkFragment)

        main.onKeyDown(KeyEvent.KEYCODE_BACK, null)
        assertTrue(main.currentFragment is HomeFragment)
        assertFalse(main.isFinishing)

        main.onKeyDown(KeyEvent.KEYCODE_BACK, null)
        assertEquals("再点一次退出应用", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
    }
}
