/*
 * Maps a byte id to a string-resource Flow whose key starts with string:. Each Flow points at the
 * same shared ResourceSet and the same strings.commonMain.cvr path, and carries two long values
 * per key. Every call builds a new Flow and ResourceFileRange.
 */
package unnamed;

public final class StringResourceProvider3 implements ResourceProvider {
    public final byte $id;

    public StringResourceProvider3(byte id) {
        this.$id = id;
    }

    @Override // unnamed.ResourceProvider
    public final Object provide() {
        // Ids 0 to 28 each have their own key. Any other byte, including a negative one, falls to
        // the default branch, so the switch covers 30 keys in all.
        switch (this.$id) {
            case 0:
                // Ids are not in alphabetical order of key or in order of the first long value, so
                // callers must keep using the exact id given here; renumbering a case changes
                // which text every caller shows.
                return new Flow("string:require_roll_number", ResourceRefs.refs(new ResourceFileRange(ResourceSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 22048L, 87L)));
            case 1:
                // Id 1 is qr_code_badge and id 13 is its description; they are not adjacent ids
                // even though their keys share a prefix.
                return new Flow("string:qr_code_badge", ResourceRefs.refs(new ResourceFileRange(ResourceSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 20630L, 41L)));
            case 2:
                // Id 2 is the description that goes with id 0's require_roll_number.
                return new Flow("string:require_roll_number_description", ResourceRefs.refs(new ResourceFileRange(ResourceSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 21904L, 143L)));
            case 3:
                // Ids 3 and 4 are the separate keys required and required_field, which are easy to
                // swap when editing.
                return new Flow("string:required", ResourceRefs.refs(new ResourceFileRange(ResourceSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 22179L, 28L)));
            case 4:
                return new Flow("string:required_field", ResourceRefs.refs(new ResourceFileRange(ResourceSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 22136L, 42L)));
            case 5:
                // reset_code and the other ids in this run, 5 to 8, follow one another in both key
                // order and first long value.
                return new Flow("string:reset_code", ResourceRefs.refs(new ResourceFileRange(ResourceSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 22208L, 34L)));
            case 6:
                return new Flow("string:respect_is_open_source", ResourceRefs.refs(new ResourceFileRange(ResourceSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 22243L, 218L)));
            case 7:
                return new Flow("string:result", ResourceRefs.refs(new ResourceFileRange(ResourceSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 22462L, 22L)));
            case 8:
                return new Flow("string:retention_rate", ResourceRefs.refs(new ResourceFileRange(ResourceSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 22485L, 42L)));
            case 9:
                // Id 9, quick_easy_sign_in, sits among the re and ro keys, and its first long
                // value of 21151 is lower than those of its numeric neighbours.
                return new Flow("string:quick_easy_sign_in", ResourceRefs.refs(new ResourceFileRange(ResourceSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 21151L, 74L)));
            case 10:
                return new Flow("string:revoke_badge", ResourceRefs.refs(new ResourceFileRange(ResourceSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 22528L, 36L)));
            case 11:
                return new Flow("string:role", ResourceRefs.refs(new ResourceFileRange(ResourceSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 22565L, 20L)));
            case 12:
                // Id 12, saturday, falls in the middle of the save run, ahead of the save keys at
                // ids 14 to 17.
                return new Flow("string:saturday", ResourceRefs.refs(new ResourceFileRange(ResourceSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 22586L, 28L)));
            case 13:
                return new Flow("string:qr_code_badge_description", ResourceRefs.refs(new ResourceFileRange(ResourceSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 20420L, 209L)));
            case 14:
                // The plain save key at id 14 has a first long value of 22719, higher than
                // save_failed, save_password and saved at ids 15 to 17.
                return new Flow("string:save", ResourceRefs.refs(new ResourceFileRange(ResourceSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 22719L, 20L)));
            case 15:
                return new Flow("string:save_failed", ResourceRefs.refs(new ResourceFileRange(ResourceSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 22615L, 39L)));
            case 16:
                return new Flow("string:save_password", ResourceRefs.refs(new ResourceFileRange(ResourceSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 22655L, 41L)));
            case 17:
                return new Flow("string:saved", ResourceRefs.refs(new ResourceFileRange(ResourceSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 22697L, 21L)));
            case 18:
                // Ids 18 and 19 are scan_qr_code and scan_qr_code_badge; the badge variant has the
                // lower first long value.
                return new Flow("string:scan_qr_code", ResourceRefs.refs(new ResourceFileRange(ResourceSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 22791L, 44L)));
            case 19:
                return new Flow("string:scan_qr_code_badge", ResourceRefs.refs(new ResourceFileRange(ResourceSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 22740L, 50L)));
            case 20:
                // Id 20, raw_data, interrupts the scan and school runs.
                return new Flow("string:raw_data", ResourceRefs.refs(new ResourceFileRange(ResourceSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 21226L, 28L)));
            case 21:
                // Ids 21 to 24 and 26 to 28 are school keys; school itself, at id 21, has the
                // highest first long value, 23247.
                return new Flow("string:school", ResourceRefs.refs(new ResourceFileRange(ResourceSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 23247L, 22L)));
            case 22:
                return new Flow("string:school_directories", ResourceRefs.refs(new ResourceFileRange(ResourceSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 22836L, 50L)));
            case 23:
                return new Flow("string:school_directory", ResourceRefs.refs(new ResourceFileRange(ResourceSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 22887L, 48L)));
            case 24:
                return new Flow("string:school_name", ResourceRefs.refs(new ResourceFileRange(ResourceSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 23000L, 35L)));
            case 25:
                // Id 25, qr_code_invalid_format, sits inside the school run, between school_name
                // and school_name_placeholder.
                return new Flow("string:qr_code_invalid_format", ResourceRefs.refs(new ResourceFileRange(ResourceSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 20672L, 62L)));
            case 26:
                return new Flow("string:school_name_placeholder", ResourceRefs.refs(new ResourceFileRange(ResourceSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 22936L, 63L)));
            case 27:
                return new Flow("string:school_not_found", ResourceRefs.refs(new ResourceFileRange(ResourceSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 23036L, 104L)));
            case 28:
                return new Flow("string:school_server_url", ResourceRefs.refs(new ResourceFileRange(ResourceSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 23141L, 49L)));
            default:
                // school_wise_setting is returned for id 29 and for every id with no case of its
                // own, so an out-of-range id gives this text rather than an error.
                return new Flow("string:school_wise_setting", ResourceRefs.refs(new ResourceFileRange(ResourceSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 23191L, 55L)));
        }
    }
}
