/*
 * WeChat sign-in result: a user id signs in and closes the screen via LoginFinishListener; a
 * failure shows its message.
 */
package app.mine.listeners

import com.galranex.ydykj.ui.mine.LoginActivity
import com.hhjz.adlib.HHADSDK
import com.svkj.lib_trackz.TrackManager
import common.util.CommonUtils

class LoginPhoneWxLoginCallback(private val activity: LoginActivity) : TrackManager.WxLoginCallback {
    override fun onSuccess(userId: String) {
        CommonUtils.setUserId(activity, userId)
        HHADSDK.flushUserInfo(activity, LoginFinishListener(activity))
    }

    override fun onFail(msg: String) = CommonUtils.showToast(activity, msg)
}
