/*
 * Callback that ignores both success and error results.
 */
package com.galranex.ydykj.ui.home

import app.net.callback.ActionCallback

class NoopCallback : ActionCallback {
    override fun onSuccess(o: Any?) {}
    override fun onError(code: String?, type: String?, msg: String?) {}
}
