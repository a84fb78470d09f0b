/*
 * Command a layout binds to a click: execute() runs its action.
 */
package binding.command

import base.binding.ActionCallback

class BindingCommand<T>(private val action: ActionCallback?) {
    fun execute() {
        action?.call()
    }
}
