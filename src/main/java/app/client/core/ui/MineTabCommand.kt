/*
 * Binding action of the mine tab: selects tab 2 on the main view model.
 */
package app.client.core.ui

import base.binding.ActionCallback
import com.galranex.ydykj.ui.MainViewModel

class MineTabCommand(private val viewModel: MainViewModel) : ActionCallback {
    override fun call() {
        viewModel.tabIndex.value = 2
    }
}
