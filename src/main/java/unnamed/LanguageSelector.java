/*
 * Picks a LanguageEntry for the app from configured language codes and a comma-separated tag list.
 * The constructor turns each tag into an entry, indexes the entries by tag, may call findLanguage
 * when the app has no locale language, and then insists that fallbackLanguage is one of the
 * indexed tags. findLanguage shortens each configured code, takes the first one that is indexed,
 * and otherwise uses fallbackLanguage.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

public final class LanguageSelector {

    public final ArrayList entries;

    public final LinkedHashMap entriesByTag;

    public final String fallbackLanguage;

    public final String languageHeader;

    public final ArrayList languages;


    public LanguageSelector(ArrayList languages, LanguageConfig defaultLanguage) {
        this.languages = languages;
        this.languageHeader = "";
        this.fallbackLanguage = "";
        Iterable tags = ListUtils.toList(StringChecks.split("", new String[]{","}, 0, 6));
        ArrayList entryList = new ArrayList<>(CollectionSizes.sizeOrDefault(tags, 10));
        for (String tag : (Iterable<String>) tags) {
            // A tag missing from LanguageNames.BY_TAG becomes its own display value.
            String mapping = (String) LanguageNames.BY_TAG.get(tag);
            entryList.add(new LanguageEntry(tag, mapping == null ? tag : mapping));
        }
        this.entries = entryList;
        final int capacity = MapSizes.capacity(CollectionSizes.sizeOrDefault(this.entries, 10));
        // The map capacity never drops below 16, whatever the entry count.
        int i7 = capacity < 16 ? 16 : capacity;
        final LinkedHashMap entriesByTag2 = new LinkedHashMap<>(i7);
        int size = this.entries.size();
        int index = 0;
        while (index < size) {
            Object entry = this.entries.get(index);
            index++;
            // Tags keep list order; a repeated tag keeps its first position but holds the later
            // entry.
            entriesByTag2.put(((LanguageEntry) entry).tag, entry);
        }
        this.entriesByTag = entriesByTag2;
        Locale locale;
        String str2;
        if (!AppLocales.current().isEmpty() && (locale = AppLocales.current().get(0)) != null) {
            str2 = locale.getLanguage();
        } else {
            str2 = null;
        }
        if (str2 == null || str2.length() == 0) {
            // The chosen entry is discarded; the call matters only for its failure when no code or
            // fallback matches.
            findLanguage(this);
        }
        if (!this.entriesByTag.containsKey(this.fallbackLanguage)) {
            SharedLambda.fail(ExceptionFactory.join("available languages ", this.languageHeader, " does not include fallback: '", this.fallbackLanguage, "'"));
            throw null;
        }
    }

    public static LanguageEntry findLanguage(final LanguageSelector selector) {
        ArrayList languages = selector.languages;
        LinkedHashMap entriesByTag = selector.entriesByTag;
        ArrayList codes = new ArrayList<>(CollectionSizes.sizeOrDefault(languages, 10));
        int size = languages.size();
        int index = 0;
        int i = 0;
        while (i < size) {
            Object language = languages.get(i);
            i++;
            codes.add(StringChecks.take(2, (String) language));
        }
        int codeCount = codes.size();
        Object next;
        // Linear search over the shortened codes; for codes [fr, en] with only en indexed, fr is
        // skipped and en is returned.
        do {
            if (index >= codeCount) {
                next = null;
                break;
            }
            next = codes.get(index);
            index++;
        } while (!entriesByTag.containsKey((String) next));
        String lang = (String) next;
        if (lang == null) {
            lang = selector.fallbackLanguage;
        }
        final LanguageEntry result = (LanguageEntry) entriesByTag.get(lang);
        if (result != null) {
            return result;
        }
        // Reached when neither a configured code nor fallbackLanguage is indexed; null is returned
        // only if fail returns.
        SharedLambda.fail(Strings.concat("Language '", lang, "' is not configured as a supported language"));
        return null;
    }
}
