/*
 * Click handler for an event backup item. It casts the clicked entry to EventBackupQuickItem,
 * records its position as selectedPosition in quickAdapter, rebinds all rows and copies the item's
 * content into etContent.
 */
package app.ui.home.listeners

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galranex.ydykj.bean.EventBackupQuickItem
import com.galranex.ydykj.ui.home.EventBackupActivity
import com.chad.library.adapter.base.listener.OnItemClickListener

class EventBackupItemClickListener(private val activity: EventBackupActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position] as EventBackupQuickItem
        val quickAdapter = activity.quickAdapter
        if (null != quickAdapter) {
            quickAdapter.selectedPosition = position
            quickAdapter.notifyDataSetChanged()
        }
        activity.mViewDataBinding.etContent.setText(item.content)
    }
}
