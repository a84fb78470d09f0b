/*
 * Ad calls of the screens. The ad SDK stand-in has no ads, so nothing is shown and a given callback
 * runs at once, letting the caller carry on as after a closed ad.
 */
package app.client.core.util

import android.content.Context
import android.view.ViewGroup

class AdHelper private constructor() {
    fun show(context: Context, id: Int, label: String, callback: (() -> Unit)?) { callback?.invoke() }
    fun showAd(context: Context, id: Int, label: String, callback: (() -> Unit)?) = show(context, id, label, callback)
    fun showInterstitial(context: Context, id: Int, label: String, callback: (() -> Unit)?) = show(context, id, label, callback)
    fun showInterstitialAd(context: Context, id: Int, label: String, callback: (() -> Unit)?) = show(context, id, label, callback)
    fun showFeedAd(context: Context, container: ViewGroup, id: Int, label: String, callback: (() -> Unit)?) =
        show(context, id, label, callback)

    companion object {
        private val instance = AdHelper()
        fun getInstance() = instance
    }
}
