/*
 * EventBus message asking the main screen to show the tab at index.
 */
package com.galranex.ydykj.bean

data class SelectTab(val index: Int)
