/*
 * Lets a layout set a RecyclerView's adapter, and its orientation and direction, through data
 * binding attributes.
 */
package com.zaltavik.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

object RecyclerViewBindingAdapter {

    /**
     * Sets the adapter on the list, with a linear layout manager when the layout gives none.
     */
    @JvmStatic
    @BindingAdapter(value = ["adapter", "isHorizontal", "reverseLayout"], requireAll = false)
    fun bindList(view: RecyclerView, adapter: RecyclerView.Adapter<*>?, isHorizontal: Boolean, reverseLayout: Boolean) {
        // A manager already set in XML or code is kept, so isHorizontal and reverseLayout only
        // apply here; with requireAll false, unset booleans arrive as false, giving a vertical,
        // non-reversed list.
        if (view.layoutManager == null) {
            view.layoutManager = LinearLayoutManager(
                view.context,
                if (isHorizontal) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL,
                reverseLayout
            )
        }
        // Skips setting the same adapter again on each rebind, which would make the list drop and
        // rebuild its views.
        if (view.adapter != adapter) view.adapter = adapter
    }
}
