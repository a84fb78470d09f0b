/*
 * Binding action of the habit tab: selects tab 1 on the main view model.
 */
package app.client.core.ui

import base.binding.ActionCallback
import com.galranex.ydykj.ui.MainViewModel

class HabitTabCommand(private val viewModel: MainViewModel) : ActionCallback {
    override fun call() {
        viewModel.tabIndex.value = 1
    }
}
