/*
 * Hosts the main tab screen: initView accepts map privacy, registers the live SDK, requests the
 * OAID and subscribes to EventBus, while the view model's tabIndex drives tab switching through
 * TabIndexObserver. Events arrive from elsewhere: SelectTab sets tabIndex, HotSetUpToFront shows a
 * hot-start interstitial and EB_ClickEvent routes add clicks to onClickFromAdd. Back returns to
 * tab 0 first and exits only on a second press within two seconds on the home fragment. The
 * EventBus registration in initView is undone in onDestroy, so the two must stay paired.
 */
package com.galranex.ydykj.ui

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.client.core.ui.TabClickListener
import app.client.core.ui.TabIndexObserver
import app.client.core.util.AdHelper
import app.client.core.util.AlivcLiveListener
import app.client.core.util.OaidCallback
import app.client.core.util.OaidFallbackCallback
import common.util.CommonUtils
import app.statusbar.util.BarUtils
import com.alivc.live.pusher.AlivcLiveBase
import com.github.gzuliyujiang.oaid.DeviceID
import com.hhjz.pdlib.AppStartPrivacyBuilder
import com.svkj.basemvvm.base.MvvmActivity
import com.galranex.ydykj.R
import com.galranex.ydykj.bean.EB_ClickEvent
import com.galranex.ydykj.bean.HotSetUpToFront
import com.galranex.ydykj.bean.SelectTab
import com.galranex.ydykj.databinding.ActivityMainBinding
import com.galranex.ydykj.ui.home.DeviceManageActivity
import com.galranex.ydykj.ui.home.HomeFragment
import com.galranex.ydykj.ui.mine.MineFragment
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer
import com.youmeng.habit1sdk.ui.Habit1sdkFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : MvvmActivity<ActivityMainBinding, MainViewModel>(), AppStartPrivacyBuilder.AgreeListener {


    /**
     * Set to supportFragmentManager in initView; null until then.
     */
    @JvmField
    var fragmentManager: FragmentManager? = null

    var homeFragment: HomeFragment? = null
    var habitFragment: Habit1sdkFragment? = null

    var mineFragment: MineFragment? = null

    var currentFragment: Fragment? = null
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means none yet.
     */
    var lastBackPressTime = 0L

    var firstStart = true

    override fun getVariableId() = 4
    override fun isFitsSystemWindow(): Boolean = false

    override fun initData() {

    }

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initListener() {
        // TabIndexObserver reacts to each tabIndex change, including the initial 0 and values set
        // by onSelectTab and onKeyDown.
        mViewModel.tabIndex.observe(this, TabIndexObserver(this))
        mViewDataBinding.ivCenter.setOnClickListener(TabClickListener(this))
    }

    override fun createViewModel(): MainViewModel {
        return provideViewModel(MainViewModel::class.java)
    }

    override fun initView() {
        TencentLocationManager.setUserAgreePrivacy(true)
        TencentMapInitializer.setAgreePrivacy(true)
        AlivcLiveBase.setListener(AlivcLiveListener())
        AlivcLiveBase.registerSDK()

        // 获取OAID
        DeviceID.getOAID(this, OaidCallback(this, OaidFallbackCallback(null)))
        BarUtils.setLightStatusBar(this, false)
        BarUtils.setLightNavigationBar(this, false)

        getWindow().decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        EventBus.getDefault().register(this)
        println("onCreate=============")
        fragmentManager = supportFragmentManager
        // Records agreement as true on each start; commit writes synchronously, so the flag is
        // stored before initView returns.
        val sharedPreferences =
            getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE)
        val edit = sharedPreferences.edit()
        edit.putBoolean("agree", true)
        edit.commit()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EB_ClickEvent) {
        // Both flags must be true; any other combination is ignored.
        if (event.clickEvent && event.clickFromAdd) {
            onClickFromAdd()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHotSetUpToFront(setUpToFront: HotSetUpToFront?) {
        // Runs on the main thread via ThreadMode.MAIN; the event payload may be null and is not
        // read.
        AdHelper.getInstance().showInterstitial(this, 2, "首页热启动展示插屏", null)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentFragment != homeFragment) {
                mViewModel.tabIndex.value = 0
            } else {
                // Example: a press at 10000 ms after one at 9000 ms is 1000 apart, so the app
                // exits; at 12500 ms it is 3500 apart and only the toast shows again.
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    lastBackPressTime = System.currentTimeMillis()
                    CommonUtils.showToast(this, "再点一次退出应用")
                } else {
                    finish()
                    System.exit(0)
                }
            }
            // Back is always consumed here, so the default handling never runs for this key.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun agree() {
        // Cold-start interstitial, shown when the privacy prompt reports agreement; disagree does
        // nothing.
        AdHelper.getInstance().showInterstitial(
            this,
            3,
            "首页冷启动展示插屏",
            null
        )


    }

    override fun disagree() {
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectTab(bean: SelectTab) {
        mViewModel.tabIndex.value = bean.index
    }

    fun onClickFromAdd() {
        mViewModel.tabIndex.value = 0
        homeFragment?.let { DeviceManageActivity.start(this, it.resultLauncher) }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see the newest one instead of the
        // launching intent.
        setIntent(intent)
    }

    companion object {
        /**
         * Process-wide static strings, empty by default, exposed to Java as plain fields.
         */
        @JvmField
        var sharedData = ""

        @JvmField
        var sharedExtra = ""

        var currentCity: String? = null
        var currentProvince: String? = null
        var savedProvince: String? = null
        var savedCity: String? = null
    }

}
