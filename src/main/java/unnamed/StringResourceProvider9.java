/*
 * Produces string resource descriptors on demand. The byte chosen at construction selects one key
 * from a fixed set, and each create call pairs that key with the strings.commonMain.cvr files it
 * can be read from: values, and for some keys values-hi or values-ne. Keys with translations list
 * each language-qualified location ahead of the unqualified default. Keys without translations
 * wrap only the default through ResourceRefs.fromSingle.
 */
package unnamed;

public final class StringResourceProvider9 implements ResourceSource {
    /**
     * Values 0 to 28 each select one case below. Any other byte, negative ones included, falls to
     * the passkey_not_supported entry. The numbering does not follow key order, so renumbering a
     * case changes which string every existing holder resolves.
     */
    public final byte type;

    public StringResourceProvider9(byte type) {
        this.type = type;
    }

    @Override
    public final Object create() {
        // Every case takes one of two shapes: a single unqualified location, or an array whose
        // last element is the unqualified fallback placed after the qualified variants.
        switch (this.type) {
            // Default-only key, wrapped as a single location.
            case 0:
                return new AccountData("string:ok", ResourceRefs.fromSingle(new ResourceLocation(ResourceQualifiers.NONE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 16563L, 14L)));
            case 1:
                return new AccountData("string:old_password", ResourceRefs.fromSingle(new ResourceLocation(ResourceQualifiers.NONE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 16578L, 36L)));
            // First of the four onboarding descriptions. For type 2 the array holds two elements:
            // the "hi" variant, then the default file.
            case 2:
                return new AccountData("string:onboardingDescription1", ArrayCollections.fromArray(new ResourceLocation[]{new ResourceLocation(HashCombiner.languageQualifiers("hi"), "composeResources/world.respect.shared.generated.resources/values-hi/strings.commonMain.cvr", 810L, 290L), new ResourceLocation(ResourceQualifiers.NONE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 16615L, 146L)}));
            case 3:
                return new AccountData("string:more_info", ResourceRefs.fromSingle(new ResourceLocation(ResourceQualifiers.NONE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 14848L, 29L)));
            // Same two-location shape as case 2.
            case 4:
                return new AccountData("string:onboardingDescription2", ArrayCollections.fromArray(new ResourceLocation[]{new ResourceLocation(HashCombiner.languageQualifiers("hi"), "composeResources/world.respect.shared.generated.resources/values-hi/strings.commonMain.cvr", 1101L, 318L), new ResourceLocation(ResourceQualifiers.NONE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 16762L, 138L)}));
            case 5:
                // Cases 5 and 6 complete the descriptions in the same "hi"-then-default form.
                return new AccountData("string:onboardingDescription3", ArrayCollections.fromArray(new ResourceLocation[]{new ResourceLocation(HashCombiner.languageQualifiers("hi"), "composeResources/world.respect.shared.generated.resources/values-hi/strings.commonMain.cvr", 1420L, 558L), new ResourceLocation(ResourceQualifiers.NONE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 16901L, 230L)}));
            case 6:
                return new AccountData("string:onboardingDescription4", ArrayCollections.fromArray(new ResourceLocation[]{new ResourceLocation(HashCombiner.languageQualifiers("hi"), "composeResources/world.respect.shared.generated.resources/values-hi/strings.commonMain.cvr", 1979L, 190L), new ResourceLocation(ResourceQualifiers.NONE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 17132L, 82L)}));
            // The onboarding titles at 7, 8, 9 and 11 share the "hi"-then-default shape.
            case 7:
                return new AccountData("string:onboardingTitle1", ArrayCollections.fromArray(new ResourceLocation[]{new ResourceLocation(HashCombiner.languageQualifiers("hi"), "composeResources/world.respect.shared.generated.resources/values-hi/strings.commonMain.cvr", 2170L, 136L), new ResourceLocation(ResourceQualifiers.NONE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 17215L, 64L)}));
            case 8:
                return new AccountData("string:onboardingTitle2", ArrayCollections.fromArray(new ResourceLocation[]{new ResourceLocation(HashCombiner.languageQualifiers("hi"), "composeResources/world.respect.shared.generated.resources/values-hi/strings.commonMain.cvr", 2307L, 152L), new ResourceLocation(ResourceQualifiers.NONE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 17280L, 64L)}));
            case 9:
                return new AccountData("string:onboardingTitle3", ArrayCollections.fromArray(new ResourceLocation[]{new ResourceLocation(HashCombiner.languageQualifiers("hi"), "composeResources/world.respect.shared.generated.resources/values-hi/strings.commonMain.cvr", 2460L, 60L), new ResourceLocation(ResourceQualifiers.NONE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 17345L, 40L)}));
            // Case 10 sits between the titles and has only the default location.
            case 10:
                return new AccountData("string:network_powered_by", ResourceRefs.fromSingle(new ResourceLocation(ResourceQualifiers.NONE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 15279L, 54L)));
            case 11:
                return new AccountData("string:onboardingTitle4", ArrayCollections.fromArray(new ResourceLocation[]{new ResourceLocation(HashCombiner.languageQualifiers("hi"), "composeResources/world.respect.shared.generated.resources/values-hi/strings.commonMain.cvr", 2521L, 84L), new ResourceLocation(ResourceQualifiers.NONE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 17386L, 44L)}));
            // Cases 12 through 16 all use only the default file.
            case 12:
                return new AccountData("string:open", ResourceRefs.fromSingle(new ResourceLocation(ResourceQualifiers.NONE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 17467L, 20L)));
            case 13:
                return new AccountData("string:open_source", ResourceRefs.fromSingle(new ResourceLocation(ResourceQualifiers.NONE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 17431L, 35L)));
            case 14:
                return new AccountData("string:or", ResourceRefs.fromSingle(new ResourceLocation(ResourceQualifiers.NONE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 17488L, 14L)));
            case 15:
                return new AccountData("string:more_options", ResourceRefs.fromSingle(new ResourceLocation(ResourceQualifiers.NONE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 14878L, 36L)));
            case 16:
                return new AccountData("string:other", ResourceRefs.fromSingle(new ResourceLocation(ResourceQualifiers.NONE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 17602L, 21L)));
            // The only key with three locations. Type 17 yields string:other_options with "hi",
            // then "ne", then the default, so both qualified variants precede the fallback.
            case 17:
                return new AccountData("string:other_options", ArrayCollections.fromArray(new ResourceLocation[]{new ResourceLocation(HashCombiner.languageQualifiers("hi"), "composeResources/world.respect.shared.generated.resources/values-hi/strings.commonMain.cvr", 2606L, 65L), new ResourceLocation(HashCombiner.languageQualifiers("ne"), "composeResources/world.respect.shared.generated.resources/values-ne/strings.commonMain.cvr", 822L, 65L), new ResourceLocation(ResourceQualifiers.NONE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 17503L, 41L)}));
            // From here through case 28, and in the default branch, every key is default-only.
            case 18:
                return new AccountData("string:other_way_to_sign_in", ResourceRefs.fromSingle(new ResourceLocation(ResourceQualifiers.NONE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 17545L, 56L)));
            case 19:
                return new AccountData("string:parent", ResourceRefs.fromSingle(new ResourceLocation(ResourceQualifiers.NONE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 17758L, 22L)));
            case 20:
                return new AccountData("string:parents_only", ResourceRefs.fromSingle(new ResourceLocation(ResourceQualifiers.NONE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 17624L, 36L)));
            // new_password sits at 21 among the parent and passkey keys; its tag, not its
            // alphabetical place, fixes it.
            case 21:
                return new AccountData("string:new_password", ResourceRefs.fromSingle(new ResourceLocation(ResourceQualifiers.NONE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 15334L, 36L)));
            case 22:
                return new AccountData("string:parents_register_and", ResourceRefs.fromSingle(new ResourceLocation(ResourceQualifiers.NONE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 17661L, 96L)));
            case 23:
                return new AccountData("string:passkey", ResourceRefs.fromSingle(new ResourceLocation(ResourceQualifiers.NONE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 18848L, 27L)));
            // passkey_a1 to passkey_a3 take cases 24 to 26 in order.
            case 24:
                return new AccountData("string:passkey_a1", ResourceRefs.fromSingle(new ResourceLocation(ResourceQualifiers.NONE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 17781L, 158L)));
            case 25:
                return new AccountData("string:passkey_a2", ResourceRefs.fromSingle(new ResourceLocation(ResourceQualifiers.NONE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 17940L, 122L)));
            case 26:
                return new AccountData("string:passkey_a3", ResourceRefs.fromSingle(new ResourceLocation(ResourceQualifiers.NONE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 18063L, 258L)));
            // move sits at 27, out of key order like case 21.
            case 27:
                return new AccountData("string:move", ResourceRefs.fromSingle(new ResourceLocation(ResourceQualifiers.NONE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 14963L, 20L)));
            case 28:
                return new AccountData("string:passkey_description", ResourceRefs.fromSingle(new ResourceLocation(ResourceQualifiers.NONE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 18322L, 199L)));
            // Catches 29 to 127 and every negative byte, so an unlisted tag still yields a
            // descriptor instead of an exception.
            default:
                return new AccountData("string:passkey_not_supported", ResourceRefs.fromSingle(new ResourceLocation(ResourceQualifiers.NONE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 18522L, 65L)));
        }
    }
}
