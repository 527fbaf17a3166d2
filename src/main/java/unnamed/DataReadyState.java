/*
 * Holds a loaded data value together with its response metadata and optional local and remote
 * states, as an immutable serializable record. The seen-mask constructor builds it from decoded
 * fields: bit 1 marks data, bit 2 metaInfo, bit 4 localState and bit 8 remoteState. Data is
 * required; the other three fall back to a default ResponseMetadata or to null. copy and the flags
 * constructor use the same bit layout to choose which values come from the arguments.
 */
package unnamed;

@KotlinSerializable
public final class DataReadyState<T> implements ViewModelScope<T> {

    public final Object data;

    public final ResponseMetadata metaInfo;

    public final ViewModelScope localState;

    public final ViewModelScope remoteState;

    public DataReadyState(
        int seen,
        ResponseMetadata requireKotlinField,
        ViewModelScope requireKotlinField2,
        ViewModelScope requireKotlinField3,
        Object requireKotlinField4) {
        // When bit 1 is clear, data was not decoded, so the missing field is reported; the throw
        // null ends this branch so that no field is assigned on it.
        if (1 != (1 & seen)) {
            SerializationUtils.throwMissingFieldException(
                seen,
                1,
                DataReadyState.descriptor);
            throw null;
        } else {
            this.data = requireKotlinField4;
            if ((seen & 2) == 0) {
                // An absent metaInfo gets a freshly built default ResponseMetadata rather than
                // null, because hashCode dereferences metaInfo without a null check.
                this.metaInfo = new ResponseMetadata(0L, 0L, null, null, null, 0L, null, null, null, 511);
            } else {
                this.metaInfo = requireKotlinField;
            }

            if ((seen & 4) == 0) {
                this.localState = null;
            } else {
                this.localState = requireKotlinField2;
            }

            if ((seen & 8) == 0) {
                this.remoteState = null;
            } else {
                this.remoteState = requireKotlinField3;
            }
        }
    }

    /**
     * Each set bit in copyFlags keeps the instance's field and ignores the argument; for example,
     * copyFlags 13 (1+4+8) keeps data, localState and remoteState and takes only metaInfo from the
     * caller.
     */
    public static DataReadyState copy(DataReadyState instance, LoadedData data, ResponseMetadata metaInfo, ViewModelScope localState, ViewModelScope remoteState, int copyFlags) {
        Object newData = data;
        if ((copyFlags & 1) != 0) newData = instance.data;
        if ((copyFlags & 2) != 0) metaInfo = instance.metaInfo;
        if ((copyFlags & 4) != 0) localState = instance.localState;
        if ((copyFlags & 8) != 0) remoteState = instance.remoteState;
        return new DataReadyState<>(metaInfo, localState, remoteState, newData);
    }

    @Override
    public ViewModelScope getLocalState() {
        return this.localState;
    }

    @Override
    public ResponseMetadata getMetaInfo() {
        return this.metaInfo;
    }

    @Override
    public ViewModelScope getRemoteState() {
        return this.remoteState;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DataReadyState)) return false;
        DataReadyState that = (DataReadyState) other;
        // Equality covers all four fields in the same order that hashCode folds them.
        if (!EqualityUtils.areEqual(this.data, that.data)) return false;
        if (!EqualityUtils.areEqual(this.metaInfo, that.metaInfo)) return false;
        if (!EqualityUtils.areEqual(this.localState, that.localState)) return false;
        return EqualityUtils.areEqual(this.remoteState, that.remoteState);
    }

    public int hashCode() {
        // data and metaInfo are dereferenced directly, so a null in either throws
        // NullPointerException here; a null state field hashes as 0.
        int result = this.data.hashCode();
        result = 31 * result + this.metaInfo.hashCode();
        result = 31 * result + (this.localState == null ? 0 : this.localState.hashCode());
        result = 31 * result + (this.remoteState == null ? 0 : this.remoteState.hashCode());
        return result;
    }

    public String toString() {
        return "DataReadyState(data=" + this.data + ", metaInfo=" + this.metaInfo + ", localState=" + this.localState + ", remoteState=" + this.remoteState + ")";
    }

    /**
     * Bit 2 of flags replaces the metaInfo argument with the default ResponseMetadata; both states
     * start null and other bits have no effect.
     */
    public DataReadyState(Object data, ResponseMetadata metaInfo, int flags) {
        this((flags & 2) != 0 ? new ResponseMetadata(0L, 0L, null, null, null, 0L, null, null, null, 511) : metaInfo, null, null, data);
    }

    public static final DataReadyStateCompanion Companion = new DataReadyStateCompanion();

    public static final GeneratedDescriptor descriptor;

    static {
        // data is added with false and the other three elements with true, matching the seen-mask
        // constructor, where only bit 1 is mandatory.
        GeneratedDescriptor generated = new GeneratedDescriptor("world.respect.lib.dataloadstate.DataReadyState", null, 4);
        generated.addElement("data", false);
        generated.addElement("metaInfo", true);
        generated.addElement("localState", true);
        generated.addElement("remoteState", true);
        descriptor = generated;
    }

    /**
     * Stores the values exactly as given, with no defaults and no null checks.
     */
    public DataReadyState(ResponseMetadata metaInfo, ViewModelScope localState, ViewModelScope remoteState, Object data) {
        this.data = data;
        this.metaInfo = metaInfo;
        this.localState = localState;
        this.remoteState = remoteState;
    }
}
