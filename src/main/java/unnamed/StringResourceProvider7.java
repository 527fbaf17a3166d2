/*
 * Maps a one-byte kind, fixed at construction, to a string resource descriptor. Each call to
 * provide builds a new AccountData that pairs a "string:" key with the location or locations where
 * that string is stored. Most kinds point at a single entry in either the language-names file or
 * the general strings file, with no language qualifier. One kind lists language-qualified variants
 * as well. Any kind not matched by a case, including every negative byte, falls through to the
 * default.
 */
package unnamed;

public final class StringResourceProvider7 implements ResourceProvider {
    /**
     * Selects which of the thirty entries provide returns: each of the values 0 to 28 has its own
     * case, and all other values share the default.
     */
    public final byte kind;

    public StringResourceProvider7(byte kind) {
        this.kind = kind;
    }

    /**
     * Nothing is cached, so two calls with the same kind return distinct objects with the same
     * contents.
     */
    @Override
    public final Object provide() {
        // Case numbers do not follow the alphabetical order of the keys; for example, 11 gives
        // lang_sc while 22 gives lang_sd. A kind's key must therefore be looked up here rather
        // than inferred from order.
        switch (kind) {
            case 0:
                // Kinds 0 to 15, 17 and 22, plus the default, take their entry from the
                // language-names file with an empty qualifier set, and each kind has its own pair
                // of numbers.
                return new AccountData("string:lang_sa", SetUtils.of(new ResourceLocation(EmptyValueSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 4722L, 51L)));
            case 1:
                return new AccountData("string:lang_ur", SetUtils.of(new ResourceLocation(EmptyValueSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 5862L, 31L)));
            case 2:
                return new AccountData("string:lang_uz", SetUtils.of(new ResourceLocation(EmptyValueSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 5894L, 27L)));
            case 3:
                return new AccountData("string:lang_ve", SetUtils.of(new ResourceLocation(EmptyValueSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 5922L, 31L)));
            case 4:
                return new AccountData("string:lang_vi", SetUtils.of(new ResourceLocation(EmptyValueSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 5954L, 35L)));
            case 5:
                return new AccountData("string:lang_ps", SetUtils.of(new ResourceLocation(EmptyValueSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 4466L, 27L)));
            case 6:
                return new AccountData("string:lang_vo", SetUtils.of(new ResourceLocation(EmptyValueSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 5990L, 27L)));
            case 7:
                return new AccountData("string:lang_wa", SetUtils.of(new ResourceLocation(EmptyValueSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 6018L, 23L)));
            case 8:
                return new AccountData("string:lang_wo", SetUtils.of(new ResourceLocation(EmptyValueSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 6042L, 35L)));
            case 9:
                return new AccountData("string:lang_xh", SetUtils.of(new ResourceLocation(EmptyValueSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 6078L, 27L)));
            case 10:
                return new AccountData("string:lang_yi", SetUtils.of(new ResourceLocation(EmptyValueSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 6106L, 31L)));
            case 11:
                return new AccountData("string:lang_sc", SetUtils.of(new ResourceLocation(EmptyValueSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 4774L, 23L)));
            case 12:
                return new AccountData("string:lang_yo", SetUtils.of(new ResourceLocation(EmptyValueSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 6138L, 35L)));
            case 13:
                return new AccountData("string:lang_za", SetUtils.of(new ResourceLocation(EmptyValueSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 6174L, 23L)));
            case 14:
                return new AccountData("string:lang_zh", SetUtils.of(new ResourceLocation(EmptyValueSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 6198L, 27L)));
            case 15:
                return new AccountData("string:lang_zu", SetUtils.of(new ResourceLocation(EmptyValueSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 6226L, 27L)));
            case 16:
                // Kind 16 is the only one with three locations, and it is built as a list rather
                // than a set. The list holds variants qualified by language "hi" and "ne",
                // followed by the unqualified entry in the default strings file.
                return new AccountData("string:language", ListUtils.fromArray(new ResourceLocation[]{new ResourceLocation(HashCombiner.forLanguage("hi"), "composeResources/world.respect.shared.generated.resources/values-hi/strings.commonMain.cvr", 561L, 32L), new ResourceLocation(HashCombiner.forLanguage("ne"), "composeResources/world.respect.shared.generated.resources/values-ne/strings.commonMain.cvr", 573L, 32L), new ResourceLocation(EmptyValueSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 13041L, 28L)}));
            case 17:
                return new AccountData("string:lang_pt", SetUtils.of(new ResourceLocation(EmptyValueSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 4494L, 31L)));
            case 18:
                // Kinds 18 to 21 and 23 to 28 read a single entry from the general strings file
                // rather than from the language-names file.
                return new AccountData("string:last_30_days", SetUtils.of(new ResourceLocation(EmptyValueSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 13070L, 36L)));
            case 19:
                return new AccountData("string:last_3_months", SetUtils.of(new ResourceLocation(EmptyValueSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 13107L, 41L)));
            case 20:
                return new AccountData("string:last_month_date_range", SetUtils.of(new ResourceLocation(EmptyValueSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 13149L, 45L)));
            case 21:
                return new AccountData("string:last_name", SetUtils.of(new ResourceLocation(EmptyValueSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 13195L, 29L)));
            case 22:
                return new AccountData("string:lang_sd", SetUtils.of(new ResourceLocation(EmptyValueSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 4798L, 27L)));
            case 23:
                return new AccountData("string:last_three_months_date_range", SetUtils.of(new ResourceLocation(EmptyValueSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 13225L, 60L)));
            case 24:
                return new AccountData("string:last_two_week_date_range", SetUtils.of(new ResourceLocation(EmptyValueSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 13286L, 52L)));
            case 25:
                return new AccountData("string:last_updated", SetUtils.of(new ResourceLocation(EmptyValueSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 13339L, 36L)));
            case 26:
                return new AccountData("string:last_week", SetUtils.of(new ResourceLocation(EmptyValueSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 13417L, 29L)));
            case 27:
                return new AccountData("string:last_week_date_range", SetUtils.of(new ResourceLocation(EmptyValueSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 13376L, 40L)));
            case 28:
                return new AccountData("string:learn_more", SetUtils.of(new ResourceLocation(EmptyValueSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 13447L, 34L)));
            default:
                // The default handles every kind above 28 and every negative kind by returning
                // lang_qu, so an unexpected kind never throws and yields this entry instead.
                return new AccountData("string:lang_qu", SetUtils.of(new ResourceLocation(EmptyValueSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 4526L, 31L)));
        }
    }
}
