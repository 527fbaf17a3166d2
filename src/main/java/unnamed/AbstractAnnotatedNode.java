/*
 * Abstract SvgNode that carries an optional SvgBox, null until assigned.
 */
package unnamed;

public abstract class AbstractAnnotatedNode extends SvgNode {
   public SvgBox headerInfo = null;
}
