/*
 * Holds a name, options, layout spec and flag bits, and when invoked hands all four to
 * OperationRunner.run together with the Composer argument.
 */
package unnamed;

public final class ConfiguredOperation implements CoroutineFunction {
    public final String name;
    public final Context2 options;
    public final LayoutSpec spec;
    public final short flags;

    public ConfiguredOperation(String name, Context2 options, LayoutSpec spec, int flags) {
        this.name = name;
        this.options = options;
        this.spec = spec;
        // Narrowed to short, so bits above the low 16 are dropped; 0x10001 is stored as 1.
        this.flags = (short)flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer invocation = (Composer) first;
        ((Integer) second).getClass();
        // Bit 0 is forced on before BitUtils.update, so stored flags 6 go in as 7.
        int changed = BitUtils.update(flags | 1);
        OperationRunner.run(this.name, this.options, this.spec, invocation, changed);
        return nt7.a;
    }
}
