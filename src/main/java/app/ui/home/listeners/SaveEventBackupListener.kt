/*
 * Saves the text typed in etContent as a new event backup. It builds an EventBackupEntity, inserts
 * it on the view model's IO scope via InsertEventBackupAction, and puts it at the top of the
 * history list straight away. It then shows a toast and reloads the history.
 */
package app.ui.home.listeners

import android.view.View
import androidx.lifecycle.viewModelScope
import com.galranex.ydykj.ui.home.EventBackupActivity
import app.core.UserSession
import app.data.db.EventBackupEntity
import common.util.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveEventBackupListener(private val activity: EventBackupActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val binding = activity.mViewDataBinding
        val content = binding.etContent.text.toString()
        // Blank or whitespace-only text shows the field's hint as a toast and saves nothing.
        if (content.isBlank()) {
            CommonUtils.showToast(activity, binding.etContent.hint.toString())
            return
        }
        // The current time in milliseconds serves as the entity id.
        val timestamp = System.currentTimeMillis()
        val userId = UserSession.userId(activity)
        val entity = EventBackupEntity(
            id = timestamp,
            userId = userId,
            content = content
        )
        val viewModel = activity.mViewModel
        val insert = viewModel.viewModelScope.launch(Dispatchers.IO, block = InsertEventBackupAction(viewModel, entity))
        val historyAdapter = activity.historyAdapter
        if (null != historyAdapter) {
            // The list is changed before the insert coroutine finishes, with the new row placed at
            // position 0.
            historyAdapter.addData(0, entity)
        }
        CommonUtils.showToast(activity, "保存成功")
        // reload once the row is stored, or the count may be read before the insert
        insert.invokeOnCompletion { activity.getHistoryList(false) }
    }
}
