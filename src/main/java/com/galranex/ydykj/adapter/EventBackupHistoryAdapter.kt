/*
 * Shows EventBackupEntity rows with their content and a time label taken from the entity id, which
 * is treated as epoch milliseconds. timeLabelForMillis puts one of two prefixes before the time of
 * day when that day is today or yesterday in the default time zone. Otherwise it prints the full
 * date.
 */
package com.galranex.ydykj.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galranex.ydykj.R
import com.galranex.ydykj.databinding.LayoutEventBackupHistoryBinding

import app.data.db.EventBackupEntity

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class EventBackupHistoryAdapter(data: MutableList<EventBackupEntity>) : BaseQuickAdapter<EventBackupEntity, BaseDataBindingHolder<LayoutEventBackupHistoryBinding>>(R.layout.layout_event_backup_history, data) {


    override fun convert(holder: BaseDataBindingHolder<LayoutEventBackupHistoryBinding>, item: EventBackupEntity) {
        val binding = holder.dataBinding
        binding?.run {
            tvDeviceName.text = item.content
            // Because the id doubles as the timestamp, the label only makes sense for ids that are
            // epoch milliseconds.
            tvTime.text = timeLabelForMillis(item.id)
        }
    }

    private fun timeLabelForMillis(ts: Long): String {
        val cal = Calendar.getInstance().apply { timeInMillis = ts }
        val now = Calendar.getInstance()
        // Days are compared as yyyyMMdd integer keys
        val nowKey = now.get(Calendar.YEAR) * 10000 + (now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH)
        // MONTH is zero-based, hence the +1; for example, year Y, month index 2 and day 5 give
        // Y*10000 + 300 + 5.
        val dayKey = cal.get(Calendar.YEAR) * 10000 + (cal.get(Calendar.MONTH) + 1) * 100 + cal.get(Calendar.DAY_OF_MONTH)
        return if (dayKey == nowKey) {
            "今天" + SimpleDateFormat("HH:mm", Locale.getDefault()).format(cal.time)
        } else {
            // Calendar.add rolls across month and year boundaries, so the first of a month
            // correctly matches the last day of the month before. Timestamps in the future fall
            // through to the full-date format.
            val yesterday = Calendar.getInstance().apply { add(Calendar.DATE, -1) }
            val yesterdayKey = yesterday.get(Calendar.YEAR) * 10000 + (yesterday.get(Calendar.MONTH) + 1) * 100 + yesterday.get(Calendar.DAY_OF_MONTH)
            if (dayKey == yesterdayKey) {
                "昨天" + SimpleDateFormat("HH:mm", Locale.getDefault()).format(cal.time)
            } else {
                SimpleDateFormat("yyyy年M月d日 HH:mm", Locale.getDefault()).format(cal.time)
            }
        }
    }
}
