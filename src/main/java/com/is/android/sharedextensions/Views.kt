/*
 * Provides view helpers: a search of a layout for views by tag or by class, dp and sp to pixel
 * conversion, showing and hiding with an optional fade, a one-shot pre-draw callback, batched
 * ConstraintLayout edits and a tag that names a view's layout file. The search hands a Processor
 * to a LayoutTraverser. The traverser walks the children or the chain of parents, and the
 * Processor collects matches in its own list, which find and findParent return afterward. visible
 * sets its own visibility, while invisible and gone share hide, which changes visibility only once
 * the fade ends.
 */
package com.`is`.android.sharedextensions

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import com.calberio.log.Timber
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

/**
 * Layout traversal helpers to find views by tag or by type
 */
object Views {
    /**
     * Keeps one Processor for its whole life, so repeated traverse calls add to the same result
     * list. build is the only way to create an instance.
     */
    class LayoutTraverser private constructor(private val processor: Processor) {

        interface Processor {
            fun process(view: View)
            fun process(view: ViewParent)
        }

        /**
         * Walks depth-first in pre-order and never passes root itself to the processor. Example:
         * with root holding A (a group with child A1) and then B, the visit order is A, A1, B.
         */
        fun traverse(root: ViewGroup) {
            val count = root.childCount
            for (i in 0 until count) {
                val view = root.getChildAt(i)
                processor.process(view)
                if (view is ViewGroup) traverse(view)
            }
        }
        /**
         * Climbs from root's parent upward, processing each ViewParent. It stops after the first
         * parent that is not a ViewGroup, or when a parent is null. root itself is not processed.
         */
        fun traverseParent(root: ViewGroup) {
            val parent = root.parent ?: return
            processor.process(parent)
            if (parent is ViewGroup) traverseParent(parent)
        }

        companion object {
            fun build(processor: Processor): LayoutTraverser {
                return LayoutTraverser(processor)
            }
        }
    }

    /**
     * Matches tags with equals, and skips views that have no tag. It does not collect parents:
     * each parent only logs a warning.
     */
    class FinderByTag(private val searchTag: Any) : LayoutTraverser.Processor {
        val views = mutableListOf<View>()
        override fun process(view: View) {
            val tag = view.tag ?: return
            if (tag == searchTag) views.add(view)
        }

        override fun process(view: ViewParent) {
            Timber.w(Exception("Cannot find parent tag in ViewParent class"))
        }
    }

    /**
     * Collects every visited view or parent that is an instance of type, subclasses included, in
     * visit order.
     */
    class FinderByType<T : View?>(private val type: Class<T>) : LayoutTraverser.Processor {
        val views = mutableListOf<T>()
        override fun process(view: View) {
            if(type.isInstance(view))
                views.add(view as T)
        }

        override fun process(view: ViewParent) {
            if(type.isInstance(view))
                views.add(view as T)
        }
    }
}

fun Activity.dp2pxFromRes(@DimenRes res: Int): Int =
    resources.getDimensionPixelOffset(res)

/**
 * Returns 0 while the fragment has no context.
 */
fun Fragment.dp2pxFromRes(@DimenRes res: Int): Int =
    context?.resources?.getDimensionPixelOffset(res) ?: 0

@Suppress("unused")
fun Context.dp2pxFromRes(@DimenRes res: Int): Int =
    resources.getDimensionPixelOffset(res)

fun Activity.dp2px(size: Int): Int = internalDp2px(size)
fun Fragment.dp2px(size: Int): Int = context?.internalDp2px(size) ?: 0
fun Context.dp2px(size: Int): Int = internalDp2px(size)

fun Context.sp2px(size: Int): Float = internalSp2px(size)

fun Activity.dp2px(size: Float): Int = internalDp2px(size)
fun Fragment.dp2px(size: Float): Int = context?.internalDp2px(size) ?: 0
fun Context.dp2px(size: Float): Int = internalDp2px(size)

/**
 * density is densityDpi divided by DENSITY_DEFAULT (160), and the product is truncated. Example:
 * 10 dp at 420 dpi gives 10 × 2.625 = 26.25, which becomes 26 px.
 */
private fun Context.internalDp2px(size: Int): Int {
    val density = resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT
    return (size * density).toInt()
}

private fun Context.internalDp2px(size: Float): Int {
    val density = resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT
    return (size * density).toInt()
}

/**
 * scaledDensity includes the user's font scale, and the Float is returned without rounding.
 */
private fun Context.internalSp2px(size: Int): Float {
    val metrics = resources.displayMetrics
    return size * metrics.scaledDensity
}

/**
 * The inflater uses this group as the parent, so the layout params are built from it. By default
 * the view is not attached, and the caller must add it.
 */
fun ViewGroup.inflate(
    @LayoutRes layout: Int,
    attachToRoot: Boolean = false
): View = LayoutInflater.from(context).inflate(layout, this, attachToRoot)

/**
 * Runs action once, on the next pre-draw pass, then removes the listener. Returning true lets that
 * frame draw.
 */
fun View.doOnPreDraw(action: (view: View) -> Unit) {
    val vto = viewTreeObserver
    vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            action(this@doOnPreDraw)

            // The observer captured at registration may no longer be alive, so the listener is
            // removed through the view's current observer instead.
            if (vto.isAlive) {
                vto.removeOnPreDrawListener(this)
            } else {
                viewTreeObserver.removeOnPreDrawListener(this)
            }

            return true
        }
    })
}

/**
 * With animate, the view becomes VISIBLE when the fade actually starts, after startDelay, and
 * endAction runs when the fade ends. Without animate, only visibility changes: alpha is left as is
 * and endAction is not called.
 */
fun <T : View> T.visible(
    animate: Boolean = false, duration: Long = 300, startDelay: Long = 0,
    toAlpha: Float = 1f, endAction: (T) -> Unit = {}
) {
    if (animate) {
        // setListener replaces any listener set earlier on this view's animator, including one set
        // by hide.
        animate()
            .alpha(toAlpha)
            .setStartDelay(startDelay)
            .setDuration(duration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    endAction(this@visible)
                }

            })
    } else {
        visibility = View.VISIBLE
    }
}

fun <T : View> T.invisible(
    animate: Boolean = false, duration: Long = 300, startDelay: Long = 0,
    endAction: (T) -> Unit = {}
) = hide(View.INVISIBLE, animate, duration, startDelay, endAction = endAction)

fun <T : View> T.gone(
    animate: Boolean = false, duration: Long = 300, startDelay: Long = 0,
    endAction: (T) -> Unit = {}
) = hide(View.GONE, animate, duration, startDelay, endAction = endAction)

fun View.visibleOrInvisible(show: Boolean, animate: Boolean = false) =
    if (show) visible(animate = animate) else invisible(animate)

@Deprecated("Use isVisible from androidx")
fun View.visibleOrGone(show: Boolean, animate: Boolean = false) =
    if (show) visible(animate = animate) else gone(animate)

/**
 * Keeps the view shown during the fade and applies hidingStrategy only in onAnimationEnd. Alpha
 * stays at toAlpha afterward, and visible(animate = true) fades it back.
 */
private fun <T : View> T.hide(
    hidingStrategy: Int, animate: Boolean = false,
    duration: Long, startDelay: Long, toAlpha: Float = 0f, endAction: (T) -> Unit = {}
) {
    if (animate) {
        animate()
            .alpha(toAlpha)
            .setStartDelay(startDelay)
            .setDuration(duration)
            .setListener(object : AnimatorListenerAdapter() {

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    visibility = hidingStrategy
                    endAction(this@hide)
                }
            })
    } else {
        visibility = hidingStrategy
    }
}

// regulate multiple update and batch them together
@Suppress("unused")
inline fun ConstraintLayout.updateConstraints(
    animationDuration: Long? = null,
    transitionListener: Transition.TransitionListener? = null,
    transition: TransitionSet = AutoTransition(),
    connects: ConstraintSet.() -> Unit
) {
    // The current constraints are copied, connects edits only the copy, and all edits are applied
    // together in one applyTo.
    val constraintSet = ConstraintSet()
    constraintSet.clone(this)
    connects(constraintSet)

    // A transition starts only when a duration is given. It must begin before applyTo so that it
    // captures the old layout and animates to the new one.
    animationDuration?.let { duration ->
        val transitionWithDuration = transition.setDuration(duration)
        transitionListener?.let { transitionWithDuration.addListener(it) }
        TransitionManager.beginDelayedTransition(this, transitionWithDuration)
    }
    constraintSet.applyTo(this)
}

// returns the views that have the given tag
fun ViewGroup.find(tag: Any): List<View> {
    val finder = Views.FinderByTag(tag)
    Views.LayoutTraverser.build(finder).traverse(this)
    return finder.views
}

// returns the views of the given type
inline fun <reified T : View?> ViewGroup.find(type: Class<T>): List<T> {
    // Only descendants are searched, never this group itself.
    val finder = Views.FinderByType(type)
    Views.LayoutTraverser.build(finder).traverse(this)
    return finder.views
}

// returns the parent views of the given type
inline fun <reified T : View?> ViewGroup.findParent(type: Class<T>): List<T?> {
    // Collects this group's ancestors of the given type, nearest first.
    val finder = Views.FinderByType(type)
    Views.LayoutTraverser.build(finder).traverseParent(this)
    return finder.views
}

fun View.markLayoutHint(name: String?) {
    // Example: "ActivityMainBinding" loses "Binding", giving "ActivityMain". An underscore and the
    // lowercase letter are added for each capital after the first, so the result is
    // "Activity_main.xml". A null name gives "Unknown layout".
    val layoutHint = name?.replace("Binding", "")
        ?.fold(StringBuilder()) { acc, chr ->
            if (chr.isUpperCase() && acc.isNotEmpty()) acc.append("_").append(chr.lowercaseChar()) else acc.append(
                chr
            )
        }
        ?.append(".xml")?.toString() ?: "Unknown layout"
    // Stores the hint under the R.id.hint_layout_name key, so other view tags are not overwritten.
    setTag(R.id.hint_layout_name, layoutHint)
}
