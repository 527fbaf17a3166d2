/*
 * Exposes the shared DefaultsCompanion instance as a constant on this interface.
 */
package unnamed;

public interface Defaults {
   DefaultsCompanion defaults = DefaultsCompanion.INSTANCE;
}
