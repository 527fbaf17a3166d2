// Stands in for a library builder whose output writes itself into a sink.
package unnamed;

public interface ResourceBuilder {
    Output getOutput();

    interface Output {
        void write(ResourceSink sink);
    }
}
