// Stands in for compose-runtime's parsed source information of a group (internal there); a stack-trace frame
// takes it and keeps none.
package unnamed;

public final class SourceInfo {}
