/*
 * Opens device management from the home fragment, passing the fragment's resultLauncher along
 * with its context.
 */
package app.ui.home.listeners

import android.view.View
import com.galranex.ydykj.ui.home.DeviceManageActivity
import com.galranex.ydykj.ui.home.HomeFragment

class HomeDeviceManageClickListener(private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        DeviceManageActivity.start(fragment.requireContext(), fragment.resultLauncher)
    }
}
