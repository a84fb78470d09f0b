/*
 * Callback that ignores both success and error results.
 */
package com.galranex.ydykj.ui.home

import app.net.callback.ActionCallback

class NoopCallback : ActionCallback {
    override fun onSuccess(data: Any?) {}
    override fun onError(code: String?, message: String?, detail: String?) {}
}
