/*
 * Models a data load's outcome as one of three ViewModelScope states: a DataReadyState carrying
 * data, a NoDataState for not found or not modified, and a DataErrorResult carrying the Throwable.
 * Every state exposes a ResponseMetadata. In the bitmask constructor each set bit resets one
 * parameter, so defaults = 5 (bits 1 and 4) gives lastModified -1 and etag null, while the other
 * parameters keep the values passed in. The no-data and error states are ViewModelScope<Nothing>,
 * so with the covariant T they serve as a state of any data type. dataOrNull reads the data back
 * out.
 */
package unnamed

/** A data load state (ready, error or no data) with its metadata and the local/remote states it came from. */
interface ViewModelScope<out T> {
    val metaInfo: ResponseMetadata
    /**
     * Null in NoDataState and DataErrorResult, and in a DataReadyState made by the Kotlin builder,
     * which passes null for both.
     */
    val localState: ViewModelScope<*>?
    val remoteState: ViewModelScope<*>?
}

/**
 * These aliases are other names for the same types, so a value typed with one alias can be
 * assigned to the others without conversion.
 */
typealias DataLoadState<T> = ViewModelScope<T>
typealias LoadState<T> = ViewModelScope<T>
typealias LoadMetadata = ResponseMetadata
typealias LoadMetaInfo = ResponseMetadata
typealias FeedResult = NoDataState

/** Metadata of loaded data: validators and times (-1 = unknown), HTTP headers, where it came from. */
class ResponseMetadata(
    val lastModified: Long = -1,
    val lastStored: Long = -1,
    val etag: String? = null,
    val contentType: String? = null,
    val cacheControl: String? = null,
    val consistentThrough: Long = -1,
    val localState: Any? = null,
    val headers: Any? = null,
    val checkedAt: Any? = null,
) {
    /** The Java callers' form: each set bit of defaults takes that parameter's default. */
    constructor(
        lastModified: Long, lastStored: Long, etag: String?, contentType: String?, cacheControl: String?,
        consistentThrough: Long, localState: Any?, headers: Any?, checkedAt: Any?, defaults: Int,
    ) : this(
        if (defaults and 1 != 0) -1 else lastModified, if (defaults and 2 != 0) -1 else lastStored,
        etag.takeIf { defaults and 4 == 0 }, contentType.takeIf { defaults and 8 == 0 },
        cacheControl.takeIf { defaults and 16 == 0 }, if (defaults and 32 != 0) -1 else consistentThrough,
        localState.takeIf { defaults and 64 == 0 }, headers.takeIf { defaults and 128 == 0 },
        checkedAt.takeIf { defaults and 256 == 0 },
    )
}

/** Marks the data that a DataReadyState holds. */
interface LoadedData

enum class FeedStatus { NOT_MODIFIED, NOT_FOUND }

/** No data: not found, or not modified since the validators the request sent. */
class NoDataState(
    val state: FeedStatus = FeedStatus.NOT_FOUND,
    val metadata: ResponseMetadata = ResponseMetadata(),
) : ViewModelScope<Nothing> {
    /**
     * Returns the same ResponseMetadata object that the constructor received.
     */
    override val metaInfo get() = metadata
    override val localState: ViewModelScope<*>? get() = null
    override val remoteState: ViewModelScope<*>? get() = null

    companion object {
        fun notFound() = NoDataState(FeedStatus.NOT_FOUND)
        fun empty() = NoDataState(FeedStatus.NOT_FOUND)
    }
}

class DataErrorResult(val error: Throwable, override val metaInfo: ResponseMetadata = ResponseMetadata()) : ViewModelScope<Nothing> {
    override val localState: ViewModelScope<*>? get() = null
    override val remoteState: ViewModelScope<*>? get() = null
}

/** DataReadyState as the Kotlin callers build it. */
fun <T> DataReadyState(data: T, metadata: ResponseMetadata = ResponseMetadata()): DataReadyState<T> =
    DataReadyState<T>(metadata, null, null, data)

val DataReadyState<*>.metadata: ResponseMetadata get() = metaInfo

/**
 * Gives null for NoDataState and DataErrorResult, and also for a ready state whose data is null,
 * so null alone doesn't tell these cases apart. The cast to T is unchecked, so a wrong type fails
 * only where the result is used.
 */
@Suppress("UNCHECKED_CAST")
fun <T> ViewModelScope<T>.dataOrNull(): T? = (this as? DataReadyState<*>)?.data as T?
