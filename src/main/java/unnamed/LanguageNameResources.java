/*
 * Maps a byte index to one language-name string resource, built on demand from a fixed table of
 * cases. The constructor stores the index, and each call to createLanguageResource switches on it
 * to build a new AccountData that pairs a "string:lang_.." key with a single ResourceLocation in
 * the default resource set. Every entry points at the same lang_names.commonMain.cvr file and
 * differs only in its key and its two long values. Indices 0 to 28 pick distinct keys, and any
 * other byte value falls through to lang_mk.
 */
package unnamed;

/**
 * The index is final, so an instance always yields the same key, though each call still returns a
 * freshly constructed object.
 */
public final class LanguageNameResources implements ResourceProvider {
    // Selects which language name string resource this provider creates.
    public final byte index;

    /**
     * Accepts any byte, including negatives. Nothing checks the range here, so an out-of-table
     * value only shows up later, as the default lang_mk entry.
     */
    public LanguageNameResources(byte b) {
        this.index = b;
    }

    /**
     * Called through the ResourceProvider interface. Each call allocates a new AccountData and
     * ResourceLocation rather than reusing one, so callers comparing by identity get distinct
     * objects.
     */
    @Override
    public final Object createLanguageResource() {
        // Case numbers are not in key order: 7 gives lang_cy, 12 gives lang_es and 19 gives
        // lang_da. An index is only meaningful against this exact table, so moving or renumbering
        // a case changes what existing callers receive.
        switch (index) {
            case 0:
                // Example: new LanguageNameResources((byte) 0).createLanguageResource() yields the
                // key string:lang_kj, with 2718 and 31 passed unchanged to ResourceLocation.
                return new AccountData("string:lang_kj", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 2718L, 31L)));
            case 1:
                return new AccountData("string:lang_eo", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 1370L, 27L)));
            case 2:
                return new AccountData("string:lang_kk", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 2750L, 35L)));
            case 3:
                return new AccountData("string:lang_kl", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 2786L, 31L)));
            case 4:
                return new AccountData("string:lang_km", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 2818L, 47L)));
            case 5:
                return new AccountData("string:lang_kn", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 2866L, 35L)));
            case 6:
                return new AccountData("string:lang_ko", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 2902L, 27L)));
            case 7:
                // Keys outside the lang_k.. to lang_m.. run, such as this lang_cy, sit at
                // scattered indices. A new entry needs a case number that collides with none of
                // them.
                return new AccountData("string:lang_cy", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 1110L, 27L)));
            case 8:
                return new AccountData("string:lang_kr", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 2930L, 39L)));
            case 9:
                return new AccountData("string:lang_ks", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 2970L, 35L)));
            case 10:
                return new AccountData("string:lang_ku", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 3006L, 31L)));
            case 11:
                return new AccountData("string:lang_kv", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 3038L, 35L)));
            case 12:
                return new AccountData("string:lang_es", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 1398L, 27L)));
            case 13:
                return new AccountData("string:lang_kw", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 3074L, 27L)));
            case 14:
                return new AccountData("string:lang_ky", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 3102L, 31L)));
            case 15:
                return new AccountData("string:lang_la", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 3134L, 27L)));
            case 16:
                return new AccountData("string:lang_lb", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 3162L, 35L)));
            case 17:
                return new AccountData("string:lang_lg", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 3198L, 27L)));
            case 18:
                return new AccountData("string:lang_li", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 3226L, 31L)));
            case 19:
                return new AccountData("string:lang_da", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 1138L, 23L)));
            case 20:
                return new AccountData("string:lang_ln", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 3258L, 27L)));
            case 21:
                return new AccountData("string:lang_lo", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 3286L, 43L)));
            case 22:
                return new AccountData("string:lang_lt", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 3330L, 27L)));
            case 23:
                return new AccountData("string:lang_et", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 1426L, 31L)));
            case 24:
                return new AccountData("string:lang_lu", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 3358L, 23L)));
            case 25:
                return new AccountData("string:lang_lv", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 3382L, 27L)));
            case 26:
                return new AccountData("string:lang_mg", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 3410L, 39L)));
            case 27:
                return new AccountData("string:lang_mh", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 3450L, 39L)));
            case 28:
                // Index 28 is the highest explicit case, so the next byte value, 29, already goes
                // to the default branch.
                return new AccountData("string:lang_mi", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 3490L, 31L)));
            // Catches every other byte, from -128 to -1 and from 29 to 127, so a bad index never
            // throws and instead resolves to lang_mk. For example, index 100 and index -1 both
            // return this entry.
            default:
                // The path and ResourceSet.DEFAULT match every other case, so all entries read
                // from the same file and only the key and the two numbers vary.
                return new AccountData("string:lang_mk", ResourceRefs.of(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr", 3522L, 43L)));
        }
    }
}
