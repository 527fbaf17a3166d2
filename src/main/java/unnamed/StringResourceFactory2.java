/*
 * Maps a byte index to a newly built AccountData that pairs a "string:" key with the list of
 * resource locations for that key. invoke switches on the index fixed at construction, and every
 * call allocates new AccountData and ResourceLocation objects instead of returning a shared
 * instance. Most keys have one DEFAULT location wrapped by ResourceRefs.of. Two keys also list hi-
 * and ne-qualified files ahead of the default, and the lang_ keys point at the lang_names file
 * rather than strings.
 */
package unnamed;

public final class StringResourceFactory2 implements ResourceSource {
    /**
     * Indices 0 to 28 each select their own key. Every other byte value, negatives included, falls
     * through to the default case.
     */
    public final byte index;

    public StringResourceFactory2(byte b) {
        this.index = b;
    }

    @Override
    public final Object invoke() {
        // Callers depend on the pairing of index and key, which does not follow alphabetical key
        // order. Renumbering a case therefore changes what existing callers receive.
        switch (this.index) {
            case 0:
                return new AccountData("string:learning_item_section", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 13604L, 57L)));
            case 1:
                return new AccountData("string:learning_item_section_description", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 13482L, 121L)));
            case 2:
                return new AccountData("string:lesser", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 13718L, 26L)));
            case 3:
                // Cases 3, 11, 14, 23 and 25 are the only ones that read from lang_names. Every
                // other case reads from strings.
                return new AccountData("string:lang_se", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 4826L, 39L)));
            case 4:
                return new AccountData("string:lesser_or_equal", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 13662L, 55L)));
            case 5:
                return new AccountData("string:lesson", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 13859L, 22L)));
            case 6:
                return new AccountData("string:lesson_assessment", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 13745L, 49L)));
            case 7:
                return new AccountData("string:lesson_list", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 13795L, 35L)));
            case 8:
                return new AccountData("string:lessons", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 13831L, 27L)));
            case 9:
                // Unlike the single-location cases, this one builds its list with ListUtils.asList
                // over an array. The qualified hi and ne locations come first and the DEFAULT
                // location comes last. For example, index 9 yields "string:lets_get_started" with
                // three locations.
                return new AccountData("string:lets_get_started", ListUtils.asList(new ResourceLocation[]{new ResourceLocation(HashCombiner.qualifier("hi"), "composeResources/world.respect.shared.generated.resources/values-hi/strings.commonMain.cvr", 594L, 72L), new ResourceLocation(HashCombiner.qualifier("ne"), "composeResources/world.respect.shared.generated.resources/values-ne/strings.commonMain.cvr", 606L, 60L), new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 13882L, 48L)}));
            case 10:
                return new AccountData("string:license", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 14024L, 27L)));
            case 11:
                return new AccountData("string:lang_rm", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 4558L, 27L)));
            case 12:
                return new AccountData("string:license_text", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 13931L, 92L)));
            case 13:
                return new AccountData("string:line_chart", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 14052L, 34L)));
            case 14:
                return new AccountData("string:lang_sg", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 4866L, 43L)));
            case 15:
                return new AccountData("string:link_label", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 14087L, 26L)));
            case 16:
                return new AccountData("string:loading", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 14114L, 27L)));
            case 17:
                // Has the same three-location shape as case 9, each location pointing at its own
                // file path.
                return new AccountData("string:login", ListUtils.asList(new ResourceLocation[]{new ResourceLocation(HashCombiner.qualifier("hi"), "composeResources/world.respect.shared.generated.resources/values-hi/strings.commonMain.cvr", 667L, 53L), new ResourceLocation(HashCombiner.qualifier("ne"), "composeResources/world.respect.shared.generated.resources/values-ne/strings.commonMain.cvr", 667L, 69L), new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 14142L, 21L)}));
            case 18:
                return new AccountData("string:logout", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 14164L, 22L)));
            case 19:
                return new AccountData("string:loss_access_passkey_dialog", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 14187L, 138L)));
            case 20:
                return new AccountData("string:make_a_copy", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 14326L, 35L)));
            case 21:
                return new AccountData("string:male", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 14362L, 20L)));
            case 22:
                return new AccountData("string:manage", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 14597L, 22L)));
            case 23:
                return new AccountData("string:lang_rn", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 4586L, 27L)));
            case 24:
                return new AccountData("string:manage_account", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 14383L, 42L)));
            case 25:
                return new AccountData("string:lang_si", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 4910L, 35L)));
            case 26:
                return new AccountData("string:manage_enrollments", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 14426L, 50L)));
            case 27:
                return new AccountData("string:manage_indicators", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 14477L, 49L)));
            case 28:
                return new AccountData("string:manage_school_directories", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 14527L, 69L)));
            // Reached by indices 29 to 127 and by all negative bytes. Each of these yields
            // "string:map".
            default:
                return new AccountData("string:map", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 14677L, 15L)));
        }
    }
}
