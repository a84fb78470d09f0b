/*
 * Holds push-setting state as LiveData fields with fixed starting values, and exposes two binding
 * commands, each built around a callback that is given this view model instance.
 */
package com.galranex.ydykj.ui.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.ui.home.listeners.PushFocusCommand
import app.ui.home.listeners.PushMonitorCommand
import binding.command.BindingCommand
import com.svkj.basemvvm.base.BaseViewModel

class PushViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Created with no value, so observers get nothing until a value is set.
     */
    val command = MutableLiveData<Int>()

    /**
     * Also starts with no value, unlike the fields below, which start with a default.
     */
    val pushStatus = MutableLiveData<Boolean>()

    val frontLens = MutableLiveData<Boolean>(false)

    val soundEnabled = MutableLiveData<Boolean>(false)

    val clarityLevel = MutableLiveData<String>("3")

    val showDialog = MutableLiveData<Boolean>(false)

    val monitorCommand: BindingCommand<Any> = BindingCommand<Any>(
        PushMonitorCommand(
            this
        )
    )

    val focusCommand: BindingCommand<Any> = BindingCommand<Any>(
        PushFocusCommand(
            this
        )
    )
}
