/*
 * Holds each mode's string form in value, fixed per constant at construction.
 * SchoolDirectoryModeCompanion.fromValue maps a string back by comparing it against these values.
 */
package unnamed;

/**
 * A school directory's mode, written as its value (SchoolDirectoryModeSerializer, serial name
 * world.respect.SchoolDirectoryModeEnum). No file names its constants yet: they go here, each with
 * its value, when a file names them.
 */
public enum SchoolDirectoryMode {
    ;

    public static final SchoolDirectoryModeCompanion Companion = new SchoolDirectoryModeCompanion();

    public final String value;

    SchoolDirectoryMode(String value) {
        this.value = value;
    }
}
