/*
 * Result of a DeviceCache request.
 */
package app.net

interface RequestCallback {
    fun onSuccess(data: Any?)
    fun onFailure(code: String?, message: String?, detail: String?)
}
