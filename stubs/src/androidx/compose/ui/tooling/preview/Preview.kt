// Stand-in for androidx.compose.ui.tooling.preview (ui-tooling-preview), which is not served here.
// Only the IDE's preview pane reads this annotation; nothing reads it at run time.
package androidx.compose.ui.tooling.preview

/** Marks a composable that an IDE may render as a preview, with the preview's settings. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
annotation class Preview(
    val name: String = "",
    val heightDp: Int = -1,
    val showBackground: Boolean = false,
    val backgroundColor: Long = 0
)
