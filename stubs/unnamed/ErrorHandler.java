package unnamed;

// The interface of the always-throwing handlers (R8 leftovers of encoders for types that have
// none): one method of two arguments that never returns normally. Implementers name it handle,
// accept, reject, invoke, fail, ...; each default hands on to the next name, so a call by any
// name reaches the implementer's method.
public interface ErrorHandler {
    default void handle(Object value, Object context) { accept(value, context); }
    default void accept(Object value, Object context) { reject(value, context); }
    default void reject(Object value, Object context) { invoke(value, context); }
    default void invoke(Object value, Object context) { fail(value, context); }
    default void fail(Object value, Object context) { handleFailure(value, context); }
    default void handleFailure(Object value, Object context) { throwError(value, context); }
    default void throwError(Object value, Object context) { reportError(value, context); }
    default void reportError(Object value, Object context) { construct(value, context); }
    default void construct(Object value, Object context) { a(value, context); }
    default void a(Object value, Object context) { handle(value, context); }
}
