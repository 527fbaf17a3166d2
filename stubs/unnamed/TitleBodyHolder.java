// Stands in for an unidentified library holder of a title state and a body state that ContentSetter
// binds (the file named it ContentHolder, another file's class). Only what ContentSetter reads.
package unnamed;

public class TitleBodyHolder {
    public Object titleState;
    public Object bodyState;
}
