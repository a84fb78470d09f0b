/*
 * Binding action that sets the push view model's command to 1 when invoked.
 */
package app.ui.home.listeners

import base.binding.ActionCallback
import com.galranex.ydykj.ui.home.PushViewModel

class PushMonitorCommand(private val viewModel: PushViewModel) : ActionCallback {
    override fun call() {
        viewModel.command.setValue(1)
    }
}
