// Stands in for the merged Kotlin lambda behind a lazy resource: writes the builder output into a new sink.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ResourceLoader implements Function0 {
    public final ResourceBuilder builder;
    public final byte kind;

    public ResourceLoader(ResourceBuilder builder, byte kind) {
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ResourceSink sink = new ResourceSink();
        builder.getOutput().write(sink);
        return sink;
    }
}
