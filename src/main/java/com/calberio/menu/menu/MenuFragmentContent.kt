package com.calberio.menu.menu

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.ui.platform.LocalContext
import com.calberio.menu.menu.ui.DefaultMenuContent
import com.calberio.menu.menu.ui.MaasMenuContent
import com.calberio.model.menu.MenuItem

internal class MenuFragmentContent(
    private val menuVersion: Int,
    private val fragment: MenuFragment,
    private val items: State<List<MenuItem>>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, index0: Int) {
        // Skip when nothing changed since the last composition
        if ((index0 and 0b1011) == 2 && composer.skipping) composer.skipToGroupEnd() else if (menuVersion == 1) {
            // Each branch opens its own replaceable group with a distinct key, so switching
            // version replaces the content and does not try to reuse slots from the other layout.
            composer.startReplaceableGroup(1191635675)
            DefaultMenuContent(
                menuItems = items.value,
                environmentName = fragment.environmentName(composer, 8),
                onMenuItemClick = fragment::onMenuItemClicked,
                onDeveloperBadgeClick = fragment::onDeveloperBadgeClicked,
                composer = composer,
                changed = 8,
                mask0 = 4
            )
            composer.endReplaceableGroup()
        } else if (menuVersion == 2) {
            composer.startReplaceableGroup(1191635997)
            // The state is read once and reused, so both the list and the later calls see the same
            // snapshot.
            val items = this.items.value
            // These source markers wrap the composition-local read so tooling can map it back to
            // the source.
            sourceInformationMarkerStart(composer, 103361330, "C:CompositionLocal.kt#9igjgp")
            // The context is taken from the composition, not the fragment, because getAppVersion
            // needs it and only this branch shows a version.
            val context = composer.consume(LocalContext)
            sourceInformationMarkerEnd(composer)
            MaasMenuContent(
                menuItems = items,
                appVersion = fragment.getAppVersion(context),
                environmentName = fragment.environmentName(composer, 8),
                onMenuItemClick = fragment::onMenuItemClicked,
                onDeveloperBadgeClick = fragment::onDeveloperBadgeClicked,
                composer = composer,
                changed = 8,
                mask0 = 8
            )
            composer.endReplaceableGroup()
        } else {
            // An empty group still keeps the group structure balanced across recompositions when
            // the version changes.
            composer.startReplaceableGroup(1191636358)
            composer.endReplaceableGroup()
        }
    }
}
