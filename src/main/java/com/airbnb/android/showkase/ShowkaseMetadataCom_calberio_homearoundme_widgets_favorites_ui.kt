/*
 * Lists seven preview composables from one favorites widgets UI package as Showkase metadata. Each
 * entry is an empty function carrying a ShowkaseCodegenMetadata annotation, and only the
 * annotation values carry data. Every entry repeats the same package, the COMPONENT type and
 * "Default Group". Entries run in alphabetical order of element name, and each function is named
 * after its element.
 */
package com.airbnb.android.showkase

import com.airbnb.android.showkase.annotation.ShowkaseCodegenMetadata

// Generated code by Showkase processor. Do not modify!
internal class ShowkaseMetadataCom_calberio_homearoundme_widgets_favorites_ui {

    /**
     * packageSimpleName is "ui", the last segment of packageName, as in the other UI packages.
     * Several metadata classes therefore share that short name, and only packageName tells them
     * apart.
     */
    @ShowkaseCodegenMetadata(
        packageName = """com.calberio.homearoundme.widgets.favorites.ui""",
        packageSimpleName = """ui""",
        insideObject = false,
        insideWrapperClass = false,
        showkaseElementName = """FavoriteBikeStationWidgetPreview""",
        showkaseGroup = """Default Group""",
        showkaseMetadataType = """COMPONENT""",
        showkaseName = """FavoriteBikeStationWidgetPreview""",
        showkaseKDoc = """""",
    )
    fun FavoriteBikeStationWidgetPreview() {
    }

    @ShowkaseCodegenMetadata(
        packageName = """com.calberio.homearoundme.widgets.favorites.ui""",
        packageSimpleName = """ui""",
        insideObject = false,
        insideWrapperClass = false,
        showkaseElementName = """FavoritePreview""",
        showkaseGroup = """Default Group""",
        showkaseMetadataType = """COMPONENT""",
        showkaseName = """FavoritePreview""",
        showkaseKDoc = """""",
    )
    /**
     * FavoritePreview sits between FavoriteBikeStationWidgetPreview and
     * FavoriteRoadmapWidgetPreview because entries are ordered by full element name, letter by
     * letter, not word by word.
     */
    fun FavoritePreview() {
    }

    @ShowkaseCodegenMetadata(
        packageName = """com.calberio.homearoundme.widgets.favorites.ui""",
        packageSimpleName = """ui""",
        insideObject = false,
        insideWrapperClass = false,
        showkaseElementName = """FavoriteRoadmapWidgetPreview""",
        showkaseGroup = """Default Group""",
        showkaseMetadataType = """COMPONENT""",
        showkaseName = """FavoriteRoadmapWidgetPreview""",
        showkaseKDoc = """""",
    )
    fun FavoriteRoadmapWidgetPreview() {
    }

    @ShowkaseCodegenMetadata(
        packageName = """com.calberio.homearoundme.widgets.favorites.ui""",
        packageSimpleName = """ui""",
        insideObject = false,
        insideWrapperClass = false,
        showkaseElementName = """FavoriteSchedulesWidgetPreview""",
        showkaseGroup = """Default Group""",
        showkaseMetadataType = """COMPONENT""",
        showkaseName = """FavoriteSchedulesWidgetPreview""",
        showkaseKDoc = """""",
    )
    fun FavoriteSchedulesWidgetPreview() {
    }

    @ShowkaseCodegenMetadata(
        packageName = """com.calberio.homearoundme.widgets.favorites.ui""",
        packageSimpleName = """ui""",
        insideObject = false,
        insideWrapperClass = false,
        showkaseElementName = """NextDepartureRowItemPreview""",
        showkaseGroup = """Default Group""",
        showkaseMetadataType = """COMPONENT""",
        showkaseName = """NextDepartureRowItemPreview""",
        showkaseKDoc = """""",
    )
    /**
     * Every entry uses showkaseGroup "Default Group", so all seven are grouped together under that
     * one name.
     */
    fun NextDepartureRowItemPreview() {
    }

    @ShowkaseCodegenMetadata(
        packageName = """com.calberio.homearoundme.widgets.favorites.ui""",
        packageSimpleName = """ui""",
        insideObject = false,
        insideWrapperClass = false,
        showkaseElementName = """RecentPreview""",
        showkaseGroup = """Default Group""",
        showkaseMetadataType = """COMPONENT""",
        showkaseName = """RecentPreview""",
        showkaseKDoc = """""",
    )
    fun RecentPreview() {
    }

    @ShowkaseCodegenMetadata(
        packageName = """com.calberio.homearoundme.widgets.favorites.ui""",
        packageSimpleName = """ui""",
        insideObject = false,
        insideWrapperClass = false,
        showkaseElementName = """UnsetFavoritePreview""",
        showkaseGroup = """Default Group""",
        showkaseMetadataType = """COMPONENT""",
        showkaseName = """UnsetFavoritePreview""",
        showkaseKDoc = """""",
    )
    /**
     * An empty body is enough because only the annotation carries the entry's data. Code placed in
     * it would never run from this class.
     */
    fun UnsetFavoritePreview() {
    }
}
