/*
 * Shows a contact line built from a value the ad SDK supplies for the "telNumber" key, and makes
 * that line clickable. initView splits the value at '_' and uses the first part as the label and
 * the second as the value. For example, "A_B" is shown as "A：B", and the click listener receives
 * "B" and "A".
 */
package com.galranex.ydykj.ui.mine

import android.annotation.SuppressLint
import android.text.TextUtils
import app.mine.listeners.CopyTextClickListener
import com.hhjz.adlib.HHADSDK
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmActivity
import com.galranex.ydykj.R
import com.galranex.ydykj.databinding.ActivityContactUsBinding

@SuppressLint("SetTextI18n")
class ContactUsActivity : MvvmActivity<ActivityContactUsBinding, BaseViewModel?>() {
    companion object {
        const val DEFAULT_TYPE: Int = 0

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_contact_us
    }

    override fun getVariableId(): Int {
        return 1
    }

    override fun createViewModel(): BaseViewModel? {
        return provideViewModel(BaseViewModel::class.java)
    }

    override fun initData() {
    }

    /**
     * 初始化一些view控件的展示
     */
    override fun initView() {
        try {
            val telNumber = HHADSDK.getServerValueByKey(this, "telNumber")
            val text =
                if (TextUtils.isEmpty(telNumber)) "" else telNumber
            val splits: List<String> =
                text.split('_')
            val label = splits[0]
            val number = splits[1]
            mViewDataBinding.contactText.text = "$label：$number"
            // The listener is given the second part first and the label second, which is the
            // reverse of the display order.
            mViewDataBinding.contactText.setOnClickListener(CopyTextClickListener(this, number, label))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
