/*
 * Returns MaasRepositoryDefault typed as MaasRepository, so consumers resolve only the
 * MaasRepository type and never name the default implementation; it needs no dependencies.
 */
package com.calberio.core.koin

import com.calberio.core.feature.maas.MaasRepository
import com.calberio.core.feature.maas.MaasRepositoryDefault
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MaasRepositoryDefinition : Function2<Scope, DefinitionParameters, MaasRepository> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): MaasRepository =
        MaasRepositoryDefault()
}
