/*
 * Loads weather for the home screen. A saved place is used first. With none, it either
 * requests the current location, when fine location is already granted, or goes through the
 * permission flow. That flow shows a tip dialog or requests the permissions, handing
 * HomeFragmentInitAction to the result.
 */
package app.ui.home.listeners

import android.Manifest
import android.view.View
import app.ui.dialog.LocationTipDialog
import app.utils.LocationDialogListener
import app.utils.LocationResultCallback
import app.utils.PermissionRequester
import com.galranex.ydykj.ui.MainActivity
import com.galranex.ydykj.ui.home.HomeFragment
import com.yanzhenjie.permission.AndPermission
import common.util.CommonUtils

class HomeLocationClickListener(private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 优先用保存的省市
        val province = MainActivity.savedProvince
        val city = MainActivity.savedCity
        // Both saved values must be non-null and non-blank; one missing value sends the click to
        // the location path.
        if (!province.isNullOrBlank() && !city.isNullOrBlank()) {
            fragment.fetchWeather(province, city, WeatherDataHandler(fragment))
            return
        }
        // 否则先获取位置，没有定位权限时先申请权限
        if (AndPermission.hasPermissions(
                fragment.requireContext(),
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            )
        ) {
            // LocationWeatherAction receives the requested location.
            fragment.requestLocation(LocationWeatherAction(fragment))
        } else {
            // Reached only when fine location is not granted, so this branch starts from the
            // tip-or-request decision.
            val context = fragment.requireContext()
            val callback = HomeFragmentInitAction(fragment)
            if (AndPermission.hasPermissions(context, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))) {
                callback.invoke()
            } else if (CommonUtils.shouldShowPermissionTip(context)) {
                // Only the dialog is shown here; the permission callback is not passed to it.
                LocationTipDialog(context).show(
                    "权限使用说明",
                    "获取当前位置信息",
                    LocationDialogListener(context)
                )
            } else {
                // Both fine and coarse location are requested, though only fine location is
                // checked above.
                PermissionRequester.request(
                    context,
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ),
                    "获取当前位置信息",
                    LocationResultCallback(callback)
                )
            }
        }
    }
}
