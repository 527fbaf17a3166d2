/*
 * Produces localized string resource handles for a shared string table, picking one per id byte,
 * plus two static helpers that resolve strings inside a Compose composition. Each call to get
 * builds a new LocalizedString, pairing a resource key with a single ResourceLocation into the
 * common strings .cvr file under ResourceRoot.INSTANCE. Ids 0 to 28 each have a key, and any other
 * value falls back to the year string. The static get reads an Android string by id, and
 * stringResource hands resource lookup to StringResourceReader.
 */
package unnamed;

public final class StringResources implements ResourceProvider {
    /**
     * Selects which string get returns; it is fixed at construction, so one instance yields the
     * same key on every call, and bytes outside 0 to 28 are accepted without error.
     */
    public final byte $id;

    public StringResources(byte b) {
        this.$id = b;
    }

    @Override
    public final Object get() {
        // Checked in order from 0 upward; the ids do not follow the alphabetical order of the
        // keys, for example 11 is sign_up_with_password and 23 is signing_in, placed between
        // who_can_edit and who_can_view, so locate a string by its id rather than by its place in
        // the list.
        byte b = this.$id;
        if (b == 0) {
            // Every branch points at the same .cvr path and wraps the location with
            // ResourceUtils.singleItem, so each key resolves from one location; apart from the
            // key, only the two numbers after the path differ between branches.
            return new LocalizedString("string:url", ResourceUtils.singleItem(new ResourceLocation(ResourceRoot.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 28735L, 15L)));
        }
        if (b == 1) {
            return new LocalizedString("string:use_link", ResourceUtils.singleItem(new ResourceLocation(ResourceRoot.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 28816L, 28L)));
        }
        if (b == 2) {
            return new LocalizedString("string:use_link_description", ResourceUtils.singleItem(new ResourceLocation(ResourceRoot.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 28751L, 64L)));
        }
        if (b == 3) {
            return new LocalizedString("string:sql", ResourceUtils.singleItem(new ResourceLocation(ResourceRoot.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 26477L, 15L)));
        }
        if (b == 4) {
            return new LocalizedString("string:userId_placeholder", ResourceUtils.singleItem(new ResourceLocation(ResourceRoot.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 28845L, 58L)));
        }
        if (b == 5) {
            return new LocalizedString("string:user_role", ResourceUtils.singleItem(new ResourceLocation(ResourceRoot.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 28904L, 57L)));
        }
        if (b == 6) {
            // Ids 6 through 10 are the username messages: already taken, label, starting with a
            // number, too long and too short.
            return new LocalizedString("string:username_already_taken", ResourceUtils.singleItem(new ResourceLocation(ResourceRoot.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 28962L, 62L)));
        }
        if (b == 7) {
            return new LocalizedString("string:username_label", ResourceUtils.singleItem(new ResourceLocation(ResourceRoot.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 29025L, 34L)));
        }
        if (b == 8) {
            return new LocalizedString("string:username_starts_with_number", ResourceUtils.singleItem(new ResourceLocation(ResourceRoot.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 29060L, 83L)));
        }
        if (b == 9) {
            return new LocalizedString("string:username_too_long", ResourceUtils.singleItem(new ResourceLocation(ResourceRoot.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 29144L, 81L)));
        }
        if (b == 10) {
            return new LocalizedString("string:username_too_short", ResourceUtils.singleItem(new ResourceLocation(ResourceRoot.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 29226L, 78L)));
        }
        if (b == 11) {
            return new LocalizedString("string:sign_up_with_password", ResourceUtils.singleItem(new ResourceLocation(ResourceRoot.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 26004L, 61L)));
        }
        if (b == 12) {
            return new LocalizedString("string:value", ResourceUtils.singleItem(new ResourceLocation(ResourceRoot.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 29305L, 21L)));
        }
        if (b == 13) {
            return new LocalizedString("string:verb", ResourceUtils.singleItem(new ResourceLocation(ResourceRoot.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 29327L, 20L)));
        }
        if (b == 14) {
            return new LocalizedString("string:start_date_label", ResourceUtils.singleItem(new ResourceLocation(ResourceRoot.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 26493L, 40L)));
        }
        if (b == 15) {
            return new LocalizedString("string:waiting_for_approval_to_join", ResourceUtils.singleItem(new ResourceLocation(ResourceRoot.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 29348L, 80L)));
        }
        if (b == 16) {
            return new LocalizedString("string:waiting_title", ResourceUtils.singleItem(new ResourceLocation(ResourceRoot.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 29429L, 49L)));
        }
        if (b == 17) {
            return new LocalizedString("string:want_response_from_team", ResourceUtils.singleItem(new ResourceLocation(ResourceRoot.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 29479L, 83L)));
        }
        if (b == 18) {
            return new LocalizedString("string:wednesday", ResourceUtils.singleItem(new ResourceLocation(ResourceRoot.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 29563L, 29L)));
        }
        if (b == 19) {
            return new LocalizedString("string:weekly", ResourceUtils.singleItem(new ResourceLocation(ResourceRoot.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 29593L, 22L)));
        }
        if (b == 20) {
            return new LocalizedString("string:weeks", ResourceUtils.singleItem(new ResourceLocation(ResourceRoot.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 29616L, 21L)));
        }
        if (b == 21) {
            return new LocalizedString("string:whatsapp_respect", ResourceUtils.singleItem(new ResourceLocation(ResourceRoot.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 29638L, 72L)));
        }
        if (b == 22) {
            return new LocalizedString("string:who_can_edit", ResourceUtils.singleItem(new ResourceLocation(ResourceRoot.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 29711L, 36L)));
        }
        if (b == 23) {
            return new LocalizedString("string:signing_in", ResourceUtils.singleItem(new ResourceLocation(ResourceRoot.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 26094L, 34L)));
        }
        if (b == 24) {
            return new LocalizedString("string:who_can_view", ResourceUtils.singleItem(new ResourceLocation(ResourceRoot.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 29748L, 36L)));
        }
        if (b == 25) {
            return new LocalizedString("string:student", ResourceUtils.singleItem(new ResourceLocation(ResourceRoot.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 26690L, 27L)));
        }
        if (b == 26) {
            return new LocalizedString("string:x_axis", ResourceUtils.singleItem(new ResourceLocation(ResourceRoot.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 29785L, 22L)));
        }
        if (b == 27) {
            return new LocalizedString("string:xapi_verb_assigned", ResourceUtils.singleItem(new ResourceLocation(ResourceRoot.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 29808L, 38L)));
        }
        if (b != 28) {
            // Any id other than 28 that reaches this point, that is 29 to 127 or a negative byte,
            // gets the year string; for example a byte of -1 returns string:year rather than an
            // error.
            return new LocalizedString("string:year", ResourceUtils.singleItem(new ResourceLocation(ResourceRoot.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 29915L, 20L)));
        }
        // Only id 28 reaches this line, and it gets the y_axis string.
        return new LocalizedString("string:y_axis", ResourceUtils.singleItem(new ResourceLocation(ResourceRoot.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 29847L, 22L)));
    }

    // Callers also use this name for the stringResource composables: an Android string by id, and a
    // string resource (see StringResourceReader).
    public static String get(int id, UiComposer composer) {
        // Must run inside a composition, since the Compose stringResource it calls is composable;
        // composer.real unwraps the platform composer, and 0 is passed as the changed flags. An id
        // that names no string resource makes the Android lookup throw.
        return androidx.compose.ui.res.StringResources_androidKt.stringResource(id, composer.real, 0);
    }

    /**
     * Resolves an AccountData resource through StringResourceReader and forwards the caller's
     * changed flags unaltered.
     */
    public static String stringResource(AccountData resource, UiComposer composer, int changed) {
        return StringResourceReader.stringResource(resource, composer, changed);
    }
}
