/*
 * EventBus message of a click; with both flags true the main screen runs its add flow.
 */
package com.galranex.ydykj.bean

data class EB_ClickEvent(val clickEvent: Boolean, val clickFromAdd: Boolean)
