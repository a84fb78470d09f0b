/*
 * Opens PushActivity from the home fragment, preferring the fragment's resultLauncher so a
 * result can come back to it.
 */
package app.ui.home.listeners

import android.content.Intent
import android.view.View
import com.galranex.ydykj.ui.home.HomeFragment
import com.galranex.ydykj.ui.home.PushActivity

class HomePushClickListener(private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = fragment.requireContext()
        val launcher = fragment.resultLauncher
        val intent = Intent(context, PushActivity::class.java)
        // 有launcher时通过launcher启动，以便接收返回结果
        if (launcher == null) {
            context.startActivity(intent)
        } else {
            launcher.launch(intent)
        }
    }
}
