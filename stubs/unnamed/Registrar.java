package unnamed;

import io.ktor.http.cio.internals.AsciiCharTree;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Stands in for Ktor's AsciiCharTree.build(items, length, charAt) (ktor-http-cio) under an invented
// name: hands on to the real one, which builds the character tree that the HTTP parser searches.
public final class Registrar {
    private Registrar() {
    }

    public static AsciiCharTree register(List items, Function1 length, Function2 charAt) {
        return AsciiCharTree.Companion.build(items, length, charAt);
    }
}
