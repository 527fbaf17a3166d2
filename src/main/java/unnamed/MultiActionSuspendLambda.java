package unnamed;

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
                MultiActionSuspendLambda multiActionSuspendLambda4 = new MultiActionSuspendLambda((PurchaseChecker) obj2, continuation, (byte) 9);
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
                // The other kinds wait in pending/unnamed/MultiActionSuspendLambda.2.java for their types.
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
                    return scope != null || ((PurchaseChecker) this.second).check();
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
                    // The other kinds wait in pending/unnamed/MultiActionSuspendLambda.2.java for their types.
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
