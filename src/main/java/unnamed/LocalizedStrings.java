/*
 * Looks up localized strings or string lists by key and lists the available names.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public interface LocalizedStrings {

    LocalizedStringsCompanion Companion = LocalizedStringsCompanion.INSTANCE;

    List<String> getStringList(String key);

    String getString(String key);

    Set<String> names();
}
