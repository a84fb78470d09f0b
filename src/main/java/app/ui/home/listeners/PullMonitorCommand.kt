/*
 * Switches the pull view model's command to 1 whenever this bound action is called.
 */
package app.ui.home.listeners

import base.binding.ActionCallback
import com.galranex.ydykj.ui.home.PullViewModel

class PullMonitorCommand(private val viewModel: PullViewModel) : ActionCallback {
    override fun call() {
        viewModel.command.value = 1
    }
}
