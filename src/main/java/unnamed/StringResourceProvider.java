/*
 * Maps a byte index to a string resource descriptor: getResource switches on the index fixed at
 * construction and builds a new AccountData. Each AccountData pairs a "string:"-prefixed key with
 * a one-element set made by ResourceRefs.setOf, holding a ResourceLocation in ResourceSet.DEFAULT
 * with the same strings.commonMain.cvr path. Indexes 0 through 28 each have their own key, and
 * every other byte value, negatives included, falls to the default branch. Nothing is cached, so
 * each call allocates a fresh descriptor.
 */
package unnamed;

public final class StringResourceProvider implements ResourceProvider {

    /**
     * Set once in the constructor, so a given provider always yields the same key; only 0 to 28
     * pick distinct branches.
     */
    public final byte index;

    public StringResourceProvider(byte index) {
        this.index = index;
    }

    @Override
    public final Object getResource() {
        switch (this.index) {
            // Index 0 gives permanently_delete_description. The path and ResourceSet.DEFAULT are
            // identical in every branch, so only the key and the two long arguments vary.
            case 0:
                return new AccountData("string:permanently_delete_description",
                        ResourceRefs.setOf(new ResourceLocation(
                                ResourceSet.DEFAULT,
                                "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                                19776L,
                                86L
                        ))
                );
            // Index 1 gives person. Its first long, 19995, is larger than index 2's 19918, so the
            // numeric arguments are not ordered by index.
            case 1:
                return new AccountData("string:person",
                        ResourceRefs.setOf(new ResourceLocation(
                                ResourceSet.DEFAULT,
                                "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                                19995L,
                                22L
                        ))
                );
            // Index 2 gives person_age, with the arguments 19918 and 34.
            case 2:
                return new AccountData("string:person_age",
                        ResourceRefs.setOf(new ResourceLocation(
                                ResourceSet.DEFAULT,
                                "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                                19918L,
                                34L
                        ))
                );
            // Index 3 gives my_collections. Its first long, 15077, is below those of indexes 0 to
            // 2, another place where index order and numeric order differ.
            case 3:
                return new AccountData("string:my_collections",
                        ResourceRefs.setOf(new ResourceLocation(
                                ResourceSet.DEFAULT,
                                "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                                15077L,
                                42L
                        ))
                );
            // Index 4 gives person_gender, with the arguments 19953 and 41.
            case 4:
                return new AccountData("string:person_gender",
                        ResourceRefs.setOf(new ResourceLocation(
                                ResourceSet.DEFAULT,
                                "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                                19953L,
                                41L
                        ))
                );
            // Index 5 gives no_collections_yet, while the related no_collections_yet_description
            // key sits at index 16.
            case 5:
                return new AccountData("string:no_collections_yet",
                        ResourceRefs.setOf(new ResourceLocation(
                                ResourceSet.DEFAULT,
                                "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                                15567L,
                                50L
                        ))
                );
            // Index 6 gives phone_memory, with the arguments 20018 and 36.
            case 6:
                return new AccountData("string:phone_memory",
                        ResourceRefs.setOf(new ResourceLocation(
                                ResourceSet.DEFAULT,
                                "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                                20018L,
                                36L
                        ))
                );
            // Index 7 gives phone_number. It shares the second argument 36 with index 6, so that
            // value alone does not tell entries apart.
            case 7:
                return new AccountData("string:phone_number",
                        ResourceRefs.setOf(new ResourceLocation(
                                ResourceSet.DEFAULT,
                                "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                                20055L,
                                36L
                        ))
                );
            // Index 8 gives platform, with the arguments 20092 and 28.
            case 8:
                return new AccountData("string:platform",
                        ResourceRefs.setOf(new ResourceLocation(
                                ResourceSet.DEFAULT,
                                "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                                20092L,
                                28L
                        ))
                );
            // Index 9 gives play, whose second argument, 20, is the smallest of any branch.
            case 9:
                return new AccountData("string:play",
                        ResourceRefs.setOf(new ResourceLocation(
                                ResourceSet.DEFAULT,
                                "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                                20121L,
                                20L
                        ))
                );
            // Index 10 gives please_click_plus_button_to_add_one, with the second argument 91.
            case 10:
                return new AccountData("string:please_click_plus_button_to_add_one",
                        ResourceRefs.setOf(new ResourceLocation(
                                ResourceSet.DEFAULT,
                                "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                                20142L,
                                91L
                        ))
                );
            // Index 11 gives please_wait, with the arguments 20234 and 35.
            case 11:
                return new AccountData("string:please_wait",
                        ResourceRefs.setOf(new ResourceLocation(
                                ResourceSet.DEFAULT,
                                "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                                20234L,
                                35L
                        ))
                );
            // Index 12 gives profile, with the arguments 20270 and 27.
            case 12:
                return new AccountData("string:profile",
                        ResourceRefs.setOf(new ResourceLocation(
                                ResourceSet.DEFAULT,
                                "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                                20270L,
                                27L
                        ))
                );
            // Index 13 gives proprietary. Its second argument, 35, equals that of index 11.
            case 13:
                return new AccountData("string:proprietary",
                        ResourceRefs.setOf(new ResourceLocation(
                                ResourceSet.DEFAULT,
                                "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                                20298L,
                                35L
                        ))
                );
            // Index 14 gives public_forum, with the arguments 20334 and 36.
            case 14:
                return new AccountData("string:public_forum",
                        ResourceRefs.setOf(new ResourceLocation(
                                ResourceSet.DEFAULT,
                                "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                                20334L,
                                36L
                        ))
                );
            // Index 15 gives n_items. Its first long, 15120, is well below that of index 14
            // (20334) and of index 16 (15464).
            case 15:
                return new AccountData("string:n_items",
                        ResourceRefs.setOf(new ResourceLocation(
                                ResourceSet.DEFAULT,
                                "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                                15120L,
                                31L
                        ))
                );
            // Index 16 gives no_collections_yet_description. Its second argument, 102, is the
            // largest in the switch.
            case 16:
                return new AccountData("string:no_collections_yet_description",
                        ResourceRefs.setOf(new ResourceLocation(
                                ResourceSet.DEFAULT,
                                "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                                15464L,
                                102L
                        ))
                );
            // Index 17 gives qr_badge_options, with the arguments 20371 and 48.
            case 17:
                return new AccountData("string:qr_badge_options",
                        ResourceRefs.setOf(new ResourceLocation(
                                ResourceSet.DEFAULT,
                                "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                                20371L,
                                48L
                        ))
                );
            // Index 18 gives the bare remove key. The longer remove_* keys follow at indexes 20 to
            // 24, with index 19 between them.
            case 18:
                return new AccountData("string:remove",
                        ResourceRefs.setOf(new ResourceLocation(
                                ResourceSet.DEFAULT,
                                "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                                21730L,
                                22L
                        ))
                );
            // Index 19 gives qr_code. Its first long, 20870, is lower than index 18's 21730.
            case 19:
                return new AccountData("string:qr_code",
                        ResourceRefs.setOf(new ResourceLocation(
                                ResourceSet.DEFAULT,
                                "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                                20870L,
                                27L
                        ))
                );
            // Index 20 gives remove_bookmark, the first of five consecutive remove_* entries.
            case 20:
                return new AccountData("string:remove_bookmark",
                        ResourceRefs.setOf(new ResourceLocation(
                                ResourceSet.DEFAULT,
                                "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                                21504L,
                                47L
                        ))
                );
            // Index 21 gives remove_chapter, with the arguments 21552 and 42.
            case 21:
                return new AccountData("string:remove_chapter",
                        ResourceRefs.setOf(new ResourceLocation(
                                ResourceSet.DEFAULT,
                                "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                                21552L,
                                42L
                        ))
                );
            // Index 22 gives remove_from_class, with the arguments 21595 and 49.
            case 22:
                return new AccountData("string:remove_from_class",
                        ResourceRefs.setOf(new ResourceLocation(
                                ResourceSet.DEFAULT,
                                "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                                21595L,
                                49L
                        ))
                );
            // Index 23 gives remove_lesson, with the arguments 21645 and 41.
            case 23:
                return new AccountData("string:remove_lesson",
                        ResourceRefs.setOf(new ResourceLocation(
                                ResourceSet.DEFAULT,
                                "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                                21645L,
                                41L
                        ))
                );
            // Index 24 gives remove_picture, the last of the remove_* run.
            case 24:
                return new AccountData("string:remove_picture",
                        ResourceRefs.setOf(new ResourceLocation(
                                ResourceSet.DEFAULT,
                                "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                                21687L,
                                42L
                        ))
                );
            // Index 25 gives report. It is a separate key from reports at index 26, and neither
            // branch falls through to the other.
            case 25:
                return new AccountData("string:report",
                        ResourceRefs.setOf(new ResourceLocation(
                                ResourceSet.DEFAULT,
                                "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                                21781L,
                                22L
                        ))
                );
            // Index 26 gives reports. Its first long, 21753, is lower than index 25's 21781.
            case 26:
                return new AccountData("string:reports",
                        ResourceRefs.setOf(new ResourceLocation(
                                ResourceSet.DEFAULT,
                                "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                                21753L,
                                27L
                        ))
                );
            // Index 27 gives request_permission, with the arguments 21804 and 50.
            case 27:
                return new AccountData("string:request_permission",
                        ResourceRefs.setOf(new ResourceLocation(
                                ResourceSet.DEFAULT,
                                "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                                21804L,
                                50L
                        ))
                );
            // Index 28 gives quick_contact, the last explicit case.
            case 28:
                return new AccountData("string:quick_contact",
                        ResourceRefs.setOf(new ResourceLocation(
                                ResourceSet.DEFAULT,
                                "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                                21109L,
                                41L
                        ))
                );
            // Reached for index 29 and for every byte outside 0 to 28, such as -1 or 127, so an
            // out-of-range index yields require_password rather than failing.
            default:
                return new AccountData("string:require_password",
                        ResourceRefs.setOf(new ResourceLocation(
                                ResourceSet.DEFAULT,
                                "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                                21855L,
                                48L
                        ))
                );
        }
    }
}
