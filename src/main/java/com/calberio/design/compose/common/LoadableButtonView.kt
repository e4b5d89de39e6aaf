/*
 * Wraps a Compose loading button in a classic Android View so that XML layouts and imperative code
 * can drive it. Each public property and setter writes into Compose mutable state, and Content
 * reads that state, so any change recomposes the button. XML attributes are read once in init to
 * seed the same state. The theme comes from a ComposeViewModel found through the enclosing
 * FragmentActivity or the view tree's ViewModelStoreOwner, and its flow is collected so theme
 * changes restyle the button.
 */
package com.calberio.design.compose.common

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import com.calberio.design.compose.ui.ComposeViewModel
import com.calberio.design.compose.ui.InstantTheme
import com.calberio.design.compose.util.lighten

class LoadableButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AbstractComposeView(context, attrs, defStyle) {

  /**
   * Every field is Compose state, so setter calls from outside trigger recomposition of Content
   * without any manual invalidation.
   */
  private val loadingState = mutableStateOf(false)
  private val onClickState = mutableStateOf<() -> Unit>({ })
  private val textState = mutableStateOf<String?>(null)
  private val hasFlatStartState = mutableStateOf(false)
  private val hasFlatEndState = mutableStateOf(false)
  /**
   * Holds a layout width: WRAP_CONTENT, MATCH_PARENT, a size later used as a dp minimum, or null
   * for no width handling.
   */
  private val minButtonSize = mutableStateOf<Int?>(null)
  private val isEnabled = mutableStateOf(true)
  /**
   * Uses the same encoding as minButtonSize; the default of 48 becomes 48.dp.
   */
  private val height = mutableStateOf(48)

  var loading: Boolean
    get() = loadingState.value
    set(value) {
      loadingState.value = value
    }

  var text: String?
    get() = textState.value
    set(value) {
      textState.value = value
    }

  var hasFlatStart: Boolean
    get() = hasFlatStartState.value
    set(value) {
      hasFlatStartState.value = value
    }

  var hasFlatEnd: Boolean
    get() = hasFlatEndState.value
    set(value) {
      hasFlatEndState.value = value
    }

  override fun isEnabled(): Boolean {
    return isEnabled.value
  }

  /**
   * Updates both the View flag and the Compose state; isEnabled() reads only the state, which
   * drives the color and the click gating.
   */
  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    isEnabled.value = enabled
  }

  fun setWidth(width: Int) {
    minButtonSize.value = width
  }

  fun setHeight(height: Int) {
    this.height.value = height
  }

  override fun setOnClickListener(l: OnClickListener?) {
    // The click passes this view rather than the Compose button; a null listener makes clicks do
    // nothing.
    onClickState.value = { l?.onClick(this) }
  }

  init {
    context.obtainStyledAttributes(attrs, R.styleable.LoadableButtonView, 0, 0).apply {
      loading = getBoolean(R.styleable.LoadableButtonView_loading, false)
      // Without the attribute, text stays null and no label is drawn.
      getString(R.styleable.LoadableButtonView_android_text)?.let { text = it }
      hasFlatEnd = getBoolean(R.styleable.LoadableButtonView_flatEnd, false)
      hasFlatStart = getBoolean(R.styleable.LoadableButtonView_flatStart, false)
      // Only the Compose state is set here; the View's own enabled flag keeps its default.
      isEnabled.value = getBoolean(R.styleable.LoadableButtonView_android_enabled, true)
      // getLayoutDimension returns a size or the negative WRAP_CONTENT (-2) and MATCH_PARENT (-1)
      // constants, which Content matches directly.
      setWidth(getLayoutDimension(R.styleable.LoadableButtonView_android_layout_width, WRAP_CONTENT))
      // The layout_height is read the same way; in pixels it is later used as dp, so a 48px
      // attribute renders as 48dp.
      setHeight(
          getLayoutDimension(R.styleable.LoadableButtonView_android_layout_height, 48))
      // The TypedArray must be released once all attributes have been read.
      recycle()
    }
  }

  /**
   * Lazy, so it resolves on first composition; the !! throws if neither an activity nor a view
   * tree owner is found.
   */
  private val viewModel: ComposeViewModel by lazy {
    val owner = getActivity() ?: this@LoadableButtonView.findViewTreeViewModelStoreOwner()!!
    ViewModelProvider(owner, ComposeViewModel.factory(context)).get(ComposeViewModel::class.java)
  }

  /**
   * Walks the ContextWrapper chain and returns the first FragmentActivity, or null once a
   * non-wrapper context is reached.
   */
  private fun getActivity(): FragmentActivity? {
    var current: Context = context
    // Unwrap the Context and check if it's associated with Activity
    while (current is ContextWrapper) {
      if (current is FragmentActivity) {
        return current
      }
      current = current.baseContext
    }
    return null
  }

  @Composable
  override fun Content() {
    val themeFlow = viewModel.getThemeFlow(context)
    // The theme from getTheme is shown until the flow emits.
    val theme by themeFlow.collectAsState(viewModel.getTheme(context))
    InstantTheme(theme = theme) {

      val shapes = MaterialTheme.shapes.small
      val flatSharp = CornerSize(0)
      // A flat start squares both start corners and a flat end both end corners; with both flags
      // set, the button is fully square.
      val shape =
          RoundedCornerShape(
              topStart = if (hasFlatStart) flatSharp else shapes.topStart,
              topEnd = if (hasFlatEnd) flatSharp else shapes.topEnd,
              bottomEnd = if (hasFlatEnd) flatSharp else shapes.bottomEnd,
              bottomStart = if (hasFlatStart) flatSharp else shapes.bottomStart,
          )
      // For example, a height of 48 gives Modifier.height(48.dp), while -2 leaves the height
      // unconstrained.
      val modifier = when (height.value) {
        WRAP_CONTENT -> Modifier
        MATCH_PARENT -> Modifier.fillMaxHeight()
        else -> Modifier.height(height.value.dp)
      }
      // For example, a width of 120 sets a 120.dp minimum but still wraps the content, so longer
      // text can widen the button.
      val sizedModifier = when (minButtonSize.value) {
        WRAP_CONTENT -> modifier.wrapContentHeight()
        MATCH_PARENT -> modifier.fillMaxWidth()
        null -> modifier
        else -> modifier.sizeIn(minWidth = minButtonSize.value!!.dp).wrapContentWidth()
      }

      val enabledColor = MaterialTheme.colors.primary
      // When disabled, the primary color is lightened by 0.6 instead of using separate disabled
      // colors.
      val containerColor = if (isEnabled()) enabledColor else MaterialTheme.colors.primary.lighten(0.6f)

      // The click is forwarded only while the enabled state is true; loading does not block it
      // here.
      LoadableButton(
          loading = loading,
          onClick = { if (isEnabled()) onClickState.value() },
          modifier = sizedModifier,
          shape = shape,
          colors = ButtonDefaults.buttonColors(backgroundColor = containerColor)) {
            text?.let { Text(it) }
          }
    }
  }
}
