package unnamed

import android.graphics.Region
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.security.MessageDigest
import java.util.ArrayList
import java.util.Locale

/**
 * One class serves many roles; kind picks the role and fixes the runtime type of data, so every
 * method casts data to the type its own role expects and fails with ClassCastException when called
 * on an instance of another kind.
 */
// In the build: the roles whose types exist (a value given with its kind, the keyboard's hide, the create step that always
// fails, the failure listener that ignores its error). The class's interfaces and the other roles wait word for word in the
// comment at the end of this file (README).
open class TypedDelegate {

    @JvmField
    val kind: Byte

    @JvmField
    var data: Any? = null

    constructor(data: Any?, kind: Byte) {
        this.kind = kind
        this.data = data
    }

    suspend fun beginCreate() {
        // Always fails with a NullPointerException.
        throw NullPointerException()
    }

    fun hideKeyboard() {
        val view = data as View?
        if (view != null) {
            val inputMethodManager = view.context.getSystemService("input_method") as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun onFailure(error: Throwable) {
    }
}

/* Waiting, word for word: the interfaces and roles of TypedDelegate whose types are in no file yet (README). Move one
 * into the class above once its types exist (onFailure is declared there without its interface's override).
open class TypedDelegate : FutureResolver, ValueLookup, InstanceProvider, SuccessListener, PathTransform,
    ApproachAnimation, FailureListener, IndexedSpecs, EntriesSource, RemoteInvocation, BulkAppender {

    constructor(kind: Byte) {
        this.kind = kind
        // Kind 23 leaves data null, and every kind not listed gets an MD5 digest, so an unknown
        // kind never fails here.
        when (kind.toInt()) {
            11 -> data = LongObjectMap(null)
            13 -> data = DefaultPathTransform()
            14 -> data = CachingProvider(100, 7.toByte())
            16 -> data = Region()
            18 -> data = DelegateHost(this)
            23 -> {
            }
            else -> data = MessageDigest.getInstance("MD5")
        }
    }

    constructor(client: ServiceApi, request: ServiceRequest) {
        this.kind = 29
        this.data = request
    }

    constructor(token: CreationToken) {
        this.kind = 17
        this.data = AtomicStates.of(CreationState.PENDING)
    }

    constructor(dampingRatio: Float, stiffness: Float) {
        this.kind = 25
        this.data = FloatSpring(dampingRatio, stiffness, 0.01F)
    }

    override fun attachCompleter(completer: FutureCompleter): Any {
        val future = data as ListFuture
        // A completer may be attached only once; a second call fails the state check before the
        // first completer is replaced.
        Checks.checkState("The result can only set once!", future.completer == null)
        future.completer = completer
        return "ListFuture[$this]"
    }

    override suspend fun approachAnimation(
        scope: ScrollingScope,
        offset: Float,
        velocity: Float,
        onRemainingDistanceUpdated: ValueCallback
    ): AnimationOutcome {
        // The decay starts at 0 and animates toward a signed target whose size is |offset| and
        // whose direction follows the velocity's sign; zero velocity gives a target of 0.
        val animationState = AnimationStates.create(0.0F, velocity, 28)
        val distance = Math.abs(offset)
        return DecayAnimations.animateDecay(
            scope,
            Math.signum(velocity) * distance,
            offset,
            animationState,
            data as DecaySpec,
            onRemainingDistanceUpdated
        ) as AnimationOutcome
    }

    override fun getAll(name: String): List<String> {
        when (kind.toInt()) {
            6 -> {
                // Kind 6 chains lookups: the first child with a non-empty list wins, and later
                // children are not asked.
                val children = data as Array<ValueLookup>
                for (child in children) {
                    val values = child.getAll(name)
                    if (!values.isEmpty()) {
                        return values
                    }
                }
                return emptyList()
            }
            else -> return (data as HeaderValues).getAll(name)
        }
    }

    fun append(name: String, value: String) {
        (data as ParameterBuilder).append(UrlCodec.encode(name, false), UrlCodec.encode(value, true))
    }

    override fun accept(client: Any, completion: Any) {
        // The request is written after the callback binder and sent one way with transaction code
        // 1, so no reply parcel comes back; the result arrives only through the callback.
        val gmsClient: com.google.android.gms.common.internal.a = client as ServiceClient
        val callback = ResultCallback(completion as TaskCompletion, 1.toByte())
        val service: BinderProxy = gmsClient.q() as ServiceProxy
        val request = data as ServiceRequest
        val parcel = service.obtainData()
        parcel.writeStrongBinder(callback)
        Parcels.writeTypedObject(parcel, request)
        service.transactOneway(parcel, 1)
    }

    override fun entries(): Set<*> {
        return (ParameterBuilders.build(data as ParameterBuilder) as BuiltValues).entries()
    }

    fun shift(element: Element): Element {
        // Fixed elements pass through unchanged; every other element is wrapped with the negated
        // offset, so an offset of 12 yields a shift of -12.
        if (element is FixedElement) {
            return element
        }
        return OffsetElement(-(data as OffsetSource).offset(), element)
    }

    override fun onSuccess(result: Void?) {
        (data as PendingTask).run()
    }

    override fun get(name: String): String? {
        when (kind.toInt()) {
            6 -> {
                val children = data as Array<ValueLookup>
                // The first non-null value wins, so an earlier child hides the same name in a
                // later one.
                for (child in children) {
                    val value = child.get(name)
                    if (value != null) {
                        return value
                    }
                }
                return null
            }
            else -> return (data as HeaderValues).get(name)
        }
    }

    override fun get(): Any {
        val config = ServiceConfig(15.toByte())
        val handler = ServiceHandler(15.toByte())
        val dependency = (data as CachingProvider).get() as ServiceDependency
        val defaults = ServiceDefaults.DEFAULT
        return AssembledService(config, handler, defaults, dependency)
    }

    fun matchesNationalNumber(number: CharSequence, description: NumberPattern): Boolean {
        val pattern = description.nationalPattern
        // An empty pattern never matches; lookingAt is only a quick prefix test, and the full
        // match decides the result.
        if (pattern.length != 0) {
            val matcher = (data as CachingProvider).patternFor(pattern).matcher(number)
            if (matcher.lookingAt()) {
                return matcher.matches()
            }
        }
        return false
    }

    fun produce(event: PointerBatch, positionMapper: PositionMapper): PointerEventResult {
        val previousPointers = data as LongObjectMap
        val pointers = event.pointers as ArrayList<*>
        val changes = LongObjectMap(pointers.size)
        val size = pointers.size
        for (index in 0 until size) {
            val pointer = pointers[index] as PointerSample
            val id = pointer.id
            // A pointer seen for the first time reports itself as its own previous state, not
            // down, so its first change has zero movement and zero elapsed time.
            val previous = previousPointers.get(id) as PreviousPointer?
            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean
            if (previous == null) {
                previousUptime = pointer.uptime
                previousPosition = pointer.position
                previousDown = false
            } else {
                previousUptime = previous.uptime
                previousDown = previous.down
                // The stored position is in screen space and is mapped back into local space on
                // each event, so movement of the local frame between events is taken into account.
                previousPosition = positionMapper.screenToLocal(previous.positionOnScreen)
            }
            val changeId = pointer.id
            changes.put(
                changeId,
                PointerChange(
                    changeId,
                    pointer.uptime,
                    pointer.position,
                    pointer.down,
                    pointer.pressure,
                    previousUptime,
                    previousPosition,
                    previousDown,
                    pointer.type,
                    pointer.issuesEnterExit,
                    pointer.historical,
                    pointer.scrollDelta,
                    pointer.originalPosition,
                    pointer.classification
                )
            )
            val down = pointer.down
            // Only pointers that are down are remembered; a release drops the id, so a later press
            // with the same id starts fresh.
            if (down) {
                previousPointers.put(id, PreviousPointer(pointer.uptime, pointer.positionOnScreen, down))
            } else {
                previousPointers.remove(id)
            }
        }
        val result = PointerEventResult()
        result.changes = changes
        result.event = event
        return result
    }

    fun finishCreate() {
        val state = data as AtomicState
        // The state becomes CREATED whatever it was before; only a call made while still CREATING
        // throws, after the state has already been overwritten.
        if (AtomicState.STATE.getAndSet(state, CreationState.CREATED) == CreationState.CREATING) {
            throw NullPointerException()
        }
    }

    suspend fun runUntilAborted(action: ScopedAction) {
        try {
            Scopes.coroutineScope(ScopedBlock(this, action, null, 17.toByte()))
        } catch (e: AbortException) {
            // Only aborts raised for this instance end the run quietly.
            if (e.owner !== this) {
                throw e
            }
        }
    }

    fun scheduleLinePrefetch(lineIndex: Int): ArrayList<Any?> {
        val handles = ArrayList<Any?>()
        val model = data as LazyGridModel
        val snapshot = Snapshots.current()
        val readObserver = if (snapshot != null) snapshot.readObserver() else null
        // Reads are made outside snapshot observation so that prefetching does not subscribe the
        // caller to layout state; the finally block restores the observer even when scheduling
        // throws.
        val previous = Snapshots.enterNonObservable(snapshot)
        try {
            // After lookahead the approach layout is used; otherwise the last measured result is
            // read, and a null result schedules nothing and returns an empty list.
            val measureResult = if (model.hasLookaheadOccurred) model.approachLayoutInfo
            else
                model.layoutInfoState.value as GridMeasureResult?
            if (measureResult != null) {
                val completedCount = IntHolder()
                // The shared counter starts at 1 and is handed to every item's done callback for
                // this line.
                completedCount.value = 1
                val lineItems = measureResult.prefetchInfo.invoke(lineIndex) as List<*>
                val size = lineItems.size
                for (index in 0 until size) {
                    val item = lineItems[index] as ValuePair
                    val scheduler = model.prefetchState
                    val itemIndex = (item.first as Number).toInt()
                    val constraints = (item.second as ConstraintsValue).packed
                    handles.add(
                        scheduler.schedule(
                            itemIndex,
                            constraints,
                            false,
                            PrefetchDoneCallback(null, completedCount, lineItems, lineIndex, measureResult)
                        )
                    )
                }
            }
        } finally {
            Snapshots.restore(snapshot, previous, readObserver)
        }
        return handles
    }

    fun setBounds(bounds: IntBounds) {
        (data as Region).set(bounds.left, bounds.top, bounds.right, bounds.bottom)
    }

    override fun transform(shape: PathShape, amount: Float, params: PathParams): PathShape {
        (data as DefaultPathTransform).transform(shape, amount, params)
        return shape
    }

    override fun names(): Set<String> {
        when (kind.toInt()) {
            6 -> {
                val children = data as Array<ValueLookup>
                val allNames = ArrayList<String>()
                for (child in children) {
                    allNames.addAll(child.names())
                }
                // Names are lowercased with the root locale and deduplicated across children, so
                // "Accept" and "accept" from two children count once.
                return allNames.map { it.lowercase(Locale.ROOT) }.toSet()
            }
            9 -> return (data as HeaderValues).names()
            else -> {
                val keys = ((data as ParameterBuilder).valueMap as Map<*, *>).keys
                // Other kinds store encoded keys, so names are decoded before being returned.
                return keys.map { UrlCodec.decode(0, 0, 15, it as String) }.toSet()
            }
        }
    }

    override fun appendAll(values: Iterable<String>, name: String) {
        val builder: ValuesBuilder = data as ParameterBuilder
        val encodedName = UrlCodec.encode(name, false)
        val encodedValues = values.map { UrlCodec.encode(it, true) }
        builder.appendAll(encodedValues, encodedName)
    }

    fun set(name: String, value: String) {
        (data as ParameterBuilder).set(UrlCodec.encode(name, false), UrlCodec.encode(value, true))
    }

    fun showKeyboard() {
        val view = data as View?
        if (view != null) {
            var target: View?
            if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
                target = view.rootView.findFocus()
            } else {
                view.requestFocus()
                target = view
            }

            if (target == null) {
                // With no focused view, the content root is used as the target.
                target = view.rootView.findViewById<View>(android.R.id.content)
            }

            // The keyboard task is posted only when the target's window has focus, since showing
            // input for an unfocused window is ignored.
            if (target != null && target.hasWindowFocus()) {
                target.post(ViewTask(target, 29.toByte()))
            }
        }
    }

    override operator fun get(index: Int): FloatSpec {
        return data as FloatSpring
    }
}
*/
