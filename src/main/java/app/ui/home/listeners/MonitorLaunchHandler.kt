/*
 * Takes the camera query result as a MonitorInfoBean and, on the fragment's lifecycle scope, waits
 * 600 ms before registering the device with DeviceCache and toasting the outcome.
 */
package app.ui.home.listeners

import androidx.lifecycle.lifecycleScope
import app.net.RequestCallback
import app.util.DeviceCache
import com.galranex.ydykj.bean.MonitorInfoBean
import com.galranex.ydykj.ui.home.HomeFragment
import common.util.CommonUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 设备查询回调：延迟 600ms 后添加设备，并提示添加结果
 */
class MonitorLaunchHandler(private val fragment: HomeFragment) : (Any) -> Unit {

    override fun invoke(result: Any) {
        val info = result as MonitorInfoBean
        // lifecycleScope cancels this coroutine if the fragment is destroyed during the delay, and
        // then no device is added.
        fragment.lifecycleScope.launch {
            delay(600L)
            // slotName is read when the delay ends, not when the query returned.
            DeviceCache.addDevice(
                deviceSerial = info.cameraId.orEmpty(),
                slotName = fragment.slotName,
                callback = object : RequestCallback {
                    override fun onSuccess(data: Any?) {
                        fragment.ensureUserId()
                        CommonUtils.showToast(fragment.requireContext(), "添加设备成功")
                    }

                    override fun onFailure(code: String?, message: String?, detail: String?) {
                        CommonUtils.showToast(fragment.requireContext(), "添加设备失败")
                    }
                }
            )
        }
    }
}
