package unnamed;

import io.ktor.utils.io.ByteReadChannel;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.coroutines.CoroutineContext;
import kotlin.ResultKt;
import kotlinx.coroutines.Deferred;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import sun.misc.Unsafe;

/**
 * Suspend lambda shared by several call sites; {@code kind} selects which body runs.
 */
public final class MultiActionSuspendLambda extends CoroutineBase implements CoroutineFunction {
    public Object first;
    public final byte kind;
    public final Object second;

    /**
     * Takes both captured values at construction, used by kinds 28 and 29, which put the
     * continuation first.
     */
    public MultiActionSuspendLambda(Continuation continuation, Object obj, Object obj2, byte b) {
        super(2, continuation);
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Takes only the second captured value. create fills first afterwards with the coroutine
     * receiver, so first is null until then.
     */
    public MultiActionSuspendLambda(Object obj, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.second = obj;
    }

    /**
     * Takes both captured values, used by the kinds whose bodies do not read the receiver.
     */
    public MultiActionSuspendLambda(Object obj, Object obj2, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Kind 27 only. The arguments land crosswise: the first state goes into second and the second
     * into first, and the kind 27 body reads them in that order.
     */
    public MultiActionSuspendLambda(MutableValueState mutableValueState, MutableValueState mutableValueState2, Continuation continuation) {
        super(2, continuation);
        this.kind = 27;
        this.second = mutableValueState;
        this.first = mutableValueState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                ((MultiActionSuspendLambda) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
                return unit;
            case 1:
                ((MultiActionSuspendLambda) create((Continuation) obj2, (ViewModelScope) obj)).invokeSuspend(unit);
                return unit;
            case 2:
                ((MultiActionSuspendLambda) create((Continuation) obj2, (ViewModelScope) obj)).invokeSuspend(unit);
                return unit;
            case 3:
                ((MultiActionSuspendLambda) create((Continuation) obj2, (ViewModelScope) obj)).invokeSuspend(unit);
                return unit;
            case 4:
                ((MultiActionSuspendLambda) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
                return unit;
            case 5:
                ((MultiActionSuspendLambda) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
                return unit;
            case 6:
                ((MultiActionSuspendLambda) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
                return unit;
            case 7:
                return ((MultiActionSuspendLambda) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
            case 8:
                ((MultiActionSuspendLambda) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
                return unit;
            case 9:
                // Kind 9 passes the receiver without a cast, because its body only tests it
                // against null.
                return ((MultiActionSuspendLambda) create((Continuation) obj2, obj)).invokeSuspend(unit);
            case 10:
                return ((MultiActionSuspendLambda) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
            case 11:
                return ((MultiActionSuspendLambda) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
            case 12:
                return ((MultiActionSuspendLambda) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
            case 13:
                ((MultiActionSuspendLambda) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
                return unit;
            case 14:
                ((MultiActionSuspendLambda) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
                return unit;
            case 15:
                ((MultiActionSuspendLambda) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
                return unit;
            case 16:
                ((MultiActionSuspendLambda) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
                return unit;
            case 17:
                return ((MultiActionSuspendLambda) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
            case 18:
                ((MultiActionSuspendLambda) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
                return unit;
            case 19:
                ((MultiActionSuspendLambda) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
                return unit;
            case 20:
                ((MultiActionSuspendLambda) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
                return unit;
            case 21:
                ((MultiActionSuspendLambda) create((Continuation) obj2, obj)).invokeSuspend(unit);
                return unit;
            case 22:
                ((MultiActionSuspendLambda) create((Continuation) obj2, (ViewModelScope) obj)).invokeSuspend(unit);
                return unit;
            case 23:
                ((MultiActionSuspendLambda) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
                return unit;
            case 24:
                return ((MultiActionSuspendLambda) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
            case 25:
                ((MultiActionSuspendLambda) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
                return unit;
            case 26:
                ((MultiActionSuspendLambda) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
                return unit;
            case 27:
                ((MultiActionSuspendLambda) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
                return unit;
            case 28:
                ((MultiActionSuspendLambda) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
                return unit;
            default:
                ((MultiActionSuspendLambda) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        byte b = this.kind;
        Object obj2 = this.second;
        switch (b) {
            case 4:
                return new MultiActionSuspendLambda((Notifier) this.first, (ClickEvent) obj2, continuation, (byte) 4);
            case 6:
                return new MultiActionSuspendLambda((Disposable) this.first, (ResultSink) obj2, continuation, (byte) 6);
            case 7:
                return new MultiActionSuspendLambda((SearchService) this.first, (String) obj2, continuation, (byte) 7);
            case 9: {
                MultiActionSuspendLambda multiActionSuspendLambda4 = new MultiActionSuspendLambda((ByteReadChannel) obj2, continuation, (byte) 9);
                multiActionSuspendLambda4.first = obj;
                return multiActionSuspendLambda4;
            }
            case 11:
                return new MultiActionSuspendLambda((AttachmentSource) this.first, (File) obj2, continuation, (byte) 11);
            case 13:
                return new MultiActionSuspendLambda((EmailDraft) this.first, (ContextHolder) obj2, continuation, (byte) 13);
            case 14:
                return new MultiActionSuspendLambda((SmsLauncher) this.first, (String) obj2, continuation, (byte) 14);
            case 15:
                return new MultiActionSuspendLambda((ShareLauncher) this.first, (String) obj2, continuation, (byte) 15);
            case 19:
                return new MultiActionSuspendLambda((BrowserLinkData) this.first, (BrowserContext) obj2, continuation, (byte) 19);
            case 26:
                return new MultiActionSuspendLambda((SearchViewModel) this.first, (String) obj2, continuation, (byte) 26);
            case 27:
                // Swapped again so that the copy keeps the same layout as this instance under the
                // kind 27 constructor.
                return new MultiActionSuspendLambda((MutableValueState) obj2, (MutableValueState) this.first, continuation);
            default:
                // The other kinds wait in the comment at the end of this file for their types.
                throw new IllegalStateException("MultiActionSuspendLambda kind " + b + " is not in the build");
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            byte b = this.kind;
            switch (b) {
                case 4:
                    ResultKt.throwOnFailure(obj);
                    ((Notifier) this.first).onClick(((ClickEvent) this.second).payload);
                    return Unit.INSTANCE;
                case 6: {
                    ResultKt.throwOnFailure(obj);
                    Disposable disposable = (Disposable) this.first;
                    // Both captured values are optional. Each null is skipped, and the sink
                    // receives null only after disposal.
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    ResultSink resultSink = (ResultSink) this.second;
                    if (resultSink != null) {
                        resultSink.accept(null);
                    }
                    return Unit.INSTANCE;
                }
                case 7:
                    ResultKt.throwOnFailure(obj);
                    return ((SearchService) this.first).search((String) this.second);
                case 9: {
                    Object scope = this.first;
                    ResultKt.throwOnFailure(obj);
                    // A non-null receiver gives true without calling check.
                    return scope != null || ((ByteReadChannel) this.second).isClosedForRead();
                }
                case 11: {
                    ResultKt.throwOnFailure(obj);
                    String name = ((AttachmentSource) this.first).name;
                    byte[] bytes = FileIo.readBytes((File) this.second);
                    return new AttachmentData(name, bytes);
                }
                case 13: {
                    ResultKt.throwOnFailure(obj);
                    Uri.Builder scheme = new Uri.Builder().scheme("mailto");
                    EmailDraft emailDraft = (EmailDraft) this.first;
                    String recipient = emailDraft.recipient;
                    // Each part is optional. A null recipient, subject or body is simply left out
                    // of the mailto URI.
                    if (recipient != null) {
                        scheme.appendQueryParameter("to", recipient); // mend: the query below cleared an opaque part (RFC 6068 hfield)
                    }
                    String subject = emailDraft.subject;
                    if (subject != null) {
                        scheme.appendQueryParameter("subject", subject);
                    }
                    String body = emailDraft.body;
                    if (body != null) {
                        scheme.appendQueryParameter("body", body);
                    }
                    Uri build = scheme.build();
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, needed when starting an activity
                    // from a context that may not be an activity. It is used in every launch
                    // below.
                    Intent addFlags = new Intent("android.intent.action.SENDTO", build).addFlags(268435456);
                    try {
                        ((ContextHolder) this.second).context.startActivity(addFlags);
                    } catch (ActivityNotFoundException e) {
                        Log.w("LaunchSendEmailAndroid", "No email app installed");
                        throw e;
                    }
                    return Unit.INSTANCE;
                }
                case 14:
                    ResultKt.throwOnFailure(obj);
                    try {
                        Uri uri = Uri.parse("smsto:");
                        Intent intent = new Intent("android.intent.action.SENDTO", uri);
                        intent.putExtra("sms_body", (String) this.second);
                        intent.setFlags(268435456);
                        ((SmsLauncher) this.first).context.startActivity(intent);
                    } catch (Throwable th) {
                    }
                    return Unit.INSTANCE;
                case 15:
                    ResultKt.throwOnFailure(obj);
                    try {
                        Intent intent2 = new Intent("android.intent.action.SEND");
                        String text = (String) this.second;
                        intent2.setType("text/plain");
                        intent2.putExtra("android.intent.extra.TEXT", text);
                        intent2.setFlags(268435456);
                        Intent createChooser = Intent.createChooser(intent2, null);
                        createChooser.setFlags(268435456);
                        ((ShareLauncher) this.first).context.startActivity(createChooser);
                    } catch (Throwable th2) {
                    }
                    return Unit.INSTANCE;
                case 19:
                    ResultKt.throwOnFailure(obj);
                    try {
                        Uri uri = Uri.parse(((BrowserLinkData) this.first).link.url);
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        intent.addFlags(268435456);
                        ((BrowserContext) this.second).context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        String message = "No browser found to open web URL " + e;
                        System.out.print((Object) message);
                    }
                    return Unit.INSTANCE;
                case 26: {
                    ResultKt.throwOnFailure(obj);
                    SearchViewModel searchViewModel = (SearchViewModel) this.first;
                    // The search starts before the state copy is written.
                    searchViewModel.search((String) this.second);
                    MutableState mutableState = searchViewModel.state;
                    Object value;
                    while (!mutableState.compareAndSet(value = mutableState.getValue(),
                            SearchState.copy((SearchState) value, null, false, 1))) {}
                    return Unit.INSTANCE;
                }
                case 27: {
                    ResultKt.throwOnFailure(obj);
                    ValueState error = (MutableValueState) this.second;
                    // The callback is read only when an error is present. The error is wrapped in
                    // a new Exception before it is reported.
                    if ((Throwable) error.getValue() != null) {
                        ResultCallback callback = (ResultCallback) ((MutableValueState) this.first).getValue();
                        Throwable cause = (Throwable) error.getValue();
                        Exception exception = new Exception(cause);
                        callback.invoke(new OnFailed(exception));
                    }
                    return Unit.INSTANCE;
                }
                default:
                    // The other kinds wait in the comment at the end of this file for their types.
                    throw new IllegalStateException("MultiActionSuspendLambda kind " + b + " is not in the build");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/* Waiting, word for word: the kinds of MultiActionSuspendLambda whose types are in no file yet (README). Move one into the
 * switch above once its types exist.
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.coroutines.CoroutineContext;
import kotlin.ResultKt;
import kotlinx.coroutines.Deferred;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import sun.misc.Unsafe;

final class MultiActionSuspendLambdaPiece2 {
    // --- create(continuation, obj): other kinds
    (create) {
        switch (b) {
            case 0:
                return new MultiActionSuspendLambda((ResultCallback) this.first, (MutableValueState) obj2, continuation, (byte) 0);
            case 1: {
                MultiActionSuspendLambda multiActionSuspendLambda = new MultiActionSuspendLambda((SessionViewModel2) obj2, continuation, (byte) 1);
                multiActionSuspendLambda.first = obj;
                return multiActionSuspendLambda;
            }
            case 2: {
                MultiActionSuspendLambda multiActionSuspendLambda2 = new MultiActionSuspendLambda((MessageViewModel) obj2, continuation, (byte) 2);
                multiActionSuspendLambda2.first = obj;
                return multiActionSuspendLambda2;
            }
            case 3: {
                MultiActionSuspendLambda multiActionSuspendLambda3 = new MultiActionSuspendLambda((SettingsViewModel) obj2, continuation, (byte) 3);
                multiActionSuspendLambda3.first = obj;
                return multiActionSuspendLambda3;
            }
            case 5:
                return new MultiActionSuspendLambda((ListenerRegistry2) this.first, (ClickEvent) obj2, continuation, (byte) 5);
            case 8:
                return new MultiActionSuspendLambda((ShareViewModel) this.first, (ShareItem) obj2, continuation, (byte) 8);
            case 10: {
                MultiActionSuspendLambda multiActionSuspendLambda5 = new MultiActionSuspendLambda((ConnectionHolder) obj2, continuation, (byte) 10);
                multiActionSuspendLambda5.first = obj;
                return multiActionSuspendLambda5;
            }
            case 12: {
                MultiActionSuspendLambda multiActionSuspendLambda6 = new MultiActionSuspendLambda((ResourceSource) obj2, continuation, (byte) 12);
                multiActionSuspendLambda6.first = obj;
                return multiActionSuspendLambda6;
            }
            case 16: {
                MultiActionSuspendLambda multiActionSuspendLambda7 = new MultiActionSuspendLambda((LifecycleObserver2) obj2, continuation, (byte) 16);
                multiActionSuspendLambda7.first = obj;
                return multiActionSuspendLambda7;
            }
            case 17:
                return new MultiActionSuspendLambda((FilterSource) this.first, (List) obj2, continuation, (byte) 17);
            case 18: {
                MultiActionSuspendLambda multiActionSuspendLambda8 = new MultiActionSuspendLambda((ProcessingController) obj2, continuation, (byte) 18);
                multiActionSuspendLambda8.first = obj;
                return multiActionSuspendLambda8;
            }
            case 20:
                return new MultiActionSuspendLambda((CameraPresenter) this.first, (CameraCallback) obj2, continuation, (byte) 20);
            case 21: {
                MultiActionSuspendLambda multiActionSuspendLambda9 = new MultiActionSuspendLambda((ProcessingQueueHolder) obj2, continuation, (byte) 21);
                multiActionSuspendLambda9.first = obj;
                return multiActionSuspendLambda9;
            }
            case 22: {
                MultiActionSuspendLambda multiActionSuspendLambda10 = new MultiActionSuspendLambda((OverlayViewModel) obj2, continuation, (byte) 22);
                multiActionSuspendLambda10.first = obj;
                return multiActionSuspendLambda10;
            }
            case 23:
                return new MultiActionSuspendLambda((PreviewViewModel) this.first, (PreviewConfig) obj2, continuation, (byte) 23);
            case 24: {
                MultiActionSuspendLambda multiActionSuspendLambda11 = new MultiActionSuspendLambda((CoroutineFunction) obj2, continuation, (byte) 24);
                multiActionSuspendLambda11.first = obj;
                return multiActionSuspendLambda11;
            }
            case 25:
                return new MultiActionSuspendLambda((StatusMonitor) this.first, (MutableValueState) obj2, continuation, (byte) 25);
            case 28:
                return new MultiActionSuspendLambda(continuation, (Set) this.first, (CameraController) obj2, (byte) 28);
            default:
                return new MultiActionSuspendLambda(continuation, (CameraController) this.first, (CameraRequest) obj2, (byte) 29);
    }

    // --- invokeSuspend(obj): other kinds
    (invokeSuspend) {
            switch (b) {
                case 0: {
                    ResultKt.throwOnFailure(obj);
                    ResultCallback callback = (ResultCallback) this.first;
                    ValueState settings = (MutableValueState) this.second;
                    List defaults = SettingsDefaults.OPTIONS;
                    callback.invoke((SettingsState) settings.getValue());
                    return Unit.INSTANCE;
                }
                case 1: {
                    ViewModelScope viewModelScope = (ViewModelScope) this.first;
                    ResultKt.throwOnFailure(obj);
                    MutableState mutableState = ((SessionViewModel2) this.second).state;
                    Object value;
                    // retry until the state update is applied atomically
                    while (!mutableState.compareAndSet(value = mutableState.getValue(),
                            ViewState.copy((ViewState) value, OptionalWrapper.wrap(viewModelScope, new SessionMapper((byte) 13)), null, false, null, false, 30))) {}
                    return Unit.INSTANCE;
                }
                case 2: {
                    ViewModelScope viewModelScope = (ViewModelScope) this.first;
                    ResultKt.throwOnFailure(obj);
                    MessageViewModel messageViewModel = (MessageViewModel) this.second;
                    String id = messageViewModel.session.account.id;
                    Feed feed = (Feed) OptionalWrapper.unwrap(viewModelScope);
                    boolean matched = false;
                    if (feed != null) {
                        List entries = feed.entries;
                        // A missing feed, null entries or empty entries all leave matched false.
                        // Entries that map to no match compare as a null key.
                        if (entries != null && !entries.isEmpty()) {
                            Iterator it = entries.iterator();
                            while (it.hasNext()) {
                                Match match = EntryMapper.toMatch((Entry) it.next());
                                if (EqualityUtils.areEqual(match != null ? match.key : null, id)) {
                                    matched = true;
                                    break;
                                }
                            }
                        }
                    }
                    MutableState mutableState = messageViewModel.state;
                    Object value;
                    // The match result is worked out once, outside the loop. A retry copies only
                    // the newest state and does not search the feed again.
                    while (!mutableState.compareAndSet(value = mutableState.getValue(),
                            FilterState.copy((FilterState) value, null, null, null, null, null, null, null, null, matched, false, null, 1791))) {}
                    return Unit.INSTANCE;
                }
                case 3: {
                    ViewModelScope viewModelScope = (ViewModelScope) this.first;
                    ResultKt.throwOnFailure(obj);
                    MutableState mutableState = ((SettingsViewModel) this.second).state;
                    Object value;
                    while (!mutableState.compareAndSet(value = mutableState.getValue(),
                            SettingsScreenState.copy((SettingsScreenState) value, viewModelScope, null, false, null, 30))) {}
                    return Unit.INSTANCE;
                }
                case 5: {
                    ResultKt.throwOnFailure(obj);
                    Iterator it = ((ListenerRegistry2) this.first).listeners.iterator();
                    while (it.hasNext()) {
                        ((Listener) it.next()).onClick(((ClickEvent) this.second).payload);
                    }
                    return Unit.INSTANCE;
                }
                case 8: {
                    Unit unit = Unit.INSTANCE;
                    ShareItem shareItem = (ShareItem) this.second;
                    ResultKt.throwOnFailure(obj);
                    ShareViewModel shareViewModel = (ShareViewModel) this.first;
                    MutableState mutableState = shareViewModel.state;
                    TextPayload textPayload = shareViewModel.payload;
                    Endpoint endpoint = (Endpoint) OptionalWrapper.unwrap(((ShareState) mutableState.getValue()).endpoint);
                    // Without an endpoint in the current state, no navigation event is sent.
                    if (endpoint != null) {
                        EventSink eventSink = shareViewModel.events;
                        PersonSelectFactory personSelectFactory = PersonSelect.Companion;
                        // The navigation key is "result_" plus the item key. For example, the key
                        // "a1" gives "result_a1".
                        NavRequest navRequest = new NavRequest(textPayload, "result_".concat(shareItem.key));
                        LinkFactoryCompanion linkFactoryCompanion = LinkFactory.Companion;
                        String link = LinkFactoryCompanion.build(textPayload.text, shareItem, DeliveryMode.DIRECT);
                        PersonSelect personSelect = PersonSelectFactory.create(personSelectFactory, RouteMapper.map(shareItem), navRequest, link, endpoint.name, endpoint.id, null, shareItem, 320);
                        eventSink.send(new NavEvent(personSelect, false, null, null, 62));
                    }
                    return unit;
                }
                case 10: {
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope coroutineScope = (CoroutineScope) this.first;
                    ConnectionHolder connectionHolder = (ConnectionHolder) this.second;
                    // Takes the pending job out before launching, so the new RestartAction
                    // receives the old job (or null) while the slot is empty.
                    Job previous = (Job) connectionHolder.pendingJob.getAndSet(null);
                    AtomicReference atomicReference = connectionHolder.pendingJob;
                    TrackingJob job = CoroutineLauncher.launch(coroutineScope, null, null, new RestartAction(previous, connectionHolder, null, (byte) 9), 3);
                    boolean started = false;
                    // Stores the new job only if the slot is still null. If another writer filled
                    // the slot first, the loop ends and returns false. The loop goes round again
                    // only when the compare failed but the slot reads null when checked again.
                    while (true) {
                        if (atomicReference.compareAndSet(null, job)) {
                            started = true;
                        } else if (atomicReference.get() == null) {
                            continue;
                        }
                        return started;
                    }
                }
                case 12: {
                    CoroutineScope coroutineScope = (CoroutineScope) this.first;
                    ResultKt.throwOnFailure(obj);
                    CoroutineContext context = coroutineScope.getCoroutineContext();
                    ResourceSource resourceSource = (ResourceSource) this.second;
                    try {
                        // This branch never runs. It only lets the catch of InterruptedException
                        // below compile.
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        BlockingCoroutine blockingCoroutine = new BlockingCoroutine();
                        // Links the blocking helper to the job of the caller's context, so that
                        // cancelling the parent can interrupt the blocking get.
                        blockingCoroutine.handle = CoroutineUtils.attach(CoroutineUtils.job(context), true, blockingCoroutine);
                        while (true) {
                            Unsafe unsafe = UnsafeHolder.UNSAFE;
                            long offset = BlockingCoroutine.STATE_OFFSET;
                            // The state is read volatile through Unsafe at a fixed field offset. A
                            // 0 must be confirmed by compare-and-swap, and a lost race goes round
                            // the loop again. 2 and 3 go straight to the call, and any other value
                            // is rejected as invalid.
                            int state = unsafe.getIntVolatile(blockingCoroutine, offset);
                            // only states 0, 2 and 3 let the block run
                            if (state != 0) {
                                if (state != 2 && state != 3) {
                                    BlockingCoroutine.throwInvalidState(state);
                                    throw null;
                                }
                            } else if (!unsafe.compareAndSwapInt(blockingCoroutine, offset, state, 0)) {
                                continue;
                            }
                            try {
                                return resourceSource.get();
                            } finally {
                                blockingCoroutine.dispose();
                            }
                        }
                    } catch (InterruptedException e) {
                        // Turns an interrupt from parent cancellation into a
                        // CancellationException, keeping the interrupt as the cause.
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                                .initCause(e);
                    }
                }
                case 16: {
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope coroutineScope = (CoroutineScope) this.first;
                    LifecycleObserver2 lifecycleObserver2 = (LifecycleObserver2) this.second;
                    LifecycleRegistry lifecycleRegistry = lifecycleObserver2.lifecycle;
                    // The observer is added only when the lifecycle state compares at or above
                    // INITIALIZED. Otherwise the receiver's coroutine context is cancelled.
                    if (lifecycleRegistry.state.compareTo(LifecycleState.INITIALIZED) >= 0) {
                        lifecycleRegistry.addObserver(lifecycleObserver2);
                    } else {
                        CoroutineUtils.cancel(coroutineScope.getCoroutineContext(), null);
                    }
                    return Unit.INSTANCE;
                }
                case 17: {
                    ResultKt.throwOnFailure(obj);
                    List items = (List) this.second;
                    Aggregator aggregator = new Aggregator();
                    for (Item item : (Iterable<Item>) items) {
                        aggregator.add(item.value);
                    }
                    // True only when the upper bound of the aggregated range is above 30. For
                    // example, an upper bound of 30 gives false and 31 gives true.
                    return ((Number) aggregator.build().config.range().getUpper()).intValue() > 30;
                }
                case 18: {
                    CoroutineScope coroutineScope = (CoroutineScope) this.first;
                    ResultKt.throwOnFailure(obj);
                    ProcessingController processingController = (ProcessingController) this.second;
                    CoroutineLauncher.launch(coroutineScope, null, null, new SettingsSaveAction(processingController, null, (byte) 4), 3);
                    CoroutineLauncher.launch(coroutineScope, null, null, new SettingsSaveAction(processingController, null, (byte) 5), 3);
                    return Unit.INSTANCE;
                }
                case 20: {
                    CameraCallback cameraCallback = (CameraCallback) this.second;
                    CameraPresenter cameraPresenter = (CameraPresenter) this.first;
                    ResultKt.throwOnFailure(obj);
                    try {
                        String[] cameraIdList = cameraPresenter.cameraManager.getCameraIdList();
                        ArrayList arrayList = new ArrayList<>();
                        for (String cameraId : cameraIdList) {
                            CameraIdentifier identifier;
                            try {
                                // IDs the helper rejects are logged and skipped, so the list holds
                                // only valid identifiers and may be empty.
                                identifier = CameraIds.create(cameraId, null, null);
                            } catch (IllegalArgumentException e) {
                                Log.w("PipePresenceSrc", "Could not create CameraIdentifier for system ID: " + cameraId, e);
                                identifier = null;
                            }
                            if (identifier != null) {
                                arrayList.add(identifier);
                            }
                        }
                        Log.d("PipePresenceSrc", "[FetchData] Refreshed camera list from hardware: " + arrayList);
                        cameraPresenter.update(arrayList, null);
                        cameraCallback.onSuccess(arrayList);
                    } catch (Exception e) {
                        Log.e("PipePresenceSrc", "[FetchData] Failed to refresh camera list from hardware.", e);
                        cameraPresenter.update(null, e);
                        cameraCallback.onError(e);
                    }
                    return Unit.INSTANCE;
                }
                case 21: {
                    ResultKt.throwOnFailure(obj);
                    Object element = this.first;
                    ProcessingQueueHolder processingQueueHolder = (ProcessingQueueHolder) this.second;
                    ProcessingQueue buffer = (ProcessingQueue) processingQueueHolder.buffer;
                    buffer.addLast(element);
                    ProcessingChannel channel = (ProcessingChannel) processingQueueHolder.channel;
                    // drain everything currently available in the channel
                    for (Object next = channel.poll(); !(next instanceof FailedResult); next = channel.poll()) {
                        ChannelResults.check(next);
                        buffer.addLast(next);
                    }
                    Log.d("CXCP", "PruningProcessingQueue: Pruning " + buffer);
                    ((ResultCallback) processingQueueHolder.onPrune).invoke(buffer);
                    return Unit.INSTANCE;
                }
                case 22: {
                    ViewModelScope viewModelScope = (ViewModelScope) this.first;
                    ResultKt.throwOnFailure(obj);
                    MutableState mutableState = ((OverlayViewModel) this.second).state;
                    Object value;
                    ViewModelScope mapped;
                    // The wrapped value is rebuilt on each try. The new OverlayState never depends
                    // on the previous value, so the loop only retries lost races.
                    do {
                        value = mutableState.getValue();
                        mapped = OptionalWrapper.normalize(OptionalWrapper.wrap(viewModelScope, new OverlayMapper((byte) 18)));
                    } while (!mutableState.compareAndSet(value, new OverlayState(mapped)));
                    return Unit.INSTANCE;
                }
                case 23: {
                    ResultKt.throwOnFailure(obj);
                    PreviewViewModel previewViewModel = (PreviewViewModel) this.first;
                    MutableState mutableState = previewViewModel.state;
                    PreviewConfig previewConfig = (PreviewConfig) this.second;
                    Object value;
                    PreviewState next;
                    // If the merged state comes out stale, the new config is applied to the
                    // initial state instead of the current one. The stale check is repeated on
                    // every retry.
                    do {
                        value = mutableState.getValue();
                        next = PreviewState.copy((PreviewState) value, previewConfig, null, null, 30);
                        if (next.stale) {
                            next = PreviewState.copy(previewViewModel.initialState(), previewConfig, null, null, 30);
                        }
                    } while (!mutableState.compareAndSet(value, next));
                    return Unit.INSTANCE;
                }
                case 24: {
                    ResultKt.throwOnFailure(obj);
                    // Reads the interceptor from the receiver's context. The cast requires it to
                    // be a CoroutineScopeProvider, so any other interceptor fails with
                    // ClassCastException.
                    ContextElement element = ((CoroutineScope) this.first).getCoroutineContext().get(ContextKeys.INTERCEPTOR);
                    CoroutineScopeProvider coroutineScopeProvider = (CoroutineScopeProvider) element;
                    Waiter waiter = new Waiter();
                    CoroutineDispatcherHolder holder = CoroutineDispatcherHolder.INSTANCE;
                    CoroutineStart start = CoroutineStart.UNDISPATCHED;
                    CoroutineFunction block = (CoroutineFunction) this.second;
                    // Starts the block undispatched, so it runs on this thread until its first
                    // suspension before the wait below begins.
                    CoroutineLauncher.start(holder, coroutineScopeProvider, start, new ConstraintTrackingAction(waiter, block, null, (byte) 0));
                    Object result;
                    // Runs the waiting step until the waiter completes. An interrupt during one
                    // attempt only restarts the loop. The first uninterrupted run's result is
                    // returned directly, and getResult is used only when the waiter is already
                    // complete on entry.
                    while (!waiter.isCompleted()) {
                        try {
                            // Never true. It exists so that the catch of InterruptedException
                            // compiles.
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            result = BlockingRunner.run(coroutineScopeProvider, new ScannerAction(waiter, null, (byte) 1));
                        } catch (InterruptedException e) {
                            continue;
                        }
                        return result;
                    }
                    result = waiter.getResult();
                    return result;
                }
                case 25: {
                    ResultKt.throwOnFailure(obj);
                    StatusMonitor statusMonitor = (StatusMonitor) this.first;
                    // Only an error status resets the state and sets the flag to true.
                    if (statusMonitor.status() instanceof ErrorStatus) {
                        statusMonitor.state.reset();
                        ((MutableValueState) this.second).setValue(Boolean.TRUE);
                    }
                    return Unit.INSTANCE;
                }
                case 28:
                    ResultKt.throwOnFailure(obj);
                    // An empty set leaves the controller untouched.
                    if (!((Set) this.first).isEmpty()) {
                        Collection modes = (Collection) (Set) this.first;
                        Aggregation aggregation = new Aggregation(modes, true);
                        Aggregate aggregate;
                        if (((Aggregator) aggregation.aggregator.getValue()).isReady()) {
                            aggregate = (Aggregate) aggregation.result.getValue();
                        } else {
                            aggregate = null;
                        }
                        int captureMode;
                        if (aggregate != null) {
                            // -1 means the aggregate carries no mode, and capture mode 1 is used,
                            // as it is when no aggregate is ready.
                            int mode = aggregate.config.mode;
                            Integer configured = mode != -1 ? Integer.valueOf(mode) : null;
                            captureMode = configured != null ? configured : 1;
                        } else {
                            captureMode = 1;
                        }
                        boolean changed = false;
                        CameraController cameraController;
                        // The compare and the write share the lock, so applyUpdate runs only for a
                        // real change, and it runs outside the lock.
                        synchronized (((CameraController) this.second).lock) {
                            cameraController = (CameraController) this.second;
                            if (cameraController.captureMode != captureMode) {
                                cameraController.captureMode = captureMode;
                                changed = true;
                            }
                        }
                        if (changed) {
                            cameraController.applyUpdate();
                        }
                    }
                    return Unit.INSTANCE;
                default: {
                    ResultKt.throwOnFailure(obj);
                    CameraController cameraController = (CameraController) this.first;
                    long requestId = ((CameraRequest) this.second).id;
                    Integer autoMode = 1;
                    CameraSession cameraSession = cameraController.session;
                    if (cameraSession == null) {
                        // A missing session is reported through fail, and nothing is submitted.
                        cameraController.fail(new CameraError("Camera is not active.", 0));
                    } else {
                        boolean current;
                        synchronized (cameraController.lock) {
                            // Only the request that is still active may submit. A request replaced
                            // under the lock is dropped without error.
                            current = requestId == cameraController.activeRequestId;
                        }
                        if (current) {
                            int flashMode;
                            int captureMode;
                            boolean torchEnabled;
                            Integer overrideMode;
                            // All four settings are copied in one locked section, so the modes are
                            // computed from one consistent snapshot.
                            synchronized (cameraController.lock) {
                                flashMode = cameraController.flashMode;
                                captureMode = cameraController.captureMode;
                                torchEnabled = cameraController.torchEnabled;
                                overrideMode = cameraController.overrideMode;
                            }
                            int aeMode = cameraController.computeMode(flashMode, torchEnabled, overrideMode);
                            int preferredAfMode = 3;
                            // The preferred AF mode is 3 only when captureMode is 3. Every other
                            // capture mode prefers 4.
                            if (captureMode == 1 || captureMode != 3) {
                                preferredAfMode = 4;
                            }
                            CaptureRequest.Key<Integer> key = CaptureRequest.CONTROL_AE_MODE;
                            Integer aeValue = CaptureModes.resolveAeMode(cameraController.camera.properties, aeMode);
                            KeyValue aeEntry = new KeyValue(key, aeValue);
                            CaptureRequest.Key<Integer> key2 = CaptureRequest.CONTROL_AF_MODE;
                            CameraProperties properties = cameraController.camera.properties;
                            // fall back from the preferred AF mode to 4, then to auto, then to off
                            int afMode = 4;
                            if (CaptureModes.afModes(properties).contains(preferredAfMode)) {
                                afMode = preferredAfMode;
                            } else if (!CaptureModes.afModes(properties).contains(4)) {
                                afMode = CaptureModes.afModes(properties).contains(autoMode) ? 1 : 0;
                            }
                            Integer afValue = afMode;
                            KeyValue afEntry = new KeyValue(key2, afValue);
                            CaptureRequest.Key<Integer> key3 = CaptureRequest.CONTROL_AWB_MODE;
                            CameraProperties awbProperties = cameraController.camera.properties;
                            // AWB is set to 1 when the camera lists it, otherwise to 0.
                            int awbMode = CaptureModes.awbModes(awbProperties).contains(autoMode) || CaptureModes.awbModes(awbProperties).contains(autoMode) ? 1 : 0;
                            KeyValue[] entries = new KeyValue[3];
                            entries[0] = aeEntry;
                            entries[1] = afEntry;
                            Integer awbValue = awbMode;
                            entries[2] = new KeyValue(key3, awbValue);
                            Map parameters = Maps.mapOf(entries);
                            try {
                                Deferred submitted = cameraSession.submit(parameters, RequestPriority.DEFAULT, RequestTags.EMPTY);
                                List callbacks;
                                synchronized (cameraController.lock) {
                                    // Callbacks are copied under the lock, so the completion
                                    // handler works on a fixed list even if callbacks change
                                    // later.
                                    callbacks = CollectionUtils.toList(cameraController.callbacks);
                                }
                                SwitchExperimentalAction onDone = new SwitchExperimentalAction(callbacks, cameraController, (byte) 24);
                                ((TrackOwner) submitted).invokeOnCompletion(onDone);
                            } catch (Exception e) {
                                cameraController.fail(e);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
    }
}
*/
