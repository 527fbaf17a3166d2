// Stands in for the Ktor transform-request-body context (a context with no members of its own); nothing to hand on.
package unnamed;

public class TransformScope {}
