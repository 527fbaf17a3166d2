/*
 * An interface whose methods convert long positions, fill float matrices, and relate this vo3 to
 * another source vo3, with optional clipping.
 */
package unnamed;

public interface vo3 {
    vo3 A();

    long H(vo3 source, long position);

    long J(long position);

    long K(vo3 source, long position);

    ft5 L(vo3 source, boolean clip);

    long M(long position);

    long d(long position);

    boolean g();

    void i(float[] matrix);

    void k(vo3 source, float[] matrix);

    long l();

    long q(long position);

    long x(long position);
}
