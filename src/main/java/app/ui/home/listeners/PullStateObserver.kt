/*
 * Observes a boolean state for the pull screen, but its handler ignores the value.
 */
package app.ui.home.listeners

import androidx.lifecycle.Observer
import com.galranex.ydykj.ui.home.PullActivity

class PullStateObserver(private val activity: PullActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
    }
}
