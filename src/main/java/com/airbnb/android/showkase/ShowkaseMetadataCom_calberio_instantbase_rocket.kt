/*
 * Lists two preview composables from one package as Showkase metadata, each an empty function
 * whose ShowkaseCodegenMetadata annotation carries all of its data, with the COMPONENT type and
 * "Default Group".
 */
package com.airbnb.android.showkase

import com.airbnb.android.showkase.annotation.ShowkaseCodegenMetadata

// Generated code by Showkase processor. Do not modify!
internal class ShowkaseMetadataCom_calberio_instantbase_rocket {

    /**
     * packageSimpleName is "rocket", the last segment of com.calberio.instantbase.rocket.
     */
    @ShowkaseCodegenMetadata(
        packageName = """com.calberio.instantbase.rocket""",
        packageSimpleName = """rocket""",
        insideObject = false,
        insideWrapperClass = false,
        showkaseElementName = """RocketDetailHeaderPreview""",
        showkaseGroup = """Default Group""",
        showkaseMetadataType = """COMPONENT""",
        showkaseName = """RocketDetailHeaderPreview""",
        showkaseKDoc = """""",
    )
    fun RocketDetailHeaderPreview() {
    }

    @ShowkaseCodegenMetadata(
        packageName = """com.calberio.instantbase.rocket""",
        packageSimpleName = """rocket""",
        insideObject = false,
        insideWrapperClass = false,
        showkaseElementName = """RocketItemDetailPreview""",
        showkaseGroup = """Default Group""",
        showkaseMetadataType = """COMPONENT""",
        showkaseName = """RocketItemDetailPreview""",
        showkaseKDoc = """""",
    )
    /**
     * Each showkaseName copies its element name, so the function name here is also the name shown
     * for the entry.
     */
    fun RocketItemDetailPreview() {
    }
}
