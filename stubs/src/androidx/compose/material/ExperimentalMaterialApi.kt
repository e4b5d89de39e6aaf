// Stand-in for androidx.compose.material (compose material), which is not served here.
package androidx.compose.material

/** Marks the Material API whose shape may still change, such as a clickable [Card]. */
@RequiresOptIn(message = "This material API is experimental and is likely to change or to be removed in the future.")
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalMaterialApi
