/*
 * Maps a byte key to an AccountData that pairs a "string:" resource id with the locations where
 * that string is stored. Each location names a resource set, a .cvr file path under
 * composeResources and two integers. get builds a new AccountData and a new location list on every
 * call and caches nothing. Keys 0 through 28 each have their own case. Every other byte value
 * falls through to a shared default entry.
 */
package unnamed;

public final class StringResourceProvider2 implements ResourceSource {
    /**
     * This is fixed at construction, so one provider always resolves the same resource id.
     */
    public final byte key;

    public StringResourceProvider2(byte key) {
        this.key = key;
    }

    @Override
    public final Object get() {
        // Cases appear in no numeric order. The switch matches on the key's value, so reordering
        // cases does not change any result.
        switch (key) {
            // Most cases build a single default-set location through ResourceRefs.of, and all of
            // them point at the same default strings file.
            case 21 -> {
                return new AccountData("string:also_available_in", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 1962, 49)));
            }
            case 6 -> {
                return new AccountData("string:add_student", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 1247, 35)));
            }
            case 8 -> {
                return new AccountData("string:add_teacher", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 1351, 35)));
            }
            // Key 14 and key 26 are distinct entries, "string:accept" and "string:accept_invite".
            // Give each name its own key and do not merge them.
            case 14 -> {
                return new AccountData("string:accept", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 165, 22)));
            }
            case 13 -> {
                return new AccountData("string:all", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 1881, 15)));
            }
            case 9 -> {
                return new AccountData("string:activity_verb", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 383, 41)));
            }
            case 24 -> {
                return new AccountData("string:anyone_with_the_link", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 2265, 56)));
            }
            // The two integers in each location vary per entry, so adding or editing a string
            // means updating them together with the id.
            case 16 -> {
                return new AccountData("string:allow_multiple_people_to_use_this_invite", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 1556, 104)));
            }
            case 1 -> {
                return new AccountData("string:add_new_person", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 1074, 42)));
            }
            case 27 -> {
                return new AccountData("string:app_link_provided_message", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 2322, 117)));
            }
            case 10 -> {
                return new AccountData("string:add_thumbnail", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 1387, 41)));
            }
            case 19 -> {
                return new AccountData("string:already_have_account", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 1897, 64)));
            }
            case 12 -> {
                return new AccountData("string:age_group", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 1501, 29)));
            }
            case 3 -> {
                return new AccountData("string:add_person", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 1145, 34)));
            }
            case 26 -> {
                return new AccountData("string:accept_invite", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 123, 41)));
            }
            case 0 -> {
                return new AccountData("string:add_new", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 1117, 27)));
            }
            case 15 -> {
                return new AccountData("string:all_students", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 1531, 24)));
            }
            case 5 -> {
                return new AccountData("string:add_series", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 1212, 34)));
            }
            case 22 -> {
                return new AccountData("string:android6_warning", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 2012, 196)));
            }
            case 4 -> {
                return new AccountData("string:add_section", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 1180, 31)));
            }
            // Key 2 resolves to "string:absence_percentage". Like every single-location case, it
            // only has a default-set location and no qualified variants.
            case 2 -> {
                return new AccountData("string:absence_percentage", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 84, 38)));
            }
            case 17 -> {
                return new AccountData("string:allow_students_select_account", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 1661, 113)));
            }
            case 7 -> {
                return new AccountData("string:add_tasks_to_assignment", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 1283, 67)));
            }
            case 20 -> {
                return new AccountData("string:actor", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 425, 21)));
            }
            case 23 -> {
                return new AccountData("string:anyone_in_my_school", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 2209, 55)));
            }
            case 18 -> {
                return new AccountData("string:allow_students_select_description", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 1775, 105)));
            }
            case 28 -> {
                return new AccountData("string:app_name", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 2440, 28)));
            }
            case 11 -> {
                return new AccountData("string:admins_in_my_school", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 1445, 55)));
            }
            // Key 25 is the only case with several locations. It lists files for the "hi" and "ne"
            // language qualifiers, built through HashCombiner.qualifier, before the default-set
            // file. It collects them with ListUtils.asList instead of ResourceRefs.of. Each
            // qualified file has its own integers, separate from the default file's.
            case 25 -> {
                return new AccountData("string:app", ListUtils.asList(new ResourceLocation[]{new ResourceLocation(HashCombiner.qualifier("hi"), "composeResources/world.respect.shared.generated.resources/values-hi/strings.commonMain.cvr", 39, 47), new ResourceLocation(HashCombiner.qualifier("ne"), "composeResources/world.respect.shared.generated.resources/values-ne/strings.commonMain.cvr", 43, 19), new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 2766, 15)}));
            }
            // With 29 listed keys, this branch handles every negative byte and every value from 29
            // to 127. For example, a key of 29 or -1 yields "string:app_not_found".
            default -> {
                return new AccountData("string:app_not_found", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 2469, 41)));
            }
        }
    }
}
