/*
 * Opens the phone login screen.
 */
package app.mine.listeners

import android.view.View
import com.galranex.ydykj.ui.mine.MineFragment
import android.content.Intent
import com.galranex.ydykj.ui.mine.LoginActivity

/**
 * The launcher belongs to the fragment, so it is told when login closes. requireContext throws if
 * the fragment is detached.
 */
class MineAccountClickListener(
    private val fragment: MineFragment,
    private val action: MineFragment.(View) -> Unit = {
        resultLauncher.launch(Intent(requireContext(), LoginActivity::class.java))
    }
) : View.OnClickListener {
    // Runs the action with the fragment as receiver.
    override fun onClick(view: View) = with(fragment) { action(view) }
}
