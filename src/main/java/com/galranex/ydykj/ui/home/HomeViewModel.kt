/*
 * Empty view model for the home screen that adds nothing to BaseViewModel.
 */
package com.galranex.ydykj.ui.home

import android.app.Application
import com.svkj.basemvvm.base.BaseViewModel

class HomeViewModel(application: Application) : BaseViewModel(application)
