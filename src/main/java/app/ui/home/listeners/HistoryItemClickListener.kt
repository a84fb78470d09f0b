/*
 * Delete tap on a history row's ibDel child: runs DeleteEventBackupAction for that position.
 */
package app.ui.home.listeners

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.galranex.ydykj.ui.home.EventBackupActivity

class HistoryItemClickListener(private val activity: EventBackupActivity) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        DeleteEventBackupAction(adapter, position, activity).invoke()
    }
}
