/*
 * Empty final implementation of ModuleContract, adding no state or behaviour.
 */
package unnamed;

public final class ModuleMarker implements ModuleContract {

}
