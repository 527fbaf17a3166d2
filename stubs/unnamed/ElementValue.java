// The value that a coroutine-context element (ContextElement) carries next to its key; its
// implementers are in no first-commit file, so it declares nothing.
package unnamed;

public interface ElementValue {
}
