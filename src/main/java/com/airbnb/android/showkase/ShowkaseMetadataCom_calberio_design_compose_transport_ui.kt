/*
 * Lists seven preview composables from one transport UI package as Showkase metadata, each as an
 * empty function whose ShowkaseCodegenMetadata annotation holds all of its data. All seven share
 * the same packageName and packageSimpleName, the COMPONENT type and "Default Group", so they
 * differ only in element name and showkaseName. The class name is the source package with its dots
 * turned into underscores and its first letter capitalised. That keeps it distinct from the
 * sibling metadata classes, which all live in the same com.airbnb.android.showkase package.
 */
package com.airbnb.android.showkase

import com.airbnb.android.showkase.annotation.ShowkaseCodegenMetadata

// Generated code by Showkase processor. Do not modify!
internal class ShowkaseMetadataCom_calberio_design_compose_transport_ui {

    /**
     * packageSimpleName is the last segment of packageName, here "ui" from
     * com.calberio.design.compose.transport.ui.
     */
    @ShowkaseCodegenMetadata(
        packageName = """com.calberio.design.compose.transport.ui""",
        packageSimpleName = """ui""",
        insideObject = false,
        insideWrapperClass = false,
        showkaseElementName = """LineViewDisruptedPreview""",
        showkaseGroup = """Default Group""",
        showkaseMetadataType = """COMPONENT""",
        showkaseName = """LineViewDisruptedPreview""",
        showkaseKDoc = """""",
    )
    /**
     * insideObject and insideWrapperClass are false for this and every other entry in the file, so
     * no entry is marked as declared inside an object or wrapper class.
     */
    fun LineViewDisruptedPreview() {
    }

    @ShowkaseCodegenMetadata(
        packageName = """com.calberio.design.compose.transport.ui""",
        packageSimpleName = """ui""",
        insideObject = false,
        insideWrapperClass = false,
        showkaseElementName = """LineViewPreview""",
        showkaseGroup = """Default Group""",
        showkaseMetadataType = """COMPONENT""",
        showkaseName = """LineViewPreview""",
        showkaseKDoc = """""",
    )
    /**
     * LineViewPreview sorts before LineViewPreviewRed because a name that is a prefix of another
     * comes first, and that keeps these entries in alphabetical order.
     */
    fun LineViewPreview() {
    }

    @ShowkaseCodegenMetadata(
        packageName = """com.calberio.design.compose.transport.ui""",
        packageSimpleName = """ui""",
        insideObject = false,
        insideWrapperClass = false,
        showkaseElementName = """LineViewPreviewRed""",
        showkaseGroup = """Default Group""",
        showkaseMetadataType = """COMPONENT""",
        showkaseName = """LineViewPreviewRed""",
        showkaseKDoc = """""",
    )
    fun LineViewPreviewRed() {
    }

    @ShowkaseCodegenMetadata(
        packageName = """com.calberio.design.compose.transport.ui""",
        packageSimpleName = """ui""",
        insideObject = false,
        insideWrapperClass = false,
        showkaseElementName = """LineViewSmallDisruptedPreview""",
        showkaseGroup = """Default Group""",
        showkaseMetadataType = """COMPONENT""",
        showkaseName = """LineViewSmallDisruptedPreview""",
        showkaseKDoc = """""",
    )
    /**
     * Every entry's showkaseName equals its element name here, so renaming a preview function also
     * changes its displayed name.
     */
    fun LineViewSmallDisruptedPreview() {
    }

    @ShowkaseCodegenMetadata(
        packageName = """com.calberio.design.compose.transport.ui""",
        packageSimpleName = """ui""",
        insideObject = false,
        insideWrapperClass = false,
        showkaseElementName = """ModePreview""",
        showkaseGroup = """Default Group""",
        showkaseMetadataType = """COMPONENT""",
        showkaseName = """ModePreview""",
        showkaseKDoc = """""",
    )
    fun ModePreview() {
    }

    @ShowkaseCodegenMetadata(
        packageName = """com.calberio.design.compose.transport.ui""",
        packageSimpleName = """ui""",
        insideObject = false,
        insideWrapperClass = false,
        showkaseElementName = """SmallModePreview""",
        showkaseGroup = """Default Group""",
        showkaseMetadataType = """COMPONENT""",
        showkaseName = """SmallModePreview""",
        showkaseKDoc = """""",
    )
    fun SmallModePreview() {
    }

    @ShowkaseCodegenMetadata(
        packageName = """com.calberio.design.compose.transport.ui""",
        packageSimpleName = """ui""",
        insideObject = false,
        insideWrapperClass = false,
        showkaseElementName = """WaitingDurationPreview""",
        showkaseGroup = """Default Group""",
        showkaseMetadataType = """COMPONENT""",
        showkaseName = """WaitingDurationPreview""",
        showkaseKDoc = """""",
    )
    /**
     * Adding a preview means adding one more annotated empty function with a name not yet used in
     * this class. Its annotation fields then carry the package, group and names exactly as
     * written.
     */
    fun WaitingDurationPreview() {
    }
}
