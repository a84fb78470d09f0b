/*
 * Profile tab fragment. It shows a feed ad, the app version and a device count, and wires menu
 * click listeners that each hold this fragment. On every onResume, prepareDeviceData checks the
 * stored user id. If the id is empty, it asks the OAID library for a device id and passes
 * loadDeviceCount as the fallback action; otherwise it calls loadDeviceCount directly.
 * loadDeviceCount posts the user id to queryDeviceList, and through the adapter and result handler
 * the list size is written into deviceCountText. resultLauncher is registered in a field
 * initializer, which runs before the fragment is created, as the Activity Result API requires.
 */
package com.galranex.ydykj.ui.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.github.gzuliyujiang.oaid.DeviceID
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmFragment
import com.galranex.ydykj.R
import com.galranex.ydykj.bean.MonitorInfoBean
import com.galranex.ydykj.databinding.FragmentMineBinding
import common.util.CommonUtils
import app.client.core.util.DeviceCallbackAdapter
import app.client.core.util.AdHelper
import app.client.core.util.ApiClient
import app.util.DeviceCache
import app.client.core.util.DeviceCountResultHandler
import app.client.core.util.OaidCallback
import app.client.core.util.OaidFallbackCallback
import app.mine.listeners.MineResultCallback
import app.mine.listeners.MineAccountClickListener
import app.mine.listeners.MineFeedbackClickListener
import app.mine.listeners.MineUseGuideClickListener
import app.mine.listeners.MineVipClickListener
import app.mine.listeners.MineLogoutClickListener
import app.mine.listeners.SuggestionClickListener
import app.mine.listeners.VersionCheckClickListener

@SuppressLint("SetTextI18n")
class MineFragment : MvvmFragment<FragmentMineBinding, BaseViewModel?>() {
    companion object {
        const val DEFAULT_FLAG: Int = 0

    }

    @SuppressLint("CheckResult")
    override fun initData() {
        // Runs from initData, so the ad is requested when data is initialised, not on every
        // resume.
        AdHelper.getInstance().showFeedAd(
            requireContext(), mViewDataBinding.adContainer, 1,
            "我的页面信息流", null
        )
    }

    override fun initListener() {
        mViewDataBinding.accountView.setOnClickListener(MineAccountClickListener(this))
        mViewDataBinding.feedbackView.setOnClickListener(MineFeedbackClickListener(this))
        mViewDataBinding.useGuideView.setOnClickListener(MineUseGuideClickListener(this))
        mViewDataBinding.vipView.setOnClickListener(MineVipClickListener(this))
        mViewDataBinding.logoutView.setOnClickListener(MineLogoutClickListener(this))
        mViewDataBinding.suggestionView.setOnClickListener(SuggestionClickListener(this))
        mViewDataBinding.versionCheckView.setOnClickListener(VersionCheckClickListener(this))
    }

    /**
     * MineResultCallback holds this fragment and receives the results of activities launched
     * through this launcher.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), MineResultCallback(
                this
            )
        )

    override fun getVariableId(): Int {
        return 1
    }

    override fun initView(view: View) {
        val context = requireContext()
        // versionName may be null. In that case the elvis operator leaves just "V"; a versionName
        // of "1.2" shows "V1.2".
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        mViewDataBinding.versionText.text =
            "V" + (versionName ?: "")
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    override fun createViewModel(): BaseViewModel {
        return provideViewModel(BaseViewModel::class.java)
    }

    fun loadDeviceCount() {
        val context = requireContext()
        // A null list counts as zero. Null shows "总共 0 台设备", and a three-item list shows "总共 3
        // 台设备".
        val callback: (List<MonitorInfoBean>?) -> Unit = { list ->
            mViewDataBinding.deviceCountText.text = "总共 " + (list?.size ?: 0) + " 台设备"
        }

        // The list is always requested again; the cache only serves when no refresh is asked for
        val refresh = true
        if (!refresh) {
            val deviceCache: List<MonitorInfoBean>? = DeviceCache.deviceList
            if (deviceCache != null) {
                callback(deviceCache)
                return
            }
        }
        val userId = CommonUtils.getUserId(context)
        // The request body carries a single "userId" entry and is built by CommonUtils.
        val params = hashMapOf("userId" to userId)
        // The request runs asynchronously. The callback writes to binding only once a response has
        // reached DeviceCountResultHandler.
        ApiClient.getApi().queryDeviceList(CommonUtils.buildRequestBody(params))
            .enqueue(DeviceCallbackAdapter(DeviceCountResultHandler(callback)))
    }

    @SuppressLint("CheckResult")
    fun prepareDeviceData() {
        val userId: CharSequence = CommonUtils.getUserId(requireContext())
        // An empty id takes the OAID path. On that path, loadDeviceCount is reached only through
        // the OaidFallbackCallback lambda.
        if (userId.isEmpty()) {
            val context = requireContext()
            DeviceID.getOAID(
                context,
                OaidCallback(
                    context,
                    OaidFallbackCallback { this.loadDeviceCount() })
            )
        } else {
            loadDeviceCount()
        }
    }

    override fun onResume() {
        super.onResume()
        // The count is fetched again each time the fragment resumes, including on return from a
        // screen launched through resultLauncher.
        prepareDeviceData()
    }
}
