/*
 * Drives the home screen: it shows weather for a saved province and city, fills a device list, and
 * passes each of eight button clicks to a listener object that receives this fragment. Loading
 * data first checks for a user id and fetches an OAID when it is empty, then requests the monitor
 * list and always shows four fixed locations, using placeholder beans where no device matches.
 * Weather is fetched on a background executor and posted back to the weather layout for display.
 * The date and the "updated ago" label refresh on every resume, and a location request stores the
 * province and city in the same preferences file that initView reads.
 */
package com.galranex.ydykj.ui.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.gzuliyujiang.oaid.DeviceID
import com.svkj.basemvvm.base.MvvmFragment
import com.galranex.ydykj.R
import com.galranex.ydykj.adapter.DeviceAdapter
import com.galranex.ydykj.bean.MonitorInfoBean
import com.galranex.ydykj.bean.WeatherRiseData
import com.galranex.ydykj.databinding.FragmentHomeBinding
import com.galranex.ydykj.ui.MainActivity
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import app.ui.home.listeners.DeviceManageClickListener
import app.ui.home.listeners.EventBackupClickListener
import app.ui.home.listeners.HomeDeviceManageClickListener
import app.ui.home.listeners.HomeItemClickListener
import app.ui.home.listeners.HomeLocationClickListener
import app.ui.home.listeners.HomePushClickListener
import app.ui.home.listeners.HomeResultCallback
import app.ui.home.listeners.HomeUseFirstClickListener
import app.ui.home.listeners.HomeUseSecondClickListener
import app.ui.home.listeners.OpenAngleSimulationClickListener
import app.ui.home.listeners.ScanResultCallback
import app.ui.home.listeners.WeatherFetchRunnable
import app.ui.home.listeners.WeatherUpdateTask
import common.util.CommonUtils
import app.client.core.util.DeviceCallbackAdapter
import app.client.core.util.ApiClient
import app.util.DeviceCache
import app.client.core.util.DeviceCountResultHandler
import app.main.core.util.LocationCallback
import app.main.core.util.LocationListenerWrapper
import app.client.core.util.OaidCallback
import app.client.core.util.OaidFallbackCallback
import java.util.Calendar
import java.util.concurrent.Executors

@SuppressLint("SetTextI18n") // 界面文本动态拼接，不使用 string 资源，抑制 Lint 警告
class HomeFragment : MvvmFragment<FragmentHomeBinding, HomeViewModel>() {

    /**
     * Created in initView; the list callback reaches it through a safe call, so while it is null
     * the list update is dropped.
     */
    var adapter: DeviceAdapter? = null

    var currentText: String = ""

    var slotName: String = ""

    val binding get() = mViewDataBinding

    /**
     * Both launchers are registered in property initializers, so registration happens when the
     * fragment is constructed, before it is created, as registerForActivityResult requires.
     */
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        HomeResultCallback(this)
    )

    val scanLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ScanResultCallback(this)
    )

    override fun getLayoutId() = R.layout.fragment_home

    override fun getVariableId() = 3

    override fun createViewModel() = provideViewModel(HomeViewModel::class.java)

    override fun initView(view: View) {
        val savedProvince = requireContext().getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getString("Province", "")
        val savedCity = requireContext().getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getString("CityName", "")
        // Weather is requested only when both saved values are non-blank; requestLocation is the
        // shown writer of these keys, so before any location fix no weather request is made.
        if (!savedProvince!!.isBlank() && !savedCity!!.isBlank()) {
            // fetchWeather delivers its result on an executor thread, so the update is posted back
            // to the view instead of touching the UI here.
            fetchWeather(savedProvince, savedCity) { weather ->
                postWeatherUpdate(this, weather)
            }
        }

        mViewDataBinding.rvList.layoutManager = LinearLayoutManager(requireContext())
        adapter = DeviceAdapter(mutableListOf())
        adapter!!.setOnItemClickListener(HomeItemClickListener(this))
        adapter!!.onAttachedToRecyclerView(mViewDataBinding.rvList)
        mViewDataBinding.rvList.adapter = adapter
    }

    override fun initListener() {
        mViewDataBinding.btnLocation.setOnClickListener(HomeLocationClickListener(this))
        mViewDataBinding.btnDeviceManage.setOnClickListener(DeviceManageClickListener(this))
        mViewDataBinding.btnPush.setOnClickListener(HomePushClickListener(this))
        mViewDataBinding.btnAngleSimulation.setOnClickListener(OpenAngleSimulationClickListener(this))
        mViewDataBinding.btnUseSecond.setOnClickListener(HomeUseSecondClickListener(this))
        mViewDataBinding.btnEventBackup.setOnClickListener(EventBackupClickListener(this))
        mViewDataBinding.btnUseFirst.setOnClickListener(HomeUseFirstClickListener(this))
        mViewDataBinding.btnHomeDeviceManage.setOnClickListener(HomeDeviceManageClickListener(this))
    }

    override fun initData() {
        ensureUserId()
    }

    override fun onResume() {
        super.onResume()
        updateDateText()
    }

    /**
     * 拉取设备列表，并按门厅、客厅、卧室、阳台四个位置补齐显示项。
     */
    fun loadDeviceList() {
        val context = requireContext()

        // Counts the raw list but displays a fixed four-slot list; for devices [客厅, 厨房] the text
        // reads 共 2 台设备 while the rows are a placeholder 门厅, the real 客厅, and placeholder 卧室 and
        // 阳台. A null list gives 0 and four placeholders; with duplicate names only the first match
        // is shown.
        val callback: (List<MonitorInfoBean>?) -> Unit = { devices ->
            mViewDataBinding.tvDeviceCount.setText("共 ${devices?.size ?: 0} 台设备")

            val displayList = mutableListOf<MonitorInfoBean>()

            val doorHallDevice = devices?.firstOrNull { it.cameraName == "门厅" }
            val doorHallCamera: MonitorInfoBean = if (doorHallDevice != null) {
                doorHallDevice
            } else {
                val item = MonitorInfoBean()
                item.cameraName = "门厅"
                item
            }
            displayList.add(doorHallCamera)

            val livingRoomDevice = devices?.firstOrNull { it.cameraName == "客厅" }
            val livingRoomCamera: MonitorInfoBean = if (livingRoomDevice != null) {
                livingRoomDevice
            } else {
                val item = MonitorInfoBean()
                item.cameraName = "客厅"
                item
            }
            displayList.add(livingRoomCamera)

            val bedroomDevice = devices?.firstOrNull { it.cameraName == "卧室" }
            val bedroomCamera: MonitorInfoBean = if (bedroomDevice != null) {
                bedroomDevice
            } else {
                val item = MonitorInfoBean()
                item.cameraName = "卧室"
                item
            }
            displayList.add(bedroomCamera)

            val balconyDevice = devices?.firstOrNull { it.cameraName == "阳台" }
            val balconyCamera: MonitorInfoBean = if (balconyDevice != null) {
                balconyDevice
            } else {
                val item = MonitorInfoBean()
                item.cameraName = "阳台"
                item
            }
            displayList.add(balconyCamera)

            adapter?.setList(displayList)
        }

        // 始终从服务端重新拉取，不使用缓存
        val useCache = false
        if (useCache) {
            val cachedDevices = DeviceCache.devices
            if (cachedDevices != null) {
                callback(cachedDevices)
                return
            }
        }

        val userId = CommonUtils.getUserId(context)
        // The handler wraps the display callback, and DeviceCallbackAdapter adapts it to the
        // Retrofit-style enqueue call; the request body carries only the user id.
        val handler = DeviceCountResultHandler(callback)
        val body = hashMapOf("userId" to userId)
        ApiClient.getService().getMonitorList(CommonUtils.createRequestBody(body)).enqueue(DeviceCallbackAdapter(handler))
    }

    fun ensureUserId() {
        val userId = CommonUtils.getUserId(requireContext())
        // With no stored user id, the list request is deferred until the OAID callback chain
        // invokes the fallback; loadDeviceList reads the user id again when it runs.
        if (userId.isEmpty()) {
            val context = requireContext()
            val fallback = OaidFallbackCallback { loadDeviceList() }
            DeviceID.getOAID(context, OaidCallback(context, fallback))
        } else {
            loadDeviceList()
        }
    }

    fun updateDateText() {
        val dateTextView = mViewDataBinding.tvDate
        val c = Calendar.getInstance()
        // DAY_OF_WEEK is 1 to 7, so the else branch exists only to make the when exhaustive.
        val weekStr = when (c.get(Calendar.DAY_OF_WEEK)) {
            Calendar.MONDAY -> "周一"
            Calendar.TUESDAY -> "周二"
            Calendar.WEDNESDAY -> "周三"
            Calendar.THURSDAY -> "周四"
            Calendar.FRIDAY -> "周五"
            Calendar.SATURDAY -> "周六"
            Calendar.SUNDAY -> "周日"
            else -> ""
        }
        // Calendar months are zero-based, so March (2) becomes 3, giving text such as 周三 · 3月5日.
        val month = c.get(Calendar.MONTH) + 1
        val day = c.get(Calendar.DAY_OF_MONTH)
        dateTextView.setText("$weekStr · ${month}月${day}日")
        // The relative refresh label is recomputed together with the date on each resume.
        updateRefreshTime()
    }

    fun updateRefreshTime() {
        val sp = requireContext().getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE)
        val lastUpdateTime = sp.getLong("LastUpdateWeatherTime", 0L)
        // A stored 0, the default, means no weather time has been saved, so the prompt to fetch
        // weather is shown instead.
        if (lastUpdateTime > 0) {
            // Whole seconds, truncated. A negative value, from a clock set back, falls into the
            // under-60 branch and is shown as 0秒前 by coerceAtLeast. For example, 150 gives 2分钟前
            // and 7200 gives 2小时前.
            val duration = (System.currentTimeMillis() - lastUpdateTime) / 1000
            val timeText = when {
                duration == 0L -> "刚刚"
                duration < 60 -> "${duration.coerceAtLeast(0L)}秒前"
                duration < 3600 -> "${duration / 60}分钟前"
                duration < 86400 -> "${duration / 3600}小时前"
                else -> "${duration / 86400}天前"
            }
            mViewDataBinding.tvUpdateTime.setText("${timeText}更新")
        } else {
            mViewDataBinding.tvUpdateTime.setText("点击获取最新天气信息")
        }
    }

    /**
     * The city label is set at once, before any weather data arrives.
     */
    fun fetchWeather(province: String, cityName: String, callback: (WeatherRiseData) -> Unit) {
        mViewDataBinding.tvCity.setText(cityName)

        // 在后台线程请求天气数据并回调
        val executor = Executors.newSingleThreadExecutor()
        // The runnable runs off the main thread and calls back there, so callers must post any UI
        // work themselves.
        executor.execute(WeatherFetchRunnable(province, cityName) { callback(it as WeatherRiseData) })
        // The thread ends once that one task is done.
        executor.shutdown()
    }

    fun requestLocation(callback: () -> Unit) {
        val context = requireContext()

        val locationCallback = object : LocationCallback {
            override fun onLocation(loc: TencentLocation) {
                val city = loc.city
                val province = loc.province

                val address = if (loc.getAddress().isNullOrBlank()) {
                    if (loc.getPoiList().isNotEmpty()) loc.getPoiList()[0].address else ""
                } else {
                    loc.getAddress()
                }

                val name = if (loc.getName().isNullOrBlank()) {
                    if (loc.getPoiList().isNotEmpty()) loc.getPoiList()[0].name else ""
                } else {
                    loc.getName()
                }

                val lat = loc.getLatitude()
                val lng = loc.getLongitude()
                // Location results are shared through static fields on MainActivity as well as
                // being saved to preferences.
                MainActivity.currentCity = city
                MainActivity.currentProvince = province

                // Each value is written in its own edit and committed synchronously, so both are
                // stored before callback runs and the next initView can read them.
                context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit().apply {
                    putString("Province", province)
                    commit()
                }
                context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit().apply {
                    putString("CityName", city)
                    commit()
                }
                // The callback runs only on a successful fix; onFailure is empty, so callers get
                // no notification when locating fails.
                callback()
            }
            override fun onFailure(msg: String) {
            }
        }

        val mgr = TencentLocationManager.getInstance(context.applicationContext)
        val req = TencentLocationRequest.create().apply {
            setGpsFirst(false)
            setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA)
        }
        // The listener is bound to the main looper, so onLocation runs on the UI thread, where
        // the callback uses the view binding. The context taken above still serves a fix that
        // comes after the fragment has left.
        val err = mgr.requestSingleFreshLocation(
            req,
            LocationListenerWrapper(locationCallback),
            Looper.getMainLooper()
        )
        // A non-zero return means the request did not start; it is routed to the same failure path
        // as a failed fix.
        if (err != 0)
            locationCallback.onFailure("启动定位失败: $err")
    }

    fun postWeatherUpdate(data: WeatherRiseData) = postWeatherUpdate(this, data)

    companion object {
        const val DEFAULT_INDEX = 0

        fun postWeatherUpdate(fragment: HomeFragment, weather: WeatherRiseData) {
            // View.post queues WeatherUpdateTask on the UI thread, so this can be called from the
            // weather executor thread.
            fragment.mViewDataBinding.weatherLayout.post(WeatherUpdateTask(fragment, weather))
        }
    }
}
