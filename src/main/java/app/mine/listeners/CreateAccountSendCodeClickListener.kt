/*
 * Codes are sent on the phone login screen, so this opens it like the phone link.
 */
package app.mine.listeners

import android.view.View
import com.galranex.ydykj.ui.mine.CreateAccountActivity

class CreateAccountSendCodeClickListener(activity: CreateAccountActivity) :
    View.OnClickListener by CreateAccountPhoneClickListener(activity)
