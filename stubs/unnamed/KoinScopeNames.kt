// Two more names of Koin 4.2.2 types (see KoinStandIns.kt): `Scope` is a Koin scope (its id as
// `name`), `Options` the definition parameters (ParametersHolder). Each hands on to the real Koin object.
package unnamed

import org.koin.core.parameter.ParametersHolder

open class Scope(scope: org.koin.core.scope.Scope) : ResolverScope(scope) { @JvmField val name: String = scope.id }

/**
 * The values are copied into a new list, so adding a value to one holder later leaves the other
 * unchanged. Koin itself hands the one holder on.
 */
open class Options(p: ParametersHolder) : ParametersHolder(p.values.toMutableList(), p.useIndexedValues)
