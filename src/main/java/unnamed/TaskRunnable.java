package unnamed;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.os.SystemClock;
import android.view.View;

import com.google.mlkit.common.model.RemoteModel;
import com.google.mlkit.common.sdkinternal.CommonUtils;
import com.google.mlkit.common.sdkinternal.ModelType;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;

import io.github.aakira.napier.Napier;
import kotlinx.serialization.SerializationStrategy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PipedOutputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

/**
 * Runs one of several unrelated jobs chosen by kind; the four Object fields are cast per case, so
 * callers must pass the types that case expects or the cast throws.
 */
public final class TaskRunnable implements Runnable {

    public final byte kind;

    public final Object payload;

    public final Object extra;

    public final Object owner;

    public final Object stream;

    public TaskRunnable(byte kind, Object payload, Object extra, Object owner, Object stream, boolean ignore) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
        this.owner = owner;
        this.stream = stream;
    }

    /**
     * Same as the other constructor with the arguments in a different order; kind still selects
     * the branch in run().
     */
    public TaskRunnable(Object stream, Object payload, Object extra, Object owner, byte kind) {
        this.kind = kind;
        this.stream = stream;
        this.payload = payload;
        this.extra = extra;
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            switch (kind) {
                // Copies the response body both into a cache file and into the piped stream,
                // hashing it with SHA-256 on the way so the cache write can use the digest.
                case 1: {
                    CacheInterceptorState state = (CacheInterceptorState) payload;
                    IpcRequest response = (IpcRequest) extra;
                    PipedOutputStream pipedOutput = (PipedOutputStream) owner;
                    CacheContext context = (CacheContext) stream;
                    byte[] buffer = new byte[8192];
                    MessageDigest digest = MessageDigest.getInstance("SHA-256");
                    String partialFilePath = state.request.headers.get("X-Interceptor-Partial-File");
                    File cacheDir = (File) context.cacheDirProvider.get();
                    // With a partial-file header the same file is reused, so a later range request
                    // can continue it; otherwise a fresh random name in the cache dir avoids
                    // clashes.
                    File partialFile = (partialFilePath != null)
                            ? new File(partialFilePath)
                            : new File(cacheDir, UUID.randomUUID().toString());
                    // The side file holds the etag and last-modified values next to the partial
                    // file, e.g. "abc" gives "abc.json".
                    File metaFile = (partialFilePath != null)
                            ? new File(partialFile.getParentFile(), StringUtils.concat(partialFile.getName(), ".json"))
                            : null;

                    try {
                        String contentEncoding = IpcRequest.header(response, "content-encoding");
                        ContentEncodings contentEncodings = ContentEncodingParser.fromHeader(contentEncoding);
                        if (metaFile != null) {
                            FileUtils.writeText(metaFile,
                                    context.metadataStore.encodeToString(
                                            (SerializationStrategy) PartialFileMetadata.Companion.serializer(),
                                            new PartialFileMetadata(IpcRequest.header(response, "etag"),
                                                    IpcRequest.header(response, "last-modified"))));
                        }

                        InputStream bodyStream = response.body.source().inputStream();
                        DigestInputStream digestStream = new DigestInputStream(bodyStream, digest);

                        try {
                            File parentDir = partialFile.getParentFile();
                            if (parentDir != null && !parentDir.exists()) {
                                parentDir.mkdirs();
                            }

                            // Appends only for a 206 partial response; any other code overwrites,
                            // so old bytes are not mixed with a full body.
                            FileOutputStream fos = new FileOutputStream(partialFile, response.code == 206);
                            // Cancellation is checked before each 8192-byte read, so at most one
                            // more chunk is written after cancel.
                            while (!state.cancelled) {
                                int bytesRead = digestStream.read(buffer);
                                if (bytesRead == -1) {
                                    break;
                                }
                                fos.write(buffer, 0, bytesRead);
                                pipedOutput.write(buffer, 0, bytesRead);
                            }

                            fos.flush();
                            fos.close();

                            RequestInfo cacheSource = new RequestInfo(state.request);
                            // A cancelled copy is never handed to the cache write, and its side
                            // file is kept.
                            if (!state.cancelled) {
                                CacheWriteAction writeAction = new CacheWriteAction(context, cacheSource, partialFile, this, contentEncodings, digest, null);
                                EventLauncher.execute(writeAction);

                                if (metaFile != null) {
                                    if (!metaFile.exists()) {
                                        metaFile = null;
                                    }

                                    if (metaFile != null) {
                                        metaFile.delete();
                                    }
                                }
                            }

                            pipedOutput.flush();
                            pipedOutput.close();
                        } catch (Throwable thrown) {
                            // Closes the body stream, keeping the original failure as the cause
                            Closeables.closeSuppressed(digestStream, thrown);
                            throw thrown;
                        }
                        digestStream.close();
                    } catch (Throwable thrown) {
                        CacheRequest request = state.request;
                        String message = "OKHttp-CacheInterceptor:  ReadAndCacheRunnable: exception handling " + request.method + " " + request.url;
                        Napier.INSTANCE.e(message, thrown, "UstadCache");
                        throw thrown;
                    } finally {
                        response.close();
                        // The partial file is removed in every outcome, failure included.
                        if (partialFile.exists()) {
                            partialFile.delete();
                        }
                    }

                    return;
                }
                default:
                    // The other kinds (appcompat submenu, animation start, ML Kit log events) wait in
                    // pending/unnamed/TaskRunnable.2.java for their types.
                    throw new IllegalStateException("TaskRunnable kind " + kind + " is not in the build");
            }
        } catch (Throwable thrown) {
            // Lets checked exceptions from the cases escape run(), which cannot declare them.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
