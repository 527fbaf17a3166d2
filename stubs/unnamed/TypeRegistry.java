package unnamed;

import java.util.Map;

// Stands in for R8-outlined builders of annotation property maps (as firebase-encoders'
// FieldDescriptor.Builder.withProperty keeps them: annotation type -> value). The handler family's
// static blocks build nested ones: a type level (a class and its tag), a tag level (a number and
// the map it encloses), and a frozen read-only copy. Each member hands on to Teammates/Factory.
public final class TypeRegistry {
    private TypeRegistry() {
    }

    public static Teammates annotate(Class type, Object value) {
        return new Teammates(type, value);
    }

    public static Teammates annotateMarker(Class type, Object value) {
        return new Teammates(type, value);
    }

    public static Factory atDepth(Map inner, int tag) {
        return new Factory(tag, inner);
    }

    public static Factory atLevel(Map inner, int tag) {
        return new Factory(tag, inner);
    }

    public static Teammates bind(Class type, Object value) {
        return new Teammates(type, value);
    }

    public static Teammates bindToken(Class type, Object value) {
        return new Teammates(type, value);
    }

    public static Teammates bindType(Class type, Object value) {
        return new Teammates(type, value);
    }

    public static Factory chain(Map inner, int tag) {
        return new Factory(tag, inner);
    }

    public static Factory chainParam(Map inner, int tag) {
        return new Factory(tag, inner);
    }

    public static Map complete(Map chain) {
        return Teammates.freeze(chain);
    }

    public static Teammates create(Class type, Object value) {
        return new Teammates(type, value);
    }

    public static Factory depth(Map inner, int tag) {
        return new Factory(tag, inner);
    }

    public static Teammates enclose(Class type, Object value) {
        return new Teammates(type, value);
    }

    public static Map freeze(Map chain) {
        return Teammates.freeze(chain);
    }

    public static Teammates keyed(Class type, Object value) {
        return new Teammates(type, value);
    }

    public static Factory nest(Map inner, int tag) {
        return new Factory(tag, inner);
    }

    public static Teammates nestArgs(Class type, Object value) {
        return new Teammates(type, value);
    }

    public static Teammates nestChain(Class type, Object value) {
        return new Teammates(type, value);
    }

    public static Factory nestToken(Map inner, int tag) {
        return new Factory(tag, inner);
    }

    public static Factory order(Map inner, int tag) {
        return new Factory(tag, inner);
    }

    public static Factory paramOf(Map inner, int tag) {
        return new Factory(tag, inner);
    }

    public static Factory paramOfChained(Map inner, int tag) {
        return new Factory(tag, inner);
    }

    public static Factory project(Map inner, int tag) {
        return new Factory(tag, inner);
    }

    public static Map register(Map chain) {
        return Teammates.freeze(chain);
    }

    public static Teammates register(Class type, Object value) {
        return new Teammates(type, value);
    }

    public static Map seal(Map chain) {
        return Teammates.freeze(chain);
    }

    public static Teammates tagged(Class type, Object value) {
        return new Teammates(type, value);
    }

    public static Teammates token(Class type, Object value) {
        return new Teammates(type, value);
    }

    public static Teammates typeOf(Class type, Object value) {
        return new Teammates(type, value);
    }

    public static Teammates typeOfChained(Class type, Object value) {
        return new Teammates(type, value);
    }

    public static Teammates typeOfRepeated(Class type, Object value) {
        return new Teammates(type, value);
    }

    public static Factory withDepth(Map inner, int tag) {
        return new Factory(tag, inner);
    }

    public static Factory withIndex(Map inner, int tag) {
        return new Factory(tag, inner);
    }

    public static Factory withMarkerTag(Map inner, int tag) {
        return new Factory(tag, inner);
    }

    public static Factory withRank(Map inner, int tag) {
        return new Factory(tag, inner);
    }

    public static Factory withTag(Map inner, int tag) {
        return new Factory(tag, inner);
    }

    public static Factory withTagIndex(Map inner, int tag) {
        return new Factory(tag, inner);
    }

    public static Factory wrap(Map inner, int tag) {
        return new Factory(tag, inner);
    }

    public static Teammates wrap(Class type, Object value) {
        return new Teammates(type, value);
    }

    // Data-class hash steps of a float (hash + its hash) * multiplier, outlined by R8.
    public static int combine(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int combineFloat(float value, int hash, int multiplier) {
        return combine(value, hash, multiplier);
    }

    public static int combineHash(float value, int hash, int multiplier) {
        return combine(value, hash, multiplier);
    }

    public static int hashFloat(float value, int hash, int multiplier) {
        return combine(value, hash, multiplier);
    }

    public static int mixFloat(float value, int hash, int multiplier) {
        return combine(value, hash, multiplier);
    }
}
