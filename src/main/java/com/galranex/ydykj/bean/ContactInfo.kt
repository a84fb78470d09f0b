/*
 * Pairs an integer id and a Long contactInfo with a package name.
 */
package com.galranex.ydykj.bean

data class ContactInfo(
    val id: Int,
    val contactInfo: Long,
    val packageName: String
)
