/*
 * Opens the contact page.
 */
package app.mine.listeners

import android.view.View
import com.galranex.ydykj.ui.mine.MineFragment
import android.content.Intent
import com.galranex.ydykj.ui.mine.ContactUsActivity

/**
 * Started through the fragment's resultLauncher, like the account entry, so the fragment is told
 * when the page closes.
 */
class MineFeedbackClickListener(
    private val fragment: MineFragment,
    private val action: MineFragment.(View) -> Unit = {
        resultLauncher.launch(Intent(requireContext(), ContactUsActivity::class.java))
    }
) : View.OnClickListener {
    // Runs the action with the fragment as receiver.
    override fun onClick(view: View) = with(fragment) { action(view) }
}
