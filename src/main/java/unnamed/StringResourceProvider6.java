/*
 * create() turns the caseIndex byte fixed at construction into a string-resource handle: a string
 * key plus the set of resource-file locations it can be read from. Most keys list only the
 * unqualified strings file. choose_language (5) adds a Hindi entry, and get_started (23) adds
 * Hindi and Nepali entries, each tagged with a language qualifier from HashCombiner.language.
 * Every call allocates a new AccountData and a new location set. Any index outside 0 to 28 falls
 * to the default key, expand_teachers.
 */
package unnamed;

public final class StringResourceProvider6 implements ResourceSource {
    /**
     * This byte is read on every create(). Values 0 to 28 name specific keys, and every other
     * value, negative bytes included, yields expand_teachers.
     */
    public final byte caseIndex;

    /**
     * No range check is done here; an out-of-range value is resolved only by the default branch of
     * create().
     */
    public StringResourceProvider6(byte s) {
        this.caseIndex = s;
    }

    @Override
    public final Object create() {
        // Case order does not follow key order, so callers must pass the exact index of the key
        // they want. For example, 12 is field_required_prompt and 11 is field, and 18 is
        // expand_students while expand_teachers is only the default.
        switch (this.caseIndex) {
            case 0:
                // Cases 0 to 4 return enter_* keys. Each has one location whose qualifier set is
                // ResourceSet.EMPTY, which marks the unqualified file.
                return new AccountData("string:enter_code_label", ResourceRefs.setOf(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 9048, 48)));
            case 1:
                return new AccountData("string:enter_invite_code_message", ResourceRefs.setOf(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 9097, 109)));
            case 2:
                return new AccountData("string:enter_link", ResourceRefs.setOf(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 9207, 34)));
            case 3:
                return new AccountData("string:enter_one_field", ResourceRefs.setOf(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 9242, 91)));
            case 4:
                return new AccountData("string:enter_roll_number", ResourceRefs.setOf(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 9334, 49)));
            case 5:
                // Two locations: the values-hi file under the qualifier from
                // HashCombiner.language("hi"), and the unqualified file. They are collected with
                // ListUtils.asSet from an array rather than with ResourceRefs.setOf.
                return new AccountData("string:choose_language", ListUtils.asSet(new ResourceLocation[]{new ResourceLocation(HashCombiner.language("hi"), "composeResources/world.respect.shared.generated.resources/values-hi/strings.commonMain.cvr", 87, 63), new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 5059, 51)}));
            case 6:
                return new AccountData("string:code", ResourceRefs.setOf(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 5566, 20)));
            case 7:
                return new AccountData("string:enter_school_link", ResourceRefs.setOf(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 9384, 101)));
            case 8:
                return new AccountData("string:feedback_submitted_message", ResourceRefs.setOf(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 10410, 126)));
            case 9:
                return new AccountData("string:equals", ResourceRefs.setOf(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 9486, 26)));
            case 10:
                return new AccountData("string:female", ResourceRefs.setOf(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 10588, 22)));
            case 11:
                return new AccountData("string:field", ResourceRefs.setOf(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 10669, 21)));
            case 12:
                // Every case returns the same type, so putting a key under the wrong index would
                // compile and show the wrong text with no error.
                return new AccountData("string:field_required_prompt", ResourceRefs.setOf(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 10611, 57)));
            case 13:
                return new AccountData("string:filters", ResourceRefs.setOf(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 10691, 27)));
            case 14:
                return new AccountData("string:fingerprint", ResourceRefs.setOf(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 10719, 35)));
            case 15:
                return new AccountData("string:first_name", ResourceRefs.setOf(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 10791, 34)));
            case 16:
                // first_names (16) and first_name (15) differ by one letter, and each index must
                // stay with its own key.
                return new AccountData("string:first_names", ResourceRefs.setOf(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 10755, 35)));
            case 17:
                return new AccountData("string:friday", ResourceRefs.setOf(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 10826, 22)));
            case 18:
                return new AccountData("string:expand_students", ResourceRefs.setOf(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 10063, 51)));
            case 19:
                return new AccountData("string:from", ResourceRefs.setOf(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 10849, 20)));
            case 20:
                return new AccountData("string:gender", ResourceRefs.setOf(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 10901, 22)));
            case 21:
                return new AccountData("string:error_assign_qr_code", ResourceRefs.setOf(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 9513, 60)));
            case 22:
                return new AccountData("string:gender_literal", ResourceRefs.setOf(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 10870, 30)));
            case 23:
                // Three locations, one each for the hi and ne language files plus the unqualified
                // file. This is the only key here with a Nepali entry.
                return new AccountData("string:get_started", ListUtils.asSet(new ResourceLocation[]{new ResourceLocation(HashCombiner.language("hi"), "composeResources/world.respect.shared.generated.resources/values-hi/strings.commonMain.cvr", 501, 59), new ResourceLocation(HashCombiner.language("ne"), "composeResources/world.respect.shared.generated.resources/values-ne/strings.commonMain.cvr", 497, 75), new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 10924, 35)}));
            case 24:
                return new AccountData("string:google_play", ResourceRefs.setOf(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 10960, 47)));
            case 25:
                return new AccountData("string:grade_level", ResourceRefs.setOf(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 11008, 35)));
            case 26:
                return new AccountData("string:graph_data", ResourceRefs.setOf(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 11044, 34)));
            case 27:
                return new AccountData("string:greater", ResourceRefs.setOf(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 11140, 27)));
            case 28:
                return new AccountData("string:greater_or_equal", ResourceRefs.setOf(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 11079, 60)));
            default:
                // Reached for indexes 29 and above and for every negative byte.
                return new AccountData("string:expand_teachers", ResourceRefs.setOf(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 10115, 51)));
        }
    }
}
