/*
 * Tracks which of a descriptor's elements were decoded, through an ElementPresenceTracker that
 * calls readIfAbsent for absent elements.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class OptionalFieldReader {

    public final ElementPresenceTracker reader;

    public boolean absentSeen;

    public OptionalFieldReader(SerialDescriptor serialDescriptor) {
        // A bound reference of arity 2 to this object's readIfAbsent, with the JVM signature that
        // the tracker invokes.
        BoundMethodReference predicate = new BoundMethodReference(2, this, OptionalFieldReader.class, "readIfAbsent",
            "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0, (byte) 7);
        this.reader = new ElementPresenceTracker(serialDescriptor, predicate);
    }

    /** An absent element reads as null when it is required and nullable. */
    public final boolean readIfAbsent(SerialDescriptor descriptor, int index) {
        // absentSeen keeps only the latest call's result and is overwritten each time; for
        // example, an optional element leaves it false.
        absentSeen = !descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable();
        return absentSeen;
    }
}
