// The runtime's float-state interface under a short name. It adds no member here: the real
// FloatState's `Float getValue()` cannot sit beside the Object getValue() that its Java users declare.
package unnamed;

public interface mc4 {}
