/*
 * Small Context and ViewGroup extensions.
 */
package app.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.LayoutRes

/**
 * Pixel width from the current display metrics, which follow the screen orientation.
 */
fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels

fun Context.showToast(msg: String) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

/**
 * attachToRoot is false, so the view gets this group's layout params but is not added; the caller
 * adds it.
 */
fun ViewGroup.inflateView(@LayoutRes layoutId: Int): View = LayoutInflater.from(context).inflate(layoutId, this, false)
