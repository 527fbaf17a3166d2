/*
 * Builds one string-resource descriptor chosen by a byte code fixed at construction. Each call to
 * invoke returns a new AccountData pairing a "string:"-prefixed key with a ResourceRefs value,
 * which wraps a ResourceLocation in the shared strings.commonMain.cvr file under
 * ResourceSet.EMPTY. The class keeps no other state, so the same instance can be invoked
 * repeatedly and always yields an equal-looking descriptor for its code. Codes 0 to 28 each select
 * a named entry, and every other value falls through to a single default entry.
 */
package unnamed;

public final class StringResourceSupplier2 implements NoArgFunction {
    /**
     * Chosen by the constructor and never changed afterwards, so one instance always produces the
     * same entry. Nothing checks its range; the switch in invoke handles any byte.
     */
    public final byte variant;

    public StringResourceSupplier2(byte b) {
        this.variant = b;
    }

    /**
     * Builds a fresh AccountData on every call instead of caching one, so callers that compare
     * results by identity will see different objects each time.
     */
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Every case differs only in the key string and the two long arguments. The prefix
                // "string:", the path and ResourceSet.EMPTY are the same throughout, so moving the
                // file means changing every case.
                return new AccountData("string:home", ResourceRefs.of(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 11168L, 20L)));
            case 1:
                return new AccountData("string:hour_unit", ResourceRefs.of(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 11189L, 21L)));
            case 2:
                return new AccountData("string:how_passkey_works", ResourceRefs.of(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 11211L, 49L)));
            case 3:
                // Case numbers are not sorted by their long arguments or their names. Case 2
                // passes 11211 and case 3 passes 9574, so the case number is only the code callers
                // use and says nothing about position in the file.
                return new AccountData("string:error_link_message", ResourceRefs.of(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 9574L, 106L)));
            case 4:
                return new AccountData("string:i_am_parent", ResourceRefs.of(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 11261L, 39L)));
            case 5:
                return new AccountData("string:i_am_student", ResourceRefs.of(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 11301L, 40L)));
            case 6:
                return new AccountData("string:i_have_an_invite_code", ResourceRefs.of(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 11342L, 57L)));
            case 7:
                return new AccountData("string:in_list", ResourceRefs.of(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 11400L, 27L)));
            case 8:
                return new AccountData("string:in_progress_status", ResourceRefs.of(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 11428L, 42L)));
            case 9:
                return new AccountData("string:indicator", ResourceRefs.of(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 11598L, 29L)));
            case 10:
                // Keys are not grouped alphabetically by case. Case 10 is export_data among keys
                // beginning with "in", so look an entry up by its key, not by its neighbours.
                return new AccountData("string:export_data", ResourceRefs.of(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 10167L, 35L)));
            case 11:
                return new AccountData("string:indicator_detail", ResourceRefs.of(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 11471L, 48L)));
            case 12:
                return new AccountData("string:indicator_name", ResourceRefs.of(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 11520L, 42L)));
            case 13:
                return new AccountData("string:indicators", ResourceRefs.of(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 11563L, 34L)));
            case 14:
                return new AccountData("string:install", ResourceRefs.of(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 11628L, 27L)));
            case 15:
                return new AccountData("string:error_message", ResourceRefs.of(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 9681L, 45L)));
            case 16:
                return new AccountData("string:interaction_type", ResourceRefs.of(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 11656L, 48L)));
            case 17:
                return new AccountData("string:interactions_recorded", ResourceRefs.of(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 11705L, 57L)));
            case 18:
                // Case 18 passes 12443, a larger first long than cases 19 to 28 and the default,
                // which again shows the cases follow no numeric order.
                return new AccountData("string:invalid", ResourceRefs.of(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 12443L, 27L)));
            case 19:
                return new AccountData("string:invalid_code", ResourceRefs.of(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 11763L, 52L)));
            case 20:
                return new AccountData("string:invalid_email", ResourceRefs.of(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 11816L, 57L)));
            case 21:
                return new AccountData("string:external_link", ResourceRefs.of(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 10203L, 41L)));
            case 22:
                return new AccountData("string:invalid_invite_code", ResourceRefs.of(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 11874L, 59L)));
            case 23:
                return new AccountData("string:invalid_link", ResourceRefs.of(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 11934L, 36L)));
            case 24:
                return new AccountData("string:invalid_password", ResourceRefs.of(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 11971L, 48L)));
            case 25:
                return new AccountData("string:invalid_report_config", ResourceRefs.of(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 12020L, 57L)));
            case 26:
                return new AccountData("string:invalid_report_format", ResourceRefs.of(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 12078L, 57L)));
            case 27:
                return new AccountData("string:error_qr_already_assigned", ResourceRefs.of(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 9727L, 101L)));
            case 28:
                return new AccountData("string:invalid_school_name", ResourceRefs.of(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 12136L, 55L)));
            // Catches every code not listed above. With variant 29, 100 or a negative byte such as
            // -1, invoke returns the invalid_url entry rather than failing, so an out-of-range
            // code gives a wrong string with no error.
            default:
                return new AccountData("string:invalid_url", ResourceRefs.of(new ResourceLocation(ResourceSet.EMPTY, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 12192L, 39L)));
        }
    }
}
