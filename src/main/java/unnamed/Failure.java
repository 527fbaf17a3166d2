/*
 * An object whose string form is always the text "Failed".
 */
package unnamed;

public class Failure {
    @Override
    public String toString() {
        return "Failed";
    }
}
