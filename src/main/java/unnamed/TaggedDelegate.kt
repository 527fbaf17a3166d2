package unnamed

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Rect
import android.os.Build
import android.util.Rational
import android.util.Size
import android.view.MenuItem
import android.view.Surface
import androidx.appcompat.widget.Toolbar
import com.google.android.material.sidesheet.SideSheetBehavior
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

/**
 * Each constructor fixes `kind` and stores a matching object in `delegate`. Every override casts
 * `delegate` to the type it needs, so calling a method meant for another kind throws
 * ClassCastException.
 */
// In the build: the roles whose types exist (a value given with its kind; a decay that is never infinite and has no
// velocity threshold). The class's interfaces and the other roles wait word for word in the comment at the end of this
// file (README).
class TaggedDelegate {

    @JvmField
    val kind: Byte

    @JvmField
    val delegate: Any

    constructor(o: Any, b: Byte) {
        kind = b
        delegate = o
    }

    fun isInfinite(): Boolean { return false }

    fun velocityThreshold(): Float {
        return 0.0f
    }
}

/* Waiting, word for word: the interfaces and roles of TaggedDelegate whose types are in no file yet (README). Move one
 * into the class above once its types exist (its members there are declared without their interfaces' override).
class TaggedDelegate : ValuesStoreOwner, HttpCallback, ImageQueue, PathModifier, FeedMetadataSource, OffsetMapper,
    SurfaceRequestListener, ValueLookup, ConnectionFinder, CursorFunction, VectorizedSpec, FloatDecaySpec,
    UseCaseConfigBuilder, MenuCallback, GuardedWork, FloatAnimations, MutableConfigSource {

    constructor(b: Byte) {
        kind = b
        // Kinds 9, 11 and 21 build their own helper. Any other byte creates a ValuesStore and
        // enters it into composition right away.
        when (b.toInt()) {
            9 -> delegate = if (Build.VERSION.SDK_INT >= 28) TaggedHelper(12.toByte()) else LegacyHelper()
            11 -> delegate = BasicPathModifier()
            21 -> {
                val k = TaggedRunnable(this, 14.toByte())
                delegate = RunnableHost(k)
            }
            else -> {
                val obj = ValuesStore()
                delegate = obj
                if (!obj.released) {
                    // A store may enter composition only once. A second attempt fails, and a
                    // released store is never attached.
                    if (obj.inComposition) {
                        ComposeErrors.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    obj.attach()
                    obj.inComposition = true
                }
            }
        }
    }

    constructor(f: Float, f1: Float, gk: AnimVector?) {
        kind = 27
        // With a vector, each component gets its own spring spec (kind 26). Without one, a single
        // uniform spec is used.
        val animations: FloatAnimations = if (gk != null) TaggedDelegate(gk, f, f1) else UniformAnimations(f, f1)
        delegate = SharedHolder(animations)
    }

    constructor(vv: StringValueMap) {
        kind = 0
        delegate = vv
    }

    constructor(wq: DensityProvider) {
        kind = 18
        val a = ScrollDefaults.FRICTION
        val tz = FlingPhysics()
        tz.friction = a
        val c = wq.density()
        // The coefficient scales with density. For example, density 2.0 gives 2 * 386.0878 * 160 *
        // 0.84 ≈ 103780.
        tz.physicalCoefficient = c * 386.0878f * 160.0f * 0.84f
        delegate = tz
    }

    constructor(od: od6) {
        kind = 28
        // Holding the object weakly keeps this delegate from keeping it alive.
        delegate = WeakReference(od)
    }

    constructor(xb: MutableConfig) {
        kind = 19
        delegate = xb
        val targetClassOption = TargetConfig.TARGET_CLASS
        val targetClass = xb.retrieveOption(targetClassOption, null) as Class<*>?
        if (targetClass != null && targetClass != SharingUseCase::class.java) {
            Errors.illegalArgument("Invalid target class configuration for ", this, ": ", targetClass)
            throw NullPointerException()
        }
        xb.insertOption(CaseConfig.CAPTURE_TYPE, CaptureType.STREAM_SHARING)
        xb.insertOption(targetClassOption, SharingUseCase::class.java)
        val targetNameOption = TargetConfig.TARGET_NAME
        // An existing target name is kept. A generated one gets a random UUID suffix, so two
        // configs never share a name.
        if (xb.retrieveOption(targetNameOption, null) == null) {
            xb.insertOption(
                targetNameOption,
                SharingUseCase::class.java.canonicalName + "-" + UUID.randomUUID()
            )
        }
    }

    constructor(ls: LongArray?) {
        kind = 17
        val list: GrowableLongList
        if (ls != null) {
            // Appends a copy of the values to a new growable list.
            val copy = Arrays.copyOf(ls, ls.size)
            list = GrowableLongList(copy.size)
            val start = list.size
            // A negative size means the list is corrupt, so it is rejected before any copy.
            if (start < 0) {
                Errors.indexOutOfBounds("")
                throw NullPointerException()
            }
            if (copy.size != 0) {
                val required = copy.size + start
                var content = list.content
                if (content.size < required) {
                    // Capacity grows to the larger of the needed size and 1.5 times the current
                    // size. For example, capacity 4 with 10 needed grows to 10, and capacity 20
                    // with 22 needed grows to 30.
                    content = Arrays.copyOf(content, Math.max(required, content.size * 3 / 2))
                    list.content = content
                }
                val end = list.size
                // Existing elements from the insert point are shifted right by the inserted count
                // before the copy fills the gap.
                if (start != end) {
                    ArrayUtils.copyRange(content, content, copy.size + start, start, end)
                }
                ArrayUtils.copyRange(copy, content, start, 0, copy.size)
                list.size += copy.size
            }
        } else {
            list = GrowableLongList()
        }
        delegate = list
    }

    constructor(oh: oh3) {
        kind = 14
        delegate = oh
    }

    constructor(gk: AnimVector, f: Float, f1: Float) {
        kind = 26
        delegate = Array(gk.size()) { index -> SpringFloatSpec(f, f1, gk.component(index)) }
    }

    constructor(behavior: SideSheetBehavior<*>) {
        kind = 16
        delegate = behavior
        TaggedHandler(this, 28.toByte())
    }

    /**
     * The observer sets are changed under the holder's lock. The active observation is replaced
     * only when `v` is an ActiveObservation.
     */
    fun setCallback(v: Observation) {
        val controller = (delegate as ControllerHost).controller
        val holder = controller.value as SharedHolder
        val t: ActiveObservation? = if (v is ActiveObservation) v else null
        val action: TwoArgFunction = TaggedAction(v, 16.toByte())
        synchronized(holder.fourth as LockObject) {
            if (t != null) holder.third = t
            action.invoke(holder.first as ObserverSet, holder.second as ObserverSet)
        }
    }

    /**
     * Distance is exp(decay / (decay - 1) * deceleration) times friction times the coefficient,
     * signed by velocity `y` and added to `x`. A zero velocity returns `x` unchanged.
     */
    override fun decayTarget(x: Float, y: Float): Float {
        val tz = delegate as FlingPhysics
        val deceleration = tz.splineDeceleration(y)
        val decay = DecayConstants.DECAY_FACTOR.toDouble()
        val coefficient = (tz.friction * tz.physicalCoefficient).toDouble()
        val distance = (Math.exp(decay / (decay - 1.0) * deceleration) * coefficient).toFloat()
        return Math.signum(y) * distance + x
    }

    override fun onFailure(vr: HttpCall, e: IOException) { (delegate as PendingCall).fail(e) }

    override fun onMenuModeChange(c: MenuModel) {
        val code = delegate as Toolbar
        val presenter: OverflowPresenter? = code.c0.v0
        if (presenter == null || !presenter.isOverflowShowing()) {
            for (entry in code.I0.Z as CopyOnWriteArrayList<MenuProviderEntry>) {
                entry.provider.prepareMenu()
            }
        }
        val callback = code.Q0
        callback?.onMenuModeChange(c)
    }

    override fun valueFromNanos(l: Long, gk: AnimVector, gk2: AnimVector, gk3: AnimVector): AnimVector { return (delegate as SharedHolder).valueFromNanos(l, gk, gk2, gk3) }

    override fun endVelocity(gk: AnimVector, gk2: AnimVector, gk3: AnimVector): AnimVector { return (delegate as SharedHolder).endVelocity(gk, gk2, gk3) }

    override fun imageFormat(): Int { return (delegate as BackingImageQueue).imageFormat() }

    /**
     * An offset past the forward table maps to the last transformed index. The result is clamped
     * at 0, so an empty table gives 0.
     */
    override fun originalToTransformed(index: Int): Int {
        val arr = delegate as OffsetTable
        val intValue = try {
            (arr.forward[index] as Number).toInt()
        } catch (e: IndexOutOfBoundsException) {
            arr.backward.size - 1
        }
        return Math.max(intValue, 0)
    }

    override fun acquireLatest(): ImageFrame? { return fromSurfaceInfo((delegate as BackingImageQueue).acquireLatest()) }

    override fun getAll(s: String): List<*> {
        val list = (delegate as StringValueMap).getAll(s)
        return list ?: EmptyListHolder.INSTANCE
    }

    override fun height(): Int { return (delegate as BackingImageQueue).height() }

    /**
     * Rows are grouped into sets by the long in column 0, and each set is created on first use.
     * The cursor is read to the end but not closed here.
     */
    override fun apply(o: Any?): Any? {
        val map = delegate as HashMap<Long, MutableSet<Any>>
        val cursor = o as Cursor
        while (cursor.moveToNext()) {
            val key = cursor.getLong(0)
            var value = map[key]
            if (value == null) {
                value = HashSet()
                map[key] = value
            }
            value.add(EventMetadataEntry(cursor.getString(1), cursor.getString(2)))
        }
        return null
    }

    override fun width(): Int { return (delegate as BackingImageQueue).width() }

    override fun close() { (delegate as BackingImageQueue).close() }

    override fun durationNanos(gk: AnimVector, gk2: AnimVector, gk3: AnimVector): Long { return (delegate as SharedHolder).durationNanos(gk, gk2, gk3) }

    override fun get(s: String): String? { return (delegate as StringValueMap).get(s) }

    /**
     * The first IOException is kept and later ones are attached as suppressed. It is thrown only
     * when the planner has no more plans.
     */
    override fun find(): PooledConnection? {
        var iOException: IOException? = null
        // Keeps trying plans until one connects or the call is canceled.
        while (!(delegate as ConnectionPlanner).call.canceled) {
            try {
                val h = (delegate as ConnectionPlanner).plan()
                if (!h.isReady()) {
                    var result = h.connectTcp()
                    // TLS is attempted only when TCP produced neither a follow-up plan nor a
                    // failure.
                    if (result.nextPlan == null && result.failure == null) {
                        result = h.connectTls()
                    }
                    val nextPlan = result.nextPlan
                    val failure = result.failure
                    if (failure != null) throw failure
                    if (nextPlan != null) {
                        (delegate as ConnectionPlanner).deferredPlans.addFirst(nextPlan)
                        continue
                    }
                }
                return h.handleSuccess()
            } catch (iOException2: IOException) {
                if (iOException == null) {
                    iOException = iOException2
                } else {
                    ThrowableUtils.addSuppressed(iOException, iOException2)
                }
                if (!(delegate as ConnectionPlanner).hasNext(null)) throw iOException
            }
        }
        // Reached only after cancellation.
        Failures.raise("Canceled")
        return null
    }

    override fun acquireNext(): ImageFrame? { return fromSurfaceInfo((delegate as BackingImageQueue).acquireNext()) }

    override fun get(index: Int): FloatSpec { return (delegate as Array<SpringFloatSpec>)[index] }

    override fun getSurface(): Surface? { return (delegate as BackingImageQueue).getSurface() }

    override fun onMenuItemSelected(c: MenuModel, item: MenuItem): Boolean { return false }

    override fun maxImages(): Int { return (delegate as BackingImageQueue).maxImages() }

    override suspend fun fetchMetadata(ru: NamedText, an: TaggedDelegate): MetadataRecord? {
        val dt = delegate as MetadataRepository
        val nt = dt.database.metadataDao()
        val hasher = dt.hasher
        val text = ru.text
        val hash = hasher.hashFunction.hash(text)
        val entry = DbRunner.performSuspending(nt.db, true, false, QueryBlock(2.toByte(), hash)) as StoredEntry?
        if (entry != null) {
            return MetadataRecord(entry.id, entry.payload, null, 0L, null, 0L)
        }
        return null
    }

    override fun routePlanner(): ConnectionPlanner { return delegate as ConnectionPlanner }

    override fun clearListener() { (delegate as BackingImageQueue).clearListener() }

    override fun modify(jf2: PathHandle, f: Float, params: PathParams): PathHandle {
        (delegate as BasicPathModifier).modify(jf2, f, params)
        return jf2
    }

    override fun names(): Set<*> {
        return (delegate as StringValueMap).names()
    }

    override fun mutableConfig(): MutableConfig { return delegate as MutableConfig }

    override fun velocityFromNanos(l: Long, gk: AnimVector, gk2: AnimVector, gk3: AnimVector): AnimVector { return (delegate as SharedHolder).velocityFromNanos(l, gk, gk2, gk3) }

    override fun transformedToOriginal(index: Int): Int {
        return Math.max(((delegate as OffsetTable).backward[index] as Number).toInt(), 0)
    }

    override fun useCaseConfig(): CaseConfig { return SharedUseCaseConfig(ConfigSnapshot.from(delegate as MutableConfig)) }

    override fun decayVelocity(velocity: Float, playTimeMs: Long): Float {
        // The play time is divided by 1,000,000, so it is taken as nanoseconds. For example,
        // 150,000,000 gives 150 ms, which is progress 0.5 for a 300 ms fling.
        val ms = playTimeMs / 1000000L
        val ce = (delegate as FlingPhysics).flingInfo(velocity)
        val duration = ce.durationMs
        val coeff = FlingSpline.deceleration(if (duration > 0L) ms.toFloat() / duration else 1.0f).velocityCoefficient
        return Math.signum(ce.initialVelocity) * coeff * ce.distance / duration * 1000.0f
    }

    override fun decayValue(f: Float, targetVelocity: Float, playTimeMs: Long): Float {
        val ms = playTimeMs / 1000000L
        val ce = (delegate as FlingPhysics).flingInfo(targetVelocity)
        val duration = ce.durationMs
        // A non-positive duration counts as finished, with progress 1.
        val progress = if (duration > 0L) ms.toFloat() / duration else 1.0f
        val distance = ce.distance
        return Math.signum(ce.initialVelocity) * distance * FlingSpline.deceleration(progress).distanceCoefficient + f
    }

    override fun onResponse(vr: HttpCall, c: HttpResponse) { (delegate as PendingCall).complete(c) }

    override fun onSurfaceRequested(n: SurfaceRequestHandle) {
        val th = delegate as CameraPreviewView
        // Surface handling must run on the main thread, so calls from other threads are re-posted
        // there and return.
        if (!Threads.isMainThread()) {
            ContextExecutors.mainExecutor(th.context).execute(TaggedTask(this, n, 9.toByte()))
            return
        }
        DebugLog.debug("PreviewView", "Surface requested by Preview.")
        val d = n.camera
        th.cameraInfo = d.info()
        val cropHolder = th.cropHolder
        val rect: Rect = d.info().sensorRect()
        Rational(rect.width(), rect.height())
        // The crop rect is written under the holder's lock because it is shared with other
        // readers.
        synchronized(cropHolder) {
            cropHolder.cropRect = rect
        }
        n.setTransformationListener(ContextExecutors.mainExecutor(th.context), TaggedListener(this, d, n))
        val d0 = th.implementation
        val c0 = th.implementationMode
        // Replaces the implementation unless the current one can be reused.
        if (d0 !is SurfaceViewImplementation || CameraPreviewView.shouldUseTextureView(n, c0)) {
            val useTextureView = CameraPreviewView.shouldUseTextureView(n, th.implementationMode)
            val transformation = th.transformation
            val implementation: PreviewImplementation
            if (useTextureView) {
                val textureImplementation = TextureViewImplementation(th, transformation)
                implementation = textureImplementation
                textureImplementation.surfaceReleased = false
                textureImplementation.pendingRequest = AtomicReference()
            } else {
                implementation = SurfaceViewImplementation(th, transformation)
            }
            th.implementation = implementation
        }
        val mh = StreamStateObserver(d.info(), th.streamState, th.implementation)
        th.activeObserver.set(mh)
        d.stateSource().addObserver(ContextExecutors.mainExecutor(th.context), mh)
        th.implementation.onSurfaceRequested(n, TaggedListener(this, mh, d))
        // The flash view is added only if it is not already a child.
        if (th.indexOfChild(th.flashView) == -1) th.addView(th.flashView)
    }

    override fun execute(): Any? {
        val b = kind
        val o = delegate
        when (b.toInt()) {
            // Kind 25 deletes events older than now minus the max age inside one transaction and
            // returns the deleted count.
            25 -> {
                val dbHelper = o as EventStore
                val cutoffMs = dbHelper.clock.now() - dbHelper.config.maxAgeMs
                val db: SQLiteDatabase = dbHelper.database()
                db.beginTransaction()
                val deleted = try {
                    val count = db.delete("events", "timestamp_ms < ?", arrayOf(cutoffMs.toString()))
                    db.setTransactionSuccessful()
                    count
                } finally {
                    db.endTransaction()
                }
                return deleted
            }
            else -> {
                // Only contexts that still have events are read. Uploads start after the
                // transaction has ended.
                val holder = o as SharedHolder
                val db: SQLiteDatabase = (holder.second as EventStore).database()
                db.beginTransaction()
                val contexts = try {
                    val result = EventStore.tryWithCursor(
                        db.rawQuery(
                            "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                            arrayOf<String>()
                        ),
                        CursorReaders.TRANSPORT_CONTEXTS
                    ) as List<*>
                    db.setTransactionSuccessful()
                    result
                } finally {
                    db.endTransaction()
                }
                for (context in contexts as Iterable<TransportContext>) {
                    (holder.third as Uploader).upload(context, 1, false)
                }
                return null
            }
        }
    }

    /**
     * The milliseconds are truncated to a whole number before conversion to nanoseconds.
     */
    override fun decayDuration(velocity: Float): Long { return (Math.exp((delegate as FlingPhysics).splineDeceleration(velocity) / (DecayConstants.DECAY_FACTOR - 1.0)) * 1000.0).toLong() * 1000000L }

    override fun setListener(g: ImageAvailableListener, executor: Executor) { (delegate as BackingImageQueue).setListener(TaggedImageListener(this, g, 6.toByte()), executor) }

    companion object {
        @JvmStatic
        fun fromSurfaceInfo(e: ImageFrame?): SizedImageFrame? {
            // A null frame gives null.
            e ?: return null
            val tags = FrameTags.EMPTY
            return SizedImageFrame(e, Size(e.width(), e.height()), FrameInfoWrapper(FrameMetadata(null, tags, e.frameInfo().timestamp())))
        }

        @JvmStatic
        fun resolveItem(position: TaggedDelegate, index: Int): ComposedItem {
            val ax = position.delegate as ItemContentProvider
            // Reads the state without registering a snapshot read observation.
            val snapshot = SnapshotScope.current()
            val observer = snapshot?.readObserver()
            val previous = SnapshotScope.makeNonObservable(snapshot)
            val value = try {
                ax.snapshotState.getValue() as ItemSnapshot
            } finally {
                SnapshotScope.restore(snapshot, previous, observer)
            }
            return ax.itemFactory.create(index, value.key, ax.contentType, ItemContent(index, value))
        }
    }
}
*/
