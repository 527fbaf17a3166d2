/*
 * On each call, builds a new AccountData that pairs a string resource key with the locations that
 * serve it, choosing both by the kind fixed at construction. Every case except kind 4 names one
 * location in the default resource set, and all of these point to the same commonMain strings
 * file. Kind 4 lists three locations instead: two in language-qualified files and one in the
 * default file. Kinds 0 to 28 have their own cases, and any other byte value, negatives included,
 * falls through to the timestamp entry.
 */
package unnamed;

public final class StringResourceFactory implements ResourceSource {
	/**
	 * Fixed per instance, so one factory always gives the same key; as a byte it ranges from -128
	 * to 127, and only 0 to 28 select a specific case.
	 */
	public final byte kind;

	/**
	 * The kind is stored without a check, so out-of-range values are accepted and reach the
	 * default branch.
	 */
	public StringResourceFactory(byte kind) {
		this.kind = kind;
	}

	@Override
	public Object invoke() {
		// Kinds do not follow the alphabetical order of the keys: kinds 8, 11, 19 and 23 sit among
		// keys starting with su or t but name simple_learning, show_raw_xapi, site_administrator
		// and sign_in_faster. Find an entry by its kind number, not by its position in the list.
		switch (kind) {
			case 0:
				// Each branch builds a new object on every call; nothing is cached between calls.
				return new AccountData(
						"string:students_register_themselves",
						ResourceRefs.single(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 26584L, 76L)));
			// Example: invoke on a factory built with (byte) 1 reaches this branch and returns an
			// AccountData keyed string:subgroup_by whose list holds one default-set location.
			case 1:
				// The two long values after the path go into ResourceLocation unchanged, and they
				// do not rise with the kind: kind 7 carries 26948 and 76, while kind 6 carries
				// 27025 and 40. Keep each pair with its own key when entries are moved.
				return new AccountData(
						"string:subgroup_by",
						ResourceRefs.single(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 26718L, 35L)));
			case 2:
				return new AccountData(
						"string:subject",
						ResourceRefs.single(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 26754L, 27L)));
			case 3:
				return new AccountData(
						"string:submit_feedback",
						ResourceRefs.single(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 26782L, 43L)));
			// The only case with several locations: one each for the hi and ne qualifiers, both
			// built through HashCombiner.create, then the default-set entry, in that order.
			case 4:
				// Uses ListUtils.listOf over an array, whereas the single-location cases use
				// ResourceRefs.single.
				return new AccountData(
						"string:successfully_registered_school",
						ListUtils.listOf(
								new ResourceLocation[]{
										new ResourceLocation(HashCombiner.create("hi"), "composeResources/world.respect.shared.generated.resources/values-hi/strings.commonMain.cvr", 2928L, 198L),
										new ResourceLocation(HashCombiner.create("ne"), "composeResources/world.respect.shared.generated.resources/values-ne/strings.commonMain.cvr", 937L, 202L),
										new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 26826L, 98L)
								}));
			// Every single-location branch repeats the same default-set path, so renaming that
			// file means editing each branch as well as the default entry in kind 4.
			case 5:
				return new AccountData(
						"string:sunday",
						ResourceRefs.single(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 26925L, 22L)));
			case 6:
				return new AccountData(
						"string:supported_by",
						ResourceRefs.single(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 27025L, 40L)));
			case 7:
				return new AccountData(
						"string:supported_by_spix_foundation",
						ResourceRefs.single(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 26948L, 76L)));
			case 8:
				return new AccountData(
						"string:simple_learning",
						ResourceRefs.single(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 26185L, 35L)));
			case 9:
				return new AccountData(
						"string:system_administrator",
						ResourceRefs.single(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 27066L, 56L)));
			case 10:
				return new AccountData(
						"string:take_new_photo_from_camera",
						ResourceRefs.single(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 27123L, 70L)));
			case 11:
				return new AccountData(
						"string:show_raw_xapi",
						ResourceRefs.single(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 25663L, 53L)));
			case 12:
				return new AccountData(
						"string:task",
						ResourceRefs.single(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 27369L, 20L)));
			case 13:
				return new AccountData(
						"string:task_completed",
						ResourceRefs.single(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 27194L, 42L)));
			case 14:
				return new AccountData(
						"string:task_completion_percentage",
						ResourceRefs.single(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 27237L, 74L)));
			case 15:
				return new AccountData(
						"string:task_image",
						ResourceRefs.single(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 27312L, 34L)));
			case 16:
				return new AccountData(
						"string:tasks",
						ResourceRefs.single(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 27347L, 21L)));
			case 17:
				return new AccountData(
						"string:teacher",
						ResourceRefs.single(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 27564L, 27L)));
			case 18:
				return new AccountData(
						"string:teacher_admin_login",
						ResourceRefs.single(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 27390L, 59L)));
			case 19:
				return new AccountData(
						"string:site_administrator",
						ResourceRefs.single(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 26221L, 50L)));
			case 20:
				return new AccountData(
						"string:teachers",
						ResourceRefs.single(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 27535L, 28L)));
			case 21:
				return new AccountData(
						"string:teachers_and_admins_in_my_school",
						ResourceRefs.single(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 27450L, 84L)));
			case 22:
				return new AccountData(
						"string:terms_and_conditions",
						ResourceRefs.single(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 27592L, 56L)));
			case 23:
				return new AccountData(
						"string:sign_in_faster",
						ResourceRefs.single(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 25888L, 54L)));
			case 24:
				return new AccountData(
						"string:textbooks",
						ResourceRefs.single(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 27649L, 29L)));
			case 25:
				return new AccountData(
						"string:thursday",
						ResourceRefs.single(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 27679L, 28L)));
			case 26:
				return new AccountData(
						"string:time",
						ResourceRefs.single(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 27833L, 20L)));
			case 27:
				return new AccountData(
						"string:time_of_day",
						ResourceRefs.single(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 27708L, 59L)));
			case 28:
				return new AccountData(
						"string:time_range",
						ResourceRefs.single(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 27768L, 34L)));
			// Reached by kind 29 and by every value outside 0 to 28, for example -1 or 100.
			default:
				return new AccountData(
						"string:timestamp",
						ResourceRefs.single(new ResourceLocation(ResourceSet.DEFAULT, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 27803L, 29L)));
		}
	}
}
