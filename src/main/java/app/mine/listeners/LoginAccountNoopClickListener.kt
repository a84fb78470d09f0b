/*
 * Swallows taps on the blank area.
 */
package app.mine.listeners

import android.view.View

class LoginAccountNoopClickListener : View.OnClickListener {
    override fun onClick(view: View) {}

    companion object {
        @JvmField val INSTANCE = LoginAccountNoopClickListener()
    }
}
