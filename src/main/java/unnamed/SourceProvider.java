/*
 * Resource type that also supplies a Source through getSource.
 */
package unnamed;

public interface SourceProvider extends ResourceBase {
   Source getSource();
}
