/*
 * Writes bytes from a segmented ByteBuffer to a java.net.Socket's output stream, and brackets each
 * blocking stream call with a SocketTimeout so that a deadline can turn it into an error. Closing
 * works with the other side of the same SocketHandle through its shared AtomicInteger state. Only
 * the close that leaves both sides closed closes the socket; otherwise just the output is shut
 * down. Checked IOExceptions leave the ByteSink methods unchecked through sneakyThrow.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

public final class SocketSink implements ByteSink {
    public final SocketHandle socket;
    public final OutputStream output;
    public final SocketTimeout timeout;

    public SocketSink(SocketHandle handle) throws IOException {
        this.socket = handle;
        Socket s = (Socket) handle.socket;
        this.output = s.getOutputStream();
        this.timeout = new SocketTimeout(s);
    }

    @Override
    public final void write(ByteBuffer buffer, long count) {
        try {
            // Fails unless count is within the buffer's size, so the loop below never runs out of
            // segments.
            CodecUtil.checkOffsetAndCount(buffer.size, 0, count);
            while (count > 0) {
                timeout.throwIfReached();
                Segment segment = buffer.head;
                // Copies at most the head segment's readable bytes on each pass. With count 10000
                // and a segment holding 8192 readable bytes, the first pass writes 8192 and the
                // next pass writes 1808.
                int toCopy = (int) Math.min(count, segment.limit - segment.pos);
                timeout.enter();
                try {
                    try {
                        output.write(segment.data, segment.pos, toCopy);
                    } catch (IOException e) {
                        // exit() reports whether the deadline passed during the call; if it did,
                        // the IOException is wrapped as a timeout error, and otherwise it is
                        // rethrown as is.
                        throw timeout.exit() ? timeout.newError(e) : e;
                    }
                } catch (Throwable e) {
                    timeout.exit();
                    throw e;
                }
                // A write that finished after the deadline still counts as a timeout, and it is
                // thrown before the buffer is advanced.
                if (timeout.exit()) {
                    throw timeout.newError(null);
                }
                segment.pos += toCopy;
                count -= toCopy;
                buffer.size -= toCopy;
                // A drained segment is unlinked from the buffer and returned to the pool, so
                // buffer.head always points at readable data.
                if (segment.pos == segment.limit) {
                    buffer.head = segment.pop();
                    SegmentPool.recycle(segment);
                }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void flush() {
        try {
            timeout.enter();
            try {
                try {
                    OutputStream stream = output;
                    stream.flush();
                } catch (IOException e) {
                    throw timeout.exit() ? timeout.newError(e) : e;
                }
            } catch (Throwable e) {
                timeout.exit();
                throw e;
            }
            if (timeout.exit()) {
                throw timeout.newError(null);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void close() {
        try {
            OutputStream stream = output;
            SocketHandle socket = this.socket;
            timeout.enter();
            try {
                try {
                    AtomicInteger state = (AtomicInteger) socket.state;
                    Socket s = (Socket) socket.socket;
                    int newState;

                    while (true) {
                        // Compare-and-set loop that sets bit 0 for this side and retries if
                        // another thread changed the state in between. A newState of 0 marks that
                        // this side was already closed, so a second close returns without touching
                        // the socket.
                        int current = state.get();

                        // Bit 0 set means this side was already closed; nothing more to do.
                        if ((current & 0b0001) != 0) {
                            newState = 0;
                            break;
                        }

                        newState = current | 0b0001;

                        if (state.compareAndSet(current, newState)) {
                            break;
                        }
                    }

                    if (newState == 0) {
                        timeout.exit();
                        return;
                    }

                    if (newState == 0b0011) {
                        // The other side is closed as well, so the whole socket is closed.
                        s.close();
                    } else {
                        // Half-close: pending bytes are flushed and only the output is shut down,
                        // so the peer sees end of stream while this socket can still read.
                        if (s.isClosed() || s.isOutputShutdown()) {
                            timeout.exit();
                            return;
                        }
                        stream.flush();
                        try {
                            s.shutdownOutput();
                        } catch (UnsupportedOperationException e) {
                            // Shutting down only the output is not supported; close the stream instead.
                            stream.close();
                        }
                    }
                } catch (IOException e) {
                    throw timeout.exit() ? timeout.newError(e) : e;
                }
            } catch (Throwable e) {
                timeout.exit();
                throw e;
            }
            if (timeout.exit()) {
                throw timeout.newError(null);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final ByteTimeout getTimeout() {
        return timeout;
    }

    @Override
    public final String toString() {
        return "sink(" + (Socket) socket.socket + ")";
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
