package unnamed;

// Stands in for a merged builder/holder class whose kind picks the role (11: a Uri builder's parts,
// 13: ML Kit download timings, and a processing queue's buffer/channel/prune callback); its
// callers read and write the fields directly.
public class ProcessingQueueHolder {
    public final byte kind;
    public boolean flag;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object buffer;
    public Object channel;
    public Object onPrune;

    public ProcessingQueueHolder(byte kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
