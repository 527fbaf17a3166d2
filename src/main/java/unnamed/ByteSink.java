/*
 * Closeable, flushable destination that takes byteCount bytes from a ByteBuffer and exposes its
 * timeout.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;

public interface ByteSink extends Closeable, Flushable {
   ByteTimeout getTimeout();

   void write(ByteBuffer source, long byteCount);

   @Override
   void flush();

   @Override
   void close();
}
