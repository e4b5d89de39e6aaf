/*
 * Top-level DSL entry points. adapter configures an AdapterBuilder and builds it in one call. view
 * creates a standalone AdapterDelegateBuilder that can be passed to withView.
 */
@file:JvmName("AdapterBuilderKt")

package com.calberio.core.util.adapters

import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

@Deprecated(
    "Do not use this adapter anymore",
    ReplaceWith("AsyncListDifferDelegationAdapter()", "com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter")
)
@AdapterBuilderMarker
fun <T> adapter(
    inflater: LayoutInflater,
    builder: AdapterBuilder<T>.() -> Unit
): AsyncListDifferDelegationAdapter<T> {
    return AdapterBuilder<T>().apply(builder).build(inflater)
}

@AdapterBuilderMarker
fun <I : T, T, B : ViewDataBinding> view(builder: AdapterDelegateBuilder<I, T, B>.() -> Unit): AdapterDelegateBuilder<I, T, B> {
    return AdapterDelegateBuilder<I, T, B>().apply(builder)
}
