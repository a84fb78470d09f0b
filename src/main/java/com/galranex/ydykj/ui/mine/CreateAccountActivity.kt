/*
 * Registration screen that only wires up views. The base MvvmActivity reads the layout id, binding
 * variable id and view model from the overrides below. initData does nothing. initView attaches
 * five click listeners, each built with this activity, to the send-code, phone, register, agree
 * and back views.
 */
package com.galranex.ydykj.ui.mine

import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import com.galranex.ydykj.R
import com.galranex.ydykj.databinding.ActivityCreateAccountBinding
import app.mine.listeners.CreateAccountSendCodeClickListener
import app.mine.listeners.CreateAccountPhoneClickListener
import app.mine.listeners.RegisterClickListener
import app.mine.listeners.CreateAccountAgreeClickListener
import app.mine.listeners.CreateAccountBackClickListener

/**
 * 创建账号页面
 */
class CreateAccountActivity : MvvmActivity<ActivityCreateAccountBinding, BaseViewModel?>() {
    companion object {
        const val DEFAULT_TYPE: Int = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_create_account
    }

    override fun getVariableId(): Int {
        return 1
    }

    override fun createViewModel(): BaseViewModel? {
        // provideViewModel is given the base class itself, so this screen keeps no view-model
        // state of its own.
        return provideViewModel(BaseViewModel::class.java)
    }

    override fun initData() {

    }

    /**
     * 初始化一些view控件的展示
     */
    override fun initView() {
        // Each listener keeps a reference to this activity, so any effect it has on the screen
        // depends on that reference.
        mViewDataBinding.sendCodeView.setOnClickListener(CreateAccountSendCodeClickListener(this))
        mViewDataBinding.phoneView.setOnClickListener(CreateAccountPhoneClickListener(this))
        mViewDataBinding.registerView.setOnClickListener(RegisterClickListener(this))
        mViewDataBinding.agreeView.setOnClickListener(CreateAccountAgreeClickListener(this))
        mViewDataBinding.backView.setOnClickListener(CreateAccountBackClickListener(this))
    }
}
