/*
 * Shows fixed quick-pick event templates in a three-column grid and the current user's saved event
 * history in a list, with the history read through the view model's DAO. getHistoryList queries on
 * an IO coroutine and applies the result on the main thread. historyAdapter stays null until
 * initView builds it, and until then the safe calls skip the list update. Click handling goes to
 * listener classes that are given this activity.
 */
package com.galranex.ydykj.ui.home

import android.annotation.SuppressLint
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.svkj.basemvvm.base.MvvmActivity
import com.galranex.ydykj.R
import com.galranex.ydykj.adapter.EventBackupHistoryAdapter
import com.galranex.ydykj.adapter.EventBackupQuickAdapter
import com.galranex.ydykj.bean.EventBackupQuickItem
import com.galranex.ydykj.databinding.ActivityEventBackupBinding
import app.client.core.util.AdHelper
import com.galranex.ydykj.utils.UserUtils
import app.ui.home.listeners.ClearEventBackupSearchListener
import app.ui.home.listeners.CloseActivityListener
import app.ui.home.listeners.EventBackupItemClickListener
import app.ui.home.listeners.HistoryItemClickListener
import app.ui.home.listeners.SaveEventBackupListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("SetTextI18n")
class EventBackupActivity : MvvmActivity<ActivityEventBackupBinding, EventBackupViewModel>() {

    var historyAdapter: EventBackupHistoryAdapter? = null
    /**
     * Not private and lateinit, so reading it before initView assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var quickAdapter: EventBackupQuickAdapter

    override fun initData() {
        getHistoryList(true)
        AdHelper.getInstance().showAd(this, 14, "事件备忘本页面插屏",null)
    }

    override fun initListener() {
        mViewDataBinding.ivBack.setOnClickListener(CloseActivityListener(this))
        mViewDataBinding.tvClear.setOnClickListener(ClearEventBackupSearchListener(this))
        mViewDataBinding.tvSave.setOnClickListener(SaveEventBackupListener(this))
    }

    override fun initView() {
        // Four fixed templates, each a short label plus its full text. With three grid columns
        // they fill two rows (3 + 1).
        val list = mutableListOf(
            EventBackupQuickItem( "设备离线", "设备离线：玄关摄像头于晚间多次离线，重启后恢复。"),
            EventBackupQuickItem( "画面卡顿", "画面卡顿：玄关摄像头晚间频繁画面卡顿，切换码率后恢复。"),
            EventBackupQuickItem( "画面异常", "画面异常：玄关摄像头晚间画面色彩/画面偏暗，重新对焦后恢复。"),
            EventBackupQuickItem( "其他问题", "其他问题：玄关摄像头晚间出现非离线类故障，调试设置后恢复。"),
        )
        mViewDataBinding.rvListQuick.layoutManager = GridLayoutManager(this, 3)
        quickAdapter = EventBackupQuickAdapter(list).apply {
            setOnItemClickListener(EventBackupItemClickListener(this@EventBackupActivity))
        }
        quickAdapter.onAttachedToRecyclerView(mViewDataBinding.rvListQuick)
        mViewDataBinding.rvListQuick.adapter = quickAdapter
        mViewDataBinding.rvListHistory.layoutManager = LinearLayoutManager(this)
        // Starts empty and is filled by getHistoryList(true). Only taps on the ibDel child view
        // reach HistoryItemClickListener.
        historyAdapter = EventBackupHistoryAdapter(mutableListOf()).apply {
            addChildClickViewIds(R.id.ibDel)
            setOnItemChildClickListener(HistoryItemClickListener(this@EventBackupActivity))
        }.apply {
            onAttachedToRecyclerView(mViewDataBinding.rvListHistory)
        }
        // This layout is shown whenever the adapter holds no items, for example before the first
        // query returns or when the user has no records.
        historyAdapter?.setEmptyView(R.layout.layout_empty_view)
        mViewDataBinding.rvListHistory.adapter = historyAdapter
    }

    override fun createViewModel(): EventBackupViewModel = provideViewModel(EventBackupViewModel::class.java)

    override fun getLayoutId(): Int = R.layout.activity_event_backup

    /**
     * The query runs off the main thread for the id from UserUtils. The coroutine belongs to
     * lifecycleScope, so it is cancelled if the activity is destroyed first. For example,
     * refresh=false with five stored rows sets the label to "历史记录  5" and leaves the list as it
     * was.
     */
    fun getHistoryList(refresh: Boolean) {
        lifecycleScope.launch(Dispatchers.IO) {
            val list = mViewModel.eventBackupDao.getEventsByUser(UserUtils.getUserId(this@EventBackupActivity))
            withContext(Dispatchers.Main) {
                // the list is only replaced on refresh, the count is always updated
                if (refresh) {
                    // Hands the adapter a new mutable copy rather than the list the DAO returned.
                    historyAdapter?.setList(list.toMutableList())
                }
                mViewDataBinding.tvHistoryCount.text = "历史记录  ${list.size}"
            }
        }

    }

    override fun getVariableId(): Int {
        return 2
    }



}
