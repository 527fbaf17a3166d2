/*
 * Enum whose constants each carry the string key they are written as; with no constants declared,
 * entries is an empty list.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * How a class's invite works, written as its key (ClassInviteModeSerializer). No file names its
 * constants yet: they go here, each with its key, when a file names them.
 */
public enum ClassInviteMode {
    ;

    public static final List<ClassInviteMode> entries = Arrays.asList(values());

    public final String key;

    ClassInviteMode(String key) {
        this.key = key;
    }
}
