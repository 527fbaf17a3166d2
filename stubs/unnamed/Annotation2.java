// Stands in for androidx.compose.ui.text.AnnotatedString.Annotation, the marker of annotations such as UrlAnnotation.
package unnamed;

public interface Annotation2 {}
