// Stands in for the SVG library's parse exception, thrown when a container refuses a child.
package unnamed;

public class EntryException extends Exception {
    public EntryException(String message) { super(message); }
}
