/*
 * Single-method contract that maps a value to a result within a TransformScope.
 */
package unnamed;

public interface Transformer extends BaseTransform {
    Object transform(TransformScope scope, Object value);
}
