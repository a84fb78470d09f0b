/*
 * Phone-number login screen. It inflates its own data binding instead of using the MvvmActivity
 * base. onCreate registers with the default EventBus, then attaches click listeners and text
 * watchers, each built with this activity. updateSubmitState and updateCountdown redraw the submit
 * button and the send-code label from the shared fields agreementChecked and remainingSeconds. A
 * WeChat login code arriving as an EventBus event is passed to TrackManager along with a callback
 * holding this activity. The bus registration ends in onDestroy.
 */
package com.galranex.ydykj.ui.mine

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.hhjz.adlib.vip.bean.EB_WxLoginCode
import com.svkj.lib_trackz.TrackManager
import com.galranex.ydykj.R
import com.galranex.ydykj.databinding.ActivityLoginPhoneBinding
import app.mine.listeners.AgreementToggleListener
import app.mine.listeners.LoginPhoneSendCodeClickListener
import app.mine.listeners.LoginPhonePhoneTextWatcher
import app.mine.listeners.LoginPhoneCodeTextWatcher
import app.mine.listeners.LoginPhoneCloseClickListener
import app.mine.listeners.LoginPhoneLoginClickListener
import app.mine.listeners.LoginPhoneOpenPrivacyClickListener
import app.mine.listeners.OpenWebViewClickListener
import app.mine.listeners.LoginAccountClickListener
import app.mine.listeners.LoginPhoneWxLoginCallback
import app.util.StatusBarUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 登录页面
 */
class LoginActivity : AppCompatActivity() {

    val TAG: String = "LoginActivity"

    companion object {
        const val DEFAULT_REQUEST_CODE: Int = 0
    }

    lateinit var binding: ActivityLoginPhoneBinding
    /**
     * Starts false. updateSubmitState reads it, and the check view's selected state is set from it
     * in onCreate.
     */
    var agreementChecked = false
    /**
     * -1 means no countdown is shown. A value of 0 or more is the second currently on the
     * send-code label.
     */
    var remainingSeconds = -1
    val countdownMillis = 60000L
    val tickIntervalMillis = 1000L
    /**
     * Sixty seconds in one-second ticks. Nothing in this class starts it, so it only runs once
     * start() is called on it.
     */
    val countDownTimer = object : CountDownTimer(countdownMillis, tickIntervalMillis) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 59,400 ms left shows as 59.
            val seconds = millisUntilFinished / 1000
            updateCountdown(seconds.toInt())
            println("Seconds remaining: $seconds")
        }

        override fun onFinish() {
            // -1 is the value updateCountdown treats as idle, which restores the clickable label.
            updateCountdown(-1)
            println("Countdown finished!")
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this)
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_login_phone, null, false)
        setContentView(binding.getRoot())

        EventBus.getDefault().register(this)

        // Must run after the binding is inflated. Because the field starts false, the check view
        // starts unselected.
        binding.agreementCheck.setSelected(agreementChecked)
        binding.agreementCheck.setOnClickListener(AgreementToggleListener(this))

        binding.sendCodeText.setOnClickListener(LoginPhoneSendCodeClickListener(this))

        // 监听手机号输入变化
        binding.phoneValue.addTextChangedListener(LoginPhonePhoneTextWatcher(this))

        // 监听验证码输入变化
        binding.verifyValue.addTextChangedListener(LoginPhoneCodeTextWatcher(this))

        binding.submitButton.setOnClickListener(LoginPhoneCloseClickListener(this))

        binding.loginButton.setOnClickListener(LoginPhoneLoginClickListener(this))

        binding.privacyText.setOnClickListener(LoginPhoneOpenPrivacyClickListener(this))

        binding.agreementText.setOnClickListener(OpenWebViewClickListener(this))

        binding.accountLoginText.setOnClickListener(LoginAccountClickListener(this))
    }

    fun updateSubmitState() {
        // All three must hold. With the agreement checked, phone "138" and an empty code, the
        // result is false and the alpha is 0.53. Only the alpha changes; the button's click
        // listener stays attached either way.
        val canSubmit = agreementChecked &&
                binding.phoneValue.text.isNotEmpty() &&
                binding.verifyValue.text.isNotEmpty()

        // 按钮颜色变化
        binding.submitButton.alpha = if (canSubmit) 1.0f else 0.53f
    }

    @SuppressLint("SetTextI18n")
    fun updateCountdown(second: Int) {
        remainingSeconds = second
        // Any negative value, not just -1, restores the initial label, the orange color and the
        // enabled state.
        if (remainingSeconds < 0) {
            binding.sendCodeText.text = "获取验证码"
            binding.sendCodeText.setTextColor(Color.parseColor("#E09D0C"))
            binding.sendCodeText.setEnabled(true)
        } else {
            binding.sendCodeText.text = second.toString()
            binding.sendCodeText.setTextColor(Color.parseColor("#BEBEBE"))
            // Disabling the view stops repeat send-code taps while a second count is displayed.
            binding.sendCodeText.setEnabled(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate, so the default bus drops its reference to this
        // activity.
        EventBus.getDefault().unregister(this)
    }


    /**
     * MAIN mode delivers the event on the UI thread, even when it was posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(loginCode: EB_WxLoginCode) {
        val code = loginCode.code
        // Only the code field of the event is passed on. The callback is given this activity.
        TrackManager.getInstance().loginByWx(code, LoginPhoneWxLoginCallback(this))
    }

}
