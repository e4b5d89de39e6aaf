/*
 * Builds DisplayContactsPickerUseCase by resolving each of its five constructor arguments from the
 * calling scope by inferred type. If any of them is unregistered, creation fails.
 */
package com.calberio.core.koin

import com.calberio.core.domain.contacts.DisplayContactsPickerUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DisplayContactsPickerUseCaseDefinition : Function2<Scope, DefinitionParameters, DisplayContactsPickerUseCase> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): DisplayContactsPickerUseCase {
        return DisplayContactsPickerUseCase(
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
        )
    }
}
