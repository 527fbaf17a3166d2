/*
 * Single-method contract that measures for a given size, layout direction and density.
 */
package unnamed;

public interface LayoutProvider {

   Measured measure(long size, LayoutDirection layoutDirection, Density density);
}
