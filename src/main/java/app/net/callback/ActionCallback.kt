/*
 * Result of a server call: onSuccess with the decoded data, onError with code, message and detail.
 */
package app.net.callback

interface ActionCallback {
    fun onSuccess(data: Any?)
    fun onError(code: String?, message: String?, detail: String?)
}
