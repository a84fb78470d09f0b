/*
 * Lists the user's monitoring devices and lets them be managed, deleted, added or edited through
 * listener classes and three activity-result launchers. On data init it makes sure a user id is
 * available, loading the device list either directly or through the OAID path, then shows an
 * interstitial. loadMonitorList fetches the list from the server and reorders it so 门厅, 客厅, 卧室 and
 * 阳台 always come first, inserting placeholders for missing ones. needUpdate is carried back to the
 * caller as an extra when the user presses back.
 */
package com.galranex.ydykj.ui.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.RequestCallback
import app.ui.home.listeners.addDeviceAfterDelay
import app.ui.home.listeners.DeleteSelectedDevicesListener
import app.ui.home.listeners.DeviceCodeScanCallback
import app.ui.home.listeners.DeviceItemClickListener
import app.ui.home.listeners.DeviceManageFinishClickListener
import app.ui.home.listeners.DeviceManageResultCallback
import app.ui.home.listeners.ManageModeToggleListener
import app.ui.home.listeners.SlotScanResultCallback
import app.client.core.util.AdHelper
import app.client.core.util.ApiClient
import app.util.DeviceCache
import app.client.core.util.DeviceCallbackAdapter
import app.client.core.util.OaidCallback
import app.client.core.util.OaidFallbackCallback
import app.client.core.util.UpdateMonitorCallback
import common.collection.MapUtils
import common.util.CommonUtils
import com.github.gzuliyujiang.oaid.DeviceID
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import com.galranex.ydykj.R
import com.galranex.ydykj.adapter.DeviceAdapter
import com.galranex.ydykj.bean.MonitorInfoBean
import com.galranex.ydykj.databinding.ActivityDeviceManageBinding
import kotlinx.coroutines.launch

@SuppressLint("SetTextI18n")
class DeviceManageActivity : MvvmActivity<ActivityDeviceManageBinding, BaseViewModel>() {

    override fun getVariableId() = 1

    override fun initData() {
        // Started before the interstitial is shown; the list load it triggers completes
        // asynchronously.
        ensureUserLogin()
        AdHelper.getInstance().showInterstitial(
            this,
            12,
            "设备管理页面插屏",
            null
        )
    }

    override fun getLayoutId(): Int = R.layout.activity_device_manage

    var deviceAdapter: DeviceAdapter? = null
    /**
     * Returned to the caller as the needUpdate extra in onBackPressed; false unless something sets
     * it.
     */
    var needUpdate = false  // 标记设备列表是否有更新
    var slotName = ""

    override fun initListener() {
        mViewDataBinding.ivBack.setOnClickListener(DeviceManageFinishClickListener(this))
        mViewDataBinding.tvManage.setOnClickListener(ManageModeToggleListener(this))
        mViewDataBinding.tvDelete.setOnClickListener(DeleteSelectedDevicesListener(this))
    }

    override fun initView() {
        mViewDataBinding.rvList.layoutManager = LinearLayoutManager(this)
        // Starts empty; the callback in loadMonitorList fills it through setList with the ordered list.
        deviceAdapter = DeviceAdapter(mutableListOf()).apply {
            setOnItemClickListener(DeviceItemClickListener(this@DeviceManageActivity))
        }
        // Called explicitly before the adapter is assigned to the list.
        deviceAdapter!!.onAttachedToRecyclerView(mViewDataBinding.rvList)
        mViewDataBinding.rvList.adapter = deviceAdapter
    }

    override fun createViewModel(): BaseViewModel = provideViewModel(BaseViewModel::class.java)

    /**
     * Launchers are registered as property initializers, during construction, which the Activity
     * Result API requires before the activity is started; each routes its result to a callback
     * class holding this activity.
     */
    val pullLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        DeviceManageResultCallback(this)  // 使用类回调
    )

    val scanLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        DeviceCodeScanCallback(this)  // 使用类回调
    )

    val slotScanLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SlotScanResultCallback(this)  // 使用类回调
    )

    companion object {
        const val REQUEST_CODE = 0

        /**
         * 启动设备管理页面
         *
         * @param context 用于启动的上下文
         * @param launcher 结果返回启动器（可选，不传则使用普通启动）
         */
        @JvmStatic
        fun start(
            context: Context,
            launcher: ActivityResultLauncher<Intent>? = null
        ) {
            // With a launcher the caller receives the result, including needUpdate; without one no
            // result comes back.
            val intent = Intent(context, DeviceManageActivity::class.java)
            if (launcher != null) {
                launcher.launch(intent)
            } else {
                context.startActivity(intent)
            }
        }
    }

    override fun onBackPressed() {
        // 返回时传递是否有更新标记
        val resultIntent = Intent()
        resultIntent.putExtra("needUpdate", needUpdate)
        // RESULT_OK is returned on every back press, whether or not anything changed; the caller
        // must read needUpdate.
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * 更新监控信息
     */
    fun updateMonitor(cameraId: String, cameraName: String) {
        // Launched in lifecycleScope so the add work is cancelled if the activity is destroyed.
        val monitorCallback: (MonitorInfoBean) -> Unit = { monitorInfoBean ->
            lifecycleScope.launch {
                addDeviceAfterDelay(monitorInfoBean, cameraName, this@DeviceManageActivity)
            }
        }

        // 1. 准备参数
        val userId = CommonUtils.getUserId(this)
        // The request sends cameraId and userId; the String-typed response is handled by
        // UpdateMonitorCallback, which is given monitorCallback.
        val callback = UpdateMonitorCallback(this, cameraId, cameraName, monitorCallback)
        val paramsMap = MapUtils.twoEntryMap("cameraId", cameraId, "userId", userId)
        // 2. 发起请求
        CommonUtils.enqueueCall(ApiClient.getService().updateMonitor(CommonUtils.toRequestBody(paramsMap)), callback, String::class.java)
    }

    /**
     * 加载监控列表
     */
    fun loadMonitorList() {
        // Example: a response of [卧室, 书房] becomes [门厅 placeholder, 客厅 placeholder, 卧室, 阳台
        // placeholder, 书房]; a null or empty response yields only the four placeholders.
        val callback: (List<MonitorInfoBean>?) -> Unit = { monitorList ->
            // 创建有序列表
            val sortMonitorList = mutableListOf<MonitorInfoBean>()
            // 复制原始列表用于删除元素
            val sourceList = monitorList?.toMutableList() ?: mutableListOf()

            // 1. 处理门厅
            val doorHallIndex = sourceList.indexOfFirst { it.getCameraName() == "门厅" }
            if (doorHallIndex > -1) {
                // indexOfFirst picked only the first 门厅; any duplicate stays in sourceList and is
                // appended after the four fixed entries.
                sortMonitorList.add(sourceList[doorHallIndex])
                // Removed so the later addAll does not add it a second time.
                sourceList.removeAt(doorHallIndex)
            } else {
                // 添加默认门厅
                val defaultDoorHall = MonitorInfoBean().apply {

                    // The placeholder carries only a camera name; its other fields keep
                    // MonitorInfoBean defaults.
                    setCameraName("门厅")

                }
                sortMonitorList.add(defaultDoorHall)
            }

            // 2. 处理客厅
            val livingRoomIndex = sourceList.indexOfFirst { it.getCameraName() == "客厅" }
            if (livingRoomIndex > -1) {
                // Same lookup, removal and placeholder rule as for 门厅, repeated for 客厅, 卧室 and 阳台
                // in that fixed order.
                sortMonitorList.add(sourceList[livingRoomIndex])
                sourceList.removeAt(livingRoomIndex)
            } else {
                // 添加默认客厅
                val defaultLivingRoom = MonitorInfoBean().apply {

                    setCameraName("客厅")

                }
                sortMonitorList.add(defaultLivingRoom)
            }

            // 3. 处理卧室
            val bedroomIndex = sourceList.indexOfFirst { it.getCameraName() == "卧室" }
            if (bedroomIndex > -1) {
                sortMonitorList.add(sourceList[bedroomIndex])
                sourceList.removeAt(bedroomIndex)
            } else {
                // 添加默认卧室
                val defaultBedroom = MonitorInfoBean().apply {

                    setCameraName("卧室")

                }
                sortMonitorList.add(defaultBedroom)
            }

            // 4. 处理阳台
            val balconyIndex = sourceList.indexOfFirst { it.getCameraName() == "阳台" }
            if (balconyIndex > -1) {
                sortMonitorList.add(sourceList[balconyIndex])
                sourceList.removeAt(balconyIndex)
            } else {
                // 添加默认阳台
                val defaultBalcony = MonitorInfoBean().apply {

                    setCameraName("阳台")

                }
                sortMonitorList.add(defaultBalcony)
            }

            // 5. 将剩余的设备添加到有序列表
            sortMonitorList.addAll(sourceList)

            deviceAdapter?.setList(sortMonitorList)
        }

        // 不强制刷新时优先使用缓存列表
        val refresh = true
        if (!refresh) {
            val cachedList = DeviceCache.monitorList
            if (cachedList != null) {
                callback(cachedList)
                return
            }
        }
        val userId = CommonUtils.getUserId(this)
        val listCallback = DeviceCallbackAdapter(callback)
        val paramsMap = MapUtils.singleEntryMap("userId", userId)
        // The response reaches callback asynchronously through DeviceCallbackAdapter wrapped in
        // RequestCallback.
        ApiClient.getService().getMonitorList(CommonUtils.toRequestBody(paramsMap)).enqueue(RequestCallback(listCallback))
    }

    /**
     * 检查用户登录状态
     */
    fun ensureUserLogin() {
        val userId = CommonUtils.getUserId(this)
        // With no user id, the list load is handed to the OAID fallback callback instead of
        // running now; otherwise it runs immediately.
        if (userId.isEmpty()) {
            val fallbackBlock: () -> Unit = {
                loadMonitorList()
            }
            DeviceID.getOAID(this, OaidCallback(this, OaidFallbackCallback(fallbackBlock)))
        } else {
            loadMonitorList()
        }
    }
}
