package com.`is`.android.views.base

/**
 * The view side of a presenter contract; each screen's view interface extends it.
 */
interface BaseView
