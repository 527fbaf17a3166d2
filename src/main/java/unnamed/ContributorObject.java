/*
 * Holds a contributor's name with an optional identifier, sort key and links, as built from
 * serialized input. The constructor takes a bitmask of the fields present in the input. The name
 * must be present, and each absent optional field is stored as null. equals, hashCode and toString
 * compare, hash and print all four fields.
 */
package unnamed;

import java.util.List;

@KotlinSerializable
public final class ContributorObject extends ContributorEntry {
    public static final ContributorCompanion Companion = new ContributorCompanion();
    /**
     * Slots follow the bit order used by the constructor (name, identifier, sortAs, links); only
     * the links slot holds a serializer, made lazily with PUBLICATION mode, and the others are
     * null.
     */
    public static final LazyValue[] childSerializers;
    public final String identifier;
    public final List links;
    public final String name;
    public final String sortAs;

    static {
        SerializerFactory factory = new SerializerFactory((byte) 16);
        childSerializers = new LazyValue[]{null, null, null, LazyFactory.create(ThreadSafetyMode.PUBLICATION, factory)};
    }

    public ContributorObject(int seenFields, String name, String identifier, String sortAs, List links) {
        super();
        // Bit 1 marks name; without it throwMissingFields raises the serialization error, so no
        // instance is built without that bit. Example: seenFields 5 (bits 1 and 4) keeps name and
        // sortAs and sets identifier and links to null even if values were passed.
        if (1 != (seenFields & 1)) {
            SerializationUtils.throwMissingFields(seenFields, 1, ContributorSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = name;
        if ((seenFields & 2) == 0) {
            this.identifier = null;
        } else {
            this.identifier = identifier;
        }
        if ((seenFields & 4) == 0) {
            this.sortAs = null;
        } else {
            this.sortAs = sortAs;
        }
        if ((seenFields & 8) == 0) {
            this.links = null;
        } else {
            this.links = links;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ContributorObject)) {
            return false;
        }
        ContributorObject other = (ContributorObject) object;
        if (!EqualityUtils.areEqual(this.name, other.name)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.identifier, other.identifier)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.sortAs, other.sortAs)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.links, other.links)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // name is hashed directly and null optionals add 0; each step multiplies the running total
        // by 31.
        int i = this.name.hashCode() * 31;
        String identifier = this.identifier;
        int i1 = (i + (identifier == null ? 0 : identifier.hashCode())) * 31;
        String sortAs = this.sortAs;
        int i2 = (i1 + (sortAs == null ? 0 : sortAs.hashCode())) * 31;
        List links = this.links;
        return i2 + (links != null ? links.hashCode() : 0);
    }

    @Override
    public final String toString() {
        final StringBuilder stringBuilder = new StringBuilder("ReadiumContributorObject(name=");
        stringBuilder.append(this.name);
        stringBuilder.append(", identifier=");
        stringBuilder.append(this.identifier);
        stringBuilder.append(", sortAs=");
        stringBuilder.append(this.sortAs);
        stringBuilder.append(", links=");
        stringBuilder.append(this.links);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
