package unnamed;

import android.content.ClipDescription;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Parcel;
import android.util.Log;
import android.widget.EditText;

import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One object serves many unrelated roles; the byte kind picks the role and thus what type payload
 * holds, so every method casts payload and only works for the kind that stored that type.
 */
public class TaggedHolder extends AccessibilityNodeProviderCompat implements Observer {

    public static volatile TaggedHolder sInstance;
    public static final Object sLock = new Object();
    public final byte kind;
    public Object payload;

    /**
     * Kinds not listed fall to the default and get a ConcurrentHashMap, which the service binding
     * methods expect.
     */
    public TaggedHolder(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                int sdkInt = Build.VERSION.SDK_INT;
                // API 26 and later get the newer provider class; older versions fall back to the
                // base one.
                if (sdkInt >= 26) {
                    this.payload = new AccessibilityProviderApi26(this);
                    return;
                } else {
                    this.payload = new AccessibilityProvider(this);
                    return;
                }
            case 6:
                this.payload = Executors.newSingleThreadExecutor();
                return;
            case 7:
                this.payload = new ArrayList();
                return;
            case 11:
            case 12:
            case 19:
            case 20:
            case 26:
                // These kinds wait in the comment at the end of this file for their types.
                throw new IllegalStateException("TaggedHolder kind " + kind + " is not in the build (the comment at the end of TaggedHolder.java)");
            default:
                this.payload = new ConcurrentHashMap();
                return;
        }
    }

    public TaggedHolder(Object delegate, byte kind) {
        this.kind = kind;
        this.payload = delegate;
    }

    /**
     * Leaves payload null, so any method that reads payload will fail for holders built this way.
     */
    public TaggedHolder(byte kind, boolean unused) {
        this.kind = kind;
    }


    public TaggedHolder(EditText editText) {
        this.kind = 22;
        this.payload = new EditTextHelper(editText);
    }

    @Override
    public String toString() {
        switch (kind) {
            case 19:
                return payload.toString();
            default:
                return super.toString();
        }
    }



    /**
     * Unchecked cast lets a checked Throwable pass through without being declared; the return
     * value is never reached.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    public void writeByte2(byte v) {
        ((Parcel) this.payload).writeByte(v);
    }

    public void writeFloat2(float f) {
        ((Parcel) this.payload).writeFloat(f);
    }

    /**
     * Writes a one-byte unit tag (0, 1 or 2), then a float only when the type is not 0, so a
     * reader must check the tag before it reads the float.
     */
    public void writeLongAsBytes(long value) {
        long packedValue = TextUnits.typeOf(value);
        // Unknown unit types are also written as tag 0, which means no float follows.
        byte typeTag = (byte) (TextUnitTypes.isSame(packedValue, 0) ? 0 : TextUnitTypes.isSame(packedValue, 4294967296L) ? (byte) 1 : TextUnitTypes.isSame(packedValue, 8589934592L) ? (byte) 2 : (byte) 0);
        writeByte2(typeTag);

        packedValue = TextUnits.typeOf(value);
        if (!TextUnitTypes.isSame(packedValue, 0)) {
            float unitValue = TextUnits.valueOf(value);
            writeFloat2(unitValue);
        }
    }


    public boolean handleExtras(int requestCode, int resultCode, Bundle extras) {
        return false;
    }


    public void unbindQuietly(Context context, ServiceConnection connection) {
        ConcurrentHashMap map = (ConcurrentHashMap) this.payload;
        // A wrapped connection is looked up in the map; the map entry is removed in finally even
        // when unbinding throws.
        if (!(connection instanceof BoundServiceConnection) && map.containsKey(connection)) {
            ServiceConnection boundConnection = null;
            try {
                boundConnection = (ServiceConnection) map.get(connection);
                context.unbindService(boundConnection);
            } catch (IllegalArgumentException e) {
                // Ignored
            } catch (IllegalStateException e) {
                // Ignored
            } catch (NoSuchElementException e) {
                // Ignored
            } finally {
                map.remove(connection);
            }
            return;
        }
        // Unbind failures are swallowed, so unbinding an unbound connection is harmless.
        try {
            context.unbindService(connection);
        } catch (IllegalArgumentException e) {
            // Ignored
        } catch (IllegalStateException e) {
            // Ignored
        } catch (NoSuchElementException e) {
            // Ignored
        }
    }

}

/* Waiting, word for word: the kinds and interfaces of TaggedHolder whose types are in no file yet (README);
 * Observer is in the build, the Resolver in the build is another meaning (resolve(ResolveScope)). Move one into
 * the class above once its types exist; a doc comment's opening and closing marks are written (doc), (end doc).
import androidx.camera.camera2.compat.quirk.CloseCameraDeviceOnCameraGraphCloseQuirk;
import androidx.camera.camera2.compat.quirk.SmallDisplaySizeQuirk;

import world.respect.MainActivity;

public class TaggedHolder implements Listener, Observer, Dispatcher, Completer, Visitor, Filter, Sink, SpecHolder, Reader, ActivityResultCallback, Mapper, Resolver {
    public TaggedHolder(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 11:
                QuirkRegistry registry = CameraDeviceQuirks.registry;
                this.payload = (CloseCameraDeviceOnCameraGraphCloseQuirk) CameraDeviceQuirks.current().get(CloseCameraDeviceOnCameraGraphCloseQuirk.class);
                return;
            case 12:
                TaskScheduler taskScheduler = TaskScheduler.shared;
                this.payload = new ConnectionPool(taskScheduler);
                return;
            case 19:
                this.payload = new DepthSortedSet(DepthComparator.INSTANCE);
                return;
            case 20:
                QuirkRegistry registry2 = CameraDeviceQuirks.registry;
                this.payload = (SmallDisplaySizeQuirk) CameraDeviceQuirks.current().get(SmallDisplaySizeQuirk.class);
                return;
            case 26:
                this.payload = new LoadHolder(this);
                return;
        }
    }

    (doc)
     * Always kind 28; on API 25 and later the content is wrapped in the platform-backed type,
     * otherwise in a plain triple.
     (end doc)
    public TaggedHolder(Uri uri, ClipDescription description, Uri linkUri) {
        this.kind = 28;
        if (Build.VERSION.SDK_INT >= 25) {
            this.payload = new ContentInfoApi25(uri, description, linkUri);
        } else {
            this.payload = new TaggedTriple(uri, description, linkUri, (byte) 22);
        }
    }

    (doc)
     * Suspends until the callback resumes the continuation; payload must be a MainActivity here.
     (end doc)
    public static Object createCredential(TaggedHolder holder, MainActivity activity, CreateRequest request, CreateContinuation continuation) {
        ResultContinuation resultContinuation = new ResultContinuation(1, Continuations.intercepted(continuation));
        resultContinuation.initCancellability();
        CancellationSignal signal = new CancellationSignal();
        // Cancelling the coroutine cancels the signal handed to the provider, so the provider can
        // abort its work.
        resultContinuation.invokeOnCancellation(new CancelSignalHandler(signal, (byte) 0));
        TaggedCallback callback = new TaggedCallback(resultContinuation, (byte) 17);
        InlineExecutor executor = new InlineExecutor((byte) 1);
        CredentialBackend provider = TaggedCallback.findProvider(new TaggedCallback((MainActivity) holder.payload, (byte) 18), request);
        // With no provider found, the caller gets an error result instead of a hang.
        if (provider == null) {
            callback.onError(new CreateCredentialError("createCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added",
                    (byte) 2));
        } else if (activity.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            callback.onError(new CreateCredentialError("createCredential is not supported on this device", (byte) 4));
        } else {
            provider.onCreateCredential(activity, request, signal, executor, callback);
        }
        return resultContinuation.getResult();
    }

    (doc)
     * Same flow as createCredential, but it uses the activity argument rather than payload, and
     * watches are not excluded.
     (end doc)
    public static Object getCredential(TaggedHolder holder, MainActivity activity, GetRequest request, GetContinuation continuation) {
        ResultContinuation resultContinuation = new ResultContinuation(1, Continuations.intercepted(continuation));
        resultContinuation.initCancellability();
        CancellationSignal signal = new CancellationSignal();
        resultContinuation.invokeOnCancellation(new CancelSignalHandler(signal, (byte) 1));
        TaggedReceiver receiver = new TaggedReceiver(resultContinuation, (byte) 11);
        InlineExecutor executor = new InlineExecutor((byte) 1);
        CredentialBackend provider = TaggedCallback.findProvider(new TaggedCallback(activity, (byte) 18), request);
        if (provider == null) {
            receiver.onError(new GetCredentialError("getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added",
                    (byte) 2));
        } else {
            provider.onGetCredential(activity, request, signal, executor, receiver);
        }
        return resultContinuation.getResult();
    }

    @Override
    public Object prepare(ResultCompleter completer) {
        CompletableState state = (CompletableState) this.payload;
        // A second call throws, so a completer can be attached only once.
        Checks.checkState("The result can only set once!", state.completer == null);
        state.completer = completer;
        return "FutureChain[" + state + "]";
    }


    @Override
    public void onFailure(HttpCall p0, IOException p1) {
        ((ResultContinuation) this.payload).resumeWith(new CallFailure(p1));
    }

    @Override
    public void onResponse(HttpCall p0, HttpResponse p1) {
        ((ResultContinuation) this.payload).resume(p1, CancellationHandlers.noop);
    }

    @Override
    public void consumeException(Throwable t) {
        ((Closer) this.payload).close();
    }

    @Override
    public ScopeContext getCoroutineContext() {
        return (ScopeContext) this.payload;
    }

    @Override
    public Object get() {
        Context context = (Context) ((ContextHolder) this.payload).context;
        ProviderStub providerStub = new ProviderStub((byte) 15);
        ConfigStub configStub = new ConfigStub((byte) 15);
        return new TaggedTriple(context, providerStub, configStub, (byte) 12);
    }

    @Override
    public void resumeWith(Object obj) {
        Void v = (Void) obj;
    }

    @Override
    public void onActivityResult(Object result) {
        ResultData activityResult = (ResultData) result;
        FragmentHost fm = (FragmentHost) this.payload;
        // Takes the most recent launch; a result with no pending launch is only logged.
        LaunchedFragmentInfo req = (LaunchedFragmentInfo) fm.launchedFragments.pollLast();
        if (req == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        String str = req.who;
        int regInt = req.requestCode;
        // The fragment is looked up by its who key, so a fragment that no longer exists drops the
        // result with a warning.
        FragmentNode f = fm.fragmentStore.findByWho(str);
        if (f != null) {
            f.onActivityResult(regInt, activityResult.resultCode, activityResult.data);
        } else {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + str);
        }
    }

    @Override
    public InputStream openAsset(String path) {
        // Drops the first character, which assumes the path begins with one leading separator; an
        // empty path throws.
        String rel = path.substring(1);
        try {
            return ((AssetManager) this.payload).open(rel);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public float calculateOffset(float maxPx, float currentOffsetPx) {
        return 0.0f;
    }

    @Override
    public float consume(float delta) {
        return ((EditTextHelper) this.payload).consume(delta);
    }

    (doc)
     * Blocks the calling thread until the single-thread executor has run the task.
     (end doc)
    public Object runBlocking(ResourceSource path) {
        try {
            QueryResult result = (QueryResult) ((ExecutorService) this.payload).submit(new BlockingTask(path, (byte) 0)).get();
            if (result instanceof SuccessResult) {
                return ((SuccessResult) result).value;
            }
            if (result instanceof ErrorResult) {
                throw ((ErrorResult) result).error;
            }
            Unreachable.fail();
            return null;
        } catch (Throwable x) {
            Throwable thrown = x;
            throw rethrow(thrown);
        }
    }

    @Override
    public void onSelected(int i) {
    }

    @Override
    public void onStateChanged(int i) {
    }

    @Override
    public void onProgress(int i, float v) {
    }
    @Override
    public Object animate(Scope animatable, Float f, Float f2, ResultCallback function1, InterpolateContinuation continuation) {
        Float f3 = f2;
        Object result = Animations.animateTo(animatable, f.floatValue(), AnimationStates.create(0.0f, f3.floatValue(), 28), (Easing) this.payload, function1, continuation);
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        // The suspended marker is passed through unchanged so the caller suspends as well.
        return result == suspended ? suspended : (Pair2) result;
    }

    public void addNode(NodeOwner sourceNode) {
        // An unattached node is reported through the assertion, then still added.
        if (!sourceNode.isAttached()) {
            Assertions.fail("DepthSortedSet.add called on an unattached node");
        }
        ((DepthSortedSet) this.payload).add(sourceNode);
    }

    public void onResultDelivered(int requestCode, NodeInfo result, String permissions, Bundle services) {
    }

    public NodeInfo getResultCallback(int index) {
        return null;
    }
    (doc)
     * Closes only idle connections; busy ones stay in the pool.
     (end doc)
    public void closeAll() {
        ConnectionPool pool = (ConnectionPool) payload;
        ConcurrentLinkedQueue<PooledConnection> connections = (ConcurrentLinkedQueue<PooledConnection>) pool.connections;
        Iterator<PooledConnection> i = connections.iterator();
        i.getClass();
        while (i.hasNext()) {
            PooledConnection connection = i.next();
            connection.getClass();
            Socket socketToClose;
            // The check and the removal happen under the connection's lock so no new call can
            // start on it in between, while the socket is closed outside the lock.
            synchronized (connection) {
                if (connection.calls.isEmpty()) {
                    i.remove();
                    // Marks the removed connection so no new exchanges start on it.
                    connection.noNewExchanges = true;
                    socketToClose = connection.socket;
                } else {
                    socketToClose = null;
                }
            }
            if (socketToClose != null) IoUtils.closeQuietly(socketToClose);
        }
        // Pending cleanup is cancelled only once the pool is fully empty.
        if (connections.isEmpty()) {
            Releaser releaser = (Releaser) pool.cleanupQueue;
            releaser.cancelAll();
        }
    }
    public NodeInfo getPendingResult(int index) {
        return null;
    }

    public void resetLoad(LoadKind loadType, LoadHint generationId) {
        loadType.getClass();
        generationId.getClass();

        // Only PREPEND and APPEND can be reset; any other load type reports an error and changes
        // nothing.
        if (!(loadType == LoadKind.PREPEND || loadType == LoadKind.APPEND)) {
            Errors.illegalState("invalid load type for reset: ", loadType);
            return;
        }

        LoadHolder stateHolder = (LoadHolder) payload;
        // Both boundaries are read under the shared lock so that the update cannot race with other
        // load-state changes.
        synchronized ((StateLock) stateHolder.lock) {

            LoadBoundary prependBoundary = (LoadBoundary) stateHolder.prependState;
            LoadBoundary appendBoundary = (LoadBoundary) stateHolder.appendState;
            if (loadType == LoadKind.PREPEND) {
                prependBoundary.update(generationId);
            } else {
                appendBoundary.update(generationId);
            }
        }
    }

    public ValueState fetchState() {
        LoadTracker scheduler = LoadTracker.get();
        // Load state 1 counts as already done and returns a fixed true; otherwise the value starts
        // false and the callback flips it later.
        if (scheduler.getLoadState() == 1) {
            return new FixedValue(true);
        }

        MutableValue onComplete = Values.mutableOf(Boolean.FALSE);

        scheduler.registerCallback(new LoadCallback(onComplete, this));
        return onComplete;
    }

    public boolean removeNode(NodeOwner sourceNode) {
        if (!sourceNode.isAttached()) {
            Assertions.fail("DepthSortedSet.remove called on an unattached node");
        }
        return ((DepthSortedSet) this.payload).remove(sourceNode);
    }
    public boolean bindConnection(Context context, String caller, Intent service, ServiceConnection conn, Executor executor) {
        ConcurrentHashMap map = (ConcurrentHashMap) payload;
        ComponentName component = null;
        component = service.getComponent();
        // Binding to a package in the stopped state is refused; an unknown package is not refused
        // here.
        if (component != null) {
            String packageName = component.getPackageName();
            Objects.equals("com.google.android.gms", packageName);
            try {
                int flags = PackageWrappers.of(context).context.getPackageManager().getApplicationInfo(packageName, 0).flags;
                // 0x200000 marks an application in the stopped state
                if ((flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        boolean status = false;
        if (!(conn instanceof BoundServiceConnection)) {
            // Records the connection before binding so unbindQuietly can find it; a different
            // existing entry is only logged.
            ServiceConnection existingConn = (ServiceConnection) map.putIfAbsent(conn, conn);
            if (existingConn != null && conn != existingConn) {
                Log.w("ConnectionTracker",
                        String.format(
                                "Duplicate binding with the same ServiceConnection: %s, %s, %s.",
                                conn,
                                caller,
                                service.getAction()));
            }

            Executor executor2 = null;
            if (executor != null) {
                executor2 = executor;
            }
            try {
                boolean supportsServiceBinding = Build.VERSION.SDK_INT >= 29;
                if (supportsServiceBinding && executor2 != null) {
                    supportsServiceBinding = na.s(context, service, executor2, conn);
                } else {
                    // 4225 is the bitwise OR of BIND_AUTO_CREATE, BIND_NOT_FOREGROUND and a
                    // high-bit flag.
                    supportsServiceBinding = context.bindService(service, conn, 4225);
                }
                status = supportsServiceBinding;
            } finally {
                // A failed bind, or one that throws, drops the map entry again so no entry is left
                // behind.
                if (!status) {
                    map.remove(conn, conn);
                }
            }
        } else {
            Executor executor3 = null;
            if (executor != null) {
                executor3 = executor;
            }
            boolean supportsServiceBinding = Build.VERSION.SDK_INT >= 29;
            if (supportsServiceBinding && executor3 != null) {
                status = na.s(context, service, executor3, conn);
            } else {
                status = context.bindService(service, conn, 4225);
            }
        }
        return status;
    }

    @Override
    public boolean matchesKey(ContextKey keyTag) {
        keyTag.getClass();
        return keyTag.matches((ContextKey) this.payload);
    }


}
*/
