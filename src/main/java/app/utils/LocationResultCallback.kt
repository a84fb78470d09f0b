/*
 * Result of the location permission request: runs the wrapped action once it is granted.
 */
package app.utils

class LocationResultCallback(private val onGranted: () -> Unit) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) onGranted()
    }
}
