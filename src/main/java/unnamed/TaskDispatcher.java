/*
 * Single value source that picks one of many unrelated computations over its payload by a kind
 * byte, and each branch casts the payload to the type it expects. Callers must pair a payload with
 * the matching kind at construction, because a wrong pairing only fails with a ClassCastException
 * when get runs. The branches choose a chart time unit, build database helpers, caches and input
 * objects, read a bundled JSON list, produce error messages and emit navigation events. Many
 * branches act only by side effect and return Unit. Any kind outside 0 to 28 falls to the
 * link-event branch.
 */
package unnamed;

import kotlin.Unit;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Messenger;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;

import org.openeel.libcache.ipc.server.HttpIpcService;

public final class TaskDispatcher implements ResourceSource {
    public final Object payload;
    /**
     * Fixed at construction, it decides which branch every call to get takes.
     */
    public final byte kind;

    public TaskDispatcher(Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                // Picks a chart time unit from the largest point value across all series: above
                // 3.6e6 gives HOURS, otherwise MINUTES; for example a maximum of 4e6 gives HOURS,
                // and no series at all gives 0 and MINUTES.
                ChartState ref = (ChartState) this.payload;
                Iterator iter = ref.data.series.iterator();
                Double max = null;

                if (iter.hasNext()) {
                    // The first series seeds the running maximum.
                    max = maxLeftmost(iter.next());
                    double maxValue = max != null ? max.doubleValue() : 0;

                    while (iter.hasNext()) {
                        // Each later series contributes its own maximum, and an empty series
                        // counts as 0, so 0 beats series whose values are all negative.
                        double candidate = maxLeftmost(iter.next());
                        maxValue = Math.max(maxValue, candidate);
                    }

                    max = maxValue;
                }

                // Null only when there are no series at all.
                if (max == null) {
                    max = 0.0;
                }

                return max > 3.6e6 ? TimeUnitScale.HOURS : TimeUnitScale.MINUTES;
            }

            case 1:
                // Builds a readable label from the source's configured name.
                return HashCombiner.concat("EnrollmentDataSourceDb(", ((EnrollmentDbSource) this.payload).config.name, ")");

            case 2: {
                // Sends a session request built from the stored credentials' key, kind and id
                // through the lazily created session services, and returns whatever send returns.
                SessionClient ref = (SessionClient) this.payload;
                SessionServices val = (SessionServices) ref.serviceLazy.getValue();
                Session sess = val.session();
                QueryOptions hdr = new QueryOptions(null, 7);
                SessionTokens tokens = ref.credentials;
                return sess.send(hdr, new SessionRequest(null, tokens.key, tokens.kind, tokens.id, 49));
            }

            case 3: {
                // Creates the database open helper: when a name is given and the no-backup flag is
                // set, the file sits in the no-backup directory and is passed by absolute path;
                // otherwise the name is passed unchanged, including null.
                DatabaseHelperSpec args = (DatabaseHelperSpec) this.payload;
                Context ctx = args.context;
                String name = args.name;
                SQLiteOpenHelper db;

                if (name != null && args.useNoBackupDirectory) {
                    File base = ctx.getNoBackupFilesDir();
                    File child = new File(base, name);
                    String path = child.getAbsolutePath();
                    TaggedRef reopenWatcher = new TaggedRef((byte) 21);
                    Registry matcher = args.callback;
                    boolean strict = args.allowDataLossOnRecovery;
                    db = new DatabaseOpenHelper(ctx, path, reopenWatcher, matcher, strict);
                } else {
                    name = args.name;
                    TaggedRef reopenWatcher = new TaggedRef((byte) 21);
                    Registry matcher = args.callback;
                    boolean strict = args.allowDataLossOnRecovery;
                    db = new DatabaseOpenHelper(ctx, name, reopenWatcher, matcher, strict);
                }

                // The write-ahead logging setting is applied before the helper is returned, so
                // callers never open the database without it.
                db.setWriteAheadLoggingEnabled(args.writeAheadLoggingEnabled);
                return db;
            }

            case 4: {
                // Reads a raw resource as text in the default charset through an 8192-character
                // buffer and decodes it as a JSON list of license label entries.
                EnvironmentHolder holder = (EnvironmentHolder) this.payload;
                InputStream stream = holder.context.getResources().openRawResource(2131820544);
                Charset charset = CharsetHolder.defaultCharset;
                // Calling getClass works as a null check, so a missing stream throws before the
                // reader is built.
                stream.getClass();
                InputStreamReader isr = new InputStreamReader(stream, charset);
                BufferedReader reader = new BufferedReader(isr, 8192);
                String json = ReaderUtils.readText(reader);
                Converter parser = holder.settings;
                KSerializer ser = LicenseLabelEntry.Companion.serializer();
                return (List) parser.decode(new ListSerializerAdapter(ser, (byte) 0), json);
            }

            case 5: {
                ModeHolder adjust = (ModeHolder) this.payload;
                // Maps mode ordinals 0 to 4 to the same integers; any other ordinal goes to the
                // no-branch helper and then returns null.
                switch (adjust.mode().ordinal()) {
                    case 0:
                        return 0;
                    case 1:
                        return 1;
                    case 2:
                        return 2;
                    case 3:
                        return 3;
                    case 4:
                        return 4;
                    default: {
                        BranchErrors.throwNoBranch();
                        return null;
                    }
                }
            }

            case 6: {
                StreamConnection ref = (StreamConnection) this.payload;
                try {
                    // Sends a ping; if writing it throws IOException, the connection is failed
                    // with PROTOCOL_ERROR passed twice and the exception attached.
                    ref.writer.writePing(2, 0, false);
                } catch (IOException e) {
                    StreamErrorCode err = StreamErrorCode.PROTOCOL_ERROR;
                    ref.fail(err, err, e);
                }
                return Unit.INSTANCE;
            }

            case 7: {
                HttpIpcService svc = (HttpIpcService) this.payload;
                int serviceState = HttpIpcService.d0;
                // Wraps the service's handler in a new Messenger, which delivers incoming messages
                // to that handler.
                IpcHandler ref = svc.Z;
                return (Messenger) new Messenger(ref);
            }

            case 8: {
                // Builds a memory cache sized as a fraction of the app's memory class: 20% by
                // default, or 15% when the device reports low RAM or when the lookup fails before
                // that point.
                Context ctx = (Context) ((ScopedProvider) this.payload).owner;
                double pct = 0.2;

                try {
                    Object system = ctx.getSystemService(ActivityManager.class);
                    system.getClass();
                    ActivityManager mgr = (ActivityManager) system;
                    if (mgr.isLowRamDevice()) {
                        pct = 0.15;
                    }
                } catch (Exception e) {
                    // keep the default percentage
                }

                // A fraction outside 0.0 to 1.0 goes to the illegal-argument helper instead of
                // building a cache.
                if (0.0 <= pct && pct <= 1.0) {
                    Registry matcher = new Registry();
                    int classLimit = 256;

                    try {
                        Object system = ctx.getSystemService(ActivityManager.class);
                        system.getClass();
                        ActivityManager mgr = (ActivityManager) system;
                        ApplicationInfo info = ctx.getApplicationInfo();
                        // When bit 1048576 of the app flags is set the large memory class is used,
                        // otherwise the normal one, and 256 stays if the lookup throws.
                        classLimit = (info.flags & 1048576) != 0
                            ? mgr.getLargeMemoryClass()
                            : mgr.getMemoryClass();
                    } catch (Exception e) {
                        // keep the default memory class
                    }

                    // Turns the memory class in megabytes into bytes; for example 256 gives
                    // 268,435,456 bytes, and at 20% the cache limit is 53,687,091 bytes after
                    // truncation.
                    long total = 1048576L * (long) classLimit;
                    // The same registry is passed to both the sized cache and the wrapper, so they
                    // work on one shared instance.
                    SizedCache fifo = new SizedCache((long) (pct * (double) total), matcher);
                    return new MemoryCache(fifo, matcher);
                } else {
                    Preconditions.throwIllegalArgument("percent must be in the range [0.0, 1.0].");
                    return null;
                }
            }

            case 9: {
                // Emits an event carrying a route built from the current item's id.
                DetailPresenter ref = (DetailPresenter) this.payload;
                EventSink sink = ref.events;
                String msg = ref.item.id;
                ScreenRoute evt = new ScreenRoute(msg);
                sink.emit(new EventMessage(evt, false, null, null, 62));
                return Unit.INSTANCE;
            }

            case 10: {
                ListPresenter ref = (ListPresenter) this.payload;
                EventSink sink = ref.events;
                // Emits the same kind of event as the detail branch, but with a null route
                // argument.
                ScreenRoute evt = new ScreenRoute((String) null);
                sink.emit(new EventMessage(evt, false, null, null, 62));
                return Unit.INSTANCE;
            }

            case 11:
                return MotionScale.scaleFactor(((ScaleSource) this.payload).scale());

            case 12: {
                // Looks up the input method service from the view's context, and getClass
                // null-checks it before the cast.
                Object imm = ((View) ((ViewRef) this.payload).view).getContext().getSystemService("input_method");
                imm.getClass();
                return (InputMethodManager) imm;
            }

            case 13: {
                ProgressState ref = ((ProgressHolder) this.payload).state;
                // True when progress is not running, or is running but has finished.
                return Boolean.valueOf(!ref.isRunning() || ref.isFinished());
            }

            case 14:
                return ((LazyWrapper) this.payload).source.value();

            case 15: {
                View target = ((InputTarget) this.payload).view;
                // Each call creates a new input connection for the view, with full-editor mode
                // turned off.
                return (BaseInputConnection) new BaseInputConnection(target, false);
            }

            case 16: {
                ((TaskOwner) this.payload).task.run();
                return Unit.INSTANCE;
            }

            case 17: {
                // Returns the saved-state handle of a back-stack entry, and refuses both before
                // the entry is attached and after its lifecycle is DESTROYED.
                NavEntry ref = (NavEntry) this.payload;
                NavEntryState entry = ref.impl;
                if (!entry.attached) {
                    Preconditions.throwIllegalState("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).");
                    return null;
                }

                if (entry.lifecycle.state == LifecycleState.DESTROYED) {
                    Preconditions.throwIllegalState("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.");
                    return null;
                }

                NavEntry owner = entry.entry;
                ModelFactory vsf = (ModelFactory) entry.factoryLazy.getValue();
                ModelExtras extras = ModelExtras.of(owner);
                vsf.getClass();
                extras.getClass();
                ModelStore store = owner.getModelStore();
                ScopedProvider wrapped = new ScopedProvider(store, vsf, extras);
                ClassRef cls = ClassRefs.classOf(SavedStateModel.class);
                String qualifiedName = cls.qualifiedName();
                // Local and anonymous classes have no qualified name, so they cannot form the key.
                if (qualifiedName == null) {
                    Preconditions.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
                    return null;
                }

                // The key is the default ViewModelProvider prefix plus the class name, so repeated
                // calls for this entry's store look up the same model.
                String tag = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName);
                SavedStateModel m = (SavedStateModel) wrapped.get(cls, tag);
                return m.handle;
            }

            case 18:
                return (ScreenState) ((Screen) this.payload).host.stateLazy.getValue();

            case 19: {
                InputReader ref = (InputReader) this.payload;
                // The error message ends with the input that is still unparsed.
                return "Unexpected end of input: yet to parse ".concat(ref.remainingInput());
            }

            case 20: {
                SourceOption ref = (SourceOption) this.payload;
                // Kind 0 holds a ready byte source and is returned as it is; any other kind holds
                // an InputStream that is wrapped in a buffer and a stream source using the default
                // file store.
                switch (ref.kind) {
                    case 0:
                        return (ByteSource) ref.value;
                    default: {
                        InputStream stream = (InputStream) ref.value;
                        WorkerPool pool = Workers.defaultPool;
                        FileStore dec = FileStore.DEFAULT;
                        FormatSpec fmt = FormatSpecs.DEFAULT;
                        stream.getClass();
                        dec.getClass();
                        fmt.getClass();
                        int limit = Limits.defaultValue;
                        StreamBuffer src = new StreamBuffer(stream);
                        return new StreamSource(src, dec);
                    }
                }
            }

            case 21: {
                LazyRef ref = (LazyRef) this.payload;
                // The controller is fetched and a new adapter is built on every call.
                return (ControllerAdapter) new ControllerAdapter((Controller) ref.get());
            }

            case 22: {
                ListOwner ref = (ListOwner) this.payload;
                return (OwnerAdapter) new OwnerAdapter(ref);
            }

            case 23: {
                // Blends between 24 and 16 by the progress fraction and wraps the result as a
                // dimension value.
                float dimen = MathUtils.lerp(24.0F, 16.0F, ((ProgressSource) this.payload).fraction());
                return new DimensionValue(dimen);
            }

            case 24: {
                ((Trigger) this.payload).channel.offer(Unit.INSTANCE);
                return Unit.INSTANCE;
            }

            case 25: {
                PendingCall tok = (PendingCall) this.payload;
                // Applies the stored function to its stored argument and returns the result.
                return tok.target.apply(tok.arg);
            }

            case 26: {
                MultipartParser ref = (MultipartParser) this.payload;
                ParserState state = ref.state;
                // Each call returns a new part reader.
                PartReader reader = new PartReader();
                String label = state.options.label;
                return reader;
            }

            case 27: {
                PendingInput ref = (PendingInput) this.payload;
                // The message puts the pending input between single quotes.
                return StringUtils.finishWithChar(new StringBuilder("Unexpected end of input: yet to parse '"), ref.input, '\'');
            }

            case 28: {
                PolymorphicTypeSerializer ref = (PolymorphicTypeSerializer) this.payload;
                // Builds an open descriptor named kotlinx.serialization.Polymorphic whose element
                // builder is a tagged action over this serializer, then ties it to the
                // serializer's base class.
                Descriptor descriptor = DescriptorBuilders.build("kotlinx.serialization.Polymorphic", KindValues.open, new AnnotatedText[0],
                    new ClickAction(ref, (byte) 12));
                return (ContextualDescriptor) new ContextualDescriptor(descriptor, ref.baseClass);
            }

            default: {
                // Every kind not matched above, including negative values and values above 28,
                // emits an event carrying the presenter's link.
                LinkPresenter ref = (LinkPresenter) this.payload;
                EventSink sink = ref.events;
                String name = ref.link;
                LinkValue evt = new LinkValue(name);
                sink.emit(new EventMessage(evt, false, null, null, 62));
                return Unit.INSTANCE;
            }
        }
    }

    // Largest point value of one list, or 0 when the list is empty.
    private static double maxLeftmost(Object obj) {
        // Seeds the maximum with the first point and then keeps the running maximum; for example
        // values 3, 7 and 5 give 7, and a NaN value makes the result NaN through Math.max.
        Iterator iter = ((List) obj).iterator();
        Double max = null;

        if (iter.hasNext()) {
            max = ((DataPoint) iter.next()).value;

            while (iter.hasNext()) {
                double v = ((DataPoint) iter.next()).value;
                max = Math.max(max, v);
            }
        }

        // Null only for an empty list.
        if (max == null) {
            max = 0.0;
        }

        return max.doubleValue();
    }
}
