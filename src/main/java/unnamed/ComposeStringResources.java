/*
 * Maps a byte index to one string resource descriptor. provide() switches on index and builds a
 * new AccountData each call. Each AccountData pairs a "string:" key with a ResourceRefs-wrapped
 * ResourceLocation, which names a .cvr file under the shared ResourceSet plus an offset and a
 * length inside that file. Indices 0 to 28 each pick a fixed entry, and every other value falls
 * through to the lang_gu entry. Nothing is cached, so repeated calls with the same index allocate
 * fresh but equal-looking objects.
 */
package unnamed;

public final class ComposeStringResources implements ResourceSource {

    /**
     * Set once in the constructor. Only values 0 to 28 select their own entry; any other byte,
     * negative ones included, yields lang_gu.
     */
    public final byte index;

    public ComposeStringResources(byte index) {
        this.index = index;
    }

    @Override
    public Object provide() {

        // Case numbers do not follow key or file order: lang_fi sits at 18 between lang_co and
        // lang_cr, and lang_ee is at 28. Renumbering a case changes which string that index
        // returns.
        switch (index) {
        // The 39 bytes of this entry in lang_names.commonMain.cvr run from 382 up to 421, and
        // lang_ba starts at 422, one byte later.
        case 0:
            return new AccountData(
                    "string:lang_az",
                    ResourceRefs.wrap(
                            new ResourceLocation(
                                    ResourceSet.INSTANCE,
                                    "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr",
                                    382L, 39L)));

        // The offset 422 is the previous offset 382 plus its length 39 plus 1. Changing a length
        // here without shifting the offsets after it would make neighbouring ranges overlap.
        case 1:

            return new AccountData(
                    "string:lang_ba",
                    ResourceRefs.wrap(
                            new ResourceLocation(
                                    ResourceSet.INSTANCE,
                                    "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr",
                                    422L, 47L)));

        // 470 = 422 + 47 + 1, the same one-byte spacing as in the cases before it.
        case 2:

            return new AccountData(
                    "string:lang_be",
                    ResourceRefs.wrap(
                            new ResourceLocation(
                                    ResourceSet.INSTANCE,
                                    "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr",
                                    470L, 55L)));

        // This entry switches to strings.commonMain.cvr, so 9944 counts from the start of that
        // file and does not continue the lang_names offsets.
        case 3:

            return new AccountData(
                    "string:example_url_placeholder",
                    ResourceRefs.wrap(
                            new ResourceLocation(
                                    ResourceSet.INSTANCE,
                                    "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                                    9944L, 51L)));

        // 526 = 470 + 55 + 1, resuming the lang_names chain after the strings entry in case 3.
        case 4:

            return new AccountData(
                    "string:lang_bg",
                    ResourceRefs.wrap(
                            new ResourceLocation(
                                    ResourceSet.INSTANCE,
                                    "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr",
                                    526L, 39L)));

        // This range starts at 10353, past the end of expand_pending_invites at 10062 (9996 + 66).
        // None of these cases reads the bytes in between.
        case 5:

            return new AccountData(
                    "string:feedback_respect",
                    ResourceRefs.wrap(
                            new ResourceLocation(
                                    ResourceSet.INSTANCE,
                                    "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                                    10353L, 56L)));

        case 6:

            return new AccountData(
                    "string:lang_bi",
                    ResourceRefs.wrap(
                            new ResourceLocation(
                                    ResourceSet.INSTANCE,
                                    "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr",
                                    566L, 27L)));

        // 594 = 566 + 27 + 1, following lang_bi from case 6.
        case 7:

            return new AccountData(
                    "string:lang_bm",
                    ResourceRefs.wrap(
                            new ResourceLocation(
                                    ResourceSet.INSTANCE,
                                    "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr",
                                    594L, 43L)));

        // 638 = 594 + 43 + 1.
        case 8:

            return new AccountData(
                    "string:lang_bn",
                    ResourceRefs.wrap(
                            new ResourceLocation(
                                    ResourceSet.INSTANCE,
                                    "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr",
                                    638L, 35L)));

        // 674 = 638 + 35 + 1.
        case 9:

            return new AccountData(
                    "string:lang_bo",
                    ResourceRefs.wrap(
                            new ResourceLocation(
                                    ResourceSet.INSTANCE,
                                    "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr",
                                    674L, 47L)));

        // 722 = 674 + 47 + 1.
        case 10:

            return new AccountData(
                    "string:lang_br",
                    ResourceRefs.wrap(
                            new ResourceLocation(
                                    ResourceSet.INSTANCE,
                                    "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr",
                                    722L, 27L)));

        // 750 = 722 + 27 + 1.
        case 11:

            return new AccountData(
                    "string:lang_bs",
                    ResourceRefs.wrap(
                            new ResourceLocation(
                                    ResourceSet.INSTANCE,
                                    "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr",
                                    750L, 39L)));

        // 790 = 750 + 39 + 1.
        case 12:

            return new AccountData(
                    "string:lang_ca",
                    ResourceRefs.wrap(
                            new ResourceLocation(
                                    ResourceSet.INSTANCE,
                                    "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr",
                                    790L, 27L)));

        // 818 = 790 + 27 + 1.
        case 13:

            return new AccountData(
                    "string:lang_ce",
                    ResourceRefs.wrap(
                            new ResourceLocation(
                                    ResourceSet.INSTANCE,
                                    "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr",
                                    818L, 47L)));

        // 866 = 818 + 47 + 1.
        case 14:

            return new AccountData(
                    "string:lang_ch",
                    ResourceRefs.wrap(
                            new ResourceLocation(
                                    ResourceSet.INSTANCE,
                                    "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr",
                                    866L, 35L)));

        // 9996 = 9944 + 51 + 1, so the one-byte spacing after example_url_placeholder also holds
        // in strings.commonMain.cvr.
        case 15:

            return new AccountData(
                    "string:expand_pending_invites",
                    ResourceRefs.wrap(
                            new ResourceLocation(
                                    ResourceSet.INSTANCE,
                                    "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                                    9996L, 66L)));

        // Starts at 10537, past the end of feedback_respect at 10409 (10353 + 56).
        case 16:

            return new AccountData(
                    "string:feedback_submitted",
                    ResourceRefs.wrap(
                            new ResourceLocation(
                                    ResourceSet.INSTANCE,
                                    "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                                    10537L, 50L)));

        // 902 = 866 + 35 + 1, continuing from lang_ch.
        case 17:

            return new AccountData(
                    "string:lang_co",
                    ResourceRefs.wrap(
                            new ResourceLocation(
                                    ResourceSet.INSTANCE,
                                    "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr",
                                    902L, 23L)));

        // Jumps ahead to offset 1590 even though lang_cr (926) comes at the next index. Cases are
        // ordered by index, not by position in the file.
        case 18:

            return new AccountData(
                    "string:lang_fi",
                    ResourceRefs.wrap(
                            new ResourceLocation(
                                    ResourceSet.INSTANCE,
                                    "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr",
                                    1590L, 23L)));

        // Ends at 977 (926 + 51). The next lang_names entry these cases read is lang_ee at 1266.
        case 19:

            return new AccountData(
                    "string:lang_cr",
                    ResourceRefs.wrap(
                            new ResourceLocation(
                                    ResourceSet.INSTANCE,
                                    "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr",
                                    926L, 51L)));

        // 1614 = 1590 + 23 + 1, chaining from lang_fi.
        case 20:

            return new AccountData(
                    "string:lang_fj",
                    ResourceRefs.wrap(
                            new ResourceLocation(
                                    ResourceSet.INSTANCE,
                                    "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr",
                                    1614L, 39L)));

        // 1654 = 1614 + 39 + 1.
        case 21:

            return new AccountData(
                    "string:lang_fo",
                    ResourceRefs.wrap(
                            new ResourceLocation(
                                    ResourceSet.INSTANCE,
                                    "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr",
                                    1654L, 27L)));

        // 1682 = 1654 + 27 + 1.
        case 22:

            return new AccountData(
                    "string:lang_fr",
                    ResourceRefs.wrap(
                            new ResourceLocation(
                                    ResourceSet.INSTANCE,
                                    "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr",
                                    1682L, 27L)));

        // 1710 = 1682 + 27 + 1.
        case 23:

            return new AccountData(
                    "string:lang_fy",
                    ResourceRefs.wrap(
                            new ResourceLocation(
                                    ResourceSet.INSTANCE,
                                    "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr",
                                    1710L, 23L)));

        // 1734 = 1710 + 23 + 1.
        case 24:

            return new AccountData(
                    "string:lang_ga",
                    ResourceRefs.wrap(
                            new ResourceLocation(
                                    ResourceSet.INSTANCE,
                                    "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr",
                                    1734L, 27L)));

        // 1762 = 1734 + 27 + 1.
        case 25:

            return new AccountData(
                    "string:lang_gd",
                    ResourceRefs.wrap(
                            new ResourceLocation(
                                    ResourceSet.INSTANCE,
                                    "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr",
                                    1762L, 27L)));

        // 1790 = 1762 + 27 + 1.
        case 26:

            return new AccountData(
                    "string:lang_gl",
                    ResourceRefs.wrap(
                            new ResourceLocation(
                                    ResourceSet.INSTANCE,
                                    "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr",
                                    1790L, 23L)));

        // 1814 = 1790 + 23 + 1.
        case 27:

            return new AccountData(
                    "string:lang_gn",
                    ResourceRefs.wrap(
                            new ResourceLocation(
                                    ResourceSet.INSTANCE,
                                    "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr",
                                    1814L, 31L)));

        // Highest numbered case, at offset 1266, which lies between lang_cr and lang_fi in the
        // file.
        case 28:

            return new AccountData(
                    "string:lang_ee",
                    ResourceRefs.wrap(
                            new ResourceLocation(
                                    ResourceSet.INSTANCE,
                                    "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr",
                                    1266L, 27L)));

        // Catches 29 to 127 and -128 to -1. Offset 1846 = 1814 + 31 + 1, right after lang_gn.
        default:

            return new AccountData(
                    "string:lang_gu",
                    ResourceRefs.wrap(
                            new ResourceLocation(
                                    ResourceSet.INSTANCE,
                                    "composeResources/world.respect.shared.generated.resources/values/lang_names.commonMain.cvr",
                                    1846L, 43L)));
        }

    }
}
