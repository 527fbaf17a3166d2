/*
 * Splits a content-type string into a lower-cased type, a lower-cased subtype and a flat array of
 * parameter names and values. ContentType.typePattern is matched once at the start, and
 * ContentType.parameterPattern is then matched repeatedly, each time just past the previous match.
 * Input without a head match, or with text that no parameter match covers, raises
 * IllegalArgumentException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Locale;

public abstract class ContentTypeParser {


    public static final ParserFactory parser = new ParserFactory(
            (byte) 1);

    public static ContentType parse(String regex) {
        // A null input throws NullPointerException here, before any matching.
        regex.getClass();
        Match match0 = ContentType.typePattern.matchAt(0, regex);
        if (match0 != null) {

            GroupList groupList = match0.groupList;
            if (groupList == null) {
                // The group list is built lazily and cached on the match, so the subtype lookup
                // below reuses it.
                groupList = new GroupList(match0);
                match0.groupList = groupList;
            }
            String str0 = (String) groupList.get(1);
            // Locale.ROOT keeps lower-casing independent of the default locale, for example the
            // Turkish dotted and dotless i.
            Locale rootLocale = Locale.ROOT;
            String lowercase = str0.toLowerCase(rootLocale);
            lowercase.getClass();

            GroupList groupList2 = match0.groupList;
            if (groupList2 == null) {
                groupList2 = new GroupList(match0);
                match0.groupList = groupList2;
            }
            String lowercase2 = ((String) groupList2.get(
                    2)).toLowerCase(rootLocale);
            lowercase2.getClass();

            ArrayList arrayList = new ArrayList();

            int i = match0.range().end;
            while (true) {
                // Each scan begins one character past the previous match end, skipping a single
                // separator. Once that position reaches the string length, parsing ends with the
                // pairs gathered so far.
                int i2 = i + 1;
                if (i2 >= regex.length()) {
                    String[] strArr = (String[]) arrayList.toArray(new String[0]);
                    return new ContentType(regex, lowercase, lowercase2, strArr);
                }
                Match matchAt = ContentType.parameterPattern.matchAt(i2, regex);
                if (matchAt != null) {

                    Groups groups = matchAt.groups;

                    Group group = groups.group(1);
                    String value = group != null ? group.value : null;

                    if (value != null) {

                        Group group2 = groups.group(2);
                        String value0 = group2 != null ? group2.value : null;
                        // The value comes from group 2 if present, otherwise from group 3, which
                        // must then exist or getClass throws NullPointerException.
                        if (value0 == null) {
                            Group group3 = groups.group(3);
                            group3.getClass();
                            value0 = group3.value;
                        } else if (StringChecks.startsWith('\'', value0)
                                && StringChecks.endsWith(value0, '\'')
                                && value0.length() > 2) {
                            // Only single-quoted values longer than two characters are unwrapped:
                            // 'abc' becomes abc, while '' stays as two quote characters.
                            value0 = value0.substring(1, value0.length() - 1);

                        }

                        // Names and values alternate, so each value sits at the index right after
                        // its name.
                        arrayList.add(value);
                        arrayList.add(value0);
                    }
                    i = matchAt.range().end;
                } else {
                    // The message quotes everything from the failed scan position to the end of
                    // the input.
                    String substring = regex.substring(i2);
                    throw new IllegalArgumentException(
                            "Parameter is not formatted correctly: \"" + substring
                                    + "\" for: " + ("\"" + regex + '\"'));
                }
            }
        } else {
            throw new IllegalArgumentException(
                    ("No subtype found for: \"" + regex + '\"').toString());
        }
    }


}
