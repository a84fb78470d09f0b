/*
 * Splash screen that feeds its layout and view ids to the base splash flow.
 */
package com.galranex.ydykj.ui

import com.hhjz.adlib.R
import com.hhjz.adlib.base.BaseSplashCustomActivity
import com.galranex.ydykj.bean.HotSetUpToFront
import org.greenrobot.eventbus.EventBus

class HomeSplashActivity : BaseSplashCustomActivity() {

    override fun getLayoutId(): Int = com.galranex.ydykj.R.layout.activity_logo_splash

    override fun getProgressBarId(): Int = R.id.progressBar

    override fun getFrameLayoutId(): Int = com.galranex.ydykj.R.id.splashFrameLayout

    override fun goToMainActivity() {
        if (hotLaunch) {
            // Only a hot launch with adMaxCount of one or less posts HotSetUpToFront, which
            // MainActivity answers with an interstitial.
            if (adMaxCount <= 1) {
                EventBus.getDefault().post(HotSetUpToFront())
            }
        }
        super.goToMainActivity()
    }
}
