// Stands in for a library in-memory sink that a resource output is written into.
package unnamed;

import java.io.ByteArrayOutputStream;

public final class ResourceSink extends ByteArrayOutputStream {}
