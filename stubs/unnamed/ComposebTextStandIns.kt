// Stand-ins for the font-resolution internals that TypefaceLoader (a copy of Compose UI text's font family
// resolver with its typeface request cache) names. The real resolver's parts are internal or sealed, so these
// are plain types from the copy; the typefaces are the platform's (android.graphics.Typeface), the coroutine
// context parts the real kotlinx.coroutines ones.
package unnamed

import android.graphics.Typeface
import android.os.Build
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

interface FontResolver

/** What a loader is made in. */
interface LoaderScope

/** Resolver options: a weight adjustment (0 or Int.MAX_VALUE: none). */
class FontOptions(@JvmField val weightAdjustment: Int)

/** A font family: the default, or a platform family by name. */
abstract class Family

class DefaultFamily : Family()

class NamedFamily(@JvmField val name: String) : Family()

/** A font weight, 1..1000. */
data class FontWeightValue(@JvmField val weight: Int)

/** A typeface request; requests are equal when every part is. */
data class TypefaceRequest(
    @JvmField val fontFamily: Family?,
    @JvmField val fontWeight: FontWeightValue,
    @JvmField val fontStyle: Int,
    @JvmField val fontSynthesis: Int,
    @JvmField val resourceLoaderCacheKey: Any?,
)

/** A loaded typeface; one loaded directly from the platform may be cached. */
class TypefaceResult(@JvmField val typeface: Typeface) {
    /**
     * Every result here is cacheable. Compose's TypefaceResult.Immutable takes cacheable as an
     * argument, and it is true only by default.
     */
    @JvmField val cacheable: Boolean = true
}

/** Makes platform typefaces for a weight and style (1 italic). */
interface TypefaceFactory {
    fun createDefault(weight: FontWeightValue, style: Int): Typeface
    fun createNamed(family: NamedFamily, weight: FontWeightValue, style: Int): Typeface
}

/** The platform typefaces: from API 28 any weight, before it bold from 600 up. */
class PlatformTypefaceFactory : TypefaceFactory {
    private fun create(base: Typeface, weight: FontWeightValue, style: Int): Typeface {
        val italic = style == 1
        if (Build.VERSION.SDK_INT >= 28) return Typeface.create(base, weight.weight, italic)
        val bold = weight.weight >= 600
        return Typeface.create(base, when { bold && italic -> Typeface.BOLD_ITALIC; bold -> Typeface.BOLD; italic -> Typeface.ITALIC; else -> Typeface.NORMAL })
    }

    override fun createDefault(weight: FontWeightValue, style: Int) = create(Typeface.DEFAULT, weight, style)
    override fun createNamed(family: NamedFamily, weight: FontWeightValue, style: Int) =
        create(Typeface.create(family.name, Typeface.NORMAL), weight, style)
}

/** Merged holder: kind 9 holds the platform typeface factory. */
class FontLoaderHolder(@JvmField val kind: Byte) {
    @JvmField val value: Any = if (kind.toInt() == 9) PlatformTypefaceFactory() else throw IllegalStateException("FontLoaderHolder kind $kind is in no file")
}

/** Merged resolve lambda: kind 3 resolves a request to its typeface through the loader. */
class FontResolveAction(@JvmField val loader: TypefaceLoader, @JvmField val kind: Byte) : ResultCallback {
    override fun invoke(p1: Any?): Any? {
        check(kind.toInt() == 3) { "FontResolveAction kind $kind is in no file" }
        return loader.loadFont(p1 as TypefaceRequest).typeface
    }
}

/** Storage of an LruMap: a map in access order. */
class LruStorage {
    @JvmField val map = LinkedHashMap<Any?, Any?>(16, 0.75f, true)
}

/** A least-recently-used map of at most maxSize entries. */
open class LruMap(@JvmField val maxSize: Int) {
    @JvmField val lock = Any()
    @JvmField val storage = LruStorage()
    /**
     * Every entry counts as one toward maxSize, and entryRemoved gets no evicted flag. Compose's
     * text LruCache, like android.util.LruCache, weighs entries by sizeOf (one by default). It
     * also tells entryRemoved whether an entry was evicted by trimming (true) or replaced by a put
     * (false).
     */
    @JvmField var size = 0

    fun get(key: Any?): Any? = synchronized(lock) { storage.map[key] }

    fun put(key: Any?, value: Any?): Any? {
        val previous = synchronized(lock) {
            val old = storage.map.put(key, value)
            if (old == null) size++
            old
        }
        if (previous != null) entryRemoved(key, previous, value)
        trim()
        return previous
    }

    private fun trim() {
        while (true) {
            val eldest = synchronized(lock) {
                if (size <= maxSize || storage.map.isEmpty()) return
                val e = storage.map.entries.iterator().next()
                storage.map.remove(e.key)
                size--
                e
            }
            entryRemoved(eldest.key, eldest.value, null)
        }
    }

    /** Told of each entry that leaves the map; nothing by default. */
    open fun entryRemoved(key: Any?, oldValue: Any?, newValue: Any?) {}
}

/** The typeface request cache: an LruMap of 16 under a lock. */
class TypefaceCache {
    @JvmField val lock = Any()
    @JvmField val lruCache: Any = LruMap(16)
}

object TypefaceCacheHolder {
    @JvmField val cache = TypefaceCache()
}

/** An exception handler that drops what font loading throws. */
class ExceptionHandlerContext : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {}
}

object FontLoaderDefaults {
    @JvmField val exceptionHandler = ExceptionHandlerContext()
}

/** A dispatcher handing on to a real one. */
class DispatcherContext(@JvmField val real: CoroutineDispatcher) : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) = real.dispatch(context, block)
    override fun isDispatchNeeded(context: CoroutineContext) = real.isDispatchNeeded(context)
}

object DispatcherDefaults {
    /** Fonts load on the main dispatcher, where text is laid out. */
    @JvmField val defaultDispatcher = DispatcherContext(Dispatchers.Main)
}

object Scopes {
    @JvmStatic fun create(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}

/** The empty coroutine context. */
object EmptyContext : CoroutineContext by EmptyCoroutineContext

/** A supervisor job (the real SupervisorJob) as a context element. */
class SupervisorJobElement(parent: Job?) : CoroutineContext by SupervisorJob(parent)
