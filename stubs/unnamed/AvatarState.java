// Stands in for an unidentified library state with an avatar and an avatar URL that ContentUpdater
// applies to an AvatarBuilder (the file named it ViewState, a name another file uses for its view).
// Only what ContentUpdater reads.
package unnamed;

public class AvatarState {
    public Object avatar;
    public String avatar_url;
}
