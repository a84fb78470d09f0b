/*
 * Stand-in for the maker's base MVVM library (com.svkj.basemvvm): inflates getLayoutId() with data
 * binding, sets the view model as binding variable, then runs initView, initData, initListener.
 */
package com.svkj.basemvvm.base

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

abstract class MvvmActivity<VB : ViewDataBinding, VM : BaseViewModel?> : AppCompatActivity() {
    lateinit var mViewDataBinding: VB
    @Suppress("UNCHECKED_CAST")
    val mViewModel: VM by lazy { createViewModel() as VM }
    val context: Context get() = this
    private var loading: ProgressDialog? = null

    abstract fun getLayoutId(): Int
    abstract fun getVariableId(): Int
    abstract fun createViewModel(): BaseViewModel?
    abstract fun initView()
    abstract fun initData()
    open fun initListener() {}
    open fun isFitsSystemWindow(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        mViewDataBinding.root.fitsSystemWindows = isFitsSystemWindow()
        mViewDataBinding.setVariable(getVariableId(), mViewModel)
        mViewDataBinding.lifecycleOwner = this
        initView()
        initData()
        initListener()
    }

    fun <T : ViewModel> provideViewModel(cls: Class<T>): T =
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(cls)

    fun setLoading(show: Boolean) {
        if (show) {
            if (loading == null) loading = ProgressDialog.show(this, null, "加载中...")
        } else {
            loading?.dismiss()
            loading = null
        }
    }
}
