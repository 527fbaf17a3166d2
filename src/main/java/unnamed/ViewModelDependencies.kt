/*
 * Holds an account's collaborators and builds objects from them lazily: each is made by a
 * ViewModelFactory given this instance and a number. Kotlin's lazy calls the factory once on first
 * access, under a lock, and keeps the result. authenticatorLazy exposes the Lazy itself; the other
 * two are delegates that cast the result, so a wrong type throws ClassCastException on first read.
 */
package unnamed

import world.respect.datalayer.db.RespectSchoolDatabase

/**
 * An account's local data layer over its school's database (one per account scope): each repository
 * is made once, when first asked for, by its ViewModelFactory kind.
 */
class ViewModelDependencies(
    @JvmField val account: AccountSession,
    @JvmField val database: RespectSchoolDatabase,
    @JvmField val iriMapper: IriMapper,
    @JvmField val dispatcher: DataSourceDispatcher,
    @JvmField val jsonSerializer: JsonSerializer,
    @JvmField val idGenerator: IdGenerator,
) {
    @JvmField val authenticatorLazy: Lazy<Any?> = lazy(ViewModelFactory(this, 0))
    val opdsFeedRepository: OpdsFeedRepository by lazy { ViewModelFactory(this, 8).invoke() as OpdsFeedRepository }
    val personDataSource: PersonDataSource by lazy { ViewModelFactory(this, 12).invoke() as PersonDataSource }
}
