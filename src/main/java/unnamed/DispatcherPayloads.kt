// The payloads of TaskDispatcher's cases (a merged lambda), written from its calls. Cases 0 (a report
// chart's time unit) and 4 (the licence list) run in the app; the others have no caller in the build,
// and their payloads are plain holders of what the case reads (library internals where named so:
// SQLite's open helper, kotlinx.serialization's polymorphic descriptor, Compose's motion scale).
@file:OptIn(InternalSerializationApi::class, kotlinx.serialization.SealedSerializationApi::class)

package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.view.View
import androidx.compose.ui.MotionDurationScale
import kotlinx.coroutines.channels.SendChannel
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.json.Json
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass

// Case 0: a report chart's series; its largest value picks the time unit of the value axis.
class ChartState(@JvmField val data: ChartData)
class ChartData(@JvmField val series: List<List<DataPoint>>)
class DataPoint(@JvmField val value: Double)
enum class TimeUnitScale { MINUTES, HOURS }

// Case 4: the licence list read from res/raw/licenses.json with the app's Json.
/** Decodes text with a deserializer. */
interface Converter {
    /**
     * Returns Any? because the strategy's type is not carried through; the caller casts the result
     * to the type it asked for.
     */
    fun decode(strategy: DeserializationStrategy<*>, text: String): Any?
}

/** The app's settings codec: the Json that decodes stored and bundled JSON. */
class SettingsSource(@JvmField val json: Json) : Converter {
    /**
     * Hands the text to Json.decodeFromString with the given strategy, which throws a
     * SerializationException when the text doesn't fit it.
     */
    override fun decode(strategy: DeserializationStrategy<*>, text: String): Any? = json.decodeFromString(strategy, text)
}

/** kotlinx.serialization's ListSerializer under its merged name. */
@Suppress("UNCHECKED_CAST")
class ListSerializerAdapter(element: kotlinx.serialization.KSerializer<*>, @Suppress("UNUSED_PARAMETER") kind: Byte) :
    kotlinx.serialization.KSerializer<List<Any?>> by ListSerializer(element as kotlinx.serialization.KSerializer<Any?>)

object CharsetHolder {
    @JvmField val defaultCharset = Charsets.UTF_8
}

object ReaderUtils {
    /**
     * use closes the reader when reading ends, even when readText throws; the whole remaining text
     * is held in one String.
     */
    @JvmStatic fun readText(reader: BufferedReader): String = reader.use { it.readText() }
}

/** kotlin's lazy (synchronized) over a merged lambda. */
class SynchronizedLazy(source: ResourceSource) : Lazy<Any?> by lazy(LazyThreadSafetyMode.SYNCHRONIZED, { source.invoke() })

// Case 1.
class DbConfig(@JvmField val name: String)
class EnrollmentDbSource(@JvmField val config: DbConfig)

// Case 2: a session request with the account's tokens.
class SessionTokens(@JvmField val key: String?, @JvmField val kind: String?, @JvmField val id: String?)
class SessionRequest(@JvmField val extra: Any?, @JvmField val key: String?, @JvmField val kind: String?, @JvmField val id: String?, @JvmField val mask: Int)
interface Session { fun send(options: QueryOptions, request: SessionRequest): Any? }
interface SessionServices { fun session(): Session }
/**
 * serviceLazy is typed Lazy<Any?>, so its value is made on first access and has to be cast before
 * use.
 */
class SessionClient(@JvmField val serviceLazy: Lazy<Any?>, @JvmField val credentials: SessionTokens)

// Case 3: SQLite's open helper for a configuration.
open class Registry
class TaggedRef(@JvmField val kind: Byte)
/**
 * Gathers what SQLite's open helper needs; a null name makes SQLiteOpenHelper open an in-memory
 * database rather than a file.
 */
class DatabaseHelperSpec(
    @JvmField val context: Context, @JvmField val name: String?, @JvmField val useNoBackupDirectory: Boolean,
    @JvmField val callback: Registry, @JvmField val allowDataLossOnRecovery: Boolean, @JvmField val writeAheadLoggingEnabled: Boolean,
)
/**
 * Opens the database at version 1 with the default null cursor factory; watcher, callback and
 * allowDataLoss are kept in fields, not handed to SQLiteOpenHelper.
 */
class DatabaseOpenHelper(context: Context, name: String?, @JvmField val watcher: TaggedRef, @JvmField val callback: Registry,
    @JvmField val allowDataLoss: Boolean) : SQLiteOpenHelper(context, name, null, 1) {
    /**
     * Empty, so a newly created database gets no tables from this helper.
     */
    override fun onCreate(db: SQLiteDatabase) {}
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}

// Case 5.
interface ModeHolder { fun mode(): Enum<*> }
/**
 * Returning Nothing lets a Kotlin caller use it as an expression; it always throws
 * NoWhenBranchMatchedException.
 */
object BranchErrors { @JvmStatic fun throwNoBranch(): Nothing = throw NoWhenBranchMatchedException() }

// Case 6.
interface PingWriter { @Throws(IOException::class) fun writePing(ack: Int, payload: Int, flag: Boolean) }
abstract class StreamConnection(@JvmField val writer: PingWriter) {
    abstract fun fail(connectionCode: StreamErrorCode, streamCode: StreamErrorCode, cause: IOException?)
}

// Cases 8 and 17.
class ScopedProvider(@JvmField val owner: Any?, @JvmField val factory: Any?, @JvmField val extras: Any?) {
    /**
     * Returns the model stored under key, and calls the factory when the key is missing or maps to
     * null, since getOrPut treats a stored null as absent. A factory that returns null is
     * therefore called again on the next get. owner must be a ModelStore and factory a
     * ModelFactory, or the casts throw.
     */
    @Suppress("UNCHECKED_CAST")
    fun get(cls: ClassRef, key: String): Any? = (owner as ModelStore).models.getOrPut(key) { (factory as ModelFactory).create(cls) }
}
class SizedCache(@JvmField val maxSize: Long, @JvmField val registry: Registry)
class MemoryCache(@JvmField val cache: SizedCache, @JvmField val registry: Registry)

// Cases 9, 10 and the default: a presenter posts a navigation event.
class ScreenRoute(@JvmField val id: String?)
class DetailItem(@JvmField val id: String)
/**
 * Each presenter keeps the sink it posts to and what its event needs: an item, nothing, or a link.
 */
class DetailPresenter(@JvmField val events: EventSink, @JvmField val item: DetailItem)
class ListPresenter(@JvmField val events: EventSink)
class LinkPresenter(@JvmField val events: EventSink, @JvmField val link: String)

// Case 11: Compose's motion duration scale of a coroutine context.
fun interface ScaleSource { fun scale(): CoroutineContext }
object MotionScale {
    /**
     * Looks up Compose's MotionDurationScale element in the context; without one the factor is 1f,
     * and a context holding a scale of 0.5 gives 0.5.
     */
    @JvmStatic fun scaleFactor(context: CoroutineContext): Float = context[MotionDurationScale]?.scaleFactor ?: 1f
}

// Cases 12-16.
class ViewRef(@JvmField val view: Any)
interface ProgressState { fun isRunning(): Boolean; fun isFinished(): Boolean }
class ProgressHolder(@JvmField val state: ProgressState)
fun interface ValueProvider { fun value(): Any? }
class LazyWrapper(@JvmField val source: ValueProvider)
class InputTarget(@JvmField val view: View)
class TaskOwner(@JvmField val task: Runnable)

// Case 17: a back stack entry's saved-state view model.
class LifecycleHolder(@JvmField var state: LifecycleState)
/**
 * One model per String key; HashMap also allows a null model under a key.
 */
class ModelStore { @JvmField val models = HashMap<String, Any?>() }
fun interface ModelFactory { fun create(cls: ClassRef): Any? }
class ModelExtras(@JvmField val owner: Any?) { companion object { @JvmStatic fun of(owner: Any?) = ModelExtras(owner) } }
/**
 * canonicalName, and so this result, is null for local and anonymous classes and for arrays of
 * them.
 */
class ClassRef(@JvmField val type: Class<*>) { fun qualifiedName(): String? = type.canonicalName }
object ClassRefs {
    /**
     * Makes a new ClassRef on every call; nothing is cached.
     */
    @JvmStatic fun classOf(type: Class<*>) = ClassRef(type)
    /**
     * Turns the Java class into a Kotlin KType through Kotlin's reflection support and wraps it in
     * a KTypeRef.
     */
    @JvmStatic fun typeOf(type: Class<*>): TypeRef = KTypeRef(kotlin.jvm.internal.Reflection.typeOf(type))
}
class SavedStateModel(@JvmField val handle: Any?)
class NavEntryState(@JvmField val attached: Boolean, @JvmField val lifecycle: LifecycleHolder, @JvmField val entry: NavEntry,
    @JvmField val factoryLazy: Lazy<Any?>)
class NavEntry(private val store: ModelStore) {
    /**
     * Starts null and is set from outside after construction, while the store is fixed by the
     * constructor.
     */
    @JvmField var impl: NavEntryState? = null
    /**
     * Returns the store passed at construction.
     */
    fun getModelStore() = store
}

// Cases 18-27.
class ScreenState
/**
 * The ScreenState is made on first access of stateLazy, not when the host is built.
 */
class ScreenHost(@JvmField val stateLazy: Lazy<ScreenState>)
class Screen(@JvmField val host: ScreenHost)
fun interface InputReader { fun remainingInput(): String }
class SourceOption(@JvmField val kind: Int, @JvmField val value: Any?)
class ByteSource
class WorkerPool
/**
 * One shared WorkerPool, made when Workers is first used.
 */
object Workers { @JvmField val defaultPool = WorkerPool() }
class FileStore { companion object { @JvmField val DEFAULT = FileStore() } }
class FormatSpec
object FormatSpecs { @JvmField val DEFAULT = FormatSpec() }
object Limits { @JvmField val defaultValue = 8192 }
class StreamBuffer(@JvmField val stream: InputStream)
class StreamSource(@JvmField val buffer: StreamBuffer, @JvmField val store: FileStore)
fun interface LazyRef { fun get(): Any? }
interface Controller
class ControllerAdapter(@JvmField val controller: Controller)
interface ListOwner
class OwnerAdapter(@JvmField val owner: ListOwner)
fun interface ProgressSource { fun fraction(): Float }
/**
 * Linear interpolation: lerp(10f, 20f, 0.25f) is 12.5f. fraction is not clamped, so 1.5f gives 25f
 * and -0.5f gives 5f.
 */
object MathUtils { @JvmStatic fun lerp(start: Float, stop: Float, fraction: Float) = start + (stop - start) * fraction }
class DimensionValue(@JvmField val value: Float)
/**
 * trySend never suspends, and it doesn't throw for a full or closed channel; offer returns false
 * in those cases and true once the value is in the channel.
 */
class TriggerChannel(@JvmField val real: SendChannel<Unit>) { fun offer(value: Unit) = real.trySend(value).isSuccess }
class Trigger(@JvmField val channel: TriggerChannel)
class PendingCall(@JvmField val target: java.util.function.Function<Any?, Any?>, @JvmField val arg: Any?)
class PartOptions(@JvmField val label: String)
class ParserState(@JvmField val options: PartOptions)
class MultipartParser(@JvmField val state: ParserState)
class PartReader
class PendingInput(@JvmField val input: String)

// Case 28: kotlinx.serialization's PolymorphicSerializer descriptor (a type and a contextual value).
class PolymorphicTypeSerializer(@JvmField val baseClass: KClass<*>)
/**
 * Delegates every SerialDescriptor member to real, so it reports real's name, kind and elements
 * unchanged.
 */
class Descriptor(real: SerialDescriptor) : SerialDescriptor by real
/**
 * Behaves as the original descriptor in every respect and adds, in kClass, the class it stands
 * for.
 */
class ContextualDescriptor(@JvmField val original: Descriptor, @JvmField val kClass: KClass<*>) : SerialDescriptor by original
object KindValues { @JvmField val open: SerialKind = PolymorphicKind.OPEN }
class ClickAction(@JvmField val serializer: PolymorphicTypeSerializer, @JvmField val kind: Byte) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        // Added first, so it takes index 0 and the type name is written before the value at index
        // 1.
        builder.element("type", String.serializer().descriptor)
        // A contextual descriptor with no elements, named after the base class: a base class Shape
        // gives "kotlinx.serialization.Polymorphic<Shape>". simpleName is null for an anonymous
        // class, which gives "Polymorphic<null>".
        builder.element("value", buildSerialDescriptor("kotlinx.serialization.Polymorphic<${serializer.baseClass.simpleName}>", SerialKind.CONTEXTUAL))
    }
}
object DescriptorBuilders {
    /**
     * Spreads typeParameters into buildSerialDescriptor's varargs and runs builder on the
     * descriptor builder. buildSerialDescriptor throws IllegalArgumentException for a blank name
     * or for StructureKind.CLASS.
     */
    @JvmStatic fun build(name: String, kind: SerialKind, typeParameters: Array<out SerialDescriptor>, builder: ClickAction) =
        Descriptor(buildSerialDescriptor(name, kind, *typeParameters) { builder(this) })
}
