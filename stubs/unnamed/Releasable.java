// Stands in for a library resource that is released (and disposed, which releases).
package unnamed;

public interface Releasable {
    void release();

    default void dispose() { release(); }
}
