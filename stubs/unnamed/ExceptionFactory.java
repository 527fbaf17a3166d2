package unnamed;

// Stands in for R8-outlined helpers: the exception that the always-throwing handlers throw (no
// handler for the value's type), hash steps and string building of Kotlin data classes, and the
// ordinal of an unboxed enum (stored as ordinal + 1, 0 for null). Other areas add their own
// outlined members here.
public final class ExceptionFactory {
    private ExceptionFactory() {
    }

    public static RuntimeException create(Object value) {
        return new IllegalStateException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }

    public static RuntimeException of(Object value) { return create(value); }

    public static RuntimeException g(Object value) { return create(value); }

    public static RuntimeException wrap(Object value) { return create(value); }

    public static RuntimeException forValue(Object value) { return create(value); }

    public static RuntimeException toException(Object value) { return create(value); }

    public static RuntimeException createException(Object value) { return create(value); }

    public static RuntimeException unexpected(Object value) { return create(value); }

    public static RuntimeException unsupported(Object value) { return create(value); }

    public static RuntimeException fail(Object value) { return create(value); }

    // Koin's get<T>() inside a definition (scope and parameters checked for null first).
    public static Object resolve(ResolverScope scope, org.koin.core.parameter.ParametersHolder params, Class type, Object qualifier) {
        java.util.Objects.requireNonNull(scope);
        java.util.Objects.requireNonNull(params);
        return scope.get(type, qualifier);
    }

    public static Object scopedGet(ResolverScope scope, org.koin.core.parameter.ParametersHolder params, Class type, Object qualifier) { return resolve(scope, params, type, qualifier); }

    public static Object getOrThrow(ResolverScope scope, org.koin.core.parameter.ParametersHolder params, Class type, Object qualifier) { return resolve(scope, params, type, qualifier); }

    public static int ordinal(int value) {
        return value - 1;
    }

    public static int mixLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int combineLong(int hash, int multiplier, long value) {
        return mixLong(hash, multiplier, value);
    }

    public static int combineHash(int hash, int multiplier, long value) {
        return mixLong(hash, multiplier, value);
    }

    public static int mixHash(int hash, int multiplier, Object value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(char suffix, String a, String b) {
        return a + b + suffix;
    }

    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static String concatWithSuffix(char suffix, String a, String b) {
        return a + b + suffix;
    }

    public static String join(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static String buildMessage(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static String appendAndClose(StringBuilder builder, float value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendClose(StringBuilder builder, float value, char end) {
        return appendAndClose(builder, value, end);
    }

    public static String finishWithFloat(StringBuilder builder, float value, char end) {
        return appendAndClose(builder, value, end);
    }

    public static String appendTail(StringBuilder builder, int value, String tail) {
        return builder.append(value).append(tail).toString();
    }

    public static StringBuilder buildString(String a, Object b, String c, Object d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder newBuilder(String a, Object b, String c, Object d, String e) {
        return buildString(a, b, c, d, e);
    }

    public static StringBuilder builderOf(String a, Object b, String c, Object d, String e) {
        return buildString(a, b, c, d, e);
    }

    // koin-compose's koinViewModel: the LocalViewModelStoreOwner of the composition (null where none is provided), for a
    // destination's content (its scope and back stack entry are checked for null first).
    public static h28 findOwner(Integer changed, Object scope, Object entry, UiComposer composer) {
        java.util.Objects.requireNonNull(scope);
        java.util.Objects.requireNonNull(entry);
        // koin-compose's koinViewModel fails here through checkNotNull when no owner is provided,
        // instead of giving null as this does.
        androidx.lifecycle.ViewModelStoreOwner owner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(composer.real, 0);
        composer.sync();
        return owner == null ? null : new h28(owner);
    }

    // Compose: the composite-key-hash update of a new layout node (see ComposerUtils).
    public static void updateKeyHash(int remembered, UiComposer composer, int hash, Object setter) { ComposerUtils.setCompositeKeyHash(remembered, composer, hash, setter); }
    public static void setCompositeKey(int remembered, UiComposer composer, int hash, Object setter) { ComposerUtils.setCompositeKeyHash(remembered, composer, hash, setter); }
    public static void updateHash(int remembered, UiComposer composer, int hash, Object setter) { ComposerUtils.setCompositeKeyHash(remembered, composer, hash, setter); }
}
