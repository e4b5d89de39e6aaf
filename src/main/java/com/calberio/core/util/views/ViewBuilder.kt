/*
 * Builds a vertical form inside an existing ConstraintLayout through a Kotlin DSL: compose creates
 * a ViewBuilder, runs the caller's block, then applies the collected constraints once. Each public
 * widget method creates a view, lets the caller adjust it, and hands it to addViewAndConnect,
 * which adds it to the layout and records constraints that stack it below the previously added
 * view, between the parent's sides. Widgets report user input through the single eventBlock set by
 * actionListener, keyed by the ViewInfo field id. Several of them also write the new value back
 * into their ViewInfo.
 */
package com.calberio.core.util.views

import android.app.Activity
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.RippleDrawable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.View.generateViewId
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.LifecycleCoroutineScope

import coil.Coil
import coil.request.ImageRequest

import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.calberio.core.data.view.ViewInfo
import com.calberio.core.util.date.dateTimePicker
import com.calberio.design.ui.HintTextView
import com.calberio.model.core.data.place.Poi
import com.calberio.model.maas.data.Interaction
import com.`is`.android.sharedextensions.dp2px
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.sharedextensions.getCompatColorList
import com.`is`.android.sharedextensions.getCompatDrawable
import com.`is`.android.sharedextensions.getThemeColorStateList
import com.`is`.android.sharedextensions.toString

import java.time.Duration

import kotlinx.coroutines.flow.map

/**
 * Constraints are only recorded while builder runs; applyConstraints then copies them all to this
 * layout in one step. defaultSpacing supplies the top, left and right margins for widgets that
 * don't override them, and its bottom is never read.
 */
@ViewBuilderMarker
fun ConstraintLayout.compose(
    defaultSpacing: Rect = Rect(0, 0, 0, 0),
    builder: ViewBuilder.() -> Unit
) {
    ViewBuilder(this, defaultSpacing).apply {
        builder(this)
        // Must come after the block: views added by the block are already in the layout but have
        // none of their recorded constraints until this call.
        applyConstraints()
    }
}

/**
 * Holds the target layout, one ConstraintSet copied from it at creation, and the id of the last
 * view it added. It is only created through compose, which fixes the order: block first, then
 * applyConstraints.
 */
@ViewBuilderMarker
class ViewBuilder internal constructor(
    private val constraintLayout: ConstraintLayout,
    private val spacings: Rect
) : BaseViewBuilder {

    /**
     * Single receiver for every widget's input events; null until actionListener is called.
     * Listeners read this field when the event fires, not when the widget is built, so
     * actionListener can be called after the widgets and still receive their events.
     */
    private var eventBlock: ((fieldId: String, value: Any) -> Unit)? = null

    private val context
        get() = constraintLayout.context
    /**
     * Id of the last view placed by addViewAndConnect, used as the anchor for the next one; 0
     * before any view is added.
     */
    private var idAbove = 0
    /**
     * Starts as a copy of the layout's existing constraints, so applyConstraints keeps them. Every
     * widget adds its constraints here, and nothing reaches the layout until applyConstraints.
     */
    private val constraintSet = ConstraintSet().apply { clone(constraintLayout) }

    /**
     * Adds an optional header, then whatever block adds, then a divider by default, all stacked in
     * that order on this same builder. With text null and hasDivider false it adds only the
     * block's views.
     */
    fun section(text: String? = null, hasDivider: Boolean = true, block: ViewBuilder.() -> Unit) {
        text?.let { header(text) }
        apply(block)
        if (hasDivider) divider()
    }

    /**
     * Placed 24dp below the previous view instead of at the default top spacing. In this and the
     * other widget methods, viewUpdateBlock runs before the view is added, and connectBlock runs
     * after the default constraints, so it can add to them or override them.
     */
    fun header(
        text: String,
        viewUpdateBlock: (View.() -> Unit) = {},
        connectBlock: (ConstraintSet.(id: Int, idAbove: Int) -> Unit) = { _, _ -> }
    ) = textHeaderView(text)
        .apply(viewUpdateBlock)
        .apply { addViewAndConnect(this, marginTop = context.dp2px(24), connectBlock = connectBlock) }

    /**
     * Thin line, also spaced 24dp from the view above.
     */
    fun divider(
        viewUpdateBlock: (View.() -> Unit) = {},
        connectBlock: (ConstraintSet.(id: Int, idAbove: Int) -> Unit) = { _, _ -> }
    ) = dividerView()
        .apply(viewUpdateBlock)
        .apply {
            addViewAndConnect(
                this,
                marginTop = context.dp2px(24),
                connectBlock = connectBlock
            )
        }

    /**
     * Outlined text field that reports each text change under viewInfo.fieldId as a String;
     * viewUpdateBlock gets the TextInputLayout, not the inner edit text.
     */
    fun editText(
        viewInfo : ViewInfo.IEditText,
        viewUpdateBlock : (TextInputLayout.() -> Unit) = {},
        connectBlock : (ConstraintSet.(id: Int, idAbove: Int) -> Unit) = { _, _ -> }
    ) =  editTextView(viewInfo, listenResult = true)
            .apply(viewUpdateBlock)
            .apply { addViewAndConnect(this, marginTop = context.dp2px(24), connectBlock = connectBlock) }

    /**
     * Field showing a location. Its text changes are not reported, since listenResult is false;
     * instead each Poi from viewInfo.locationUpdates is reported and displayed. Collection runs in
     * lifecycleScope and only proceeds while the lifecycle is at least started.
     */
    fun locationPicker(
        viewInfo: ViewInfo.LocationPicker,
        lifecycleScope: LifecycleCoroutineScope,
        activity: Activity,
        shouldGetUserPositionByDefault: Boolean = false,
        viewUpdateBlock: (HintTextView.() -> Unit) = {},
        connectBlock: (ConstraintSet.(id: Int, idAbove: Int) -> Unit) = { _, _ -> }
    ): HintTextView {
        return hintTextView(viewInfo, listenResult = false)
            .apply(viewUpdateBlock)
            .apply {
                // Reports the Poi under the field id as a FromTo with its place id, name and
                // coordinates, then returns it unchanged so it can sit inside the flow's map.
                fun sendPoiToEvent(poi: Poi): Poi {
                    eventBlock?.invoke(
                        viewInfo.fieldId, Interaction.Form.Component.Field.FromTo(
                            placeId = poi.placeId,
                            name = poi.name,
                            lat = poi.latLng.latitude,
                            lon = poi.latLng.longitude
                        )
                    )
                    return poi
                }

                // The current user position gets its own start icon; any other Poi gets the
                // generic place icon.
                fun setIconForPoi(view: HintTextView, poi: Poi): HintTextView {
                    if (poi.isCurrentUserPosition) {
                        view.setStartIconDrawable(com.calberio.core.R.drawable.ic_user_position_circle)
                    } else {
                        view.setStartIconDrawable(com.calberio.core.R.drawable.circle_poi_layer)
                    }
                    return view
                }

                // Wraps the caller's connectBlock so the location collection is launched when
                // addViewAndConnect calls it, after the default constraints are recorded. This
                // idAbove parameter shadows the builder field and holds the previous view's id.
                val processedBlock: ConstraintSet.(id: Int, idAbove: Int) -> Unit = { id, idAbove ->
                    connectBlock(id, idAbove)
                    lifecycleScope.launchWhenStarted {
                        viewInfo.locationUpdates(activity, shouldGetUserPositionByDefault)
                            .map { sendPoiToEvent(it) }
                            .collect { poi ->
                                setIconForPoi(this@apply, poi)
                                // Text follows each update, so the field shows the last Poi
                                // received.
                                text = poi.name
                            }
                    }
                }

                // No marginTop is passed, so this field uses the default top spacing rather than
                // 24dp.
                addViewAndConnect(
                    this,
                    connectBlock = processedBlock
                )
            }
    }

    /**
     * Returns the whole row, not the switch itself; viewUpdateBlock receives that row.
     */
    fun switch(
        text : ViewInfo.Switch,
        viewUpdateBlock : (View.() -> Unit) = {},
        connectBlock : (ConstraintSet.(id: Int, idAbove: Int) -> Unit) = { _, _ -> }
    ): ConstraintLayout = switchView(text)
        .apply(viewUpdateBlock)
        .apply { addViewAndConnect(this, connectBlock = connectBlock) }

    /**
     * onFormButtonClick is the last parameter so callers can pass it as a trailing lambda. It runs
     * on every click, and the button sends nothing through eventBlock.
     */
    fun button(
        viewInfo : ViewInfo.Button,
        viewUpdateBlock : (MaterialButton.() -> Unit) = {},
        connectBlock : (ConstraintSet.(id: Int, idAbove: Int) -> Unit) = { _, _ -> },
        onFormButtonClick: () -> Unit
    ) = buttonView(viewInfo, onFormButtonClick)
        .apply(viewUpdateBlock)
        .apply { addViewAndConnect(this, connectBlock = connectBlock) }

    /**
     * Builds the row from viewInfo.date only; viewUpdateBlock gets the outlined wrapper around the
     * button.
     */
    fun date(
        viewInfo : ViewInfo.Date,
        viewUpdateBlock : (View.() -> Unit) = {},
        connectBlock : (ConstraintSet.(id: Int, idAbove: Int) -> Unit) = { _, _ -> }
    ): ConstraintLayout = dateButtonView(viewInfo.date)
        .apply(viewUpdateBlock)
        .apply { addViewAndConnect(this, connectBlock = connectBlock) }

    /**
     * step is a number of minutes: picking a start date sets the end date that many minutes later.
     */
    fun dateFromToButtons(
        fromToViewInfo : ViewInfo.DateFromTo,
        viewUpdateBlock : (View.() -> Unit) = {},
        connectBlock : (ConstraintSet.(id: Int, idAbove: Int) -> Unit) = { _, _ -> },
        step: Int
    ): ConstraintLayout = fromToDateButtonViews(fromToViewInfo.from, fromToViewInfo.to, step)
        .apply(viewUpdateBlock)
        .apply { addViewAndConnect(this, connectBlock = connectBlock) }

    /**
     * Label with a value and minus and plus buttons, bounded by viewInfo's minValue and maxValue.
     */
    fun stepper(
        viewInfo : ViewInfo.Stepper,
        viewUpdateBlock : (View.() -> Unit) = {},
        connectBlock : (ConstraintSet.(id: Int, idAbove: Int) -> Unit) = { _, _ -> }
    ): ConstraintLayout = stepperView(viewInfo)
        .apply(viewUpdateBlock)
        .apply { addViewAndConnect(this, connectBlock = connectBlock) }

    /**
     * Checkbox row that reports 1 when checked and 0 when unchecked.
     */
    fun checkbox(
        viewInfo : ViewInfo.CheckBox,
        viewUpdateBlock : (View.() -> Unit) = {},
        connectBlock : (ConstraintSet.(id: Int, idAbove: Int) -> Unit) = { _, _ -> }
    ): ConstraintLayout = checkBoxView(viewInfo)
        .apply(viewUpdateBlock)
        .apply { addViewAndConnect(this, connectBlock = connectBlock) }


    /**
     * Sets or replaces the receiver used by every widget of this builder; events from widgets
     * built earlier also go to it.
     */
    fun actionListener(block: (fieldId: String, data: Any) -> Unit) {
        eventBlock = block
    }

    /**
     * Logo above a centred name, placed with the default spacing.
     */
    fun icon(
        viewInfo : ViewInfo.OperatorIcon,
        viewUpdateBlock : (View.() -> Unit) = {},
        connectBlock : (ConstraintSet.(id: Int, idAbove: Int) -> Unit) = { _, _ -> }
    ) = operatorIcon(viewInfo)
        .apply(viewUpdateBlock)
        .apply { addViewAndConnect(this, connectBlock = connectBlock) }

    /**
     * Builds a row of its own: the logo sits at the top, OPERATOR_ICON_SIZE dp square, and the
     * name spans the row below it. The row applies its own inner constraints here; only the row
     * itself goes through the builder's ConstraintSet.
     */
    private fun operatorIcon(
        viewInfo : ViewInfo.OperatorIcon
    ): ConstraintLayout {


        return ConstraintLayout(context).apply {
            id = generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            val tv = TextView(context).apply {
                id = generateViewId()
                // Width 0 means match constraints, so the text stretches between the parent's
                // start and end connected below.
                layoutParams = ConstraintLayout.LayoutParams(
                    0,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                text = viewInfo.name
                gravity = Gravity.CENTER
                TextViewCompat.setTextAppearance(
                    this,
                    com.calberio.core.R.style.TextAppearance_MaterialComponents_Subtitle1
                )

                setTextColor(context.getCompatColor(com.calberio.core.R.color.black))
            }

            val iconView = ImageView(context).apply {
                id = generateViewId()
                layoutParams = ConstraintLayout.LayoutParams(
                    context.dp2px(OPERATOR_ICON_SIZE),
                    context.dp2px(OPERATOR_ICON_SIZE)
                )
                // Coil loads viewInfo.logo asynchronously into this ImageView; the row is returned
                // without waiting for the image.
                val request = ImageRequest.Builder(context)
                    .data(viewInfo.logo)
                    .target(this)
                    .build()
                val imageLoader = Coil.imageLoader(context)
                imageLoader.enqueue(request)
            }

            // Children are added before the constraints are applied, so their ids belong to this
            // row when the set is applied.
            addView(tv)
            addView(iconView)
            val constraint = ConstraintSet().apply { clone(this) }

            constraint.constrainHeight(iconView.id, iconView.layoutParams.height)
            constraint.connect(iconView.id, START, PARENT_ID, START)
            constraint.connect(iconView.id, END, PARENT_ID, END)
            constraint.connect(iconView.id, TOP, PARENT_ID, TOP)

            constraint.constrainHeight(tv.id, tv.layoutParams.height)
            // Width 0 again means match constraints, so the text fills the row between parent
            // start and end.
            constraint.constrainWidth(tv.id, 0)

            constraint.connect(tv.id, START, PARENT_ID, START)
            constraint.connect(tv.id, END, PARENT_ID, END)
            // Chained under the logo and down to the parent bottom, so the row's height wraps both
            // views.
            constraint.connect(tv.id, TOP, iconView.id, BOTTOM)
            constraint.connect(tv.id, BOTTOM, PARENT_ID, BOTTOM)

            constraint.applyTo(this)
        }
    }


    /**
     * Wraps to its text, with the Subtitle1 appearance forced bold and black.
     */
    private fun textHeaderView(text: String) = TextView(context).apply {
        id = generateViewId()
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        TextViewCompat.setTextAppearance(
            this,
            com.calberio.core.R.style.TextAppearance_MaterialComponents_Subtitle1
        )
        setTypeface(null, Typeface.BOLD)
        setTextColor(context.getCompatColor(com.calberio.core.R.color.black))
        this.text = text
    }

    /**
     * A 1.3dp-high line coloured grey_divider.
     */
    private fun dividerView(): View =
        View(constraintLayout.context).apply {
            id = generateViewId()
            layoutParams =
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    context.dp2px(1.3f)
                )
            setBackgroundResource(com.calberio.core.R.color.grey_divider)
        }


    /**
     * Hint falls back to the placeholder when no hint is given, and the height is fixed at 58dp.
     */
    private fun hintTextView(
        viewInfo: ViewInfo.IEditText,
        listenResult: Boolean
    ): HintTextView = HintTextView(
        context
    ).apply {
        id = generateViewId()
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)

        hint = viewInfo.hint ?: viewInfo.placeholder
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        /** this will be hardcoded height of this field*/
        height = context.dp2px(58)

        // Reports text changes only when listenResult is true; locationPicker passes false and
        // reports Pois itself.
        if (listenResult) {
            doAfterTextChanged {
                eventBlock?.invoke(viewInfo.fieldId, "$it")
            }
        }
        setStartIconDrawable(viewInfo.icon ?: 0)
    }


    /**
     * TextInputLayout themed as an outlined box through a ContextThemeWrapper, holding a
     * TextInputEditText that carries the value, the input type and the change listener.
     */
    private fun editTextView(viewInfo: ViewInfo.IEditText, listenResult: Boolean) = TextInputLayout(
        ContextThemeWrapper(context, com.calberio.core.R.style.Widget_MaterialComponents_TextInputLayout_OutlinedBox)
    ).apply {
        id = generateViewId()
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        val editText = TextInputEditText(context).apply {
            // LinearLayout params because the edit text is added straight into the
            // TextInputLayout; the 72dp height sets the field height.
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                /** this will be hardcoded height of this field*/
                context.dp2px(72)
            )
            // The initial value is set before the watcher is added, so it is not reported as a
            // change.
            setText(viewInfo.value)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            setPadding(context.dp2px(12), 0, context.dp2px(12), 0)
            // The layout draws the box, so the edit text keeps no background of its own
            background = null

            if (listenResult) {
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable?) {
                        // Sends the whole current text after every edit, so each typed character
                        // yields one event with the full String.
                        eventBlock?.invoke(viewInfo.fieldId, "$s")
                    }
                })
            }

            // Maps the text inputType to Android flags: numeric gives the number class, email and
            // password are text variations, and any other value gives plain text.
            val typology: Int = when (viewInfo.inputType) {
                "numeric" -> InputType.TYPE_CLASS_NUMBER
                "email" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                "password" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                else -> InputType.TYPE_CLASS_TEXT
            }

            inputType = typology
            // Password text is masked here, and the layout below adds the show and hide toggle.
            if (viewInfo.inputType == "password") {
                transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }
        addView(editText)

        if (viewInfo.inputType == "password") {
            endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
        }
        // The placeholder is used when there is no hint, but the floating hint label is only
        // enabled when a hint is given.
        hint = viewInfo.hint ?: viewInfo.placeholder
        isHintEnabled = viewInfo.hint != null
        boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
        // Applies the same 6dp radius, as a Float, to all four corners.
        with(context.dp2px(6).toFloat()) {
            setBoxCornerRadii(this, this, this, this)
        }

        // 0 is passed when there is no icon, which TextInputLayout takes as no start icon.
        setStartIconDrawable(viewInfo.icon ?: 0)
        // Keep the icon's own colors
        startIconTintList = null
    }

    /**
     * Row of label and switch at least 48dp high, with the theme's selectable background so taps
     * on the row show feedback.
     */
    private fun switchView(viewInfo : ViewInfo.Switch): ConstraintLayout {
        // The whole row handles clicks; the switch only displays the state
        return ConstraintLayout(context).apply {
            id = generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            minHeight = context.dp2px(48)
            // Reads the theme's selectableItemBackground resource, 0 if the theme lacks it; the
            // TypedArray is recycled right after.
            with(context.obtainStyledAttributes(intArrayOf(com.calberio.core.R.attr.selectableItemBackground))) {
                setBackgroundResource(getResourceId(0, 0))
                recycle()
            }

            val textView = TextView(context).apply {
                id = generateViewId()
                text = viewInfo.text
            }

            val switch = SwitchMaterial(context).apply {
                id = generateViewId()
                layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                // Shows the stored value; it is neither clickable nor focusable, so taps reach the
                // row's listener instead.
                isChecked = viewInfo.resultValue
                isEnabled = viewInfo.enabled
                isClickable = false
                isFocusable = false
            }

            // Each click flips the stored value, shows and reports it on the switch, so
            // resultValue always holds the state currently shown. Disabled switches ignore clicks.
            setOnClickListener {
                if (!viewInfo.enabled) return@setOnClickListener
                val value = !viewInfo.resultValue
                switch.isChecked = value
                // The event carries the new value before resultValue is updated, so a receiver
                // reading viewInfo.resultValue inside it still sees the old one.
                eventBlock?.invoke(viewInfo.fieldId, value)
                viewInfo.resultValue = value
            }

            // Children are added before their layoutParams are read below; the label has no params
            // until addView gives it default ones.
            addView(textView)
            addView(switch)

            val constraint = ConstraintSet().apply { clone(this) }

            constraint.constrainHeight(textView.id, textView.layoutParams.height)
            constraint.connect(textView.id, TOP, PARENT_ID, TOP)
            constraint.connect(textView.id, BOTTOM, PARENT_ID, BOTTOM)
            constraint.connect(textView.id, START, PARENT_ID, START)
            // The label ends at the switch's start, so it is bounded by the switch.
            constraint.connect(textView.id, END, switch.id, START)

            constraint.constrainHeight(switch.id, switch.layoutParams.height)
            constraint.connect(switch.id, TOP, PARENT_ID, TOP)
            constraint.connect(switch.id, BOTTOM, PARENT_ID, BOTTOM)
            constraint.connect(switch.id, END, PARENT_ID, END)

            constraint.applyTo(this)
        }
    }

    /**
     * Button styled by Widget_App_Button; clicks go only to onFormButtonClick.
     */
    private fun buttonView(buttonInfo : ViewInfo.Button, onFormButtonClick: () -> Unit): MaterialButton = MaterialButton(
        ContextThemeWrapper(
            context,
            com.calberio.core.R.style.Widget_App_Button
        )
    ).apply {
        id = generateViewId()
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        text = buttonInfo.text

        setOnClickListener {
            onFormButtonClick()
        }
    }


    /**
     * A button inside an outlined box at least 72dp high. Tapping it opens dateTimePicker on the
     * stored value with minValue as the lower bound, and the text shows the value in DATE_FORMAT.
     */
    private fun dateButtonView(buttonInfo : ViewInfo.Date.Date_2): ConstraintLayout {
        return ConstraintLayout(context).apply {
            id = generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            minHeight = context.dp2px(72)

            val button = MaterialButton(context).apply {
                id = generateViewId()
                setPadding(context.dp2px(12), 0, 0, 0)
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                // The placeholder shows while the button has no text.
                this.hint = buttonInfo.placeholder
                // Replaces the button's default background with a grey_500 ripple and no fill, so
                // the outer box draws the frame.
                background = RippleDrawable(context.getColorStateList(com.calberio.core.R.color.grey_500), null, null)
                setTextColor(context.getThemeColorStateList(com.calberio.core.R.attr.colorOnSurface))
                
                text = buttonInfo.resultValue.toString(DATE_FORMAT)
                
                setOnClickListener {
                    // On a result, a non-null item sends its timeStamp to eventBlock. A null item
                    // sends no event but still replaces resultValue with null and clears the text.
                    dateTimePicker(
                        this@ViewBuilder.context,
                        date = buttonInfo.resultValue,
                        minDate = buttonInfo.minValue,
                        listenResult = { dateItem ->
                            val dateTimeStamp = dateItem?.timeStamp
                            if (dateTimeStamp != null) {
                                eventBlock?.invoke(buttonInfo.fieldId, dateTimeStamp)
                            }
                            buttonInfo.resultValue = dateItem
                            text = dateItem?.toString(DATE_FORMAT)
                        }
                    )
                }
            }

            addView(button)

            val constraint = ConstraintSet().apply { clone(this) }

            constraint.constrainHeight(button.id, button.layoutParams.height)
            constraint.connect(button.id, TOP, PARENT_ID, TOP)
            constraint.connect(button.id, START, PARENT_ID, START)
            constraint.connect(button.id, END, PARENT_ID, END)
            constraint.connect(button.id, BOTTOM, PARENT_ID, BOTTOM)

            constraint.applyTo(this@apply)

            // Draws the frame around the whole row: transparent fill, 6dp corners and a 1.3dp
            // date_input_outline stroke.
            background = MaterialShapeDrawable(
                context,
                null,
                0,
                com.google.android.material.R.style.Widget_Design_TextInputLayout
            ).apply {
                DrawableCompat.setTintList(this, context.getCompatColorList(com.calberio.core.R.color.transparent))
                setCornerSize(context.dp2px(6).toFloat())
                setStroke(context.dp2px(1.3f).toFloat(), context.getCompatColorList(com.calberio.core.R.color.date_input_outline))
            }
        }
    }

    /**
     * Two date buttons side by side, split by a thin vertical line and sharing one outlined box;
     * index 0 is the start date and index 1 the end date throughout.
     */
    private fun fromToDateButtonViews(fromInfo : ViewInfo.DateFromTo.Date, toInfo : ViewInfo.DateFromTo.Date, step: Int): ConstraintLayout {
        return ConstraintLayout(context).apply {
            id = generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            minHeight = context.dp2px(72)

            val fromButton = MaterialButton(context)
            // A 1.3dp-wide grey line, inset 8dp from the top and bottom of the row.
            val arrowView = View(context).apply {
                id = generateViewId()
                layoutParams = ConstraintLayout.LayoutParams(context.dp2px(1.3f), ConstraintLayout.LayoutParams.WRAP_CONTENT)
                setBackgroundResource(com.calberio.core.R.color.grey_divider)
            }
            val toButton = MaterialButton(context)

            // Configures a button by its index from forEachIndexed: 0 uses fromInfo and any other
            // index uses toInfo, for the click handling, text, hint and enabled state.
            fun setInitialButtonValues(i: Int, button: MaterialButton) {
                button.apply {
                    id = generateViewId()
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                    background = RippleDrawable(context.getColorStateList(com.calberio.core.R.color.grey_500), null, null)
                    setTextColor(context.getThemeColorStateList(com.calberio.core.R.attr.colorOnSurface))
                    setOnClickListener {
                        // info is chosen on each click, and the picker opens on that date with
                        // that date's minValue.
                        val info = if (i == 0) fromInfo else toInfo
                        dateTimePicker(
                            context,
                            date = info.resultValue,
                            minDate = info.minValue,
                            listenResult = { dateItem ->
                                val dateTimeStamp = dateItem?.timeStamp
                                if (dateTimeStamp != null) {
                                    // Only the picked date is reported, as its timestamp.
                                    eventBlock?.invoke(info.fieldId, dateTimeStamp)
                                }
                                info.resultValue = dateItem

                                // A new start date moves the end date by the given step
                                if (i == 0 && dateItem != null) {
                                    // For example, with step 60 the end date becomes the picked
                                    // start plus 60 minutes. The moved end date is stored and
                                    // shown on toButton without an eventBlock call, and a null
                                    // start leaves the end date unchanged.
                                    toInfo.resultValue = dateItem.plus(Duration.ofMinutes(step.toLong()))
                                    toButton.text = toInfo.resultValue.toString(DATE_FORMAT)
                                }

                                text = dateItem?.toString(DATE_FORMAT)
                            }
                        )
                    }

                    text = if (i == 0) {
                        fromInfo
                    } else {
                        toInfo
                    }.resultValue.toString(DATE_FORMAT)

                    // this@apply is the button here, the innermost apply, so the placeholder
                    // becomes the button's hint.
                    this@apply.hint = if (i == 0) {
                        fromInfo
                    } else {
                        toInfo
                    }.placeholder

                    // A disabled button ignores clicks, so its date can't be picked.
                    isEnabled = if (i == 0) {
                        fromInfo
                    } else {
                        toInfo
                    }.enabled
                }
            }

            // fromButton gets index 0 and toButton index 1. The ids are assigned here, so this
            // must run before the constraints below refer to them.
            listOf(fromButton, toButton).forEachIndexed(::setInitialButtonValues)

            addView(fromButton)
            addView(arrowView)
            addView(toButton)

            val constraint = ConstraintSet().apply { clone(this) }

            constraint.constrainHeight(fromButton.id, fromButton.layoutParams.height)
            constraint.connect(fromButton.id, TOP, PARENT_ID, TOP)
            constraint.connect(fromButton.id, START, PARENT_ID, START)
            // The two buttons are connected to each other in both directions with a 1.3dp margin,
            // forming a chain between the parent's sides, and the line sits in the gap between
            // them.
            constraint.connect(fromButton.id, END, toButton.id, START, context.dp2px(1.3f))
            constraint.connect(fromButton.id, BOTTOM, PARENT_ID, BOTTOM)

            constraint.constrainWidth(arrowView.id, arrowView.layoutParams.width)
            constraint.connect(arrowView.id, TOP, PARENT_ID, TOP, context.dp2px(8))
            constraint.connect(arrowView.id, BOTTOM, PARENT_ID, BOTTOM, context.dp2px(8))
            constraint.connect(arrowView.id, START, fromButton.id, END)
            constraint.connect(arrowView.id, END, toButton.id, START)

            constraint.constrainHeight(toButton.id, toButton.layoutParams.height)
            constraint.connect(toButton.id, TOP, PARENT_ID, TOP)
            constraint.connect(toButton.id, START, fromButton.id, END, context.dp2px(1.3f))
            constraint.connect(toButton.id, END, PARENT_ID, END)
            constraint.connect(toButton.id, BOTTOM, PARENT_ID, BOTTOM)

            constraint.applyTo(this@apply)

            // Same box as the single date button, but stroked with grey_divider.
            background = MaterialShapeDrawable(
                context,
                null,
                0,
                com.google.android.material.R.style.Widget_Design_TextInputLayout
            ).apply {
                DrawableCompat.setTintList(this, context.getCompatColorList(com.calberio.core.R.color.transparent))
                setCornerSize(context.dp2px(6).toFloat())
                setStroke(context.dp2px(1.3f).toFloat(), context.getCompatColorList(com.calberio.core.R.color.grey_divider))
            }
        }
    }

    /**
     * Row of label, current value and a two-button group at the end; the buttons update the value
     * text in place.
     */
    private fun stepperView(stepperInfo : ViewInfo.Stepper): ConstraintLayout = ConstraintLayout(context).apply {
        id = generateViewId()
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        minHeight = context.dp2px(32)

        val textView = TextView(context).apply {
            id = generateViewId()
            text = stepperInfo.text
        }

        val stepperValueText = TextView(context).apply {
            id = generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            text = stepperInfo.resultValue.toString()
        }

        // Minus button: it acts only while resultValue is above minValue, so the value never goes
        // below it. With minValue 0 and value 1, one press stores and reports 0; further presses
        // change nothing and send no event.
        val lessButton = MaterialButton(ContextThemeWrapper(context, com.calberio.core.R.style.AppThemeCalbeRio), null,
                                        com.calberio.core.R.attr.viewBuilderButtonLessStyle).apply {
            setOnClickListener {
                if (stepperInfo.resultValue > stepperInfo.minValue) {
                    // resultValue is updated first, so the event and the label both get the new
                    // value.
                    stepperInfo.resultValue--
                    val value = stepperInfo.resultValue
                    eventBlock?.invoke(stepperInfo.fieldId, value)
                    stepperValueText.text = value.toString()
                }
            }
        }

        // Plus button, the mirror case: it acts only below maxValue, so once maxValue is reached
        // further presses send no event.
        val moreButton = MaterialButton(ContextThemeWrapper(context, com.calberio.core.R.style.AppThemeCalbeRio), null,
                                        com.calberio.core.R.attr.viewBuilderButtonMoreStyle).apply {
            setOnClickListener {
                if (stepperInfo.resultValue < stepperInfo.maxValue) {
                    stepperInfo.resultValue++

                    val value = stepperInfo.resultValue
                    eventBlock?.invoke(stepperInfo.fieldId, value)
                    stepperValueText.text = value.toString()
                }
            }
        }

        // Holds both buttons in one horizontal group, themed with the same app theme wrapper as
        // the buttons.
        val toggleGroup = MaterialButtonToggleGroup(ContextThemeWrapper(context, com.calberio.core.R.style.AppThemeCalbeRio)).apply {
            id = generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            addView(lessButton)
            addView(moreButton)
        }

        // Index 0 is the minus button, with a white background, grey icon and primary-colour
        // ripple; index 1 is the plus button, with a primary background and white icon and ripple.
        // isCheckable false stops the group from keeping a checked state, so they act as plain
        // buttons.
        listOf(lessButton, moreButton).forEachIndexed { i, button ->
            button.apply {
                id = generateViewId()
                // LinearLayout params, since the buttons live in the toggle group and not in the
                // ConstraintLayout.
                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                isCheckable = false
                icon = this@ViewBuilder.context.getCompatDrawable(if (i == 0) com.calberio.core.R.drawable.ic_remove_black_24dp else com.calberio.core.R.drawable.ic_add_black_24dp)
                rippleColor = if (i == 0) this@ViewBuilder.context.getThemeColorStateList(com.calberio.core.R.attr.colorPrimary) else this@ViewBuilder.context.getColorStateList(com.calberio.core.R.color.white)
                iconTint = this@ViewBuilder.context.getCompatColorList(if (i == 0) com.calberio.core.R.color.grey_divider else com.calberio.core.R.color.white)
                backgroundTintList = if (i == 0) this@ViewBuilder.context.getColorStateList(com.calberio.core.R.color.white) else this@ViewBuilder.context.getThemeColorStateList(com.calberio.core.R.attr.colorPrimary)
            }
        }

        // Added before their layoutParams are read below; the label has none until addView gives
        // it default ones.
        addView(textView)
        addView(stepperValueText)
        addView(toggleGroup)

        val constraint = ConstraintSet().apply { clone(this) }

        constraint.constrainHeight(textView.id, textView.layoutParams.height)
        constraint.connect(textView.id, TOP, PARENT_ID, TOP)
        constraint.connect(textView.id, BOTTOM, PARENT_ID, BOTTOM)
        constraint.connect(textView.id, START, PARENT_ID, START)
        constraint.connect(textView.id, END, stepperValueText.id, START)

        constraint.constrainWidth(stepperValueText.id, stepperValueText.layoutParams.width)
        constraint.constrainHeight(stepperValueText.id, stepperValueText.layoutParams.height)
        constraint.connect(stepperValueText.id, TOP, PARENT_ID, TOP)
        constraint.connect(stepperValueText.id, BOTTOM, PARENT_ID, BOTTOM)
        // 16dp gaps on each side of the value.
        constraint.connect(stepperValueText.id, START, textView.id, END, context.dp2px(16))
        constraint.connect(stepperValueText.id, END, toggleGroup.id, START, context.dp2px(16))

        constraint.constrainWidth(toggleGroup.id, toggleGroup.layoutParams.width)
        constraint.constrainHeight(toggleGroup.id, toggleGroup.layoutParams.height)
        constraint.connect(toggleGroup.id, TOP, PARENT_ID, TOP)
        constraint.connect(toggleGroup.id, BOTTOM, PARENT_ID, BOTTOM)
        constraint.connect(toggleGroup.id, END, PARENT_ID, END)


        constraint.applyTo(this@apply)
    }

    /**
     * Label with a checkbox at the end; the checkbox itself takes the taps and reports changes.
     */
    private fun checkBoxView(checkboxInfo : ViewInfo.CheckBox): ConstraintLayout = ConstraintLayout(context).apply {
        id = generateViewId()
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        minHeight = context.dp2px(32)

        val textView = TextView(context).apply {
            id = generateViewId()
            text = checkboxInfo.text
        }

        val checkbox = MaterialCheckBox(context).apply {
            id = generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            // The stored state is set before the listener exists, so it is not reported; every
            // later change, including one made in code, reports 1 or 0.
            isChecked = checkboxInfo.checked
            setOnCheckedChangeListener { _, isChecked ->
                eventBlock?.invoke(checkboxInfo.fieldId, if (isChecked) 1 else 0)
            }
        }
        addView(textView)
        addView(checkbox)

        val constraint = ConstraintSet().apply { clone(this) }

        constraint.constrainHeight(textView.id, textView.layoutParams.height)
        constraint.connect(textView.id, TOP, PARENT_ID, TOP)
        constraint.connect(textView.id, BOTTOM, PARENT_ID, BOTTOM)
        constraint.connect(textView.id, START, PARENT_ID, START)
        constraint.connect(textView.id, END, checkbox.id, START)

        constraint.constrainWidth(checkbox.id, checkbox.layoutParams.width)
        constraint.constrainHeight(checkbox.id, checkbox.layoutParams.height)
        constraint.connect(checkbox.id, TOP, PARENT_ID, TOP)
        constraint.connect(checkbox.id, BOTTOM, PARENT_ID, BOTTOM)
        constraint.connect(checkbox.id, END, PARENT_ID, END)

        constraint.applyTo(this@apply)
    }

    /**
     * Adds view to the layout and records its height and its top, start and end connections: below
     * the previous view, or at the parent top when the layout was empty, with start and end on the
     * parent. For example, a header then a divider gives the header's top at parent top plus 24dp
     * and the divider's top at the header's bottom plus 24dp. connectBlock runs last, so its
     * connections override these.
     */
    private fun addViewAndConnect(
        view: View,
        marginTop: Int = spacings.top,
        marginStart: Int = spacings.left,
        marginEnd: Int = spacings.right,
        connectBlock: ConstraintSet.(id: Int, idAbove: Int) -> Unit
    ) {
        // Whether a view was already added above this one
        val idAboveLast = constraintLayout.childCount != 0

        // Add the view to the parent layout
        constraintLayout.addView(view)

        // Stackline + constrained to parents sides
        constraintSet.constrainHeight(view.id, view.layoutParams.height)

        // childCount is read before the add, so it counts every child already in the layout, not
        // only views this builder added.
        if (idAboveLast.not()) {
            constraintSet.connect(view.id, TOP, PARENT_ID, TOP, marginTop)
        } else {
            constraintSet.connect(view.id, TOP, idAbove, BOTTOM, marginTop)
        }

        constraintSet.connect(view.id, START, PARENT_ID, START, marginStart)
        constraintSet.connect(view.id, END, PARENT_ID, END, marginEnd)

        // idAbove still holds the previous view's id here; it advances only after the block.
        connectBlock(constraintSet, view.id, idAbove)

        // Update id
        idAbove = view.id
    }

    /**
     * Copies every recorded constraint onto the layout; compose calls it once, after the DSL
     * block.
     */
    internal fun applyConstraints() {
        constraintSet.applyTo(constraintLayout)
    }

    /**
     * DATE_FORMAT is the pattern for every date button's text: two-digit day, month and year, then
     * 24-hour time. OPERATOR_ICON_SIZE is in dp and is converted with dp2px.
     */
    companion object {
        const val DATE_FORMAT = "dd/MM/yy HH:mm"
        const val OPERATOR_ICON_SIZE = 96
    }
}
