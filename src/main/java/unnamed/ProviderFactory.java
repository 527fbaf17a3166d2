/*
 * Builds JSON helpers for a JsonOwner from its serializer and config, read at call time. Value 0
 * gives an encoder, 1 a decoder, 2 a mapper, and any other value a reader.
 */
package unnamed;

import java.util.Objects;

public final class ProviderFactory implements ResourceSource {
    public final byte value;
    public final JsonOwner this$0;

    public ProviderFactory(JsonOwner jsonOwner, byte b) {
        this.value = b;
        this.this$0 = jsonOwner;
    }

    @Override
    public final Object get() {
        switch (this.value) {
            case 0:
                return new JsonStreamEncoder(this.this$0.serializer, this.this$0.config);
            case 1:
                return new JsonStreamDecoder(this.this$0.serializer, this.this$0.config);
            case 2:
                // Only the mapper branch checks config and serializer, and it throws
                // NullPointerException before constructing if either is null.
                Objects.requireNonNull(this.this$0.config);
                return new JsonMapper(Objects.requireNonNull(this.this$0.serializer), this.this$0.config);
            default:
                return new JsonReader(this.this$0.serializer, this.this$0.config);
        }
    }
}
