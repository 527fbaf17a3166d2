package unnamed;

// Stands in for the builder of ML Kit's model metadata record (ResourceDescriptor copies each field).
public class SinkHolder {
    public Object id;
    public Object name;
    public Object spdxId;
    public Object version;
    public Object source;
    public Object url;
    public Object approved;
    public Object deprecated;
    public Object hidden;
    public Object rank;
    public Object priority;
}
