/*
 * Screen for the angle simulator: it shows an interstitial when data initializes and wires five
 * buttons to listener classes that each receive this activity. The mutable angleX and angleY
 * fields are state those listeners can read and change through that reference.
 */
package com.galranex.ydykj.ui.home

import android.annotation.SuppressLint
import app.ui.home.listeners.AngleDirectionClickListener
import app.ui.home.listeners.AngleEvaluateClickListener
import app.ui.home.listeners.AngleOptionClickListener
import app.ui.home.listeners.AngleResetClickListener
import app.ui.home.listeners.AngleSimulationCloseListener
import app.client.core.util.AdHelper
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import com.galranex.ydykj.R
import com.galranex.ydykj.databinding.ActivityAngleSimulationBinding

@SuppressLint("SetTextI18n")
class AngleSimulationActivity : MvvmActivity<ActivityAngleSimulationBinding, BaseViewModel>() {

    /**
     * Public so the listener classes holding this activity can reach them; both start at 1, not
     * DEFAULT_VALUE.
     */
    var angleX = 1
    var angleY = 1

    override fun getVariableId() = 1

    override fun initData() {

        AdHelper.getInstance().showInterstitial(
            this,
            15,
            "安防角度模拟器页面插屏",
            null
        )
    }

    override fun getLayoutId(): Int = R.layout.activity_angle_simulation

    override fun initListener() {
        // Back, option, direction, reset and evaluate clicks are all handled outside the activity.
        mViewDataBinding.ivBack.setOnClickListener(AngleSimulationCloseListener(this))
        mViewDataBinding.tvOption.setOnClickListener(AngleOptionClickListener(this))
        mViewDataBinding.tvDirection.setOnClickListener(AngleDirectionClickListener(this))
        mViewDataBinding.tvReset.setOnClickListener(AngleResetClickListener(this))
        mViewDataBinding.tvEvaluate.setOnClickListener(AngleEvaluateClickListener(this))
    }

    override fun createViewModel(): BaseViewModel = provideViewModel(BaseViewModel::class.java)

    override fun initView() {

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
