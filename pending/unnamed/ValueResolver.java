package unnamed;

public interface ValueResolver {

    Object resolve(FeedRequest feed, RequestHeaders headers, Continuation2 newValue);

    FeedFlow resolveLabel(FeedRequest feed, RequestHeaders labelValue, FeedRequest name, String value);
}
