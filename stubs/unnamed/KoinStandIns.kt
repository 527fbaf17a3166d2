// Stand-ins for Koin 4.2.2 (io.insert-koin) types under the names the callers use: the KClass
// tokens (st5/yu0, TypeRefs, TypeKeys, TypeTokens, Types, KClasses, TypeReferences) and KType
// (TypeRef, TypeProjections); scopes
// (ResolverScope < DiScope < mj6 < AccountViewModelHolder < KoinScope < ModuleScope); definition
// parameters (DefinitionParameters < DiParameters < b25); qualifiers (fr7, TypeQualifier,
// ViewModelKey, QualifierKey) and the scope kinds (SessionDef/ScreenScope, AccountScope); the Koin
// instance (ul3 < DiContainer < ViewModelRegistry < ScopeRegistry) with its scope registry
// (PooledCache < l03); the global Koin (GlobalDi, Registries, KoinHolder); scope components
// (ScopeComponent, Injector); the androidContext() (Contexts, o2a, AndroidScopes)
// and view-model lookups. Each wraps the real Koin object and hands every call on to it.
@file:OptIn(KoinInternalApi::class)

package unnamed

import android.app.Application
import android.content.Context
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.TypeReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.Koin
import org.koin.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.error.NoDefinitionFoundException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.mp.KoinPlatformTools

interface yu0 : KClass<Any>
interface TypeRef
interface TypeKey
interface TypeToken
interface KotlinClassRef

/** A real KClass under the token names; Koin receives the real one. */
class KClassRef(@JvmField val real: KClass<Any>) : yu0, TypeRef, TypeKey, TypeToken, KotlinClassRef, KClass<Any> by real,
    ClassBasedDeclarationContainer {
    override val jClass: Class<*> get() = real.java
    /**
     * This is equal to any class reference with the same Java class, but a real KClass compares
     * equal only to another ClassReference, so the two compare equal in one direction only.
     * kClassOf unwraps the token before Koin sees it.
     */
    override fun equals(other: Any?) = other is ClassBasedDeclarationContainer && other.jClass == jClass
    override fun hashCode() = jClass.hashCode()
    override fun toString() = real.toString()
}

@Suppress("UNCHECKED_CAST")
private fun ref(c: Class<*>) = KClassRef(c.kotlin as KClass<Any>)

object st5 { @JvmStatic fun a(c: Class<*>): yu0 = ref(c) }
object TypeRefs { @JvmStatic fun of(c: Class<*>): TypeRef = ref(c) }
object TypeKeys { @JvmStatic fun of(c: Class<*>): TypeKey = ref(c) }
object TypeTokens { @JvmStatic fun of(c: Class<*>): TypeToken = ref(c) }
object Types {
    @JvmStatic fun of(c: Class<*>): KClass<*> = c.kotlin
    // The handlers' property-map builders (see TypeRegistry).
    @JvmStatic fun wrap(type: Class<*>, value: Any?) = Teammates(type, value)
    @JvmStatic fun level(inner: Map<*, *>, tag: Int) = Factory(tag, inner)
    @JvmStatic fun build(chain: Map<*, *>): Map<*, *> = Teammates.freeze(chain)
}
object KClasses { @JvmStatic fun of(c: Class<*>): KClass<*> = c.kotlin }
/** A real KType under the name TypeRef (the element type of a generic response). */
class KTypeRef(@JvmField val real: KType) : TypeRef, KType by real {
    /**
     * A real TypeReference is equal only to another TypeReference, so it compares unequal to this
     * wrapper even where the wrapper compares equal to it.
     */
    override fun equals(other: Any?) = real == (if (other is KTypeRef) other.real else other)
    override fun hashCode() = real.hashCode()
    override fun toString() = real.toString()
}

object TypeReferences {
    @JvmStatic fun of(c: Class<*>): TypeReference = TypeReference(c.kotlin, emptyList(), false)
    @JvmStatic fun classOf(c: Class<*>): KClass<*> = c.kotlin
    @JvmStatic fun kotlinClass(c: Class<*>): KotlinClassRef = ref(c)
    @JvmStatic fun typeOf(c: Class<*>): KType = Reflection.typeOf(c)
    @JvmStatic fun parameterizedTypeOf(c: Class<*>, arg: KTypeProjection): TypeRef = KTypeRef(Reflection.typeOf(c, arg))
    @JvmStatic fun genericTypeOf(c: Class<*>, arg: KTypeProjection): TypeRef = parameterizedTypeOf(c, arg)
}
object TypeProjections {
    @JvmStatic fun invariant(type: KType) = KTypeProjection.invariant(type)
    @JvmStatic fun invariantOf(type: KType) = KTypeProjection.invariant(type)
}

/** The real KClass behind a token. */
fun kClassOf(type: Any): KClass<*> = when (type) {
    is KClassRef -> type.real
    is KClass<*> -> type
    is TypeReference -> type.classifier as KClass<*>
    else -> (type as Class<*>).kotlin
}

fun qualifierOf(q: Any?): Qualifier? = if (q is fr7) q.real else q as Qualifier?

class ResolutionException(message: String?) : RuntimeException(message)
class IllegalStateFailure(message: String, kind: Byte) : IllegalStateException(message)
class QualifierKey(@JvmField val name: String) : Qualifier { override val value get() = name }

/** Scope kinds: the school scope ("s:<url>", SessionDef/ScreenScope: the data module's SchoolScope) and the account scope. */
open class SessionDef
class ScreenScope : SessionDef()
class AccountScope

open class fr7(type: Any) : Qualifier {
    @JvmField val real: Qualifier = kClassOf(type).let {
        if (SessionDef::class.java.isAssignableFrom(it.java)) world.respect.di.SchoolScope else org.koin.core.qualifier.TypeQualifier(it)
    }
    override val value get() = real.value
    override fun equals(other: Any?) = other is Qualifier && other.value == value
    override fun hashCode() = value.hashCode()
}
class TypeQualifier(type: Any) : fr7(type)
class ViewModelKey(type: Any) : fr7(type)

open class ResolverScope(@JvmField val scope: Scope) {
    fun get(type: Any, qualifier: Any?): Any? = scope.get<Any?>(kClassOf(type), qualifierOf(qualifier), null)
    fun resolve(type: Any, qualifier: Any?): Any? =
        try { get(type, qualifier) } catch (e: NoDefinitionFoundException) { throw ResolutionException(e.message) }
    override fun equals(other: Any?) = other is ResolverScope && other.scope === scope
    override fun hashCode() = scope.hashCode()
    override fun toString() = scope.toString()
}
open class DiScope(scope: Scope) : unnamed.Scope(scope) { @JvmField val id: String = scope.id }
open class mj6(scope: Scope, @JvmField val e: ul3) : DiScope(scope) {
    @JvmField val b: String = scope.id
    fun f(type: Any, qualifier: Any?) = get(type, qualifier)
    fun d(other: ResolverScope) = scope.linkTo(other.scope)
}
open class AccountViewModelHolder(scope: Scope, e: ul3) : mj6(scope, e)
open class KoinScope(scope: Scope, e: ul3) : AccountViewModelHolder(scope, e)
class ModuleScope(scope: Scope, e: ul3) : KoinScope(scope, e)

open class DefinitionParameters(p: ParametersHolder) : Options(p)
open class DiParameters(p: ParametersHolder) : DefinitionParameters(p)
class b25(p: ParametersHolder) : DiParameters(p)

/** The Koin instance. */
open class ul3(@JvmField val koin: Koin) {
    @JvmField val c: l03 = l03(this)
    @JvmField val scopes: l03 = c
    fun b(id: String, qualifier: Any, source: Any?, archetype: Any?): ModuleScope =
        KoinRefs.scope(koin.createScope(id, qualifierOf(qualifier)!!, source, (archetype as fr7?)?.real as org.koin.core.qualifier.TypeQualifier?))
}
open class DiContainer(koin: Koin) : ul3(koin) { @JvmField val scopeRegistry: l03 = c }
open class ViewModelRegistry(koin: Koin) : DiContainer(koin) {
    @JvmField val cache: PooledCache = c
    fun create(id: String, qualifier: Any, source: Any?, archetype: Any?) = b(id, qualifier, source, archetype)
}
class ScopeRegistry(koin: Koin) : ViewModelRegistry(koin) {
    fun createScope(id: String, qualifier: Any, source: Any?, archetype: Any?) = b(id, qualifier, source, archetype)
}

/** Koin's scope registry: `c0`/`scopes` is a live view of the open scopes by id. */
open class PooledCache(koin: Koin) { @JvmField val entries: ConcurrentHashMap<String, Any> = ScopeMapView(koin) }
class l03(owner: ul3) : PooledCache(owner.koin) {
    @JvmField val c0 = entries
    @JvmField val scopes = entries
    @JvmField val rootScope = ModuleScope(owner.koin.scopeRegistry.rootScope, owner)
    @JvmField val root = rootScope
    fun l(scope: ResolverScope) = scope.scope.close()
}

/**
 * Only get and containsKey read the live Koin here. Size, iteration and every other read see an
 * empty map, while Koin's own registry map holds the open scopes.
 */
private class ScopeMapView(val koin: Koin) : ConcurrentHashMap<String, Any>() {
    override fun get(key: String): Any? = koin.getScopeOrNull(key)?.let(KoinRefs::scope)
    override fun containsKey(key: String) = koin.getScopeOrNull(key) != null
}

object KoinRefs {
    @Volatile private var last: ScopeRegistry? = null
    @JvmStatic fun koin(k: Koin): ScopeRegistry = last?.takeIf { it.koin === k } ?: ScopeRegistry(k).also { last = it }
    @JvmStatic fun scope(s: Scope) = ModuleScope(s, koin(s.getKoin()))
    @JvmStatic fun params(p: ParametersHolder) = p as? b25 ?: b25(p)
}

object KoinHolder { @JvmStatic val koin: ScopeRegistry? get() = KoinPlatformTools.defaultContext().getOrNull()?.let(KoinRefs::koin) }
object GlobalDi { @JvmStatic fun get(): ScopeRegistry = KoinRefs.koin(KoinPlatformTools.defaultContext().get()) }
object Registries {
    @JvmStatic fun global(): ScopeRegistry = GlobalDi.get()
    @JvmStatic fun getInstance(): ViewModelRegistry = GlobalDi.get()
}

/** KoinScopeComponent and its get(). */
interface ScopeComponent { val scope: ResolverScope }
object Injector { @JvmStatic fun get(type: Class<*>, scope: ResolverScope, qualifier: Any?) = scope.get(type, qualifier) }

/** koin-compose's currentKoinScope() (no KoinContext is set: the global root scope) and Koin's resolveViewModel. */
object ExtrasProvider {
    @JvmStatic fun extrasFor(composer: Any?): ModuleScope = KoinRefs.scope(GlobalDi.get().koin.scopeRegistry.rootScope)
}
object ViewModelLookup {
    @Suppress("UNCHECKED_CAST")
    /** KoinComponent.get() from a view model: the global Koin's definition of [type]. */
    @JvmStatic fun get(owner: Any?, type: Any): Any = GlobalDi.get().koin.get(kClassOf(type), null, null)
    @JvmStatic fun get(type: Any, store: ViewModelStore, extras: CreationExtras, scope: ResolverScope): ViewModel =
        resolveViewModel(kClassOf(type) as KClass<ViewModel>, store, null, extras, null, scope.scope, null)
    /** The same with the extras under their stand-in name (lf1). */
    @JvmStatic fun get(type: Any, store: ViewModelStore, extras: lf1, scope: ResolverScope): ViewModel = get(type, store, extras.real, scope)
}

/** koin-android's androidContext()/androidApplication() under the callers' names. */
object AndroidScopes {
    @JvmStatic fun context(s: ResolverScope): Context = AndroidResolvers.requireContext(s)
    @JvmStatic fun application(s: ResolverScope): Application = AndroidResolvers.requireApplication(s)
}
object AndroidContextHelper {
    @JvmStatic fun context(s: ResolverScope): Context = AndroidResolvers.requireContext(s)
    @JvmStatic fun application(s: ResolverScope): Application = AndroidResolvers.requireApplication(s)
}
object Contexts { @JvmStatic fun of(s: ResolverScope): Context = AndroidResolvers.requireContext(s) }
object o2a { @JvmStatic fun b(s: ResolverScope): Context = AndroidResolvers.requireContext(s) }
