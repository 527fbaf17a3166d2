package unnamed;

public final class DefaultConfig2 {
    public static final AppConfig DEFAULT_CONFIG;

    static {
        PatternKind patternKind = PatternKind.PRIMARY;
        FormatStyle formatStyle = FormatStyle.DEFAULT;
        PatternFormat localDateTimeComponentFormat = new PatternFormat(patternKind, formatStyle);
        ConfigBuilder builder = new ConfigBuilder((byte) 3);
        OptionKey daysUntilWeNag = ReminderKeys.DAYS_UNTIL_NAG;
        OptionMap options = builder.options;
        options.put(daysUntilWeNag, 2);
        OptionKey daysUntilPromoteAsNew = PromotionKeys.DAYS_UNTIL_NEW;
        options.put(daysUntilPromoteAsNew, 0);
        OptionKey pattern = PromotionKeys.PATTERN;
        options.put(pattern, localDateTimeComponentFormat);
        OptionKey enabled = ReminderKeys.ENABLED;
        options.put(enabled, (Boolean) true);
        OptionKey removeOlderThan = CleanupKeys.REMOVE_OLDER_THAN;
        options.put(removeOlderThan, RetentionPeriod.DEFAULT);
        DEFAULT_CONFIG = new AppConfig(ConfigFactory.build(options));
    }
}
