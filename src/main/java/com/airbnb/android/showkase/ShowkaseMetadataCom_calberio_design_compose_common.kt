/*
 * Records six preview composables from one source package as Showkase metadata, one entry per
 * empty function. Each entry's data lives only in its ShowkaseCodegenMetadata annotation, and the
 * function bodies contain no code. Entries appear in alphabetical order of showkaseElementName,
 * and each function is named after its own element.
 */
package com.airbnb.android.showkase

import com.airbnb.android.showkase.annotation.ShowkaseCodegenMetadata

// Generated code by Showkase processor. Do not modify!
internal class ShowkaseMetadataCom_calberio_design_compose_common {

    /**
     * showkaseGroup is "Card" for this entry and the next, while the other four use "Default
     * Group", so only these two are grouped apart from the rest.
     */
    @ShowkaseCodegenMetadata(
        packageName = """com.calberio.design.compose.common""",
        packageSimpleName = """common""",
        insideObject = false,
        insideWrapperClass = false,
        showkaseElementName = """CardItemPreview""",
        showkaseGroup = """Card""",
        showkaseMetadataType = """COMPONENT""",
        showkaseName = """CardItemPreview""",
        showkaseKDoc = """""",
    )
    fun CardItemPreview() {
    }

    @ShowkaseCodegenMetadata(
        packageName = """com.calberio.design.compose.common""",
        packageSimpleName = """common""",
        insideObject = false,
        insideWrapperClass = false,
        showkaseElementName = """CardItemShimmerPreview""",
        showkaseGroup = """Card""",
        showkaseMetadataType = """COMPONENT""",
        showkaseName = """CardItemShimmerPreview""",
        showkaseKDoc = """""",
    )
    fun CardItemShimmerPreview() {
    }

    @ShowkaseCodegenMetadata(
        packageName = """com.calberio.design.compose.common""",
        packageSimpleName = """common""",
        insideObject = false,
        insideWrapperClass = false,
        showkaseElementName = """ISLottieAnimationPreview""",
        showkaseGroup = """Default Group""",
        showkaseMetadataType = """COMPONENT""",
        showkaseName = """ISLottieAnimationPreview""",
        showkaseKDoc = """""",
    )
    /**
     * showkaseName repeats showkaseElementName for every entry in this file, so the displayed name
     * is always the function's own name.
     */
    fun ISLottieAnimationPreview() {
    }

    @ShowkaseCodegenMetadata(
        packageName = """com.calberio.design.compose.common""",
        packageSimpleName = """common""",
        insideObject = false,
        insideWrapperClass = false,
        showkaseElementName = """ISNotificationAnimation""",
        showkaseGroup = """Default Group""",
        showkaseMetadataType = """COMPONENT""",
        showkaseName = """ISNotificationAnimation""",
        showkaseKDoc = """""",
    )
    /**
     * This element name has no Preview suffix, unlike most others here. showkaseName copies it
     * unchanged, so the entry is listed under exactly this name.
     */
    fun ISNotificationAnimation() {
    }

    @ShowkaseCodegenMetadata(
        packageName = """com.calberio.design.compose.common""",
        packageSimpleName = """common""",
        insideObject = false,
        insideWrapperClass = false,
        showkaseElementName = """LoadableButtonLoading""",
        showkaseGroup = """Default Group""",
        showkaseMetadataType = """COMPONENT""",
        showkaseName = """LoadableButtonLoading""",
        showkaseKDoc = """""",
    )
    fun LoadableButtonLoading() {
    }

    @ShowkaseCodegenMetadata(
        packageName = """com.calberio.design.compose.common""",
        packageSimpleName = """common""",
        insideObject = false,
        insideWrapperClass = false,
        showkaseElementName = """LoadableButtonPreviewNotLoading""",
        showkaseGroup = """Default Group""",
        showkaseMetadataType = """COMPONENT""",
        showkaseName = """LoadableButtonPreviewNotLoading""",
        showkaseKDoc = """""",
    )
    /**
     * Function names must stay distinct within the class. Two entries with the same element name
     * would declare two parameterless functions with one name, and Kotlin rejects that.
     */
    fun LoadableButtonPreviewNotLoading() {
    }
}
