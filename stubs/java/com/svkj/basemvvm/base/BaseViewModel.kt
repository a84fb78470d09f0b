/*
 * Stand-in for the maker's base MVVM library (com.svkj.basemvvm): the view model every screen's
 * model extends; plain screens create it directly.
 */
package com.svkj.basemvvm.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel

open class BaseViewModel(application: Application) : AndroidViewModel(application)
