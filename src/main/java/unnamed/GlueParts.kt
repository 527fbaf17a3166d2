package unnamed

// The glue area's own types, written from their first-commit callers (SyncTimestampHolder, SerializedWrapper,
// Matcher2, ContinuationState2 ...): only the members those callers use.

/** A clock of milliseconds since the epoch (SyncTimestampHolder's, the HTTP cache's `new Clock()`). */
open class Clock { open fun now(): Long = System.currentTimeMillis() }

/** What a SerializedWrapper is: one string value. */
interface WrapperContract

/** The check a SerializedWrapper's value passes on construction: it must not be blank. */
object Validators {
    @JvmStatic fun validate(value: String?) = require(!value.isNullOrBlank()) { "A blank value is not valid" }
}

/** SerializedWrapper's serializer (kotlinx): its one required string field "value". */
object SerializedWrapperDescriptor :
    SerializerWrap(OneStringSerializer<SerializedWrapper>("SerializedWrapper", "value", { it.value }, ::SerializedWrapper))

class SerializedWrapperCompanion {
    fun serializer(): KSerializer = SerializedWrapperDescriptor
}

/** What a Matcher2 matches against. */
interface MatchContext

/** Matcher2's shared default (one kind of the first commit's merged lambda class: kind 9). */
class MatcherDefaults(@JvmField val kind: Byte)

/** What a SignRepository loads from and gives back (ContinuationState2 keeps both across a suspension). */
interface SignRequest
interface SignResponse

/** Loads a sign response for a request (ContinuationState2 is the frame of its suspending load). */
interface SignRepository {
    suspend fun load(request: SignRequest?): SignResponse
}

/** ProviderSet's services that no other file names: what each getter hands out. */
interface AccountService
interface CacheStore
interface MediaLoader
interface LocationService
interface MessageCenter
interface NetworkMonitor
interface NotificationService
interface EventTracker

/** The app's file storage (DependencyFactory 20 makes it from the application context). */
class FileStorage(@JvmField val context: android.content.Context)

/** ClassRegistry's key of its main component: one class. */
class RegistryKey(@JvmField val type: kotlin.reflect.KClass<*>)

/** The classes registered once at start (ClassRegistry registers its services). */
object ClassRegistrar {
    private val registered = java.util.concurrent.CopyOnWriteArraySet<kotlin.reflect.KClass<*>>()
    @JvmStatic fun register(type: kotlin.reflect.KClass<*>) { registered += type }
}

object ReflectionHelper { @JvmStatic fun classOf(c: Class<*>): kotlin.reflect.KClass<*> = c.kotlin }

/** The component and services ClassRegistry names. */
interface MainComponent
interface SyncService
interface AuthService

/** The share screen's scope component whose six injected services ComponentFactory looks up (kinds 0-5). */
interface ShareServicesComponent : ScopeComponent
interface ShareRepository
interface ShareApiClient
interface SharePreferences
interface ShareScheduler
interface ShareDataSource
interface ShareClassStore

/** The app's storage over its application context (ServiceFactory2 19). */
class AppStorage(@JvmField val context: android.content.Context)

/** The storage a SourceTargetPair reads from, over the app's storage (ServiceFactory2 17). */
class Storage(@JvmField val appStorage: AppStorage)

/**
 * The school database that RespectSchoolDaoFactory makes its DAOs over (the first commit's compiled Room database of
 * another schema: kapt writes the build's own): a plain holder; reading initMarker loads it before a DAO is made.
 */
class SchoolDaoHolder { companion object { @JvmField var initMarker = 0 } }

/** RespectSchoolDaoFactory's DAOs (kinds 1-10), each made over the holder. */
class UserDao(@JvmField val db: SchoolDaoHolder)
class CourseDao(@JvmField val db: SchoolDaoHolder)
class ClassDao(@JvmField val db: SchoolDaoHolder)
class SchoolDao(@JvmField val db: SchoolDaoHolder)
class TaskDao(@JvmField val db: SchoolDaoHolder)
class GroupDao(@JvmField val db: SchoolDaoHolder)
class ProgressDao(@JvmField val db: SchoolDaoHolder)
class ResultDao(@JvmField val db: SchoolDaoHolder)
class DatabaseTransaction(@JvmField val db: SchoolDaoHolder)
class SyncDao(@JvmField val db: SchoolDaoHolder)

/** The class that ModuleHolder's module serializes contextually: named by no other file. */
class ContextualType

/**
 * The contextual serializer's provider lambda (one kind of the first commit's merged lambda class: ModuleHolder's is
 * kind 15): which serializer kind 15 gives is in no file, so asking for it fails naming the kind.
 */
class ContextualProvider(@JvmField val kind: Byte) :
    (List<kotlinx.serialization.KSerializer<*>>) -> kotlinx.serialization.KSerializer<*> {
    override fun invoke(typeArguments: List<kotlinx.serialization.KSerializer<*>>): kotlinx.serialization.KSerializer<*> =
        throw IllegalStateException("ContextualProvider kind $kind: its serializer is in no file")
}
