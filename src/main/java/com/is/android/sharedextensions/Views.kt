package com.`is`.android.sharedextensions

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import com.calberio.log.Timber

/**
 * Layout traversal helpers to find views by tag or by type
 */
object Views {
    /**
     * Instances come only from build, which wraps a processor that collects results.
     */
    class LayoutTraverser private constructor(private val processor: Processor) {

        interface Processor {
            fun process(view: View)
            fun process(view: ViewParent)
        }

        /**
         * Depth-first in child order; the root itself is not passed to the processor.
         */
        fun traverse(root: ViewGroup) {
            val count = root.childCount
            for (i in 0 until count) {
                val view = root.getChildAt(i)
                processor.process(view)
                if (view is ViewGroup) traverse(view)
            }
        }
        fun traverseParent(root: ViewGroup) {
            // Walks upward until a parent that is not a ViewGroup, such as the view root, which is
            // still processed.
            val parent = root.parent ?: return
            processor.process(parent)
            if (parent is ViewGroup) traverseParent(parent as ViewGroup)
        }

        companion object {
            fun build(processor: Processor): LayoutTraverser {
                return LayoutTraverser(processor)
            }
        }
    }

    class FinderByTag(private val searchTag: Any) : LayoutTraverser.Processor {
        val views = mutableListOf<View>()
        override fun process(view: View) {
            val tag = view.tag ?: return
            // Uses equals, so tags compare by value rather than identity.
            if (tag == searchTag) views.add(view)
        }

        override fun process(view: ViewParent) {
            // Parents are not searched by tag; each visited parent only logs a warning.
            Timber.w(Exception("Cannot find parent tag in ViewParent class"))
        }
    }

    class FinderByType<T : View>(private val type: Class<T>) : LayoutTraverser.Processor {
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
