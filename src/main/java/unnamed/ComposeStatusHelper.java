/*
 * Supplies two helpers: one maps errors to HTTP status codes, the other draws one clickable status
 * row through a composer. findStatusCode searches an exception's cause chain for an
 * HttpStatusError. showTimeStatus resolves a title, a subtitle, a progress line and a relative
 * time label, and caches the zone, clock reading, formatters and computed label in composer slots.
 * It hands these, with a remembered click action, to ListItemLayout. It must run inside a
 * composition, and its group and remember calls must happen in the same order on every pass.
 */
package unnamed;

import java.text.DateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.time.temporal.Temporal;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public abstract class ComposeStatusHelper {

    /**
     * Checks the given throwable first, then follows getCause and returns the code of the first
     * HttpStatusError, or null. At most 20 links are checked, so a deep or cyclic chain still
     * ends. A wrapper whose cause's cause carries 404 returns 404.
     */
    public static Integer findStatusCode(Throwable $this$findStatusCode) {
        // Throws NullPointerException on a null throwable before the loop starts.
        $this$findStatusCode.getClass();
        Throwable current = $this$findStatusCode;
        for (int i = 0; current != null && i < 20; i++) {
            if (current instanceof HttpStatusError) {
                return Integer.valueOf(((HttpStatusError) current).getStatusCode());
            }
            current = current.getCause();
        }
        return null;
    }

    public static final ComposableContent SPRING_FAST;
    public static final ComposableContent SPRING_MEDIUM;
    public static final ComposableContent SPRING_SLOW;

    static {
        // Each spring constant wraps its own SingletonBody variant, picked by the byte tag; the
        // int passed with it is a group key, so changing it changes composition identity.
        SingletonBody fastBlock = new SingletonBody((byte) 21);
        SPRING_FAST = new ComposableContent(1770255085, false, fastBlock);
        SingletonBody mediumBlock = new SingletonBody((byte) 22);
        SPRING_MEDIUM = new ComposableContent(-1948464683, false, mediumBlock);
        SingletonBody slowBlock = new SingletonBody((byte) 23);
        SPRING_SLOW = new ComposableContent(2006035966, false, slowBlock);
    }

    /**
     * Runs inside a restart group and afterwards registers a restart block, so the row can be
     * recomposed alone with the same arguments. The context modifier reaches that block only when
     * the body is skipped; a fully executed pass hands on BaseModifier.Companion.
     */
    public static final void showTimeStatus(StatusState status, ViewModifier context, ItemClickCallback callback, RecomposeContext composer, int changed) {
        status.getClass();
        LocalizedText subtitle = status.subtitle;
        composer.startRestartGroup(-594059854);
        // Packs per-parameter flags onto the caller's flags. status adds 4 if its instance
        // changed, else 2. The second parameter always adds 48. callback adds 256 if changed, else
        // 128.
        int $changed = changed | (composer.changedInstance(status) ? 4 : 2) | 48 | (composer.changedInstance(callback) ? 256 : 128);
        ViewModifier usedModifier;
        // Skipping is allowed only when the masked flags equal 146. With changed 0 and neither
        // instance changed, 2|48|128 is 178 and 178&147 is 146, so the body may skip. If status
        // changed, 180&147 is 144 and the body runs.
        if (composer.shouldExecute($changed & 1, ($changed & 147) != 146)) {
            Map title = StatusLookup.titleMap(status);
            String resolvedTitle;
            if (title == null) {
                // Each branch opens a replace group with its own key, even when empty, so the null
                // and non-null title paths keep distinct slot layouts.
                composer.startReplaceGroup(1923328374);
                composer.endGroup(false);
                resolvedTitle = null;
            } else {
                composer.startReplaceGroup(1923328375);
                resolvedTitle = Translations.resolve(title, composer);
                composer.endGroup(false);
            }
            // Without a translated title, the trimmed error message is used, then the empty
            // string, so resolvedTitle is never null past this point.
            if (resolvedTitle == null) {
                ErrorInfo errorInfo = StatusLookup.errorInfo(status);
                String message;
                if (errorInfo != null && (message = errorInfo.message) != null) {
                    resolvedTitle = StringChecks.trimOrNull(message);
                } else {
                    resolvedTitle = null;
                }
                if (resolvedTitle == null) {
                    resolvedTitle = "";
                }
            }
            Map translations = subtitle.translations;
            String resolvedSubtitle;
            if (translations == null) {
                composer.startReplaceGroup(1923476182);
                composer.endGroup(false);
                resolvedSubtitle = null;
            } else {
                composer.startReplaceGroup(1923476183);
                resolvedSubtitle = Translations.resolve(translations, composer);
                composer.endGroup(false);
            }
            // Unlike the title, the subtitle can stay null.
            if (resolvedSubtitle == null) {
                resolvedSubtitle = StringChecks.trimOrNull(subtitle.text);
            }
            StatusProgress progressHolder = status.progress;
            ProgressDetails details;
            Number progressRatio;
            if (progressHolder != null && (details = progressHolder.details) != null) {
                progressRatio = details.ratio;
            } else {
                progressRatio = null;
            }
            String progressText;
            if (progressRatio == null) {
                composer.startReplaceGroup(1923610164);
                composer.endGroup(false);
                progressText = null;
            } else {
                composer.startReplaceGroup(1923610165);
                float floatValue = progressRatio.floatValue();
                // A ratio of 0.25 passes 25.0 to NumberFormats.format, giving the resolved label,
                // a colon, that number and a percent sign.
                progressText = ComposeText.resolve((AccountData) StatusStrings.progressLabel.getValue(), composer, 0) + ": " + NumberFormats.format(floatValue * 100.0F) + "%";
                composer.endGroup(false);
            }
            // The remember blocks read slots in call order, and each creates its value only while
            // its slot holds RememberSentinel.EMPTY. Reordering or inserting remember calls shifts
            // which stored value each one reads.
            Object rememberedZone = composer.rememberedValue();
            EmptyMarker empty = RememberSentinel.EMPTY;
            if (rememberedZone == empty) {
                ZoneFactory zoneFactory = TimeZoneRef.Companion;
                rememberedZone = TimeZones.currentSystemDefault();
                composer.updateRememberedValue(rememberedZone);
            }
            TimeZoneRef timeZone = (TimeZoneRef) rememberedZone;
            Object rememberedNow = composer.rememberedValue();
            if (rememberedNow == empty) {
                // The current time is captured once, so relative labels are computed against that
                // first reading for as long as the row keeps its slot.
                rememberedNow = DateTimeConversions.toDateTime(DefaultSettings.INSTANCE.now(), timeZone);
                composer.updateRememberedValue(rememberedNow);
            }
            DateTimeValue now = (DateTimeValue) rememberedNow;
            Object rememberedTimeFormat = composer.rememberedValue();
            if (rememberedTimeFormat == empty) {
                rememberedTimeFormat = DateFormat.getTimeInstance(3, Locale.getDefault());
                composer.updateRememberedValue(rememberedTimeFormat);
            }
            DateFormat timeFormat = (DateFormat) rememberedTimeFormat;
            Object rememberedDateFormat = composer.rememberedValue();
            if (rememberedDateFormat == empty) {
                rememberedDateFormat = DateFormat.getDateInstance(3, Locale.getDefault());
                composer.updateRememberedValue(rememberedDateFormat);
            }
            DateFormat dateFormat = (DateFormat) rememberedDateFormat;
            composer.startReplaceGroup(339164924);
            EnumEntryList weekdays;
            int capacity;
            LinkedHashMap allDaysOfTheWeek = new LinkedHashMap<>((capacity = MapUtils.capacityFor(CollectionsKt2.sizeOrDefault(weekdays = Weekday.ENTRIES, 10))) < 16 ? 16 : capacity);
            EntryIterator it = new EntryIterator(weekdays, (byte) 0);
            while (it.hasNext()) {
                Object next = it.next();
                DayOfWeek day = (DayOfWeek) next;
                day.getClass();
                // weekday entries start at Monday
                AccountData dayName;
                // Ordinals 0 to 6 select the seven localized names. The default branch calls
                // Unreachable.fail and leaves the method.
                switch (day.ordinal()) {
                    case 0:
                        dayName = (AccountData) PrimaryStrings.monday.getValue();
                        break;
                    case 1:
                        dayName = (AccountData) StringTable.tuesday.getValue();
                        break;
                    case 2:
                        dayName = (AccountData) StringTable.wednesday.getValue();
                        break;
                    case 3:
                        dayName = (AccountData) StringTable.thursday.getValue();
                        break;
                    case 4:
                        dayName = (AccountData) Flags3.friday.getValue();
                        break;
                    case 5:
                        dayName = (AccountData) AccountDefaults.saturday.getValue();
                        break;
                    case 6:
                        dayName = (AccountData) StringTable.sunday.getValue();
                        break;
                    default:
                        Unreachable.fail();
                        return;
                }
                allDaysOfTheWeek.put(next, ComposeText.resolve(dayName, composer, 0));
            }
            composer.endGroup(false);
            EpochInstant scheduledTime = status.scheduledTime;
            String timeText;
            if (scheduledTime == null) {
                composer.startReplaceGroup(1924306765);
                composer.endGroup(false);
                timeText = null;
            } else {
                composer.startReplaceGroup(1924306766);
                long millis = scheduledTime.toEpochMillis();
                ComposeText.resolve((AccountData) StringTable.today.getValue(), composer, 0);
                String label = ComposeText.resolve((AccountData) StatusStrings.yesterday.getValue(), composer, 0);
                // The label is recomputed only when the millisecond value or the remembered now
                // changed, or when its slot is empty.
                boolean invalid = composer.changed(millis) | composer.changed(now);
                Object rememberedTime = composer.rememberedValue();
                if (invalid || rememberedTime == empty) {
                    EpochInstantFactory factory = EpochInstant.Companion;
                    DateTimeValue scheduled = DateTimeConversions.toDateTime(EpochInstantFactory.fromEpochMillis(millis), timeZone);
                    DateValue scheduledDate = scheduled.date();
                    DateValue today = now.date();
                    int unitIndex = DateUnits.unitIndex;
                    LocalDate from = scheduledDate.value;
                    Temporal to = (Temporal) today.value;
                    ChronoUnit unit = ChronoUnit.DAYS;
                    // Counts whole days from the scheduled date to today, so past dates are
                    // positive and future dates negative; the count is then clamped to int range.
                    long until = from.until(to, TemporalUnits.days());
                    int daysAgo;
                    if (until > 2147483647L) {
                        daysAgo = Integer.MAX_VALUE;
                    } else if (until < -2147483648L) {
                        daysAgo = Integer.MIN_VALUE;
                    } else {
                        daysAgo = (int) until;
                    }
                    // A count of 0 shows the time of day, and 1 keeps the resolved yesterday
                    // string. Any other count up to 7, negative counts included, shows a weekday
                    // name, and above 7 shows the date. For example, 3 days back gives the weekday
                    // and 10 days back gives the date.
                    if (daysAgo == 0) {
                        label = timeFormat.format(new Date(millis));
                    } else if (daysAgo != 1) {
                        if (daysAgo <= 7) {
                            DayOfWeek dayOfWeek = scheduled.value.getDayOfWeek();
                            // getValue runs from 1 for Monday to 7 for Sunday, so subtracting 1
                            // indexes weekdays; Wednesday gives index 2. A missing entry becomes
                            // the empty string.
                            label = (String) allDaysOfTheWeek.get((DayOfWeek) weekdays.get(dayOfWeek.getValue() - 1));
                            if (label == null) {
                                label = "";
                            }
                        } else {
                            label = dateFormat.format(new Date(millis));
                        }
                    }
                    composer.updateRememberedValue(label);
                    rememberedTime = label;
                }
                timeText = (String) rememberedTime;
                composer.endGroup(false);
            }
            String shownTime = timeText == null ? "" : timeText;
            // Matches the 256 packed above for a changed callback instance, provided the caller's
            // flags brought no other bits in that field.
            boolean callbackChanged = ($changed & 896) == 256;
            boolean invalidClick = composer.changedInstance(status) | callbackChanged;
            Object rememberedClick = composer.rememberedValue();
            // A new StatusActions is built whenever status or callback changed, so the click never
            // acts on a stale pair.
            if (invalidClick || rememberedClick == empty) {
                rememberedClick = new StatusActions(callback, status, (byte) 4);
                composer.updateRememberedValue(rememberedClick);
            }
            ResourceSource onClick = (ResourceSource) rememberedClick;
            ViewModifier base = BaseModifier.Companion;
            ViewModifier clickableModifier = ClickableModifiers.clickable(base, false, null, onClick, 15);
            // Passes four remembered slot lambdas, each with its own int key: the title, the
            // subtitle with progress text, a fixed slot and the time text. The clickable modifier
            // is the second argument.
            ListItemLayout.show(PlatformPromptLauncher.rememberLambda(1835375120, new TextSlot(resolvedTitle, (byte) 18), composer), clickableModifier,
                    PlatformPromptLauncher.rememberLambda(327723219, new TwoLineTextSlot(resolvedSubtitle, progressText, (byte) 3), composer),
                    PlatformPromptLauncher.rememberLambda(-1606483180, new StaticSlot((byte) 15), composer),
                    PlatformPromptLauncher.rememberLambda(754277717, new TextSlot(shownTime, (byte) 19), composer), null, composer,
                    224262, 452);
            usedModifier = base;
        } else {
            composer.skipToGroupEnd();
            usedModifier = context;
        }
        // A restart block is registered only when a scope comes back, and it carries the caller's
        // original changed flags rather than the packed ones.
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new StatusRowRestart(status, usedModifier, callback, changed, (byte) 1);
        }
    }
}
