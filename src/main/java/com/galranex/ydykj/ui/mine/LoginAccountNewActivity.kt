/*
 * Account login screen built on MvvmActivity. It has no view-model state of its own and loads
 * nothing in initData. initView binds six views to click listeners. Five of those listeners are
 * new instances, each holding this activity. The blank view instead shares one listener object.
 */
package com.galranex.ydykj.ui.mine

import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import com.galranex.ydykj.R
import com.galranex.ydykj.databinding.ActivityLoginAccountNewBinding
import app.mine.listeners.LoginAccountBackClickListener
import app.mine.listeners.LoginAccountRegisterClickListener
import app.mine.listeners.LoginAccountForgotClickListener
import app.mine.listeners.LoginAccountNoopClickListener
import app.mine.listeners.LoginAccountAgreementClickListener
import app.mine.listeners.LoginAccountSubmitClickListener

class LoginAccountNewActivity : MvvmActivity<ActivityLoginAccountNewBinding, BaseViewModel?>() {
    companion object {
        const val DEFAULT_TYPE: Int = 0

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login_account_new
    }

    override fun getVariableId(): Int {
        return 1
    }

    override fun createViewModel(): BaseViewModel? {
        return provideViewModel(BaseViewModel::class.java)
    }

    override fun initData() {
    }

    /**
     * 初始化一些view控件的展示
     */
    override fun initView() {
        mViewDataBinding.backView.setOnClickListener(LoginAccountBackClickListener(this))
        mViewDataBinding.registerView.setOnClickListener(LoginAccountRegisterClickListener(this))
        mViewDataBinding.forgotView.setOnClickListener(LoginAccountForgotClickListener(this))
        // Uses the shared INSTANCE rather than a new object. Unlike the other listeners here, it
        // is not given this activity.
        mViewDataBinding.blankView.setOnClickListener(LoginAccountNoopClickListener.INSTANCE)
        mViewDataBinding.agreementView.setOnClickListener(LoginAccountAgreementClickListener(this))
        mViewDataBinding.submitView.setOnClickListener(LoginAccountSubmitClickListener(this))
    }

}
