// Stand-in for androidx.constraintlayout.compose (constraintlayout-compose), which is not served
// here: a compose layout whose children are placed by constraints between them. The constraints
// are solved by the served constraint solver (androidx.constraintlayout:constraintlayout-core).
package androidx.constraintlayout.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.core.widgets.Barrier
import androidx.constraintlayout.core.widgets.ConstraintAnchor
import androidx.constraintlayout.core.widgets.ConstraintWidget
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer
import androidx.constraintlayout.core.widgets.Optimizer
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure

/**
 * Lays out [content]: each child constrained with [ConstraintLayoutScope.constrainAs] is placed by
 * its constraints, the others at the top start corner.
 */
@Composable
fun ConstraintLayout(
    modifier: Modifier = Modifier,
    content: @Composable ConstraintLayoutScope.() -> Unit
) {
    val scope = remember { ConstraintLayoutScope() }
    val helpersChanged = remember { mutableStateOf(Unit, neverEqualPolicy()) }
    val measurePolicy = remember(scope) {
        MeasurePolicy { measurables, constraints ->
            helpersChanged.value
            ConstraintMeasurer(this, scope, measurables, constraints).measure()
        }
    }
    @Suppress("DEPRECATION")
    MultiMeasureLayout(
        modifier = modifier,
        content = {
            val previousHelpers = scope.helpersHashCode
            scope.reset()
            scope.content()
            if (scope.helpersHashCode != previousHelpers) helpersChanged.value = Unit
        },
        measurePolicy = measurePolicy
    )
}

/** A child laid out by constraints: its reference and the block that constrains it. */
private data class ConstrainedChild(val ref: ConstrainedLayoutReference, val constrainBlock: ConstrainScope.() -> Unit)

abstract class ConstraintLayoutBaseScope internal constructor() {

    /** A horizontal line that a top or bottom edge can be linked to. */
    @ConsistentCopyVisibility
    data class HorizontalAnchor internal constructor(internal val owner: Any, internal val side: Side)

    /** A vertical line that a start or end edge can be linked to. */
    @ConsistentCopyVisibility
    data class VerticalAnchor internal constructor(internal val owner: Any, internal val side: Side)

    internal data class BarrierRef(val id: Int, val side: Side, val refs: List<ConstrainedLayoutReference>, val margin: Dp)

    internal enum class Side { START, END, TOP, BOTTOM }

    internal val barriers = mutableListOf<BarrierRef>()
    private var helperId = 0

    /** Changes whenever the helpers (barriers) made during composition change. */
    var helpersHashCode: Int = 0
        private set

    /** Forgets the references and helpers of the previous composition, before composing again. */
    open fun reset() {
        barriers.clear()
        helperId = 0
        helpersHashCode = 0
    }

    /** A line [margin] below the lowest bottom edge of [elements]. */
    fun createBottomBarrier(vararg elements: ConstrainedLayoutReference, margin: Dp = 0.dp): HorizontalAnchor {
        val barrier = BarrierRef(helperId++, Side.BOTTOM, elements.toList(), margin)
        barriers += barrier
        helpersHashCode = helpersHashCode * 31 + barrier.hashCode()
        return HorizontalAnchor(barrier, Side.BOTTOM)
    }
}

class ConstraintLayoutScope internal constructor() : ConstraintLayoutBaseScope() {
    private var refId = 0

    /** The parent layout, as a reference other children can be linked to. */
    internal val parentRef = ConstrainedLayoutReference(PARENT_ID)

    override fun reset() {
        super.reset()
        refId = 0
    }

    /** New references, one per destructured component; the same ones again on every composition. */
    fun createRefs() = ConstrainedLayoutReferences()

    /** Places this child by the constraints [constrainBlock] sets on [ref]. */
    fun Modifier.constrainAs(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit): Modifier =
        this.layoutId(ConstrainedChild(ref, constrainBlock))

    /**
     * Only six components here. Compose's constraintlayout offers sixteen, so destructuring more
     * than six refs does not compile against this stub.
     */
    inner class ConstrainedLayoutReferences internal constructor() {
        operator fun component1() = ConstrainedLayoutReference(refId++)
        operator fun component2() = ConstrainedLayoutReference(refId++)
        operator fun component3() = ConstrainedLayoutReference(refId++)
        operator fun component4() = ConstrainedLayoutReference(refId++)
        operator fun component5() = ConstrainedLayoutReference(refId++)
        operator fun component6() = ConstrainedLayoutReference(refId++)
    }

    private companion object {
        const val PARENT_ID = "parent"
    }
}

/** A child of a ConstraintLayout, whose edges others may be linked to. */
class ConstrainedLayoutReference(val id: Any) {
    val top = ConstraintLayoutBaseScope.HorizontalAnchor(this, ConstraintLayoutBaseScope.Side.TOP)
    val bottom = ConstraintLayoutBaseScope.HorizontalAnchor(this, ConstraintLayoutBaseScope.Side.BOTTOM)
    val start = ConstraintLayoutBaseScope.VerticalAnchor(this, ConstraintLayoutBaseScope.Side.START)
    val end = ConstraintLayoutBaseScope.VerticalAnchor(this, ConstraintLayoutBaseScope.Side.END)

    override fun equals(other: Any?) = other is ConstrainedLayoutReference && other.id == id
    override fun hashCode() = id.hashCode()
}

/** How wide or tall a child is. */
class Dimension private constructor(internal val behaviour: DimensionBehaviour) {
    companion object {
        /** As large as the space between the constraints of that axis. */
        val fillToConstraints = Dimension(DimensionBehaviour.MATCH_CONSTRAINT)

        /** As large as the child's content. */
        val wrapContent = Dimension(DimensionBehaviour.WRAP_CONTENT)
    }
}

/** The constraints of one child: links of its edges to anchors, and its size. */
class ConstrainScope internal constructor(internal val ref: ConstrainedLayoutReference, val parent: ConstrainedLayoutReference) {
    internal data class Link(val side: ConstraintLayoutBaseScope.Side, val target: Any, val targetSide: ConstraintLayoutBaseScope.Side, val margin: Dp)

    internal val links = mutableListOf<Link>()

    val top = HorizontalAnchorable(ConstraintLayoutBaseScope.Side.TOP)
    val bottom = HorizontalAnchorable(ConstraintLayoutBaseScope.Side.BOTTOM)
    val start = VerticalAnchorable(ConstraintLayoutBaseScope.Side.START)
    val end = VerticalAnchorable(ConstraintLayoutBaseScope.Side.END)

    var width: Dimension = Dimension.wrapContent
    var height: Dimension = Dimension.wrapContent

    /** Centres this child on [other], both ways: each edge is linked to the same edge of [other]. */
    fun centerTo(other: ConstrainedLayoutReference) {
        top.linkTo(other.top)
        bottom.linkTo(other.bottom)
        start.linkTo(other.start)
        end.linkTo(other.end)
    }

    inner class HorizontalAnchorable internal constructor(private val side: ConstraintLayoutBaseScope.Side) {
        /** Keeps this edge [margin] away from [anchor]. */
        fun linkTo(anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Dp = 0.dp) {
            links += Link(side, anchor.owner, anchor.side, margin)
        }
    }

    inner class VerticalAnchorable internal constructor(private val side: ConstraintLayoutBaseScope.Side) {
        /** Keeps this edge [margin] away from [anchor]. */
        fun linkTo(anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Dp = 0.dp) {
            links += Link(side, anchor.owner, anchor.side, margin)
        }
    }
}

/**
 * One measure pass: builds a widget per child and per barrier for the solver, measures the
 * children as the solver asks, and places them where it puts them.
 */
private class ConstraintMeasurer(
    private val measureScope: androidx.compose.ui.layout.MeasureScope,
    private val scope: ConstraintLayoutScope,
    private val measurables: List<Measurable>,
    private val constraints: Constraints
) : BasicMeasure.Measurer {
    private val root = ConstraintWidgetContainer(0, 0)
    private val placeables = mutableMapOf<Measurable, Placeable>()
    private val rtl = measureScope.layoutDirection == LayoutDirection.Rtl

    fun measure() = with(measureScope) {
        val widgets = mutableMapOf<Any, ConstraintWidget>(scope.parentRef to root)
        val children = measurables.map { measurable ->
            val widget = ConstraintWidget()
            widget.companionWidget = measurable
            widget.horizontalDimensionBehaviour = DimensionBehaviour.WRAP_CONTENT
            widget.verticalDimensionBehaviour = DimensionBehaviour.WRAP_CONTENT
            root.add(widget)
            val child = measurable.layoutId as? ConstrainedChild
            child?.let { widgets[it.ref] = widget }
            widget to child
        }
        scope.barriers.forEach { barrier ->
            val widget = Barrier()
            // Every barrier here is a bottom one, since createBottomBarrier is the only helper
            // this stub offers. The library also builds top, start and end barriers.
            widget.barrierType = Barrier.BOTTOM
            widget.margin = barrier.margin.roundToPx()
            barrier.refs.forEach { ref -> widgets[ref]?.let(widget::add) }
            root.add(widget)
            widgets[barrier] = widget
        }
        children.forEach { (widget, child) ->
            if (child == null) return@forEach
            val constrain = ConstrainScope(child.ref, scope.parentRef).apply(child.constrainBlock)
            widget.horizontalDimensionBehaviour = constrain.width.behaviour
            widget.verticalDimensionBehaviour = constrain.height.behaviour
            constrain.links.forEach { link ->
                val target = widgets[link.target] ?: return@forEach
                widget.connect(anchorType(link.side), target, anchorType(link.targetSide), link.margin.roundToPx())
            }
        }

        root.measurer = this@ConstraintMeasurer
        // The level is fixed here. Compose's ConstraintLayout takes it as an optimizationLevel
        // parameter, with this value as its default.
        root.optimizationLevel = Optimizer.OPTIMIZATION_STANDARD
        val widthMode = setRootDimension(constraints.hasFixedWidth, constraints.maxWidth, constraints.hasBoundedWidth, horizontal = true)
        val heightMode = setRootDimension(constraints.hasFixedHeight, constraints.maxHeight, constraints.hasBoundedHeight, horizontal = false)
        root.measure(
            root.optimizationLevel,
            widthMode, if (constraints.hasBoundedWidth) constraints.maxWidth else 0,
            heightMode, if (constraints.hasBoundedHeight) constraints.maxHeight else 0,
            0, 0, 0, 0
        )
        val width = constraints.constrainWidth(root.width)
        val height = constraints.constrainHeight(root.height)
        val placed = children.map { (widget, _) ->
            val measurable = widget.companionWidget as Measurable
            val placeable = placeables[measurable]
                ?.takeIf { it.width == widget.width && it.height == widget.height }
                ?: measurable.measure(Constraints.fixed(widget.width, widget.height))
            Triple(placeable, widget.x, widget.y)
        }
        layout(width, height) {
            placed.forEach { (placeable, x, y) -> placeable.place(x, y) }
        }
    }

    /** Gives the root the parent's size on this axis when it is fixed, else its content's. */
    private fun setRootDimension(fixed: Boolean, size: Int, bounded: Boolean, horizontal: Boolean): Int {
        val behaviour = if (fixed) DimensionBehaviour.FIXED else DimensionBehaviour.WRAP_CONTENT
        val dimension = if (bounded) size else 0
        if (horizontal) {
            root.horizontalDimensionBehaviour = behaviour
            root.width = dimension
            root.minWidth = constraints.minWidth
        } else {
            root.verticalDimensionBehaviour = behaviour
            root.height = dimension
            root.minHeight = constraints.minHeight
        }
        return when {
            fixed -> BasicMeasure.EXACTLY
            bounded -> BasicMeasure.AT_MOST
            else -> BasicMeasure.UNSPECIFIED
        }
    }

    private fun anchorType(side: ConstraintLayoutBaseScope.Side) = when (side) {
        ConstraintLayoutBaseScope.Side.TOP -> ConstraintAnchor.Type.TOP
        ConstraintLayoutBaseScope.Side.BOTTOM -> ConstraintAnchor.Type.BOTTOM
        ConstraintLayoutBaseScope.Side.START -> if (rtl) ConstraintAnchor.Type.RIGHT else ConstraintAnchor.Type.LEFT
        ConstraintLayoutBaseScope.Side.END -> if (rtl) ConstraintAnchor.Type.LEFT else ConstraintAnchor.Type.RIGHT
    }

    /** Measures a child as the solver asks: at a given size, or at its content's size. */
    override fun measure(widget: ConstraintWidget, measure: BasicMeasure.Measure) {
        val measurable = widget.companionWidget as? Measurable ?: return
        val given = measure.measureStrategy != BasicMeasure.Measure.SELF_DIMENSIONS
        val placeable = measurable.measure(
            Constraints(
                minWidth = fixedSize(measure.horizontalBehavior, measure.horizontalDimension, given, root.width) ?: 0,
                maxWidth = fixedSize(measure.horizontalBehavior, measure.horizontalDimension, given, root.width)
                    ?: if (constraints.hasBoundedWidth) constraints.maxWidth else Constraints.Infinity,
                minHeight = fixedSize(measure.verticalBehavior, measure.verticalDimension, given, root.height) ?: 0,
                maxHeight = fixedSize(measure.verticalBehavior, measure.verticalDimension, given, root.height)
                    ?: if (constraints.hasBoundedHeight) constraints.maxHeight else Constraints.Infinity
            )
        )
        placeables[measurable] = placeable
        measure.measuredWidth = placeable.width
        measure.measuredHeight = placeable.height
        val baseline = placeable[FirstBaseline]
        measure.measuredHasBaseline = baseline != AlignmentLine.Unspecified
        measure.measuredBaseline = baseline
    }

    /** The exact size asked on one axis, or null when the child takes its content's size. */
    private fun fixedSize(behaviour: DimensionBehaviour, dimension: Int, given: Boolean, parentSize: Int): Int? = when (behaviour) {
        DimensionBehaviour.FIXED -> dimension
        DimensionBehaviour.MATCH_PARENT -> parentSize
        DimensionBehaviour.MATCH_CONSTRAINT -> if (given) dimension else null
        DimensionBehaviour.WRAP_CONTENT -> null
    }

    override fun didMeasures() {}
}
