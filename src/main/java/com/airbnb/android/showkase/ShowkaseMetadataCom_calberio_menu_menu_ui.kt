/*
 * Lists thirteen preview composables from one menu UI package as Showkase metadata, each an empty
 * function whose ShowkaseCodegenMetadata annotation holds all of its data. Every entry is placed
 * in the "Menu" group, and two entries carry a showkaseName that differs from their element name.
 * Entries run in alphabetical order of element name, and every function is named after its
 * element, so names must stay unique within the class.
 */
package com.airbnb.android.showkase

import com.airbnb.android.showkase.annotation.ShowkaseCodegenMetadata

// Generated code by Showkase processor. Do not modify!
internal class ShowkaseMetadataCom_calberio_menu_menu_ui {

    /**
     * showkaseName "With default appearance" is the label shown, while showkaseElementName keeps
     * the function's own name. The two are separate fields, so changing one does not change the
     * other.
     */
    @ShowkaseCodegenMetadata(
        packageName = """com.calberio.menu.menu.ui""",
        packageSimpleName = """ui""",
        insideObject = false,
        insideWrapperClass = false,
        showkaseElementName = """DefaultMenuPreview""",
        showkaseGroup = """Menu""",
        showkaseMetadataType = """COMPONENT""",
        showkaseName = """With default appearance""",
        showkaseKDoc = """""",
    )
    fun DefaultMenuPreview() {
    }

    /**
     * This entry pairs with the one above: both are labelled by appearance, "With default
     * appearance" and "With MaaS appearance", rather than by function name.
     */
    @ShowkaseCodegenMetadata(
        packageName = """com.calberio.menu.menu.ui""",
        packageSimpleName = """ui""",
        insideObject = false,
        insideWrapperClass = false,
        showkaseElementName = """MaasMenuPreview""",
        showkaseGroup = """Menu""",
        showkaseMetadataType = """COMPONENT""",
        showkaseName = """With MaaS appearance""",
        showkaseKDoc = """""",
    )
    fun MaasMenuPreview() {
    }

    /**
     * From here on every showkaseName equals its element name, so only the first two entries have
     * a distinct label.
     */
    @ShowkaseCodegenMetadata(
        packageName = """com.calberio.menu.menu.ui""",
        packageSimpleName = """ui""",
        insideObject = false,
        insideWrapperClass = false,
        showkaseElementName = """MenuCardInCardPreview""",
        showkaseGroup = """Menu""",
        showkaseMetadataType = """COMPONENT""",
        showkaseName = """MenuCardInCardPreview""",
        showkaseKDoc = """""",
    )
    fun MenuCardInCardPreview() {
    }

    /**
     * MenuCardInCardPreview comes before MenuCardPreview because, after the shared "MenuCard"
     * prefix, "I" sorts before "P".
     */
    @ShowkaseCodegenMetadata(
        packageName = """com.calberio.menu.menu.ui""",
        packageSimpleName = """ui""",
        insideObject = false,
        insideWrapperClass = false,
        showkaseElementName = """MenuCardPreview""",
        showkaseGroup = """Menu""",
        showkaseMetadataType = """COMPONENT""",
        showkaseName = """MenuCardPreview""",
        showkaseKDoc = """""",
    )
    fun MenuCardPreview() {
    }

    @ShowkaseCodegenMetadata(
        packageName = """com.calberio.menu.menu.ui""",
        packageSimpleName = """ui""",
        insideObject = false,
        insideWrapperClass = false,
        showkaseElementName = """MenuCardSecondaryPreview""",
        showkaseGroup = """Menu""",
        showkaseMetadataType = """COMPONENT""",
        showkaseName = """MenuCardSecondaryPreview""",
        showkaseKDoc = """""",
    )
    /**
     * Entries sharing the "Menu" group string are grouped together, so a new menu preview needs
     * exactly that string to join them.
     */
    fun MenuCardSecondaryPreview() {
    }

    @ShowkaseCodegenMetadata(
        packageName = """com.calberio.menu.menu.ui""",
        packageSimpleName = """ui""",
        insideObject = false,
        insideWrapperClass = false,
        showkaseElementName = """MenuCardWithButtonPreview""",
        showkaseGroup = """Menu""",
        showkaseMetadataType = """COMPONENT""",
        showkaseName = """MenuCardWithButtonPreview""",
        showkaseKDoc = """""",
    )
    fun MenuCardWithButtonPreview() {
    }

    /**
     * MenuCategoryHeaderPreview follows the MenuCard entries because "MenuCar" sorts before
     * "MenuCat".
     */
    @ShowkaseCodegenMetadata(
        packageName = """com.calberio.menu.menu.ui""",
        packageSimpleName = """ui""",
        insideObject = false,
        insideWrapperClass = false,
        showkaseElementName = """MenuCategoryHeaderPreview""",
        showkaseGroup = """Menu""",
        showkaseMetadataType = """COMPONENT""",
        showkaseName = """MenuCategoryHeaderPreview""",
        showkaseKDoc = """""",
    )
    fun MenuCategoryHeaderPreview() {
    }

    @ShowkaseCodegenMetadata(
        packageName = """com.calberio.menu.menu.ui""",
        packageSimpleName = """ui""",
        insideObject = false,
        insideWrapperClass = false,
        showkaseElementName = """MenuEntryPreview""",
        showkaseGroup = """Menu""",
        showkaseMetadataType = """COMPONENT""",
        showkaseName = """MenuEntryPreview""",
        showkaseKDoc = """""",
    )
    fun MenuEntryPreview() {
    }

    @ShowkaseCodegenMetadata(
        packageName = """com.calberio.menu.menu.ui""",
        packageSimpleName = """ui""",
        insideObject = false,
        insideWrapperClass = false,
        showkaseElementName = """MenuHeaderPreview""",
        showkaseGroup = """Menu""",
        showkaseMetadataType = """COMPONENT""",
        showkaseName = """MenuHeaderPreview""",
        showkaseKDoc = """""",
    )
    /**
     * MenuHeaderPreview precedes MenuHeaderToolbarPreview because "MenuHeaderP" sorts before
     * "MenuHeaderT".
     */
    fun MenuHeaderPreview() {
    }

    @ShowkaseCodegenMetadata(
        packageName = """com.calberio.menu.menu.ui""",
        packageSimpleName = """ui""",
        insideObject = false,
        insideWrapperClass = false,
        showkaseElementName = """MenuHeaderToolbarPreview""",
        showkaseGroup = """Menu""",
        showkaseMetadataType = """COMPONENT""",
        showkaseName = """MenuHeaderToolbarPreview""",
        showkaseKDoc = """""",
    )
    fun MenuHeaderToolbarPreview() {
    }

    @ShowkaseCodegenMetadata(
        packageName = """com.calberio.menu.menu.ui""",
        packageSimpleName = """ui""",
        insideObject = false,
        insideWrapperClass = false,
        showkaseElementName = """MenuUserHeaderPreview""",
        showkaseGroup = """Menu""",
        showkaseMetadataType = """COMPONENT""",
        showkaseName = """MenuUserHeaderPreview""",
        showkaseKDoc = """""",
    )
    fun MenuUserHeaderPreview() {
    }

    /**
     * Element names beginning with Preview sort after all the Menu names, so these last two
     * entries close the list.
     */
    @ShowkaseCodegenMetadata(
        packageName = """com.calberio.menu.menu.ui""",
        packageSimpleName = """ui""",
        insideObject = false,
        insideWrapperClass = false,
        showkaseElementName = """PreviewUserMenuCard""",
        showkaseGroup = """Menu""",
        showkaseMetadataType = """COMPONENT""",
        showkaseName = """PreviewUserMenuCard""",
        showkaseKDoc = """""",
    )
    fun PreviewUserMenuCard() {
    }

    @ShowkaseCodegenMetadata(
        packageName = """com.calberio.menu.menu.ui""",
        packageSimpleName = """ui""",
        insideObject = false,
        insideWrapperClass = false,
        showkaseElementName = """PreviewUserMenuCardLoggedOut""",
        showkaseGroup = """Menu""",
        showkaseMetadataType = """COMPONENT""",
        showkaseName = """PreviewUserMenuCardLoggedOut""",
        showkaseKDoc = """""",
    )
    /**
     * insideObject and insideWrapperClass are false for all thirteen entries, so none is marked as
     * nested in an object or wrapper class.
     */
    fun PreviewUserMenuCardLoggedOut() {
    }
}
