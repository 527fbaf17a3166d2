/*
 * Maps kind to one string resource. a() builds a new y37 holding the key name and a list of s06
 * entries that point into generated strings.commonMain.cvr files. Kinds 0 to 28 each have their
 * own key. Every other byte value, including 29 and any negative kind, takes the default branch
 * and yields enrollment_for. Only kind 26 has entries in more than one file; the others wrap a
 * single v22.X entry through xx8.b. Nothing is cached, so each call allocates fresh objects.
 */
package unnamed;

public final class StringResourceSupplier implements cm2 {
    public final byte kind;

    public StringResourceSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {

        // Kind numbers do not follow key order: kind 3 is clock_icon between duration keys, and
        // kind 11 is child_profile_title among edit keys. Callers must use the numbers exactly as
        // listed here, and renumbering a case changes which string every caller receives.
        switch (this.kind){
            case 0:
                // The two long values belong to this key in this file. They must change together
                // with the generated .cvr file and must not be copied between cases.
                return new y37("string:drag", xx8.b(new s06(v22.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 7916L, 36L)));
            case 1:
                return new y37("string:due_date", xx8.b(new s06(v22.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 7953L, 28L)));
            case 2:
                return new y37("string:duration", xx8.b(new s06(v22.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 8085L, 28L)));
            case 3:
                return new y37("string:clock_icon", xx8.b(new s06(v22.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 5322L, 26L)));
            case 4:
                return new y37("string:duration_hours_short", xx8.b(new s06(v22.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 7982L, 32L)));
            case 5:
                return new y37("string:duration_minutes_short", xx8.b(new s06(v22.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 8015L, 34L)));
            case 6:
                return new y37("string:duration_seconds_short", xx8.b(new s06(v22.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 8050L, 34L)));
            case 7:
                // Kind 7 is the plain edit key. The edit_ variants run from kind 8 to 18, with
                // child_profile_title at 11 and close at 14 mixed in.
                return new y37("string:edit", xx8.b(new s06(v22.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 8470L, 20L)));
            case 8:
                return new y37("string:edit_assignment", xx8.b(new s06(v22.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 8114L, 43L)));
            case 9:
                return new y37("string:edit_clazz", xx8.b(new s06(v22.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 8158L, 34L)));
            case 10:
                return new y37("string:edit_collection", xx8.b(new s06(v22.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 8193L, 43L)));
            case 11:
                return new y37("string:child_profile_title", xx8.b(new s06(v22.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 4962L, 47L)));
            case 12:
                return new y37("string:edit_directory", xx8.b(new s06(v22.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 8237L, 42L)));
            case 13:
                return new y37("string:edit_enrollment", xx8.b(new s06(v22.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 8280L, 43L)));
            case 14:
                return new y37("string:close", xx8.b(new s06(v22.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 5378L, 21L)));
            case 15:
                return new y37("string:edit_filters", xx8.b(new s06(v22.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 8324L, 36L)));
            case 16:
                return new y37("string:edit_mapping", xx8.b(new s06(v22.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 8361L, 36L)));
            case 17:
                return new y37("string:edit_person", xx8.b(new s06(v22.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 8398L, 35L)));
            case 18:
                return new y37("string:edit_report", xx8.b(new s06(v22.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 8434L, 35L)));
            case 19:
                return new y37("string:email", xx8.b(new s06(v22.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 8541L, 21L)));
            case 20:
                return new y37("string:email_respect", xx8.b(new s06(v22.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 8491L, 49L)));
            case 21:
                return new y37("string:empty_data", xx8.b(new s06(v22.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 8563L, 34L)));
            case 22:
                return new y37("string:empty_list", xx8.b(new s06(v22.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 8931L, 34L)));
            case 23:
                return new y37("string:choose_item_type", xx8.b(new s06(v22.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 5010L, 48L)));
            case 24:
                // Kinds 24, 26 and 27 are the empty_list_description family, and only the admin
                // variant at 26 has files beyond the base one.
                return new y37("string:empty_list_description", xx8.b(new s06(v22.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 8824L, 106L)));
            case 25:
                return new y37("string:close_button", xx8.b(new s06(v22.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 5349L, 28L)));
            case 26:
                // Built with es.J over an array instead of xx8.b because this key has three
                // entries. The values-hi and values-ne files take il4.q("hi") and il4.q("ne"), and
                // the base file entry with v22.X comes last.
                return new y37("string:empty_list_description_admin", es.J(new s06[]{new s06(il4.q("hi"), "composeResources/world.respect.shared.generated.resources/values-hi/strings.commonMain.cvr", 288L, 212L), new s06(il4.q("ne"), "composeResources/world.respect.shared.generated.resources/values-ne/strings.commonMain.cvr", 256L, 240L), new s06(v22.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 8598L, 100L)}));
            case 27:
                return new y37("string:empty_list_description_non_admin", xx8.b(new s06(v22.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 8699L, 124L)));
            case 28:
                return new y37("string:end_date_label", xx8.b(new s06(v22.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 8966L, 34L)));
            default:
                // Reached for 29 and for every kind outside 0 to 28, so an out-of-range kind
                // returns enrollment_for instead of throwing.
                return new y37("string:enrollment_for", xx8.b(new s06(v22.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 9001L, 46L)));
        }
    }
}
