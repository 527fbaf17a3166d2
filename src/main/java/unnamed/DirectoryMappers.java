package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class DirectoryMappers {
   public static final ResourceDescriptor2 toDirectoryModel(SchoolEntry entry) {
      SchoolInfo info = entry.info;
      NamedText primaryLink = info.primaryLink;
      NamedText secondaryLink = info.secondaryLink;
      NamedText tertiaryLink = info.tertiaryLink;
      List links = entry.links;
      Identity identity;
      // A single link with an empty language becomes a plain URL identity; otherwise the links map
      // into a language-keyed identity.
      if (links.size() == 1 && Intrinsics.areEqual(((SchoolLink)ListUtils.first(links)).language, "")) {
         Object identityCompanion = IdentityUrl.Companion;
         String value = ((SchoolLink)ListUtils.first(links)).value;
         identity = new IdentityUrl(value);
      } else {
         int expected = MathUtils2.mapCapacity(CollectionsKt2.collectionSizeOrDefault(links, 10));
         // Map capacity never goes below 16.
         int capacity = expected < 16 ? 16 : expected;
         Map map = new LinkedHashMap<>(capacity);

         for (SchoolLink link : (List<SchoolLink>)links) {
            String region = link.region;
            String key = link.language;
            if (region != null) {
               // Example: language "en" with region "US" gives the key "en-US"; with no region,
               // the key is just "en". Duplicate keys keep the last value.
               key = StringUtils.join(key, "-", region);
            }

            map.put(key, link.value);
         }

         identity = new IdentityMap(map);
      }

      String label = info.label;
      SourceType primaryType = info.primaryType;
      SourceType secondaryType = info.secondaryType;
      NamedText extraLink = info.extraLink;
      Iterable auths = entry.auths;
      int authCount = CollectionsKt2.collectionSizeOrDefault(auths, 10);
      ArrayList authEntries = new ArrayList<>(authCount);
      List result = authEntries;

      for (SchoolAuth auth : (Iterable<SchoolAuth>)auths) {
         Object authCompanion = AuthEntry.Companion;
         String id = auth.id;
         int ordinal = auth.type.ordinal();
         AuthMethod method;
         // Ordinal 0 maps to no auth and ordinal 1 to OpenID; any other ordinal, or OpenID without
         // an issuer, makes the whole mapping return null.
         if (ordinal != 0) {
            if (ordinal != 1) {
               Logger2.unexpectedBranch();
               return null;
            }

            Object openIdCompanion = OpenIdMethod.Companion;
            NamedText issuer = auth.issuer;
            if (issuer == null) {
               Assert.fail("SchoolDirectoryEntry.toModel: OpenID type must have issuer");
               return null;
            }

            method = new OpenIdMethod(issuer);
         } else {
            method = new NoAuthMethod();
         }

         authEntries.add(new AuthEntry(id, method));
      }

      // An entry with no auths gets a single built-in no-auth entry, so the result is never empty.
      if (authEntries.isEmpty()) {
         Object authCompanion = AuthEntry.Companion;
         NoAuthMethod builtin = new NoAuthMethod();
         result = CollectionsKt2.listOf(new AuthEntry("builtin", builtin));
      }

      return new ResourceDescriptor2(identity, primaryLink, secondaryLink, tertiaryLink, label, extraLink, result, primaryType, secondaryType);
   }
}

/* Waiting, word for word: the Compose helpers (a scrollbar-like box, an easing's width, a remembered
   style) need Compose names in no file (ScrollableState, Orientation, Box, ContentLambda kind 8,
   ScrollContentLambda, Easing, ValueCurve, Accumulator, TextStyleLocal, TextStyleHolder, FontWeight,
   ScrollState), and nothing calls them.
   public static final void ScrollableContent(ScrollableState state, Composer composer, int changed) {
      float thickness = state.thickness;
      composer.startRestartGroup(781145361);
      // Skips recomposition only when state is unchanged and the caller's change bits allow
      // skipping.
      if ((((composer.changed(state) ? 4 : 2) | changed) & 11) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         Modifier modifier;
         // Vertical bars fill the height at the given thickness; horizontal bars fill the width.
         if (state.orientation == Orientation.Vertical) {
            modifier = SizeModifiers.width(SizeModifiers.FILL_MAX_HEIGHT, thickness);
         } else {
            modifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(Modifiers.EMPTY, 1.0F), thickness);
         }

         Box.draw(modifier, new ContentLambda(state, (byte)8), composer, 0);
      }

      ScopeUpdate scope = composer.endRestartGroup();
      if (scope != null) {
         // Registers a restart block so this group can recompose alone with the same arguments.
         scope.updateBlock = new ScrollContentLambda((byte)16, changed, state);
      }

   }

   public static final float computeMaxWidth(Easing easing, float initial) {
      ValueCurve curve = easing.spec;
      Accumulator accumulator = new Accumulator(0.0F);
      int size = accumulator.size();

      for(int index = 0; index < size; ++index) {
         // Only index 0 uses the initial value; every other slot is evaluated from 0.
         accumulator.set(index, curve.valueAt(0.0F, index == 0 ? initial : 0.0F));
      }

      return accumulator.value;
   }

   public static final ScrollState rememberTextStyle(Composer composer) {
      composer.startReplaceableGroup(53341507);
      CompositionLocalKey local = TextStyleLocal.current;
      long color = ((TextStyleHolder)composer.consume(local)).color;
      ((TextStyleHolder)composer.consume(local)).getClass();
      ((TextStyleHolder)composer.consume(local)).getClass();
      FontWeight fontWeight = ((TextStyleHolder)composer.consume(local)).fontWeight;
      ((TextStyleHolder)composer.consume(local)).getClass();
      composer.startReplaceableGroup(1347815419);
      // The remembered ScrollState is rebuilt whenever color or fontWeight changes, or when
      // nothing has been stored yet.
      boolean invalid = composer.changedLong(color) | composer.changedFloat(7.0F) | composer.changedFloat(3.0F) | composer.changed(fontWeight) | composer.changedFloat(0.0F) | composer.changedInt(0);
      Object remembered = composer.rememberedValue();
      if (invalid || remembered == ComposerConstants.EMPTY) {
         remembered = new ScrollState(color, fontWeight);
         composer.updateRememberedValue(remembered);
      }

      ScrollState scrollState = (ScrollState)remembered;
      composer.endGroup(false);
      composer.endGroup(false);
      return scrollState;
   }
*/
