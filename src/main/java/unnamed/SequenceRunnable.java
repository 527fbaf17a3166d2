/*
 * Runs first.a() then second.a() and returns nt7.a; both kind branches do the same, so kind does
 * not change the result.
 */
package unnamed;

public final class SequenceRunnable implements cm2 {
    public final byte kind;
    public final cm2 first;
    public final cm2 second;

    public SequenceRunnable(cm2 first, cm2 second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object a() {

        // An exception from first.a() propagates out of a(), and second is then never run.
        switch (this.kind){
            case 0:
                this.first.a();
                this.second.a();
                return nt7.a;
            default:
                this.first.a();
                this.second.a();
                return nt7.a;
        }
    }
}
