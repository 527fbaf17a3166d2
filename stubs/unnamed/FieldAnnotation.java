package unnamed;

// An annotation type under an invented name, used only as a key of the handlers' property maps;
// see TypeRegistry.
public @interface FieldAnnotation {
}
