/*
 * A quick event-backup entry: its title and the content it fills in.
 */
package com.galranex.ydykj.bean

data class EventBackupQuickItem(val title: String, val content: String)
