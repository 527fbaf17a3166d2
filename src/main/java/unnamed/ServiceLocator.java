/*
 * Declares lookups keyed by class that return an object, pj5 values or a Set.
 */
package unnamed;

import java.util.Set;

public interface ServiceLocator {
    Object getService(Class type);

    pj5 getProvider(Class type);

    pj5 getFactory(Class type);

    Set getAllServices(Class type);
}
