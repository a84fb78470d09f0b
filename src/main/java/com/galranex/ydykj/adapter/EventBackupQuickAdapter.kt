/*
 * Binds EventBackupQuickItem titles into buttons and gives a distinct background only to the row
 * whose adapter position equals selectedPosition.
 */
package com.galranex.ydykj.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galranex.ydykj.R
import com.galranex.ydykj.bean.EventBackupQuickItem
import com.galranex.ydykj.databinding.LayoutEventBackupQuickBinding

class EventBackupQuickAdapter(data: MutableList<EventBackupQuickItem>) : BaseQuickAdapter<EventBackupQuickItem, BaseDataBindingHolder<LayoutEventBackupQuickBinding>>(R.layout.layout_event_backup_quick, data) {

    /**
     * A value of -1 means no row is highlighted. convert reads this only while binding, so after a
     * change the old and new rows must be refreshed.
     */
    var selectedPosition = -1

    override fun convert(holder: BaseDataBindingHolder<LayoutEventBackupQuickBinding>, item: EventBackupQuickItem) {
        val binding = holder.dataBinding
        binding?.run {
            btnBt.text = item.title
            if(holder.absoluteAdapterPosition == selectedPosition){
                btnBt.setBackground(ContextCompat.getDrawable(context, R.drawable.background4))
            }else{
                btnBt.setBackground(ContextCompat.getDrawable(context, R.drawable.background9))
            }
        }
    }
}
