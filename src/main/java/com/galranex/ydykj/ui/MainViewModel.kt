/*
 * Holds the selected tab index, starting at 0, and one binding command per tab, each given this
 * view model so it can reach tabIndex.
 */
package com.galranex.ydykj.ui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.client.core.ui.HabitTabCommand
import app.client.core.ui.HomeTabCommand
import app.client.core.ui.MineTabCommand
import binding.command.BindingCommand
import com.svkj.basemvvm.base.BaseViewModel

class MainViewModel(application: Application) : BaseViewModel(application) {
    // 当前选中的选项卡，0表示首页
    val tabIndex = MutableLiveData(0)
    val homeCommand = BindingCommand<Any>(HomeTabCommand(this))
    val habitCommand = BindingCommand<Any>(HabitTabCommand(this))
    val mineCommand = BindingCommand<Any>(MineTabCommand(this))

}
