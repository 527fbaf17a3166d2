package unnamed;

public abstract class DefaultConfig {
    public static final Options DEFAULT_OPTIONS = new Options(246153618, false, OptionFactory.DEFAULT);
}
