// A node setter under another name: see NodeSetter.
package unnamed;

public class CompositeKeySetter extends HashSetter {
    CompositeKeySetter(Object real) { super(real); }
}
