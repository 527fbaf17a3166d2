/*
 * Builds a string-resource descriptor on demand, with the index byte selecting one of 30 entries.
 * Each entry pairs a "string:" key with its location in the generated compose resource file, and
 * most have only the default-locale location. A new AccountData is created on every call, and
 * nothing is cached between calls.
 */
package unnamed;

public final class StringResourceFactory3 implements ResourceSource {
   public final byte index;

   public StringResourceFactory3(byte index) {
      this.index = index;
   }

   @Override
   public Object create(){
      // Indices 0 to 28 have their own cases; any other value, including negatives and 29, reaches
      // the default case.
      byte i = index;
      AccountData resource;

      switch (i) {
         case 0:
            // Single-location entries wrap one ResourceLocation in the default set through
            // ResourceRefs.wrap; the two numbers are passed through unchanged.
            resource = new AccountData("string:app_version",
                  ResourceRefs.wrap(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 2511L, 35L)));
            break;
         case 1:
            resource = new AccountData("string:add",
                  ResourceRefs.wrap(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 1429L, 15L)));
            break;
         case 2:
            resource = new AccountData("string:application",
                  ResourceRefs.wrap(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 2547L, 35L)));
            break;
         case 3:
            // Keys are not ordered alphabetically by index, so the byte has to match the exact
            // case and cannot be worked out from the key.
            resource = new AccountData("string:approval_not_required_until",
                  ResourceRefs.wrap(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 2583L, 75L)));
            break;
         case 4:
            resource = new AccountData("string:approval_required",
                  ResourceRefs.wrap(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 2659L, 49L)));
            break;
         case 5:
            // The only entry with several locations: Hindi and Nepali variants come first, then
            // the default, all gathered by ListUtils.listOf into one list.
            resource = new AccountData("string:apps",
                  ListUtils.listOf(new ResourceLocation[]{new ResourceLocation(HashCombiner.forLanguage("hi"), "composeResources/world.respect.shared.generated.resources/values-hi/strings.commonMain.cvr", 10L, 28L),
                        new ResourceLocation(HashCombiner.forLanguage("ne"), "composeResources/world.respect.shared.generated.resources/values-ne/strings.commonMain.cvr", 10L, 32L),
                        new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 2745L, 20L)}));
            break;
         case 6:
            resource = new AccountData("string:apps_detail",
                  ResourceRefs.wrap(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 2709L, 35L)));
            break;
         case 7:
            resource = new AccountData("string:ascending",
                  ResourceRefs.wrap(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 2782L, 29L)));
            break;
         case 8:
            // A key starting with "account" sits at index 8 among the "as" keys, which again shows
            // the indices do not follow key order.
            resource = new AccountData("string:account_homepage",
                  ResourceRefs.wrap(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 188L, 48L)));
            break;
         case 9:
            resource = new AccountData("string:assessment_type",
                  ResourceRefs.wrap(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 2812L, 67L)));
            break;
         case 10:
            resource = new AccountData("string:assign",
                  ResourceRefs.wrap(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 3314L, 22L)));
            break;
         case 11:
            resource = new AccountData("string:assign_new_badge_replace",
                  ResourceRefs.wrap(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 2880L, 68L)));
            break;
         case 12:
            // Index 12 maps to "add_a_new_report", not to a key starting with "assign" like its
            // neighbours.
            resource = new AccountData("string:add_a_new_report",
                  ResourceRefs.wrap(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 447L, 48L)));
            break;
         case 13:
            resource = new AccountData("string:assign_qr_code_badge",
                  ResourceRefs.wrap(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 2949L, 56L)));
            break;
         case 14:
            resource = new AccountData("string:assign_to",
                  ResourceRefs.wrap(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 3006L, 29L)));
            break;
         case 15:
            resource = new AccountData("string:assigned",
                  ResourceRefs.wrap(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 3072L, 28L)));
            break;
         case 16:
            resource = new AccountData("string:assigned_to",
                  ResourceRefs.wrap(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 3036L, 35L)));
            break;
         case 17:
            resource = new AccountData("string:assignment",
                  ResourceRefs.wrap(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 3279L, 34L)));
            break;
         case 18:
            resource = new AccountData("string:assignment_name",
                  ResourceRefs.wrap(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 3101L, 43L)));
            break;
         case 19:
            resource = new AccountData("string:assignment_tasks",
                  ResourceRefs.wrap(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 3145L, 48L)));
            break;
         case 20:
            // Index 20 is another key starting with "account", placed between assignment entries.
            resource = new AccountData("string:account_name",
                  ResourceRefs.wrap(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 237L, 36L)));
            break;
         case 21:
            resource = new AccountData("string:assignment_title",
                  ResourceRefs.wrap(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 3194L, 48L)));
            break;
         case 22:
            resource = new AccountData("string:assignments",
                  ResourceRefs.wrap(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 3243L, 35L)));
            break;
         case 23:
            // Index 23 maps to "add_account", out of sequence with the "assignment" keys around
            // it.
            resource = new AccountData("string:add_account",
                  ResourceRefs.wrap(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 496L, 35L)));
            break;
         case 24:
            // The shortest key in the table; like the others it is read only from the default
            // values file.
            resource = new AccountData("string:at",
                  ResourceRefs.wrap(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 3460L, 14L)));
            break;
         case 25:
            resource = new AccountData("string:at_least_one_series_required",
                  ResourceRefs.wrap(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 3337L, 76L)));
            break;
         case 26:
            resource = new AccountData("string:attendance_percentage",
                  ResourceRefs.wrap(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 3414L, 45L)));
            break;
         case 27:
            resource = new AccountData("string:average_content_usage_duration_per_user",
                  ResourceRefs.wrap(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 3475L, 99L)));
            break;
         case 28:
            resource = new AccountData("string:average_duration",
                  ResourceRefs.wrap(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 3575L, 48L)));
            break;
         default:
            // The fallback case: any byte not matched above, from -128 to -1 or from 29 to 127,
            // yields the average_score entry, so an out-of-range index returns this resource
            // rather than failing.
            resource = new AccountData("string:average_score",
                  ResourceRefs.wrap(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 3624L, 41L)));
      }

      // Exactly one case assigns the resource before this return, so the result is never null.
      return resource;
   }
}
