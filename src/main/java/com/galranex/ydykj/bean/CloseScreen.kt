/*
 * A value object carrying a single on/off flag, isOn.
 */
package com.galranex.ydykj.bean

data class CloseScreen(
    val isOn: Boolean
)
