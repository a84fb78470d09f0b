/*
 * Deletes the event backup at a given adapter position. The database row is removed by id on the
 * view model's IO scope, while the adapter is changed on the calling thread. A toast follows and
 * the history is reloaded.
 */
package app.ui.home.listeners

import com.chad.library.adapter.base.BaseQuickAdapter
import com.galranex.ydykj.ui.home.EventBackupActivity
import androidx.lifecycle.viewModelScope
import app.data.db.EventBackupEntity
import common.util.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteEventBackupAction(
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int,
    private val activity: EventBackupActivity
) : () -> Unit {
    override fun invoke() {
        // The cast throws if the item at position is not an EventBackupEntity.
        val entity = adapter.getItem(position) as EventBackupEntity
        val viewModel = activity.mViewModel
        // The id is read on the calling thread before the coroutine starts.
        val entityId = entity.id
        val delete = viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.eventBackupDao.deleteById(entityId)
        }
        val historyAdapter = activity.historyAdapter
        if (null != historyAdapter) {
            historyAdapter.removeAt(position)
        }
        CommonUtils.showToast(activity, "删除成功")
        delete.invokeOnCompletion { activity.getHistoryList(false) }
    }
}
