// Stands in for the runtime's GlobalSnapshot: an lw6 whose real snapshot is the global one.
package unnamed;

public final class qr2 extends lw6 {
    qr2(androidx.compose.runtime.snapshots.Snapshot real) { super(real); }
}
