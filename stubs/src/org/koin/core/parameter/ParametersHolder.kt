// Koin 3.0.1 (on the classpath) names the parameters of a definition DefinitionParameters; later
// Koin versions call them ParametersHolder, the name some of the app's Kotlin files use. This
// alias joins the two names.
package org.koin.core.parameter

typealias ParametersHolder = DefinitionParameters
