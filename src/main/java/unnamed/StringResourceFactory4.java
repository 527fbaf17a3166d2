/*
 * Builds one string resource reference each time a() is called, chosen by the byte fixed at
 * construction. Every branch creates a StringResourceRef whose key names the string, for example
 * "string:back". Its location goes through ResourceRefs.b and is a new ResourceLocation in
 * ResourceSet.X with the same strings file and two long values that differ per key.
 */
package unnamed;

public final class StringResourceFactory4 implements ResourceSource {
   /**
    * This byte can hold -128 to 127, but only 0 to 28 select a named case; every other value
    * reaches the default branch.
    */
   public final byte index;

   public StringResourceFactory4(byte index) {
      this.index = index;
   }

   @Override
   public final Object a() {
      // The index order does not follow the keys: 2 gives accounts, 14 gives active and 26 gives
      // add_book_cover. The mapping cannot be worked out from the key, and renumbering a case
      // changes what every factory built with that number returns.
      switch(this.index) {
      case 0:
         // Nothing is cached, so two calls on the same factory build two separate ResourceLocation
         // and StringResourceRef objects.
         return new StringResourceRef("string:average_str", ResourceRefs.b(new ResourceLocation(ResourceSet.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 3666L, 31L)));
      case 1:
         return new StringResourceRef("string:average_usage_time_per_user", ResourceRefs.b(new ResourceLocation(ResourceSet.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 3698L, 71L)));
      case 2:
         return new StringResourceRef("string:accounts", ResourceRefs.b(new ResourceLocation(ResourceSet.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 274L, 28L)));
      case 3:
         return new StringResourceRef("string:back", ResourceRefs.b(new ResourceLocation(ResourceSet.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 3770L, 20L)));
      case 4:
         return new StringResourceRef("string:add_app", ResourceRefs.b(new ResourceLocation(ResourceSet.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 532L, 39L)));
      case 5:
         return new StringResourceRef("string:badge", ResourceRefs.b(new ResourceLocation(ResourceSet.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 3791L, 21L)));
      case 6:
         return new StringResourceRef("string:bar_chart", ResourceRefs.b(new ResourceLocation(ResourceSet.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 3813L, 29L)));
      case 7:
         return new StringResourceRef("string:blank_template", ResourceRefs.b(new ResourceLocation(ResourceSet.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 3843L, 42L)));
      case 8:
         // Values need not rise with the index: bookmark at 8 carries 3916, while bookmarks at 9
         // carries 3886.
         return new StringResourceRef("string:bookmark", ResourceRefs.b(new ResourceLocation(ResourceSet.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 3916L, 28L)));
      case 9:
         return new StringResourceRef("string:bookmarks", ResourceRefs.b(new ResourceLocation(ResourceSet.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 3886L, 29L)));
      case 10:
         return new StringResourceRef("string:browse", ResourceRefs.b(new ResourceLocation(ResourceSet.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 4032L, 22L)));
      case 11:
         return new StringResourceRef("string:browse_description", ResourceRefs.b(new ResourceLocation(ResourceSet.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 3945L, 86L)));
      case 12:
         return new StringResourceRef("string:calendar_month", ResourceRefs.b(new ResourceLocation(ResourceSet.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 4055L, 42L)));
      case 13:
         return new StringResourceRef("string:camera_access_required", ResourceRefs.b(new ResourceLocation(ResourceSet.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 4098L, 62L)));
      case 14:
         return new StringResourceRef("string:active", ResourceRefs.b(new ResourceLocation(ResourceSet.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 360L, 22L)));
      case 15:
         return new StringResourceRef("string:add_assignment", ResourceRefs.b(new ResourceLocation(ResourceSet.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 572L, 42L)));
      case 16:
         // Only the key and the two longs change between branches. The resource set and the file
         // path are identical in all thirty branches, so the path string is repeated thirty times.
         return new StringResourceRef("string:camera_permission", ResourceRefs.b(new ResourceLocation(ResourceSet.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 4161L, 105L)));
      case 17:
         return new StringResourceRef("string:cancel", ResourceRefs.b(new ResourceLocation(ResourceSet.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 4267L, 22L)));
      case 18:
         // Here the shorter key has the larger first value: category carries 4539, while
         // category_integrated_apps at 19 carries 4290.
         return new StringResourceRef("string:category", ResourceRefs.b(new ResourceLocation(ResourceSet.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 4539L, 28L)));
      case 19:
         return new StringResourceRef("string:category_integrated_apps", ResourceRefs.b(new ResourceLocation(ResourceSet.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 4290L, 72L)));
      case 20:
         return new StringResourceRef("string:category_launcher", ResourceRefs.b(new ResourceLocation(ResourceSet.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 4363L, 69L)));
      case 21:
         return new StringResourceRef("string:category_other", ResourceRefs.b(new ResourceLocation(ResourceSet.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 4433L, 30L)));
      case 22:
         return new StringResourceRef("string:category_question", ResourceRefs.b(new ResourceLocation(ResourceSet.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 4464L, 37L)));
      case 23:
         return new StringResourceRef("string:category_rate_us", ResourceRefs.b(new ResourceLocation(ResourceSet.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 4502L, 36L)));
      case 24:
         return new StringResourceRef("string:change", ResourceRefs.b(new ResourceLocation(ResourceSet.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 4669L, 22L)));
      case 25:
         return new StringResourceRef("string:change_password", ResourceRefs.b(new ResourceLocation(ResourceSet.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 4568L, 43L)));
      case 26:
         return new StringResourceRef("string:add_book_cover", ResourceRefs.b(new ResourceLocation(ResourceSet.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 615L, 42L)));
      case 27:
         return new StringResourceRef("string:change_qr_code_badge", ResourceRefs.b(new ResourceLocation(ResourceSet.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 4612L, 56L)));
      case 28:
         // Case 28 is the last numbered case, and index 29 has no case of its own.
         return new StringResourceRef("string:code_private_info", ResourceRefs.b(new ResourceLocation(ResourceSet.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 5400L, 165L)));
      // The default returns "string:chapter" for 29 and for any out-of-range byte, such as -1 or
      // 30, so a bad index never throws and always yields this key.
      default:
         return new StringResourceRef("string:chapter", ResourceRefs.b(new ResourceLocation(ResourceSet.X, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 4692L, 27L)));
      }
   }
}
