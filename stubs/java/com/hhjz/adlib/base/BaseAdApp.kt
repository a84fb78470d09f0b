/* Stand-in for the ad SDK (com.hhjz.adlib): the Application base the app extends; onCreate runs initSdk(). */
package com.hhjz.adlib.base

import android.app.Application
import com.hhjz.pdlib.AppStartPrivacyBuilder

abstract class BaseAdApp : Application() {
    override fun onCreate() {
        super.onCreate()
        initSdk()
    }

    open fun initSdk() {}

    abstract val flavor: String
    abstract val adFlavor: String
    abstract val umengFlavor: String
    abstract val isDebug: Boolean
    abstract val wxAppId: String?
    abstract val wxAppSecret: String?
    abstract fun getAppName(): String
    abstract val vipServiceUrl: String
    abstract val vipRuleUrl: String
    abstract fun getUserServiceUrl(): String
    abstract fun getSecretServiceUrl(): String
    abstract val versionCode: String
    abstract val isAgree: Boolean
    abstract val defaultVipType: Int
    abstract val guideImageResources: IntArray
    abstract fun getGuideAdapter(): AdGuideCustomAdapter?
    abstract fun getMainActivityClass(): Class<*>
    abstract fun getSplashActivityClass(): Class<*>
    abstract val appPackageName: String
    abstract val noInterActivities: Array<String>?
    abstract val appStartTheme: AppStartPrivacyBuilder.DialogTheme
    abstract val oneKeyLoginShowPrivacyCheckBox: Boolean
}
