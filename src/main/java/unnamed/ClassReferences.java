/*
 * Holds one shared Kotlin class reference for ResourceV18.
 */
package unnamed;

import kotlin.jvm.internal.ClassReference;

public abstract class ClassReferences {
   public static final ClassReference resourceV18Reference = new ClassReference(ResourceV18.class);
}
