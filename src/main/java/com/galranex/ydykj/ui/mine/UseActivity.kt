/*
 * Guide screen whose content is chosen by an int "type" extra. startUseActivity puts the type into
 * an explicit intent and launches it through the given launcher. If the launcher is null, it uses
 * plain startActivity, so no result returns to the caller. initView reads the type and, for 0 or
 * 1, sets the title, the guide image and an interstitial ad request.
 */
package com.galranex.ydykj.ui.mine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import com.galranex.ydykj.R
import com.galranex.ydykj.databinding.ActivityUseBinding
import app.mine.listeners.UseBackClickListener
import app.client.core.util.AdHelper

/**
 * 使用教程页面
 */
@SuppressLint("SetTextI18n")
class UseActivity : MvvmActivity<ActivityUseBinding, BaseViewModel?>() {
    companion object {
        const val DEFAULT_TYPE: Int = 0


        @JvmStatic
        fun startUseActivity(
            context: Context,
            type: Int,
            resultLauncher: ActivityResultLauncher<Intent>?
        ) {
            val intent: Intent = Intent(context, UseActivity::class.java)
            intent.putExtra("type", type)
            // A null launcher falls back to startActivity on the given context.
            if (resultLauncher == null) {
                context.startActivity(intent)
            } else {
                resultLauncher.launch(intent)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_use
    }

    override fun getVariableId(): Int {
        return 1
    }

    override fun createViewModel(): BaseViewModel? {
        return provideViewModel(BaseViewModel::class.java)
    }

    override fun initData() {

    }

    override fun initListener() {
        // Wired in initListener, separately from the view setup in initView.
        mViewDataBinding.backView.setOnClickListener(UseBackClickListener(this))
    }

    /**
     * 初始化一些view控件的展示
     */
    override fun initView() {
        // A missing extra reads as 0, so a launch without a type shows the first guide. Any type
        // other than 0 or 1 leaves the title and image as the layout defines them and requests no
        // ad.
        val type = intent.getIntExtra("type", DEFAULT_TYPE)
        if (type == 0) {
            mViewDataBinding.titleText.text = "使用教程"
            mViewDataBinding.guideImage.setImageResource(R.drawable.ic_use_tutorial)

            AdHelper.getInstance().showInterstitialAd(this, 13, "使用教程页面插屏", null)
        } else if (1 == type) {
            mViewDataBinding.titleText.text = "隐私遮挡参考"
            mViewDataBinding.guideImage.setImageResource(R.drawable.ic_use_privacy)

            // Both branches pass the same label string; only the numeric argument differs.
            AdHelper.getInstance().showInterstitialAd(this, 11, "使用教程页面插屏", null)
        }
    }

}
