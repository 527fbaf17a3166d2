package unnamed;

import io.ktor.http.HttpMethod;
import java.util.List;

// Stands in for Ktor's HttpMethod.DefaultMethods (ktor-http) under an invented name: GENERAL is the
// real list of the standard HTTP methods, which the HTTP-CIO tables index.
public final class Category {
    public static final List<HttpMethod> GENERAL = HttpMethod.Companion.getDefaultMethods();

    private Category() {
    }
}
