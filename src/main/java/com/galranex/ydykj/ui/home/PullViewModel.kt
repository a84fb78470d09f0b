/*
 * Holds the LiveData that PullActivity observes and that MonitorInfoCallback and PullActivity
 * write: command, volume, lens, push status and clarity.
 */
package com.galranex.ydykj.ui.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.ui.home.listeners.PullFocusCommand
import app.ui.home.listeners.PullMonitorCommand
import com.svkj.basemvvm.base.BaseViewModel
import binding.command.BindingCommand

class PullViewModel(application: Application) : BaseViewModel(application) {
    @JvmField
    val command = MutableLiveData<Int>()

    @JvmField
    val volumeOn = MutableLiveData(false)

    @JvmField
    val frontLens = MutableLiveData(false)

    @JvmField
    val pushStatus = MutableLiveData(false)

    private val linkStatus = MutableLiveData(false)

    /**
     * Starts at "3", the code for the third clarity tab, until a poll or a successful switch
     * replaces it.
     */
    @JvmField
    val clarityLevel = MutableLiveData("3")

    private val isFullscreen = MutableLiveData(false)

    @JvmField
    val monitorCommand = BindingCommand<Any>(PullMonitorCommand(this))

    @JvmField
    val focusCommand = BindingCommand<Any>(PullFocusCommand(this))
}
