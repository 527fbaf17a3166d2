/*
 * Declares an abstract subclass of Base that adds no members.
 */
package unnamed;

public abstract class AbstractBase extends Base {}
