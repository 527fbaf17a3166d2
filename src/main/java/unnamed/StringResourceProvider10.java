/*
 * Builds string resource descriptors on demand. invoke returns a new AccountData that pairs a
 * "string:" key with the set of ResourceItem entries that locate its text, and the id given at
 * construction fixes the key. Ids 0 to 28 each select one key, and every other value falls to the
 * default. Every key but one has a single entry with an empty qualifier set in the unqualified
 * values file; case 12 alone also lists language-qualified files.
 */
package unnamed;

import kotlin.collections.EmptySet;

/**
 * As a ResourceSource it builds the descriptor only when invoke is called, not at construction.
 */
public final class StringResourceProvider10 implements ResourceSource {
    /**
     * Fixed per instance, so one provider object yields the same key on every call.
     */
    public final byte id;

    /**
     * The id is not range-checked here. An out-of-range id only shows up at invoke time, as the
     * default key.
     */
    public StringResourceProvider10(byte id) {
        this.id = id;
    }

    /**
     * Nothing is cached: each call allocates a new AccountData and item set, so two calls never
     * return the same instance.
     */
    @Override
    public final Object invoke() {
        // byte is signed, so negative ids and 29 to 127 all reach the default branch and yield
        // child_note rather than failing.
        switch (id) {
            case 0:
                // The key is the string's name with the "string:" prefix. The single item's empty
                // qualifier set contrasts with the "hi" and "ne" qualifiers used in case 12.
                return new AccountData("string:class_name_or_school_name",
                        SetUtils.setOf(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                        5167L, 69L)));
            case 1:
                // The other single-entry cases repeat the shape of case 0; only the key and the
                // two long arguments change from case to case.
                return new AccountData("string:custom_date_range",
                        SetUtils.setOf(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                        6859L, 49L)));
            case 2:
                // Every single-entry case points at the same unqualified strings file path, so
                // renaming that file means changing every case.
                return new AccountData("string:custom_period",
                        SetUtils.setOf(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                        6909L, 73L)));
            case 3:
                return new AccountData("string:daily",
                        SetUtils.setOf(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                        6983L, 37L)));
            case 4:
                return new AccountData("string:date",
                        SetUtils.setOf(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                        7222L, 20L)));
            case 5:
                // Ids do not follow key order: child_gender_label sits at 5, between date and
                // date_later. The child_ and class keys are spread over 0, 5, 11, 17, 22 and the
                // default, so an id cannot be worked out by sorting the keys.
                return new AccountData("string:child_gender_label",
                        SetUtils.setOf(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                        4807L, 46L)));
            case 6:
                return new AccountData("string:date_later",
                        SetUtils.setOf(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                        7021L, 74L)));
            case 7:
                return new AccountData("string:date_of_birth",
                        SetUtils.setOf(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                        7180L, 41L)));
            case 8:
                return new AccountData("string:date_of_birth_in_future",
                        SetUtils.setOf(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                        7096L, 83L)));
            case 9:
                return new AccountData("string:day",
                        SetUtils.setOf(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                        7243L, 15L)));
            case 10:
                return new AccountData("string:deadline",
                        SetUtils.setOf(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                        7259L, 28L)));
            case 11:
                return new AccountData("string:classes",
                        SetUtils.setOf(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                        5272L, 27L)));
            case 12:
                // The only key with several entries, built with ListUtils.setOfItems over an array
                // rather than SetUtils.setOf. It has one item per language file: "hi" and "ne",
                // each with qualifiers from HashCombiner.languageQualifiers, plus the unqualified
                // default file. Each item carries its own pair of long arguments instead of
                // sharing the default's. Adding another translation of this string means adding
                // one more ResourceItem with its qualifier and the matching values- path.
                return new AccountData("string:default_language",
                        ListUtils.setOfItems(new ResourceItem[]{new ResourceItem(HashCombiner.languageQualifiers("hi"),
                        "composeResources/world.respect.shared.generated.resources/values-hi/strings.commonMain.cvr",
                        151L, 136L),
                        new ResourceItem(HashCombiner.languageQualifiers("ne"),
                        "composeResources/world.respect.shared.generated.resources/values-ne/strings.commonMain.cvr",
                        63L, 192L),
                        new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                        7288L, 60L)}));
            case 13:
                return new AccountData("string:delete",
                        SetUtils.setOf(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                        7405L, 22L)));
            case 14:
                return new AccountData("string:delete_this_passkey",
                        SetUtils.setOf(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                        7349L, 55L)));
            case 15:
                return new AccountData("string:descending",
                        SetUtils.setOf(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                        7428L, 34L)));
            case 16:
                return new AccountData("string:describe_feedback_placeholder",
                        SetUtils.setOf(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                        7463L, 93L)));
            case 17:
                return new AccountData("string:child_name_label",
                        SetUtils.setOf(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                        4854L, 40L)));
            case 18:
                return new AccountData("string:description",
                        SetUtils.setOf(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                        7557L, 35L)));
            case 19:
                return new AccountData("string:developed_by",
                        SetUtils.setOf(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                        7593L, 64L)));
            case 20:
                return new AccountData("string:device_settings",
                        SetUtils.setOf(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                        7658L, 43L)));
            case 21:
                return new AccountData("string:device_type",
                        SetUtils.setOf(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                        7702L, 35L)));
            case 22:
                return new AccountData("string:clazz",
                        SetUtils.setOf(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                        5300L, 21L)));
            case 23:
                return new AccountData("string:dismiss",
                        SetUtils.setOf(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                        7781L, 27L)));
            case 24:
                return new AccountData("string:dismiss_invite",
                        SetUtils.setOf(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                        7738L, 42L)));
            case 25:
                return new AccountData("string:dob_label",
                        SetUtils.setOf(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                        7809L, 21L)));
            case 26:
                return new AccountData("string:done",
                        SetUtils.setOf(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                        7831L, 20L)));
            case 27:
                return new AccountData("string:download",
                        SetUtils.setOf(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                        7887L, 28L)));
            case 28:
                return new AccountData("string:downloaded",
                        SetUtils.setOf(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                        7852L, 34L)));
            // Reached for every id outside 0 to 28, so a mistyped id returns child_note instead of
            // raising an error.
            default:
                return new AccountData("string:child_note",
                        SetUtils.setOf(new ResourceItem(EmptySet.INSTANCE,
                        "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr",
                        4895L, 66L)));
        }
    }
}
