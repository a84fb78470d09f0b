/*
 * Opens EventBackupActivity from HomeFragment when clicked. It goes through the fragment's
 * resultLauncher when that is non-null and otherwise falls back to startActivity on the
 * fragment's context.
 */
package app.ui.home.listeners

import android.content.Intent
import android.view.View
import com.galranex.ydykj.ui.home.EventBackupActivity
import com.galranex.ydykj.ui.home.HomeFragment

// 打开事件备份
class EventBackupClickListener(
    private val fragment: HomeFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(fragment.requireContext(), EventBackupActivity::class.java)
        // requireContext throws if the fragment is no longer attached when the click arrives.
        if (fragment.resultLauncher != null) {
            fragment.resultLauncher.launch(intent)
        } else {
            fragment.requireContext().startActivity(intent)
        }
    }
}
