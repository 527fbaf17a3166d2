/*
 * Supplies string resource descriptors, one per variant value. Each get call builds a new
 * AccountData from a resource key and the list of ResourceItem entries that locate that string.
 * Most keys give a single unqualified item in the default values file, while a few list
 * language-qualified items first. Nothing is cached, so every call allocates fresh objects, and
 * the variant fixed at construction decides which key comes back each time.
 */
package unnamed;

public final class StringResourceProvider4 implements ValueSupplier {
   public final byte variant;

   public StringResourceProvider4(byte variant) {
      this.variant = variant;
   }

   @Override
   public final Object get() {
      // Variants 0 to 28 each map to one key. Any other value, including negatives and 29 upward,
      // falls to the default branch. Case numbers are not in key order, so a key cannot be found
      // by its name's position.
      switch(this.variant) {
      case 0:
         // Single-language strings use SingletonLists.of with one item that carries
         // EmptyQualifiers and points at the default values file; the two numbers given with each
         // item belong to that key alone.
         return new AccountData("string:select_units", SingletonLists.of(new ResourceItem(EmptyQualifiers.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 24342L, 40L)));
      case 1:
         return new AccountData("string:quantity", SingletonLists.of(new ResourceItem(EmptyQualifiers.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 21050L, 28L)));
      case 2:
         return new AccountData("string:send_db_upload_complete", SingletonLists.of(new ResourceItem(EmptyQualifiers.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 24383L, 51L)));
      case 3:
         return new AccountData("string:send_feedback", SingletonLists.of(new ResourceItem(EmptyQualifiers.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 24435L, 41L)));
      case 4:
         return new AccountData("string:region", SingletonLists.of(new ResourceItem(EmptyQualifiers.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 21388L, 22L)));
      case 5:
         return new AccountData("string:send_link_via_email", SingletonLists.of(new ResourceItem(EmptyQualifiers.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 24477L, 55L)));
      case 6:
         return new AccountData("string:send_link_via_sms", SingletonLists.of(new ResourceItem(EmptyQualifiers.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 24533L, 49L)));
      case 7:
         // This key has two items built with ArrayLists.of: first one qualified for the language
         // code hi, read from the values-hi file, and then the unqualified default.
         return new AccountData("string:send_usage_stats_and_crash_reports", ArrayLists.of(new ResourceItem[]{new ResourceItem(SharedUtils.languageQualifiers("hi"), "composeResources/world.respect.shared.generated.resources/values-hi/strings.commonMain.cvr", 2672L, 206L), new ResourceItem(EmptyQualifiers.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 24583L, 122L)}));
      case 8:
         return new AccountData("string:series", SingletonLists.of(new ResourceItem(EmptyQualifiers.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 24743L, 22L)));
      case 9:
         return new AccountData("string:series_title", SingletonLists.of(new ResourceItem(EmptyQualifiers.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 24706L, 36L)));
      case 10:
         return new AccountData("string:server_location", SingletonLists.of(new ResourceItem(EmptyQualifiers.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 24766L, 43L)));
      case 11:
         return new AccountData("string:set_password", SingletonLists.of(new ResourceItem(EmptyQualifiers.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 24810L, 36L)));
      case 12:
         // settings has three items in this order: hi- and ne-qualified entries from their own
         // values-hi and values-ne files, then the unqualified default.
         return new AccountData("string:settings", ArrayLists.of(new ResourceItem[]{new ResourceItem(SharedUtils.languageQualifiers("hi"), "composeResources/world.respect.shared.generated.resources/values-hi/strings.commonMain.cvr", 2879L, 48L), new ResourceItem(SharedUtils.languageQualifiers("ne"), "composeResources/world.respect.shared.generated.resources/values-ne/strings.commonMain.cvr", 888L, 48L), new ResourceItem(EmptyQualifiers.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 24847L, 28L)}));
      case 13:
         // Keys in different cases point into the same default file, and each key keeps its own
         // number pair.
         return new AccountData("string:quantity_must_be_at_least_1", SingletonLists.of(new ResourceItem(EmptyQualifiers.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 20978L, 71L)));
      case 14:
         return new AccountData("string:share", SingletonLists.of(new ResourceItem(EmptyQualifiers.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 25641L, 21L)));
      case 15:
         return new AccountData("string:related_lessons", SingletonLists.of(new ResourceItem(EmptyQualifiers.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 21411L, 43L)));
      case 16:
         return new AccountData("string:share_collection", SingletonLists.of(new ResourceItem(EmptyQualifiers.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 24876L, 48L)));
      case 17:
         return new AccountData("string:share_link", SingletonLists.of(new ResourceItem(EmptyQualifiers.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 24925L, 34L)));
      case 18:
         return new AccountData("string:share_qr_code", SingletonLists.of(new ResourceItem(EmptyQualifiers.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 24960L, 41L)));
      case 19:
         return new AccountData("string:share_with_link_or_qr_code", SingletonLists.of(new ResourceItem(EmptyQualifiers.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 25002L, 70L)));
      case 20:
         return new AccountData("string:shared_device_confirm_dialog", SingletonLists.of(new ResourceItem(EmptyQualifiers.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 25073L, 116L)));
      case 21:
         return new AccountData("string:shared_device_login_title", SingletonLists.of(new ResourceItem(EmptyQualifiers.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 25190L, 57L)));
      case 22:
         return new AccountData("string:shared_device_setting", SingletonLists.of(new ResourceItem(EmptyQualifiers.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 25311L, 57L)));
      case 23:
         return new AccountData("string:shared_device_settings", SingletonLists.of(new ResourceItem(EmptyQualifiers.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 25248L, 62L)));
      case 24:
         return new AccountData("string:shared_device_warning", SingletonLists.of(new ResourceItem(EmptyQualifiers.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 25369L, 117L)));
      case 25:
         return new AccountData("string:quarterly", SingletonLists.of(new ResourceItem(EmptyQualifiers.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 21079L, 29L)));
      case 26:
         return new AccountData("string:remix_collection", SingletonLists.of(new ResourceItem(EmptyQualifiers.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 21455L, 48L)));
      case 27:
         return new AccountData("string:shared_school_device", SingletonLists.of(new ResourceItem(EmptyQualifiers.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 25584L, 56L)));
      case 28:
         return new AccountData("string:students", SingletonLists.of(new ResourceItem(EmptyQualifiers.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 26661L, 28L)));
      // The default branch returns shared_school_device_description, so any variant outside 0 to
      // 28 yields this key instead of failing.
      default:
         return new AccountData("string:shared_school_device_description", SingletonLists.of(new ResourceItem(EmptyQualifiers.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 25487L, 96L)));
      }
   }
}
