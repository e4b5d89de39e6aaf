/*
 * Lists four widget preview composables from one package as Showkase metadata, each an empty
 * function whose ShowkaseCodegenMetadata annotation holds all of its data. All four share
 * packageName, the "ui" packageSimpleName, the COMPONENT type and "Default Group", and each
 * showkaseName equals its element name.
 */
package com.airbnb.android.showkase

import com.airbnb.android.showkase.annotation.ShowkaseCodegenMetadata

// Generated code by Showkase processor. Do not modify!
internal class ShowkaseMetadataCom_calberio_homearoundme_widgets_ui {

    /**
     * insideObject and insideWrapperClass are false for all four entries, so none is marked as
     * nested in an object or wrapper class.
     */
    @ShowkaseCodegenMetadata(
        packageName = """com.calberio.homearoundme.widgets.ui""",
        packageSimpleName = """ui""",
        insideObject = false,
        insideWrapperClass = false,
        showkaseElementName = """CardConfigurationWidgetPreview""",
        showkaseGroup = """Default Group""",
        showkaseMetadataType = """COMPONENT""",
        showkaseName = """CardConfigurationWidgetPreview""",
        showkaseKDoc = """""",
    )
    fun CardConfigurationWidgetPreview() {
    }

    @ShowkaseCodegenMetadata(
        packageName = """com.calberio.homearoundme.widgets.ui""",
        packageSimpleName = """ui""",
        insideObject = false,
        insideWrapperClass = false,
        showkaseElementName = """GuidanceCardPreview""",
        showkaseGroup = """Default Group""",
        showkaseMetadataType = """COMPONENT""",
        showkaseName = """GuidanceCardPreview""",
        showkaseKDoc = """""",
    )
    fun GuidanceCardPreview() {
    }

    @ShowkaseCodegenMetadata(
        packageName = """com.calberio.homearoundme.widgets.ui""",
        packageSimpleName = """ui""",
        insideObject = false,
        insideWrapperClass = false,
        showkaseElementName = """NetworkMapWidgetPreview""",
        showkaseGroup = """Default Group""",
        showkaseMetadataType = """COMPONENT""",
        showkaseName = """NetworkMapWidgetPreview""",
        showkaseKDoc = """""",
    )
    fun NetworkMapWidgetPreview() {
    }

    @ShowkaseCodegenMetadata(
        packageName = """com.calberio.homearoundme.widgets.ui""",
        packageSimpleName = """ui""",
        insideObject = false,
        insideWrapperClass = false,
        showkaseElementName = """NewsFeedWidgetPreview""",
        showkaseGroup = """Default Group""",
        showkaseMetadataType = """COMPONENT""",
        showkaseName = """NewsFeedWidgetPreview""",
        showkaseKDoc = """""",
    )
    /**
     * NewsFeedWidgetPreview follows NetworkMapWidgetPreview because "Net" sorts before "New",
     * which keeps the entries in alphabetical order of element name.
     */
    fun NewsFeedWidgetPreview() {
    }
}
