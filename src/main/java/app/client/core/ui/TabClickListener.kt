/*
 * Center button of the main tabs: starts the add flow from home.
 */
package app.client.core.ui

import android.view.View
import com.galranex.ydykj.ui.MainActivity

class TabClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onClickFromAdd()
    }
}
