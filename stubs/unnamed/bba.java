// The changed-flags helper (updateChangedFlags) under its short name `bba.a`: see ComposerUtils.
package unnamed;

public class bba extends ComposerUtils {
    public static int a(int flags) { return updateChangedFlags(flags); }
}
