/*
 * Maps a language index to the resource entry for that language's display name. Each call of
 * getResource builds a new AccountData holding a "string:lang_xx" key and one ResourceLocation in
 * the shared lang_names resource file, given by byte offset and length. Nothing is cached, and the
 * index is fixed when the object is built.
 */
package unnamed;

public final class LangNameResourceProvider implements ResourceSource {
    /**
     * A byte, so values from -128 to 127 are possible; only 0 to 28 have their own case.
     */
    public final byte languageIndex;

    public LangNameResourceProvider(byte language) {
        this.languageIndex = language;
    }

    @Override
    public final Object getResource() {
        // The case order is not key order: most cases run from lang_sm up to lang_ug, but 8, 11,
        // 19 and 23 give lang_ru, lang_pi, lang_rw and lang_pl. Renumbering a case changes which
        // name every caller with that index gets.
        switch (languageIndex) {
            case 0:
                // Each location starts one byte after the entry before it in key order ends. For
                // example, lang_sm covers 5014 plus 35 bytes, ending at 5048, and lang_sn starts
                // at 5050. An edit to any length shifts every later offset.
                return new AccountData("string:lang_sm", ResourceRefs.of(new ResourceLocation(ResourceSet.empty, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 5014L, 35L)));
            case 1:
                return new AccountData("string:lang_sn", ResourceRefs.of(new ResourceLocation(ResourceSet.empty, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 5050L, 27L)));
            case 2:
                return new AccountData("string:lang_so", ResourceRefs.of(new ResourceLocation(ResourceSet.empty, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 5078L, 27L)));
            case 3:
                return new AccountData("string:lang_sq", ResourceRefs.of(new ResourceLocation(ResourceSet.empty, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 5106L, 23L)));
            case 4:
                return new AccountData("string:lang_sr", ResourceRefs.of(new ResourceLocation(ResourceSet.empty, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 5130L, 31L)));
            case 5:
                return new AccountData("string:lang_ss", ResourceRefs.of(new ResourceLocation(ResourceSet.empty, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 5162L, 27L)));
            case 6:
                return new AccountData("string:lang_st", ResourceRefs.of(new ResourceLocation(ResourceSet.empty, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 5190L, 27L)));
            case 7:
                return new AccountData("string:lang_su", ResourceRefs.of(new ResourceLocation(ResourceSet.empty, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 5218L, 31L)));
            case 8:
                // lang_ru at 4642 plus 47 ends at 4688, and lang_rw in case 19 starts at 4690, so
                // the two sit side by side in the file even though their indexes are far apart.
                return new AccountData("string:lang_ru", ResourceRefs.of(new ResourceLocation(ResourceSet.empty, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 4642L, 47L)));
            case 9:
                return new AccountData("string:lang_sv", ResourceRefs.of(new ResourceLocation(ResourceSet.empty, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 5250L, 27L)));
            case 10:
                return new AccountData("string:lang_sw", ResourceRefs.of(new ResourceLocation(ResourceSet.empty, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 5278L, 27L)));
            case 11:
                // lang_pi at 4418 plus 23 is followed by lang_pl at 4442, which is case 23.
                return new AccountData("string:lang_pi", ResourceRefs.of(new ResourceLocation(ResourceSet.empty, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 4418L, 23L)));
            case 12:
                return new AccountData("string:lang_ta", ResourceRefs.of(new ResourceLocation(ResourceSet.empty, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 5306L, 35L)));
            case 13:
                return new AccountData("string:lang_te", ResourceRefs.of(new ResourceLocation(ResourceSet.empty, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 5342L, 39L)));
            case 14:
                return new AccountData("string:lang_tg", ResourceRefs.of(new ResourceLocation(ResourceSet.empty, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 5382L, 31L)));
            case 15:
                return new AccountData("string:lang_th", ResourceRefs.of(new ResourceLocation(ResourceSet.empty, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 5414L, 43L)));
            case 16:
                return new AccountData("string:lang_ti", ResourceRefs.of(new ResourceLocation(ResourceSet.empty, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 5458L, 31L)));
            case 17:
                return new AccountData("string:lang_tk", ResourceRefs.of(new ResourceLocation(ResourceSet.empty, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 5490L, 31L)));
            case 18:
                return new AccountData("string:lang_tl", ResourceRefs.of(new ResourceLocation(ResourceSet.empty, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 5522L, 35L)));
            case 19:
                return new AccountData("string:lang_rw", ResourceRefs.of(new ResourceLocation(ResourceSet.empty, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 4690L, 31L)));
            case 20:
                return new AccountData("string:lang_tn", ResourceRefs.of(new ResourceLocation(ResourceSet.empty, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 5558L, 27L)));
            case 21:
                return new AccountData("string:lang_to", ResourceRefs.of(new ResourceLocation(ResourceSet.empty, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 5586L, 35L)));
            case 22:
                return new AccountData("string:lang_tr", ResourceRefs.of(new ResourceLocation(ResourceSet.empty, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 5622L, 27L)));
            case 23:
                return new AccountData("string:lang_pl", ResourceRefs.of(new ResourceLocation(ResourceSet.empty, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 4442L, 23L)));
            case 24:
                return new AccountData("string:lang_ts", ResourceRefs.of(new ResourceLocation(ResourceSet.empty, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 5650L, 27L)));
            case 25:
                return new AccountData("string:lang_tt", ResourceRefs.of(new ResourceLocation(ResourceSet.empty, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 5678L, 43L)));
            case 26:
                // This is the shortest region here, 19 bytes; lengths run from 19 to 47 across
                // these entries.
                return new AccountData("string:lang_tw", ResourceRefs.of(new ResourceLocation(ResourceSet.empty, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 5722L, 19L)));
            case 27:
                return new AccountData("string:lang_ty", ResourceRefs.of(new ResourceLocation(ResourceSet.empty, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 5742L, 31L)));
            case 28:
                return new AccountData("string:lang_ug", ResourceRefs.of(new ResourceLocation(ResourceSet.empty, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 5774L, 43L)));
            // The default covers 29 and also every other index, negative ones included, so an
            // index out of range silently gives lang_uk rather than failing.
            default:
                return new AccountData("string:lang_uk", ResourceRefs.of(new ResourceLocation(ResourceSet.empty, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 5818L, 43L)));
        }
    }
}
