/*
 * Immutable, serializable record of one item in a download job. It holds ids, total size and
 * transferred amount, attempt count, URL, destination, type and status codes, entity etag, a lock
 * id and a partial temp file path. Instances come from three constructors: one that takes a
 * presence mask when reading serialized data, one that takes every field, and a short one that
 * fills in defaults. equals, hashCode and toString all cover the same twelve fields.
 */
package unnamed;

@KotlinSerializable
public final class DownloadJobItem {

    public final String partialTmpFile;

    public final long lockIdToRelease;

    public final long entityEtag;

    public final int status;

    public final int type;

    public final String destination;

    public final NamedText url;

    public final int attemptCount;

    public final long transferred;

    public final long totalSize;

    public final int downloadJobUid;

    public final int uid;

    /**
     * Two items are equal only when all twelve fields match; url, destination and partialTmpFile
     * are compared through Intrinsics.areEqual, so two nulls count as equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DownloadJobItem)) return false;
        DownloadJobItem otherRef = (DownloadJobItem) other;
        if (this.uid != otherRef.uid) return false;
        if (this.downloadJobUid != otherRef.downloadJobUid) return false;
        if (this.totalSize != otherRef.totalSize) return false;
        if (this.transferred != otherRef.transferred) return false;
        if (this.attemptCount != otherRef.attemptCount) return false;
        if (!Intrinsics.areEqual(this.url, otherRef.url)) return false;
        if (!Intrinsics.areEqual(this.destination, otherRef.destination)) return false;
        if (this.type != otherRef.type) return false;
        if (this.status != otherRef.status) return false;
        if (this.entityEtag != otherRef.entityEtag) return false;
        if (this.lockIdToRelease != otherRef.lockIdToRelease) return false;
        if (!Intrinsics.areEqual(this.partialTmpFile, otherRef.partialTmpFile)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order that equals checks them, multiplying by 31 at each
        // step; Integer.hashCode of uid is just uid.
        int result2 = this.uid;
        int result = Integer.hashCode(result2);
        result = 31 * result + this.downloadJobUid;
        result = 31 * result + Long.hashCode(this.totalSize);
        result = 31 * result + Long.hashCode(this.transferred);
        result = 31 * result + this.attemptCount;
        result = 31 * result + this.url.text.hashCode();
        String result3 = this.destination;
        // A null destination adds 0, as a null partialTmpFile does below.
        result = result * 31 + (result3 == null ? 0 : result3.hashCode());
        result = 31 * result + this.type;
        result = 31 * result + this.status;
        result = 31 * result + Long.hashCode(this.entityEtag);
        result = 31 * result + Long.hashCode(this.lockIdToRelease);
        result2 = (result2 = this.partialTmpFile != null ? this.partialTmpFile.hashCode() : 0);
        return 31 * result + result2;
    }

    @Override
    public final String toString() {
        // Labels each field with a dji-prefixed name rather than its field name, and prints url
        // through its own toString.
        return "DownloadJobItem(djiUid=" + this.uid + ", djiDjUid=" + this.downloadJobUid
                + ", djiTotalSize=" + this.totalSize + ", djiTransferred=" + this.transferred
                + ", djiAttemptCount=" + this.attemptCount + ", djiUrl=" + this.url
                + ", djiDest=" + this.destination + ", djiType=" + this.type + ", djiStatus="
                + this.status + ", djiEntityEtag=" + this.entityEtag + ", djiLockIdToRelease="
                + this.lockIdToRelease + ", djiPartialTmpFile=" + this.partialTmpFile + ")";
    }

    // Deserialization constructor: bit n of seen is set when the n-th property was present.
    public DownloadJobItem(int seen, int uid, int downloadJobUid, long totalSize,
            long transferred, int attemptCount, NamedText url, String destination,
            int type, int status, long entityEtag, long lockIdToRelease,
            String partialTmpFile) {
        super();
        // url (bit 0x20) has no default and is required
        if (32 != (seen & 0x20)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 32,
                    DownloadJobItemGeneratedSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Each optional property falls back to 0, 0L or null when its bit is clear; for example,
        // seen = 0x21 keeps uid and url and leaves every other field at its default.
        if ((seen & 1) == 0) {
            this.uid = 0;
        } else {
            this.uid = uid;
        }
        if ((seen & 2) == 0) {
            this.downloadJobUid = 0;
        } else {
            this.downloadJobUid = downloadJobUid;
        }
        if ((seen & 4) == 0) {
            this.totalSize = 0L;
        } else {
            this.totalSize = totalSize;
        }
        if ((seen & 8) == 0) {
            this.transferred = 0L;
        } else {
            this.transferred = transferred;
        }
        if ((seen & 0x10) == 0) {
            this.attemptCount = 0;
        } else {
            this.attemptCount = attemptCount;
        }
        this.url = url;
        if ((seen & 0x40) == 0) {
            this.destination = null;
        } else {
            this.destination = destination;
        }
        if ((seen & 0x80) == 0) {
            this.type = 0;
        } else {
            this.type = type;
        }
        if ((seen & 0x100) == 0) {
            this.status = 0;
        } else {
            this.status = status;
        }
        if ((seen & 0x200) == 0) {
            this.entityEtag = 0L;
        } else {
            this.entityEtag = entityEtag;
        }
        if ((seen & 0x400) == 0) {
            this.lockIdToRelease = 0L;
        } else {
            this.lockIdToRelease = lockIdToRelease;
        }
        // Bit 0x800 covers partialTmpFile, the last property; the early return skips the
        // assignment after the branch.
        if ((seen & 0x800) == 0) {
            this.partialTmpFile = null;
            return;
        }
        this.partialTmpFile = partialTmpFile;
    }

    public DownloadJobItem(int uid, int downloadJobUid, long totalSize, long transferred,
            int attemptCount, NamedText url, String destination, int type, int status,
            long entityEtag, long lockIdToRelease,
            String partialTmpFile) {
        super();
        // Throws NullPointerException on a null url, so this constructor never stores a null url.
        url.getClass();
        this.uid = uid;
        this.downloadJobUid = downloadJobUid;
        this.totalSize = totalSize;
        this.transferred = transferred;
        this.attemptCount = attemptCount;
        this.url = url;
        this.destination = destination;
        this.type = type;
        this.status = status;
        this.entityEtag = entityEtag;
        this.lockIdToRelease = lockIdToRelease;
        this.partialTmpFile = partialTmpFile;
    }

    /**
     * Builds a new item with uid, transferred, attempt count, type, status, etag and lock id all
     * zero, and with destination and temp file null. When mask has bit 4 set, totalSize is ignored
     * and stored as 0: mask 4 with totalSize 500 gives 0, and mask 0 keeps 500.
     */
    public DownloadJobItem(int downloadJobUid, long totalSize, NamedText url,
            int mask) {
        this(0, downloadJobUid, (mask & 4) != 0 ? 0L : totalSize, 0L, 0, url,
                 (String) null, 0, 0, 0L, 0L,
                 (String) null);
    }

    /**
     * A single shared serializer instance, held in a static field named Companion.
     */
    public static final DownloadJobItemSerializer Companion = new DownloadJobItemSerializer();
}
