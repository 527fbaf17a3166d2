// Stands in for kotlin.jvm.functions.Function0 under its short name (method a); is the ResourceSource ring.
package unnamed;

public interface cm2 extends ResourceSource {}
