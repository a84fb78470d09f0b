/*
 * Sets up the application as a BaseAdApp subclass. It records a single process-wide instance and
 * registers an event callback with Habit1Sdk that forwards events to AdHelper. It answers the base
 * class's configuration queries with fixed values, the main and splash activity classes and a
 * three-page guide adapter. getInstance() works only after onCreate has stored the instance.
 */
package com.galranex.ydykj

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.hhjz.adlib.base.AdGuideCustomAdapter
import com.hhjz.adlib.base.BaseAdApp
import com.hhjz.pdlib.AppStartPrivacyBuilder
import com.galranex.ydykj.ui.HomeSplashActivity
import com.galranex.ydykj.ui.MainActivity

import habit.sdk.Habit1Sdk
import app.client.core.util.AdHelper
import app.util.StatusBarUtils

class MyApplication : BaseAdApp() {

    override fun onCreate() {
        super.onCreate()
        // The static instance is stored only after super.onCreate() returns, so a second onCreate
        // on another object throws. Any getInstance() call made from inside super.onCreate() still
        // sees null and throws.
        if (instance != null) {
            throw IllegalStateException("Not a singleton")
        } else {
            instance = this
        }

    }

    override fun initSdk() {
        super.initSdk()
        val callback: Habit1Sdk.Callback = object : Habit1Sdk.Callback  () {
            override fun onEvent(@androidx.annotation.NonNull context: Context, code: Int, @androidx.annotation.NonNull label: String) {
                // Each SDK event is forwarded to AdHelper with its code shifted by 15: event 0 is
                // shown as 15 and event 3 as 18. The string is passed through unchanged and the
                // last argument is null.
                AdHelper.getInstance().show(context, 15 + code, label, null)
            }
        }
        // Registers the application and the event callback with the SDK
        Habit1Sdk.application = this
        Habit1Sdk.callback = callback
    }

    /**
     * These overrides return constants rather than reading build settings: empty strings, null
     * wxAppId and wxAppSecret, false flags and versionCode "1".
     */
    override val flavor: String
        get() = "oppo"

    override val adFlavor: String
        get() = ""

    override val umengFlavor: String
        get() = ""

    override val isDebug: Boolean
        get() = false

    override val wxAppId: String?
        get() = null

    override val wxAppSecret: String?
        get() = null

    override fun getAppName(): String {
        return resources.getString(R.string.app_name)
    }

    override val vipServiceUrl: String
        get() = ""

    override val vipRuleUrl: String
        get() = ""

    override fun getUserServiceUrl(): String {
        // Both service URLs are built from the stored static instance rather than this; these are
        // the same object once onCreate has run.
        return StatusBarUtils.getUserServiceUrl(instance)
    }

    override fun getSecretServiceUrl(): String {
        return StatusBarUtils.getSecretServiceUrl(instance)
    }

    override val versionCode: String
        get() = "1"
    override val isAgree: Boolean
        get() = false
    override val defaultVipType: Int
        get() = 0
    override val guideImageResources: IntArray
        get() = intArrayOf()

    override fun getGuideAdapter(): AdGuideCustomAdapter? {
        // The guide pages come from layout_ad_guide_item, and every page uses the same layout and
        // differs only in its image and button text.
        return object : AdGuideCustomAdapter() {
            override fun createView(parent: ViewGroup): View {
                return LayoutInflater.from(parent.context).inflate(R.layout.layout_ad_guide_item, parent, false)
            }

            override fun onBindView(view: View, position: Int) {
                val ivImage: ImageView = view.findViewById(R.id.iv_image)
                // Page images are looked up by name at run time, so positions 0, 1 and 2 load
                // ic_guide_1, ic_guide_2 and ic_guide_3; if a drawable is missing, getIdentifier
                // returns 0.
                ivImage.setImageResource(view.resources.getIdentifier("ic_guide_" + (position + 1), "drawable", packageName))
                val tvBt: TextView = view.findViewById(R.id.tv_bt)
                // With three items, only position 2 gets the first label and positions 0 and 1 get
                // the second.
                tvBt.text = if (position == itemCount - 1) "立即体验" else "下一步"
            }

            override fun getItemCount(): Int {
                // The page count is fixed at three and has to match the number of ic_guide_N
                // drawables.
                return 3
            }
        }
    }

    override fun getMainActivityClass(): Class<*> {
        return MainActivity::class.java
    }

    override fun getSplashActivityClass(): Class<*> {
        return HomeSplashActivity::class.java
    }

    override val appPackageName: String
        get() = getPackageName()
    override val noInterActivities: Array<String>?
        get() = null

    override val appStartTheme: AppStartPrivacyBuilder.DialogTheme
        get() = AppStartPrivacyBuilder.DialogTheme.WhiteBgAndBlueBt

    override val oneKeyLoginShowPrivacyCheckBox: Boolean
        get() = false
    
    companion object {
        private var instance: MyApplication? = null
        /**
         * Throws until onCreate has run and stored the instance.
         */
        fun getInstance(): MyApplication {
            if (instance == null) {
                throw IllegalStateException("Not yet initialized")
            }
            return instance!!
        }
    }
}
