// A node setter under another name: see NodeSetter.
package unnamed;

public class KeyHashSetter extends NodeSetter {
    KeyHashSetter(Object real) { super(real); }
}
