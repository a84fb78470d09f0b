/*
 * Click listener that clears the selection by setting quickAdapter's selectedPosition to -1,
 * rebinds all rows and empties etContent.
 */
package app.ui.home.listeners

import android.view.View
import com.galranex.ydykj.ui.home.EventBackupActivity

class ClearEventBackupSearchListener(private val activity: EventBackupActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val adapter = activity.quickAdapter
        if (null != adapter) {
            adapter.selectedPosition = -1
            adapter.notifyDataSetChanged()
        }
        activity.mViewDataBinding.etContent.setText("")
    }
}
