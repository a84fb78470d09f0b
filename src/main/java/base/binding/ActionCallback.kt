/*
 * Action run by a BindingCommand.
 */
package base.binding

interface ActionCallback {
    fun call()
}
