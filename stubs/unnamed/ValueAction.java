package unnamed;

import io.ktor.http.HttpMethod;
import kotlin.jvm.functions.Function1;

// Stands in for a merged one-argument lambda class (a kind byte picks the body). Kind 5 is Ktor's
// `{ it.value.length }` over an HttpMethod (the length function of the HTTP-CIO method tree); the
// other kinds' bodies are in no file and throw, naming their kind.
public final class ValueAction implements Function1<Object, Object> {
    public final byte kind;

    public ValueAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        if (kind == 5) return ((HttpMethod) item).getValue().length();
        throw new IllegalStateException("ValueAction kind " + kind + " is in no file");
    }
}
