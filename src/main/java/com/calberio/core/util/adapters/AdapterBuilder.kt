/*
 * Collects a diff callback and per-view-type delegate builders through a DSL, then build turns
 * them into an AsyncListDifferDelegationAdapter. The lambda overloads of withView and withDataView
 * configure a new builder and forward it to the instance overloads, which only append it to a
 * list. diffCallback must be called before build. Each delegate gets a lambda that reads the
 * adapter's items at call time, so holders see the current list rather than the list at build
 * time.
 */
package com.calberio.core.util.adapters

import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

@AdapterBuilderMarker
class AdapterBuilder<T> {

    /**
     * lateinit, so build throws if diffCallback was never called.
     */
    private lateinit var _callback: DiffUtil.ItemCallback<T>

    internal val _views = mutableListOf<AdapterDelegateBuilder<out T, T, out ViewBinding>>()
    internal val _dataViews = mutableListOf<AdapterDelegateDataBuilder<out T, T, out ViewDataBinding>>()

    fun diffCallback(cb: DiffUtil.ItemCallback<T>) {
        _callback = cb
    }

    fun <I : T, B : ViewDataBinding> withDataView(builder: AdapterDelegateDataBuilder<I, T, B>.() -> Unit) {
        AdapterDelegateDataBuilder<I, T, B>().apply(builder).also {
            withDataView(it)
        }
    }

    fun <I : T, B : ViewBinding> withView(builder: AdapterDelegateBuilder<I, T, B>.() -> Unit) {
        AdapterDelegateBuilder<I, T, B>().apply(builder).also {
            withView(it)
        }
    }

    fun <I : T, B : ViewDataBinding> withDataView(builder: AdapterDelegateDataBuilder<I, T, B>) {
        _dataViews.add(builder)
    }


    fun <I : T, B : ViewBinding> withView(builder: AdapterDelegateBuilder<I, T, B>) {
        _views.add(builder)
    }

    fun build(
        inflater: LayoutInflater
    ): AsyncListDifferDelegationAdapter<T> {
        return object : AsyncListDifferDelegationAdapter<T>(_callback) {
            init {
                // Data-view delegates are always added before plain view delegates, whatever the
                // call order. The manager picks the first delegate that matches, so a plain view
                // can be shadowed by a data view that also matches.
                _dataViews.forEach {
                    // The lambda returns the adapter's current items each time it is invoked.
                    delegatesManager.addDelegate(it.build(inflater) { items })
                }
                _views.forEach {
                    delegatesManager.addDelegate(it.build(inflater) { items })
                }
            }
        }
    }
}
