/*
 * Builds a string-resource descriptor chosen by the kind byte fixed at construction. Each get
 * pairs a "string:" key with a singleton set holding one ResourceLocation in the MAIN set, and all
 * of them point into the same values file. Kinds 0 through 28 each have their own key, and every
 * other value falls to the default branch.
 */
package unnamed;

public final class StringResourceProvider5 implements ResourceSource {
    public final byte kind;

    public StringResourceProvider5(byte kind) {
        this.kind = kind;
    }

    /**
     * A new AccountData and location set are built on every call; nothing is cached, so repeated
     * calls give distinct objects with equal contents.
     */
    @Override
    public final Object get() {

        // The kind numbers do not follow key order: kind 5 is sign_in_faster_description although
        // kinds 4 and 6 are toggle keys. Likewise kinds 11, 17 and 22 sit among keys that start
        // with other letters, so a caller's number must be checked against this switch, not
        // against alphabetical position.
        switch (this.kind) {
            case 0:
                // The two numeric arguments are passed to ResourceLocation unchanged. Each case
                // carries its own pair next to its own key, so a key and its pair must be edited
                // together and never swapped between cases.
                AccountData toDateValue = new AccountData("string:something_went_wrong", SingletonSets.of(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 26272L, 56L)));
                return toDateValue;
            case 1:
                AccountData titleValue = new AccountData("string:title", SingletonSets.of(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 27854L, 21L)));
                return titleValue;
            case 2:
                AccountData to_Value = new AccountData("string:to_", SingletonSets.of(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 27876L, 15L)));
                return to_Value;
            case 3:
                AccountData todayValue = new AccountData("string:today", SingletonSets.of(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 27892L, 21L)));
                return todayValue;
            case 4:
                AccountData toggleFullscreenValue = new AccountData("string:toggle_fullscreen", SingletonSets.of(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 27914L, 49L)));
                return toggleFullscreenValue;
            case 5:
                // This key breaks the run of toggle keys around it; its pair also lies well below
                // its neighbours' pairs, which is one more sign that the kinds are not sorted by
                // key.
                AccountData signInFasterDescriptionValue = new AccountData("string:sign_in_faster_description", SingletonSets.of(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 25717L, 170L)));
                return signInFasterDescriptionValue;
            case 6:
                AccountData toggleVisibilityValue = new AccountData("string:toggle_visibility", SingletonSets.of(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 27964L, 49L)));
                return toggleVisibilityValue;
            case 7:
                AccountData top5AppsValue = new AccountData("string:top_5_apps", SingletonSets.of(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 28014L, 34L)));
                return top5AppsValue;
            case 8:
                AccountData top5LanguagesValue = new AccountData("string:top_5_languages", SingletonSets.of(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 28049L, 43L)));
                return top5LanguagesValue;
            case 9:
                AccountData top5LessonsValue = new AccountData("string:top_5_lessons", SingletonSets.of(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 28093L, 41L)));
                return top5LessonsValue;
            case 10:
                AccountData top5SchoolsValue = new AccountData("string:top_5_schools", SingletonSets.of(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 28135L, 41L)));
                return top5SchoolsValue;
            case 11:
                // Same pattern as kind 5: the key starts with "some", between kinds whose keys
                // start with "top", so kind order and key order differ here too.
                AccountData somethingWrongValue = new AccountData("string:something_wrong_with_invite", SingletonSets.of(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 26329L, 119L)));
                return somethingWrongValue;
            case 12:
                AccountData top5StudentsValue = new AccountData("string:top_5_students", SingletonSets.of(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 28177L, 42L)));
                return top5StudentsValue;
            case 13:
                AccountData totalContentUsageValue = new AccountData("string:total_content_usage_duration", SingletonSets.of(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 28220L, 76L)));
                return totalContentUsageValue;
            case 14:
                AccountData totalDurationValue = new AccountData("string:total_duration", SingletonSets.of(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 28297L, 42L)));
                return totalDurationValue;
            case 15:
                AccountData totalScoreValue = new AccountData("string:total_score", SingletonSets.of(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 28340L, 35L)));
                return totalScoreValue;
            case 16:
                AccountData trackChangesValue = new AccountData("string:track_changes", SingletonSets.of(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 28376L, 37L)));
                return trackChangesValue;
            case 17:
                // Kind 17 is sign_up, while sign_up_with_passkey is reached only through the
                // default branch below; the two keys must not be mixed up when adding kinds.
                AccountData signUpValue = new AccountData("string:sign_up", SingletonSets.of(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 26066L, 27L)));
                return signUpValue;
            case 18:
                AccountData tryAgainValue = new AccountData("string:try_again", SingletonSets.of(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 28414L, 29L)));
                return tryAgainValue;
            case 19:
                AccountData tryItValue = new AccountData("string:try_it", SingletonSets.of(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 28444L, 22L)));
                return tryItValue;
            case 20:
                AccountData tuesdayValue = new AccountData("string:tuesday", SingletonSets.of(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 28467L, 27L)));
                return tuesdayValue;
            case 21:
                AccountData undoValue = new AccountData("string:undo", SingletonSets.of(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 28495L, 20L)));
                return undoValue;
            case 22:
                // Another out-of-order key, sitting between kinds whose keys start with "un".
                AccountData sortByValue = new AccountData("string:sort_by", SingletonSets.of(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 26449L, 27L)));
                return sortByValue;
            case 23:
                AccountData unitValue = new AccountData("string:unit", SingletonSets.of(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 28516L, 20L)));
                return unitValue;
            case 24:
                AccountData unknownClassValue = new AccountData("string:unknown_class", SingletonSets.of(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 28537L, 41L)));
                return unknownClassValue;
            case 25:
                AccountData unknownErrorValue = new AccountData("string:unknown_error", SingletonSets.of(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 28579L, 41L)));
                return unknownErrorValue;
            case 26:
                AccountData unspecifiedValue = new AccountData("string:unspecified", SingletonSets.of(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 28621L, 35L)));
                return unspecifiedValue;
            case 27:
                AccountData untitledReportValue = new AccountData("string:untitled_report", SingletonSets.of(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 28657L, 43L)));
                return untitledReportValue;
            case 28:
                AccountData uploadingValue = new AccountData("string:uploading", SingletonSets.of(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 28701L, 33L)));
                return uploadingValue;
            // Reached for kind 29 and for every other byte outside 0..28, negative values
            // included, so an unknown kind quietly yields this descriptor rather than failing.
            default:
                AccountData signUpWithPasskeyValue = new AccountData("string:sign_up_with_passkey", SingletonSets.of(new ResourceLocation(ResourceSet.MAIN, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 25943L, 60L)));
                return signUpWithPasskeyValue;
        }
    }
}
