/*
 * Row of tabs: one item per title, inflated from the given layout with the title in the given text
 * view. The selected item is marked with isSelected; a click selects it and reports its position.
 */
package com.galranex.ydykj.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

class TabBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var curPosChange: ((Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
    }

    fun setTabs(titles: List<String>, @LayoutRes itemLayout: Int, @IdRes textId: Int) {
        removeAllViews()
        titles.forEachIndexed { index, title ->
            val item = LayoutInflater.from(context).inflate(itemLayout, this, false)
            item.findViewById<TextView>(textId).text = title
            item.setOnClickListener {
                selectTab(index)
                curPosChange?.invoke(index)
            }
            addView(item)
        }
        selectTab(0)
    }

    fun initTabs(titles: List<String>, @LayoutRes itemLayout: Int, @IdRes textId: Int) = setTabs(titles, itemLayout, textId)

    fun setCurPosChange(callback: (Int) -> Unit) {
        curPosChange = callback
    }

    /** Marks the tab at index without reporting it. */
    fun selectTab(index: Int) {
        for (i in 0 until childCount) getChildAt(i).isSelected = i == index
    }

    fun selectIndex(index: Int) = selectTab(index)
}
