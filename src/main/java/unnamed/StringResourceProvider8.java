/*
 * Builds a string resource entry on demand, chosen by a fixed index: each case pairs a key of the
 * form string:name with the resource locations the text can be read from. Each call to create
 * makes a new AccountData and new location objects, so nothing is cached or shared between calls.
 * Most entries have a single location in ResourceSet.MAIN; only case 1 lists three, two of them
 * tagged with qualifiers built from the strings hi and ne.
 */
package unnamed;

public final class StringResourceProvider8 implements ResourceSource {
    /**
     * Set once at construction; the values 0 to 28 pick a specific entry, and any other byte,
     * including negative ones, falls to the default case.
     */
    public final byte index;

    public StringResourceProvider8(byte index) {
        this.index = index;
    }

    @Override
    public final Object create() {
        // Case numbers do not follow the keys' alphabetical order (18 is name, 21 is months, and 5
        // and 6 read a different file), so the entry for an index has to be looked up here rather
        // than inferred from its key. For example, index 3 yields string:menu with one location in
        // the main set.
        switch (this.index) {
            case 0:
                // ResourceRefs.single wraps the one location. The path and the two numbers after
                // it are passed to ResourceLocation as written, and the numbers differ for each
                // key within the same file, so copying a case to add a key means changing all
                // three.
                return new AccountData("string:mapping",
                        ResourceRefs.single(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 14649L, 27L)));
            case 1:
                // string:mapping at 0 and string:mappings at 1 differ only by the final s, so
                // swapping these two indexes would return the wrong text with no error. This entry
                // is built with ListUtils.asList and lists its locations in the order hi, ne, then
                // main, each with its own path and numbers.
                return new AccountData("string:mappings",
                        ListUtils.asList(new ResourceLocation[]{new ResourceLocation(HashCombiner.of("hi"),
                                "composeResources/world.respect.shared.generated.resources/values-hi/strings.commonMain.cvr", 721L, 52L),
                                new ResourceLocation(HashCombiner.of("ne"), "composeResources/world.respect.shared.generated.resources/values-ne/strings.commonMain.cvr", 737L, 44L),
                                new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 14620L, 28L)}));
            case 2:
                return new AccountData("string:memory_card", ResourceRefs.single(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 14693L, 35L)));
            case 3:
                return new AccountData("string:menu", ResourceRefs.single(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 14729L, 20L)));
            case 4:
                return new AccountData("string:minute_unit", ResourceRefs.single(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 14750L, 23L)));
            case 5:
                // Cases 5 and 6 read lang_names.commonMain.cvr; every other case reads a
                // strings.commonMain.cvr file.
                return new AccountData("string:lang_ro", ResourceRefs.single(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 4614L, 27L)));
            case 6:
                return new AccountData("string:lang_sk", ResourceRefs.single(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 4946L, 31L)));
            case 7:
                return new AccountData("string:monday", ResourceRefs.single(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 14774L, 22L)));
            case 8:
                return new AccountData("string:no_data", ResourceRefs.single(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 15618L, 19L)));
            case 9:
                return new AccountData("string:monthly", ResourceRefs.single(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 14797L, 27L)));
            case 10:
                // From here the keys and their numbers follow one pattern: each single-location
                // case has a distinct pair, and none of them shares a pair with another case in
                // the same file.
                return new AccountData("string:no_matching_activity", ResourceRefs.single(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 15638L, 60L)));
            case 11:
                return new AccountData("string:no_matching_data_available_yet", ResourceRefs.single(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 15699L, 82L)));
            case 12:
                return new AccountData("string:no_sections_yet", ResourceRefs.single(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 15782L, 103L)));
            case 13:
                return new AccountData("string:no_student_data_available", ResourceRefs.single(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 15886L, 69L)));
            case 14:
                return new AccountData("string:no_tasks_selected_yet", ResourceRefs.single(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 15956L, 57L)));
            case 15:
                return new AccountData("string:no_textbooks_available", ResourceRefs.single(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 16014L, 62L)));
            case 16:
                return new AccountData("string:none", ResourceRefs.single(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 16077L, 20L)));
            case 17:
                return new AccountData("string:not_equals", ResourceRefs.single(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 16098L, 38L)));
            case 18:
                // name sits at 18, between not_equals and not_found, so the case order differs
                // from the order of the numbers that follow each path.
                return new AccountData("string:name", ResourceRefs.single(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 15152L, 20L)));
            case 19:
                return new AccountData("string:not_found", ResourceRefs.single(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 16137L, 29L)));
            case 20:
                return new AccountData("string:not_in_list", ResourceRefs.single(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 16167L, 35L)));
            case 21:
                return new AccountData("string:months", ResourceRefs.single(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 14825L, 22L)));
            case 22:
                return new AccountData("string:not_set", ResourceRefs.single(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 16203L, 27L)));
            case 23:
                return new AccountData("string:not_started_status", ResourceRefs.single(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 16231L, 42L)));
            case 24:
                return new AccountData("string:nothing_here_at_the_moment", ResourceRefs.single(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 16274L, 70L)));
            case 25:
                return new AccountData("string:number_active_users", ResourceRefs.single(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 16345L, 59L)));
            case 26:
                return new AccountData("string:number_of_activities", ResourceRefs.single(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 16405L, 56L)));
            case 27:
                return new AccountData("string:number_sessions", ResourceRefs.single(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 16462L, 47L)));
            case 28:
                return new AccountData("string:offline_usage_percentage", ResourceRefs.single(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 16510L, 52L)));
            // The default case also answers any index above 28 or below 0, so an out-of-range
            // index yields string:network_error_check_try_again instead of an exception.
            default:
                return new AccountData("string:network_error_check_try_again", ResourceRefs.single(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 15173L, 105L)));
        }
    }
}
