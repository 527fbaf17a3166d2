// Stands in for an unidentified library builder that takes an avatar and an avatar URL (the file
// named it Builder, a name many files use). Only what BuilderProps sets.
package unnamed;

public class AvatarBuilder {
    public Object avatar;
    public String avatarUrl;
}
