/*
 * Converts any object into Ktor outgoing content for an HTTP body.
 */
package unnamed;

public interface ResultTransform {
    public io.ktor.http.content.OutgoingContent apply(Object obj);
}
