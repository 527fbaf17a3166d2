package unnamed;

/**
 * CameraX Preview's default config: surface occupancy priority 2, target aspect ratio 0 (4:3), a resolution selector
 * of the 4:3-fallback-auto aspect ratio and the highest available resolution, high resolutions disabled, and an
 * unspecified dynamic range, put into a Preview builder's real options (stand-ins in CameraXStandIns.kt and
 * AndroidxStandIns.kt; the variables keep the first reading's names).
 */
public final class DefaultConfig2 {
    public static final PreviewConfig DEFAULT_CONFIG;

    static {
        AspectRatioPolicy patternKind = AspectRatioPolicy.DEFAULT;
        ResolutionPolicy formatStyle = ResolutionPolicy.HIGHEST;
        ResolutionSelection localDateTimeComponentFormat = new ResolutionSelection(patternKind, formatStyle);
        ConfigBuilder builder = new ConfigBuilder((byte) 3);
        OptionKey daysUntilWeNag = ReminderKeys.DAYS_UNTIL_NAG;
        CameraOptions options = builder.config;
        options.put(daysUntilWeNag, 2);
        OptionKey daysUntilPromoteAsNew = PromotionKeys.DAYS_UNTIL_NEW;
        options.put(daysUntilPromoteAsNew, 0);
        OptionKey pattern = PromotionKeys.PATTERN;
        options.put(pattern, localDateTimeComponentFormat);
        OptionKey enabled = ReminderKeys.ENABLED;
        options.put(enabled, (Boolean) true);
        OptionKey removeOlderThan = CleanupKeys.REMOVE_OLDER_THAN;
        options.put(removeOlderThan, RetentionPeriod.DEFAULT);
        DEFAULT_CONFIG = new PreviewConfig(OptionsBundle.from(options));
    }
}
