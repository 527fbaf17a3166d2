/*
 * Interface exposing a loader, metadata, a count and a schema.
 */
package unnamed;

public interface DataSource2 {

    LocalizedStrings getLoader();

    Metadata getMetadata();

    int getCount();

    Schema getSchema();

}
