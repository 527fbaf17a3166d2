package unnamed;

/**
 * Adapts a composable call to a two-argument function; kind selects which renderer receives the
 * owner and block.
 */
public final class SuspendApplier implements sm2 {
    public final byte kind;
    public final Context2 owner;
    public final cm2 block;


    /**
     * changed is accepted but not stored; each call passes a fixed value of 1 instead.
     */
    public SuspendApplier(Context2 owner, cm2 block, int changed, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.block = block;
    }

    @Override // unnamed.sm2
    public final Object n(Object p1, Object p2) {
        switch (this.kind){
            case 0:
                tca.a(this.owner, this.block, (yn2) p1, bba.a(1));
                return nt7.a;
            default:
                throw new IllegalStateException("SuspendApplier kind " + kind + " waits in the comment at the end of SuspendApplier.java");
        }
    }
}

/* Waiting, word for word: the other kind calls LabelComposables.renderLabel (pending: its label's string resource
   `StringKeys.labelTitle` is in no file; README, schoolui).
            default:
                LabelComposables.renderLabel(this.owner, this.block, (yn2) p1, bba.a(1));
                return nt7.a;
*/
