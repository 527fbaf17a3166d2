/*
 * Final subclass of PathHelpers that adds no members of its own.
 */
package unnamed;

public final class PathHelperExt extends PathHelpers {

}
