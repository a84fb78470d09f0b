/*
 * Opens AngleSimulationActivity from HomeFragment when clicked. It uses the fragment's
 * resultLauncher when that is non-null and otherwise calls startActivity on the fragment's
 * context.
 */
package app.ui.home.listeners

import android.content.Intent
import android.view.View
import com.galranex.ydykj.ui.home.AngleSimulationActivity
import com.galranex.ydykj.ui.home.HomeFragment

// 打开角度模拟
class OpenAngleSimulationClickListener(
    private val fragment: HomeFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(fragment.requireContext(), AngleSimulationActivity::class.java)
        // The launcher is checked for null first, so the fragment's context is the fallback only
        // when no launcher is set.
        if (fragment.resultLauncher != null) {
            fragment.resultLauncher.launch(intent)
        } else {
            fragment.requireContext().startActivity(intent)
        }
    }
}
