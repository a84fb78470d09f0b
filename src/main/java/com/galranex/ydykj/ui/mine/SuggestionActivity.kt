/*
 * Suggestion page: sends the written suggestion and an optional contact to the server with the
 * signed-in user id, then closes.
 */
package com.galranex.ydykj.ui.mine

import app.util.ApiRepository
import app.util.RequestCallback
import com.galranex.ydykj.R
import com.galranex.ydykj.databinding.ActivitySuggestionBinding
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import common.util.CommonUtils

class SuggestionActivity : MvvmActivity<ActivitySuggestionBinding, BaseViewModel?>() {
    override fun getLayoutId(): Int = R.layout.activity_suggestion
    override fun getVariableId(): Int = 1
    override fun createViewModel(): BaseViewModel? = provideViewModel(BaseViewModel::class.java)
    override fun initData() {}

    override fun initView() {
        mViewDataBinding.ivBack.setOnClickListener { finish() }
        mViewDataBinding.tvSubmit.setOnClickListener {
            // Trimmed first, so text made only of spaces counts as empty and is refused with a
            // toast before any request is built.
            val content = mViewDataBinding.etContent.text.toString().trim()
            if (content.isEmpty()) {
                CommonUtils.showToast(this, "请输入您的意见或建议")
                return@setOnClickListener
            }
            // The contact is trimmed too but never checked, so an empty string is sent when none
            // is given.
            val params = mapOf(
                "userId" to CommonUtils.getUserId(this), "content" to content,
                "contact" to mViewDataBinding.etContact.text.toString().trim()
            )
            // The thank-you toast and finish run only from the block given to RequestCallback, so
            // the page stays open until that block is called.
            ApiRepository.api.suggestion(ApiRepository.buildRequestBody(params)).enqueue(RequestCallback(this) {
                CommonUtils.showToast(this, "提交成功，感谢您的反馈")
                // The toast still shows after finish closes the page, as a toast outlives its
                // activity.
                finish()
            })
        }
    }
}
