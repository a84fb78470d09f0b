/*
 * Holds a response's integer code, its content text and its message.
 */
package com.galranex.ydykj.bean

data class ApiResponse(
    val code: Int,
    val content: String,
    val message: String
)
