/*
 * Provides the account-scope id helpers, the app-wide singletons built through made(), and the
 * account scope declaration. An account scope id splits at its first ':' and first '@'. For
 * "x:p1@s1", accountGuidOf gives "p1" and schoolUrlOf gives "s1". accountScope returns the scope
 * if it is open; otherwise it creates the scope and links it to its school scope, creating that
 * too if needed. made() calls a factory body with this scope and the parameters and casts the
 * result unchecked, so a wrong type shows up only where the value is used.
 */
package world.respect.di

import org.koin.core.Koin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import org.koin.dsl.module
import unnamed.AccountScope
import unnamed.AppSettingsStore
import unnamed.AppStorage
import unnamed.AxisFormatterFactory
import unnamed.DependencyFactory
import unnamed.EventChannelHolder
import unnamed.EventSource
import unnamed.FileStorage
import unnamed.KoinRefs
import unnamed.ServiceFactory2
import unnamed.ServiceFactory3
import unnamed.SourceTargetPair
import unnamed.Storage

/** The person guid in an account scope id "<prefix>:<personGuid>@<schoolUrl>". */
fun accountGuidOf(scopeId: String) = scopeId.substringAfter(':').substringBefore('@')

/** The school URL in an account scope id "<prefix>:<personGuid>@<schoolUrl>". */
fun schoolUrlOf(scopeId: String) = scopeId.substringAfter('@')

/** The account scope [scopeId], opened (and linked to its school's scope "s:<schoolUrl>") if it is not open yet. */
fun Koin.accountScope(scopeId: String): Scope = getScopeOrNull(scopeId)
    ?: createScope(scopeId, TypeQualifier(AccountScope::class)).also { it.linkTo(getOrCreateScope("s:" + schoolUrlOf(scopeId), SchoolScope)) }

/**
 * The account scope: its id is "<prefix>:<personGuid>@<schoolUrl>" and it links to its school's
 * scope "s:<schoolUrl>" (SchoolScope), so its definitions reach the school database.
 */
val diModule = module {
    single { made<EventChannelHolder>(ServiceFactory3(9.toByte()), it) }
    single<EventSource> { made(ServiceFactory3(10.toByte()), it) }
    single { made<AxisFormatterFactory>(ServiceFactory2(9), it) }
    single { made<AppStorage>(ServiceFactory2(19), it) }
    single { made<Storage>(ServiceFactory2(17), it) }
    single { made<AppSettingsStore>(ServiceFactory2(23), it) }
    single { made<SourceTargetPair>(ServiceFactory2(20), it) }
    single { made<FileStorage>(DependencyFactory(20), it) }
    // Declares the account scope type with no definitions here; the other modules add theirs.
    scope<AccountScope> { }
}

/**
 * A definition made by the first commit's definition body [body] (one kind of DependencyFactory, ServiceFactory* ...):
 * it runs with this Koin scope and the definition's parameters, under the names those bodies use.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Scope.made(body: (Any?, Any?) -> Any?, params: ParametersHolder): T = body(KoinRefs.scope(this), KoinRefs.params(params)) as T
