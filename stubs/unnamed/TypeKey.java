package unnamed;

// A type key under an invented name; the handlers use it only as a key of their property maps
// (see TypeRegistry). The DI code's TypeKeys.of results are typed with it too.
public interface TypeKey {
}
