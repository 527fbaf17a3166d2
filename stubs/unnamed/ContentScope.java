// Stands in for an unidentified library scope that ContentSetter binds a title and a body into
// (through ContentBinder). Only what ContentBinder calls, nothing to hand on.
package unnamed;

public interface ContentScope {
    void setTitle(Object title);

    void setBody(Object body);
}
