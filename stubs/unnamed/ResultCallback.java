package unnamed;

// Stands in for kotlin.jvm.functions.Function1 (a one-argument lambda under an invented name); it
// is the real Function1, so Kotlin and Compose call the implementers' invoke directly.
public interface ResultCallback extends kotlin.jvm.functions.Function1<Object, Object> {
}
