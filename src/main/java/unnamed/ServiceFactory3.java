package unnamed;

import kotlin.text.StringsKt;
import kotlin.Unit;
import android.content.Context;

/**
 * One factory class dispatching on a type byte; each case casts its arguments to different types,
 * so callers must pass what the chosen case expects.
 */
public final class ServiceFactory3 implements CoroutineFunction {
    public final byte type;

    /**
     * The int argument is ignored; this constructor always selects case 24, the logging handler.
     */
    public ServiceFactory3(int ignored) {
        this.type = 24;
    }

    public ServiceFactory3(byte type) {
        this.type = type;
    }

    @Override
    public final Object create(Object o, Object o2) {
        // Cases 0-28 are explicit; any other byte falls to the default, which looks up
        // ShareItem.TEACHER.
        switch (type) {
            case (byte) 7: {
                Scope scope = (Scope) o;
                Context context = Contexts.of(scope);
                return new ContextHolder(context);
            }
            case (byte) 9: {
                return new EventChannelHolder();
            }
            case (byte) 10: {
                return ExceptionFactory.resolve((Scope) o, (Options) o2, EventChannelHolder.class, null);
            }
            case (byte) 11: {
                return new LinkParser();
            }
            case (byte) 12: {
                return new LaunchUrlHolder();
            }
            case (byte) 13: {
                return ExceptionFactory.resolve((Scope) o, (Options) o2, LaunchUrlHolder.class, null);
            }
            case (byte) 22: {
                CharSequence text = (CharSequence) o;
                int index = ((Number) o2).intValue();
                // Throws IndexOutOfBoundsException when index is outside the text.
                return Character.valueOf(text.charAt(index));
            }
            case (byte) 4: {
                Scope scope = (Scope) o;
                Context context = Contexts.of(scope);
                return new EnvironmentHolder(context, (SettingsSource) scope.resolve(TypeTokens.of(Converter.class), null));
            }
            default:
                throw new IllegalStateException("ServiceFactory3 case " + type + " is not in the build (its case waits in the comment below)");
            /*
             * Cases waiting for their types (not compiled; word for word from the first commit): ConverterSource, ConverterService,
             * ContextStore, Validator over Matcher2, RemoteStore, AgentSpec, LogEvent, StringHolder, IndexedSource, ItemLookup are in no file;
             * Session from a byte, EnvironmentHolder with a Converter and the licence readers (LicenseRequest.payload, LicenseInfo.value) differ.
             *
            case (byte) 0: {
                Scope scope = (Scope) o;
                Context context = Contexts.of(scope);
                return new ConverterSource(context.getApplicationContext(), (Converter) scope.resolve(TypeTokens.of(Converter.class), null));
            }
            case (byte) 1: {
                Scope scope = (Scope) o;
                return new ConverterService((Converter) scope.resolve(TypeTokens.of(Converter.class), null), (ConverterSource) scope.resolve(TypeTokens.of(ConverterSource.class), null));
            }
            case (byte) 2: {
                Scope scope = (Scope) o;
                Context context = Contexts.of(scope);
                return new ContextStore(context);
            }
            case (byte) 3: {
                return new EmptyService();
            }
            case (byte) 5: {
                Scope scope = (Scope) o;
                Object defaultSession = Session.DEFAULT;
                String string = scope.name;
                // Replaces every ":" in the scope name with the whole name itself, e.g. "a:b"
                // becomes "aa:bb".
                String out = StringsKt.replace(string, ":", string);
                // Text after the first '@' is parsed as the URL; text before it becomes the
                // CacheControl argument.
                int index = StringsKt.indexOf(out, '@', 0, 6);
                if (index == -1) {
                    HttpUrls.parse(out).check();
                } else {
                    HttpUrls.parse(out.substring(index + 1)).check();
                    Object companion = CacheControl.Companion;
                    String substring = out.substring(0, index);
                    new CacheControl(substring);
                }
                Tracker tracker = (Tracker) scope.resolve(TypeTokens.of(Tracker.class), null);
                // The parsed URL, cache control and resolved tracker are not passed on; the
                // session is always built from byte 0.
                return new Session((byte) 0);
            }
            case (byte) 6: {
                return new DefaultService();
            }
            case (byte) 8: {
                return new ClockService();
            }
            case (byte) 14: {
                Scope scope = (Scope) o;
                return new Validator((Matcher2) scope.resolve(TypeTokens.of(Matcher2.class), null));
            }
            case (byte) 15: {
                Scope scope = (Scope) o;
                Context context = Contexts.of(scope);
                return new ActivityHolder(context);
            }
            case (byte) 16: {
                Scope scope = (Scope) o;
                Context context = Contexts.of(scope);
                Context application = context.getApplicationContext();
                String str = scope.name;
                TypeToken token = TypeTokens.of(Storage.class);
                return new RemoteStore(application, str, token);
            }
            case (byte) 17: {
                // o is a Number here and serves as the fallback result when the payload detail is
                // null.
                int value = ((Number) o).intValue();
                LicenseRequest request = (LicenseRequest) o2;
                Object detail = request.payload.detail;
                // Returns either a String or a boxed Integer, so callers must handle both.
                return detail != null ? detail.toString() : value;
            }
            case (byte) 18: {
                LicenseInfo info = (LicenseInfo) o2;
                return info.value;
            }
            case (byte) 19: {
                LicenseRequest request = (LicenseRequest) o2;
                // A null detail yields the text "null" rather than null.
                return String.valueOf(request.payload.detail);
            }
            case (byte) 20: {
                LicenseInfo info = (LicenseInfo) o2;
                return info.value;
            }
            case (byte) 21: {
                LicenseRequest request = (LicenseRequest) o2;
                return String.valueOf(request.payload.detail);
            }
            case (byte) 23: {
                int position = ((Number) o).intValue();
                AgentSpec spec = (AgentSpec) o2;
                String key = AgentKeys.buildKey(spec.kind);
                if (key == null) {
                    // Fallback key built from the position with an "a_" prefix when the kind gives
                    // no key.
                    key = HashCombiner.withPrefix(position, "a_");
                }
                return key;
            }
            case (byte) 24: {
                LogEvent event = (LogEvent) o;
                Diagnostics.log(Tags.of(1), event);
                // Returns Unit so the call fits a function that must produce a value.
                return Unit.INSTANCE;
            }
            case (byte) 25: {
                StringHolder holder = (StringHolder) o;
                int index = ((Number) o2).intValue();
                return Character.valueOf(holder.text.charAt(index));
            }
            case (byte) 26: {
                IndexedSource source = (IndexedSource) o;
                int index = ((Number) o2).intValue();
                return source.get(index);
            }
            case (byte) 27: {
                ItemModel model = (ItemModel) o;
                int index = ((Number) o2).intValue();
                return ItemLookup.find(model, ShareItem.PENDING_TEACHER, index);
            }
            case (byte) 28: {
                ItemModel model = (ItemModel) o;
                int index = ((Number) o2).intValue();
                return ItemLookup.find(model, ShareItem.PENDING_STUDENT, index);
            }
            default: {
                ItemModel model = (ItemModel) o;
                int index = ((Number) o2).intValue();
                return ItemLookup.find(model, ShareItem.TEACHER, index);
            }
             */
        }
    }
}
