/*
 * Shows the user agreement (type 1) or the privacy page (other types) from the URLs MyApplication
 * gives.
 */
package com.galranex.ydykj.ui

import android.content.Context
import android.content.Intent
import com.galranex.ydykj.MyApplication
import com.galranex.ydykj.R
import com.galranex.ydykj.databinding.ActivityWebviewBinding
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity

class WebViewActivity : MvvmActivity<ActivityWebviewBinding, BaseViewModel?>() {
    companion object {
        fun launcher(context: Context, type: Int) {
            context.startActivity(Intent(context, WebViewActivity::class.java).putExtra("type", type))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_webview
    /**
     * Variable id 1 matches ActivityWebviewBindingImpl, which accepts only that id.
     */
    override fun getVariableId(): Int = 1
    /**
     * Only the plain BaseViewModel is used; the page keeps no state of its own.
     */
    override fun createViewModel(): BaseViewModel? = provideViewModel(BaseViewModel::class.java)
    override fun initData() {}

    override fun initView() {
        // A missing extra defaults to 1, so a launch without a type shows the user agreement;
        // types such as 0 or 2 show the privacy page.
        val user = intent.getIntExtra("type", 1) == 1
        mViewDataBinding.tvTitle.text = if (user) "用户协议" else "隐私政策"
        val app = MyApplication.getInstance()
        // Title and URL come from the same flag, so they cannot disagree.
        mViewDataBinding.webView.loadUrl(if (user) app.getUserServiceUrl() else app.getSecretServiceUrl())
        mViewDataBinding.ivBack.setOnClickListener { finish() }
    }
}
