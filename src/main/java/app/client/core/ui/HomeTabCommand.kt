/*
 * Binding action of the home tab: selects tab 0 on the main view model.
 */
package app.client.core.ui

import base.binding.ActionCallback
import com.galranex.ydykj.ui.MainViewModel

class HomeTabCommand(private val viewModel: MainViewModel) : ActionCallback {
    override fun call() {
        viewModel.tabIndex.value = 0
    }
}
