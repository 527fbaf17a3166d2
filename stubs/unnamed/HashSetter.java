// A node setter under another name: see NodeSetter.
package unnamed;

public class HashSetter extends KeyHashSetter {
    HashSetter(Object real) { super(real); }
}
