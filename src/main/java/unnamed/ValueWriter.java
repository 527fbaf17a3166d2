/*
 * Single-method contract that writes a value to a given writer and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ValueWriter {
    void write(Object $this$write, Object jsonWriter) throws IOException;
}
