// Stands in for a library result sink: what it accepts goes to its channel.
package unnamed;

public class ResultSink {
    public final Channel channel;

    public ResultSink(Channel channel) { this.channel = channel; }

    public void accept(Object value) { channel.send(value); }

    public interface Channel {
        void send(Object value);
    }
}
