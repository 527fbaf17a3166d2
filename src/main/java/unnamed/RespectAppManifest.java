/*
 * Holds an app manifest that ManifestSerializer builds. The constructor receives a bitmask of the
 * properties that were present, rejects input missing any required one, and keeps absent optional
 * ones as null. equals, hashCode and toString cover all ten properties in declaration order.
 * childSerializers lines up with those properties by index; only the screenshots list needs its
 * own serializer.
 */
package unnamed;

import java.util.List;

/**
 * Represents information about an app.
 */
@KotlinSerializable
public final class RespectAppManifest {

    public static final ManifestCompanion Companion;

    /**
     * Indexed like the properties, with name at 0 and screenshots at 9. Only slot 9 is non-null,
     * holding a lazily built serializer for the list.
     */
    public static final LazyValue[] childSerializers;

    public final LangMap name;

    public final LangMap description;

    public final String license;

    public final NamedText website;

    public final UriValue icon;

    public final UriValue learningUnits;

    public final UriValue defaultLaunchUri;

    public final AndroidDetails android;

    public final WebDetails web;

    public final List screenshots;

    static {
        Companion = new ManifestCompanion();
        SerializerLambda screenshotsSerializer = new SerializerLambda((byte) 19);
        childSerializers = new LazyValue[]{null, null, null, null, null, null, null, null, null, Lazies.lazyOf(LazyMode.PUBLICATION, screenshotsSerializer)};
    }

    /**
     * Bit i of seen stands for the i-th property: name 0x1, description 0x2, license 0x4, website
     * 0x8, icon 0x10, learningUnits 0x20, defaultLaunchUri 0x40, android 0x80, web 0x100,
     * screenshots 0x200.
     */
    public RespectAppManifest(int seen, LangMap name, LangMap description, String license, NamedText website, UriValue icon, UriValue learningUnits, UriValue defaultLaunchUri, AndroidDetails android, WebDetails web, List screenshots) {
        // name, license, learningUnits and defaultLaunchUri are required
        if ((seen & 0x65) != 101) {
            // Example: seen = 0x61 lacks 0x4 (license), so 0x61 & 0x65 = 0x61, not 0x65. The
            // missing bits are reported against the serializer's descriptor, and the branch never
            // goes on to assign fields.
            SerializationUtils.throwMissingFields(seen, 101, ManifestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = name;
        // An optional property whose bit is clear is stored as null whatever argument was passed.
        // A seen of exactly 0x65 leaves description, website, icon, android, web and screenshots
        // null.
        if ((seen & 0x2) == 0) {
            this.description = null;
        } else {
            this.description = description;
        }
        this.license = license;
        if ((seen & 0x8) == 0) {
            this.website = null;
        } else {
            this.website = website;
        }
        if ((seen & 0x10) == 0) {
            this.icon = null;
        } else {
            this.icon = icon;
        }
        this.learningUnits = learningUnits;
        this.defaultLaunchUri = defaultLaunchUri;
        if ((seen & 0x80) == 0) {
            this.android = null;
        } else {
            this.android = android;
        }
        if ((seen & 0x100) == 0) {
            this.web = null;
        } else {
            this.web = web;
        }
        if ((seen & 0x200) == 0) {
            this.screenshots = null;
        } else {
            this.screenshots = screenshots;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RespectAppManifest)) {
            return false;
        }
        RespectAppManifest other2 = (RespectAppManifest) other;
        // Properties are compared one at a time, stopping at the first mismatch. The optional ones
        // may be null on either side.
        if (!Equality.areEqual(this.name, other2.name)) {
            return false;
        }
        if (!Equality.areEqual(this.description, other2.description)) {
            return false;
        }
        if (!Equality.areEqual(this.license, other2.license)) {
            return false;
        }
        if (!Equality.areEqual(this.website, other2.website)) {
            return false;
        }
        if (!Equality.areEqual(this.icon, other2.icon)) {
            return false;
        }
        if (!Equality.areEqual(this.learningUnits, other2.learningUnits)) {
            return false;
        }
        if (!Equality.areEqual(this.defaultLaunchUri, other2.defaultLaunchUri)) {
            return false;
        }
        if (!Equality.areEqual(this.android, other2.android)) {
            return false;
        }
        if (!Equality.areEqual(this.web, other2.web)) {
            return false;
        }
        return Equality.areEqual(this.screenshots, other2.screenshots);
    }

    @Override
    public final int hashCode() {
        // Each property is folded into the running total with multiplier 31, and absent optional
        // properties add 0. name, license, learningUnits and defaultLaunchUri are hashed without
        // null checks, so they must be non-null here.
        int nameHash = this.name.hashCode() * 31;
        LangMap descriptionValue = this.description;
        int licenseHash = HashCombiner.combineStringHash((nameHash + (descriptionValue == null ? 0 : descriptionValue.hashCode())) * 31, this.license, 31);
        NamedText namedText = this.website;
        // website contributes the hash of its value field, not of the NamedText object itself.
        int websiteHash = (licenseHash + (namedText == null ? 0 : namedText.value.hashCode())) * 31;
        UriValue iconValue = this.icon;
        int iconHash = (websiteHash + (iconValue == null ? 0 : iconValue.hashCode())) * 31;
        int learningUnitsHash = (this.learningUnits.hashCode() + iconHash) * 31;
        int defaultLaunchUriHash = (this.defaultLaunchUri.hashCode() + learningUnitsHash) * 31;
        AndroidDetails androidValue = this.android;
        int androidHash = (defaultLaunchUriHash + (androidValue == null ? 0 : androidValue.hashCode())) * 31;
        WebDetails webValue = this.web;
        int webHash = (androidHash + (webValue == null ? 0 : webValue.hashCode())) * 31;
        List list = this.screenshots;
        return webHash + (list != null ? list.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Every property is printed in declaration order, nulls included.
        return "RespectAppManifest(name=" + this.name + ", description=" + this.description + ", license=" + this.license + ", website=" + this.website + ", icon=" + this.icon + ", learningUnits=" + this.learningUnits + ", defaultLaunchUri=" + this.defaultLaunchUri + ", android=" + this.android + ", web=" + this.web + ", screenshots=" + this.screenshots + ")";
    }
}
