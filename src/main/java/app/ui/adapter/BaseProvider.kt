/*
 * Base for one item type of a list adapter: a subclass gives a layout id and a convert that binds
 * one item T into a BaseViewHolder, and createViewHolder inflates that layout into the parent. The
 * payload, click, child-click and recycle hooks do nothing unless overridden, and both long-click
 * hooks return false.
 */
package app.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import app.common.inflateView

abstract class BaseProvider<T> {

    /**
     * Created on first access without any lock, so the header and footer lists should only be
     * touched from one thread.
     */
    val headerViews: MutableList<View> by lazy(LazyThreadSafetyMode.NONE) {
        mutableListOf<View>()
    }

    val footerViews: MutableList<View> by lazy(LazyThreadSafetyMode.NONE) {
        mutableListOf<View>()
    }

    /**
     * Reading this before it is assigned throws, because it is lateinit.
     */
    lateinit var context: Context

    @LayoutRes
    abstract fun getLayoutId(): Int

    open fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        return BaseViewHolder(parent.inflateView(getLayoutId()))
    }

    abstract fun convert(helper: BaseViewHolder, item: T)

    open fun convertPayloads(helper: BaseViewHolder, payloads: List<Any>) {

    }

    open fun onItemClick(helper: BaseViewHolder, view: View) {
    }

    open fun onItemLongClick(helper: BaseViewHolder, view: View): Boolean {
        return false
    }

    open fun onItemChildClick(helper: BaseViewHolder, view: View) {
    }

    open fun onItemChildLongClick(helper: BaseViewHolder, view: View): Boolean {
        return false
    }

    open fun onViewRecycled(viewHolder: BaseViewHolder) {

    }

}
