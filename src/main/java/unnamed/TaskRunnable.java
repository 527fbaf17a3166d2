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
                        // The partial file is removed unless a cancelled resumable download keeps it;
                        // the cache write has already copied a finished one.
                        if (!(state.cancelled && partialFilePath != null) && partialFile.exists()) {
                            partialFile.delete();
                        }
                    }

                    return;
                }
                default:
                    // The other kinds (appcompat submenu, animation start, ML Kit log events) wait in
                    // the comment at the end of this file for their types.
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

/* Waiting, word for word: the kinds of TaskRunnable whose types are in no file yet (README). Move one into the
 * switch above once its types exist.
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.os.SystemClock;
import android.view.View;

import com.google.mlkit.common.model.RemoteModel;
import com.google.mlkit.common.sdkinternal.CommonUtils;
import com.google.mlkit.common.sdkinternal.ModelType;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;

import io.github.aakira.napier.Napier;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PipedOutputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

final class TaskRunnablePiece2 {
    (run) {
            switch (kind) {
                // The host flag is set only around the close so that call sees an immediate close;
                // it is cleared right after, and the item action runs only for an enabled item
                // with a submenu.
                case 0: {
                    ActionMenuHost host = (ActionMenuHost) ((ActionMenuHolder) stream).host;
                    MenuItemImpl item = (MenuItemImpl) extra;
                    Binding provider = (Binding) payload;
                    if (provider != null) {
                        host.shouldCloseImmediately = true;
                        provider.target.close(false);
                        host.shouldCloseImmediately = false;
                    }
                    if (item.isEnabled() && item.hasSubMenu()) {
                        ((MenuBuilder) owner).performItemAction(item, null, 4);
                    }
                    return;
                }
                case 2: {
                    AnimationHelper.dispatchStart((View) payload, (ResourceSource) extra, (ResultHolder) owner);
                    ((ValueAnimator) stream).start();
                    return;
                }
                // Builds a usage event; a missing or empty version is reported as "NA".
                case 3: {
                    ModelInfoProvider infoProvider = (ModelInfoProvider) payload;
                    ResultHolder holder = (ResultHolder) extra;
                    EventOrigin source = (EventOrigin) owner;
                    String descriptionId = (String) stream;

                    DescriptorHolder dataHolder = (DescriptorHolder) holder.state;
                    dataHolder.origin = source;

                    ResourceDescriptor descriptor = (ResourceDescriptor) dataHolder.descriptor;
                    String version;
                    if (descriptor != null) {
                        version = descriptor.version;
                        int checksMarker = StringChecks.marker;
                        if (version == null || version.isEmpty()) {
                            version = "NA";
                        }
                    } else {
                        version = "NA";
                    }

                    RequestMetadata metadata = new RequestMetadata();
                    metadata.appName = infoProvider.appName;
                    metadata.appVersion = infoProvider.appVersion;

                    LanguageTagList languageTags;
                    // The locale tag list is built once per process under the class lock and then
                    // reused, so a later locale change is not seen here.
                    synchronized (ModelInfoProvider.class) {
                        languageTags = ModelInfoProvider.cachedLanguageTags;
                        if (languageTags == null) {
                            LocaleListWrapper localeList = LocaleListWrapper.wrap(Resources.getSystem().getConfiguration().getLocales());
                            Object[] tags = new Object[4];
                            int count = 0;
                            for (int i = 0; i < localeList.size(); i++) {
                                String tag = CommonUtils.languageTagFromLocale(localeList.get(i));
                                Objects.requireNonNull(tag);
                                int newCount = count + 1;
                                int capacity = tags.length;
                                if (capacity < newCount) {
                                    // Grows the backing array by half, or to the next power of two if that is not enough
                                    int newCapacity = capacity + (capacity >> 1) + 1;
                                    if (newCapacity < newCount) {
                                        int highestOneBit = Integer.highestOneBit(count);
                                        newCapacity = highestOneBit + highestOneBit;
                                    }
                                    if (newCapacity < 0) {
                                        newCapacity = Integer.MAX_VALUE;
                                    }
                                    tags = Arrays.copyOf(tags, newCapacity);
                                }
                                tags[count] = tag;
                                count = newCount;
                            }
                            LocaleDefault defaults = LocaleDefaults.DEFAULT;
                            // No locales gives the shared EMPTY list rather than a new empty one.
                            if (count == 0) {
                                languageTags = LanguageTagList.EMPTY;
                            } else {
                                languageTags = new LanguageTagList(count, tags);
                            }
                            ModelInfoProvider.cachedLanguageTags = languageTags;
                        }
                    }

                    metadata.languages = languageTags;
                    metadata.enabled = Boolean.TRUE;
                    metadata.sdkVersion = version;
                    metadata.eventName = descriptionId;
                    // A preset instance id wins over the stored one.
                    metadata.installationId = infoProvider.instanceId.isPresent()
                            ? (String) infoProvider.instanceId.get()
                            : infoProvider.prefManager.getMlSdkInstanceId();
                    metadata.eventCode = 10;
                    metadata.sdkCode = infoProvider.sdkCode;

                    holder.result = metadata;
                    infoProvider.logger.log(holder);
                    return;
                }
                case 4: {
                    FetchSource fetcher = (FetchSource) payload;
                    ResultHolder result = (ResultHolder) extra;
                    ResourceOrigin origin = (ResourceOrigin) owner;
                    String descriptorUrl = (String) stream;

                    ProcessingQueueHolder baseHolder = (ProcessingQueueHolder) result.state;
                    baseHolder.second = origin;

                    ResourceSourceState descriptor = (ResourceSourceState) baseHolder.first;
                    String version;
                    if (descriptor == null || (version = descriptor.version) == null || version.isEmpty()) {
                        version = "NA";
                    }

                    result.result = fetcher.buildEvent(version, descriptorUrl);
                    fetcher.logger.log(result);
                    return;
                }
                // Builds a model download event; timings are added only when the descriptor asks
                // for them.
                case 5: {
                    FetchSource fetcher = (FetchSource) payload;
                    ResultHolder result = (ResultHolder) extra;
                    ModelOrigin descriptor = (ModelOrigin) owner;
                    RemoteModel remoteModel = (RemoteModel) stream;

                    ResourceOrigin status = ResourceOrigin.MODEL_DOWNLOAD;
                    ProcessingQueueHolder holder = (ProcessingQueueHolder) result.state;
                    holder.second = status;

                    OptionalValue versionOverride = fetcher.versionOverride;
                    String url;
                    if (versionOverride.isPresent()) {
                        url = (String) versionOverride.get();
                    } else {
                        url = Translators.instance.versionOf(fetcher.libraryName);
                    }

                    result.result = fetcher.buildEvent("NA", url);

                    SharedPrefManager prefs = fetcher.prefManager;

                    Logger logger = RemoteModelLogging.logger;
                    ModelType modelType = descriptor.modelType;
                    String modelHash = remoteModel.getModelHash();
                    ModelHolderBuilder builder = new ModelHolderBuilder();
                    RequestInfo info = new RequestInfo((byte) 25, false);
                    info.first = remoteModel.getModelNameForBackend();

                    info.second = BackendKind.CLOUD;
                    info.third = (modelHash == null ? "" : modelHash);

                    int ordinal = modelType.ordinal();
                    // Maps model type ordinals 2, 4 and 5 to translate, custom and digital ink
                    // kinds; every other ordinal becomes unknown.
                    info.fourth = ordinal != 2
                            ? (ordinal != 4 ? (ordinal != 5 ? ModelKind.TYPE_UNKNOWN : ModelKind.BASE_DIGITAL_INK) : ModelKind.CUSTOM)
                            : ModelKind.BASE_TRANSLATE;

                    builder.modelInfo = new ModelInfo(info);
                    ModelWrapper modelInfo = new ModelWrapper(builder);

                    ProcessingQueueHolder timing = new ProcessingQueueHolder((byte) 13, false);
                    timing.third = descriptor.errorCode;
                    timing.fifth = descriptor.downloadStatus;
                    timing.sixth = (long) descriptor.failureStatus;
                    timing.first = modelInfo;

                    if (descriptor.recordFirstUse) {
                        // A zero begin time means none was recorded, so an error is logged and no
                        // duration is set.
                        long downloadStart = prefs.getModelDownloadBeginTimeMs(remoteModel);
                        if (downloadStart == 0L) {
                            logger.error("RemoteModelUtils", "Model downloaded without its beginning time recorded.");
                        } else {
                            long useStart = prefs.getModelFirstUseTimeMs(remoteModel);
                            // The first-use time is stored only once, so later runs measure from
                            // the first use.
                            if (useStart == 0L) {
                                useStart = SystemClock.elapsedRealtime();
                                prefs.setModelFirstUseTimeMs(remoteModel, useStart);
                            }
                            // Masking with Long.MAX_VALUE clears the sign bit, so a negative
                            // difference never shows up as a negative duration.
                            timing.second = (useStart - downloadStart) & Long.MAX_VALUE;
                        }
                    }

                    if (descriptor.recordDownloadTime) {
                        long downloadStart = prefs.getModelDownloadBeginTimeMs(remoteModel);
                        if (downloadStart == 0L) {
                            logger.error("RemoteModelUtils", "Model downloaded without its beginning time recorded.");
                        } else {
                            timing.fourth = (SystemClock.elapsedRealtime() - downloadStart) & Long.MAX_VALUE;
                        }
                    }

                    holder.third = new ModelResult(timing);
                    fetcher.logger.log(result);
                    return;
                }
                // Every kind above 5 lands here; a non-empty version is checked before use,
                // otherwise "NA" is sent.
                default: {
                    ResourceSourceInfo info = (ResourceSourceInfo) payload;
                    ResourceSourceHolder resourceSourceHolder = (ResourceSourceHolder) extra;
                    ResourceOriginInfo resolution = (ResourceOriginInfo) owner;
                    String url = (String) stream;

                    ((DescriptorState) ((ResourceWrapper) resourceSourceHolder).state).origin = resolution;
                    ResourceWrapper wrapper = (ResourceWrapper) resourceSourceHolder;

                    ResourceDataHolder descriptor = (ResourceDataHolder) ((DescriptorState) wrapper.state).descriptor;
                    String version;
                    if (descriptor != null && (version = descriptor.version) != null && !version.isEmpty()) {
                        VersionChecks.verify(version);
                    } else {
                        version = "NA";
                    }

                    RequestMetadata metadata = new RequestMetadata();
                    metadata.appName = info.appName;
                    metadata.appVersion = info.appVersion;

                    LanguageSet languageSet;
                    // Same one-time locale cache as case 3, held on a separate class and lock.
                    synchronized (ResourceSourceInfo.class) {
                        languageSet = ResourceSourceInfo.cachedLanguages;
                        if (languageSet == null) {
                            LocaleListWrapper localeList = LocaleListWrapper.wrap(Resources.getSystem().getConfiguration().getLocales());
                            LanguageSetBuilder builder = new LanguageSetBuilder();
                            for (int i = 0; i < localeList.size(); i++) {
                                builder.add(CommonUtils.languageTagFromLocale(localeList.get(i)));
                            }

                            languageSet = builder.build();
                            ResourceSourceInfo.cachedLanguages = languageSet;
                        }
                    }

                    metadata.languages = languageSet;
                    metadata.enabled = Boolean.TRUE;
                    metadata.sdkVersion = version;
                    metadata.eventName = url;
                    metadata.installationId = info.instanceId.isPresent()
                            ? (String) info.instanceId.get()
                            : info.prefManager.getMlSdkInstanceId();
                    metadata.eventCode = 10;
                    metadata.sdkCode = info.sdkCode;
                    wrapper.result = metadata;
                    info.logger.log(resourceSourceHolder);
                    return;
                }
            }
    }
}
*/
