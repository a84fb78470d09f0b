/*
 * Result of PermissionRequester.request: runs the wrapped action once the permissions are granted.
 */
package app.utils

class PermissionResultCallback(private val onGranted: () -> Unit) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) onGranted()
    }
}
