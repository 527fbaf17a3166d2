package unnamed;

import kotlin.Unit;
import java.lang.annotation.Annotation;
import java.util.ArrayList;

import kotlinx.serialization.internal.ObjectSerializer;

/**
 * Returns one value per kind code; the kind is fixed at construction and picks a single branch on
 * every call.
 */
public final class ValueFactory2 implements ResourceProvider {
   public final byte kind;

   public ValueFactory2(byte kind) {
      this.kind = kind;
   }

   @Override
   public Object get() {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      Object result;
      switch(kind) {
      case 1:
         result = new ObjectSerializer("world.respect.shared.navigation.Home", Home.INSTANCE, new Annotation[0]);
         break;
      case 3:
         // Kind 3 never yields a value; calling it always throws.
         throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
      case 4:
         result = new ObjectSerializer("world.respect.shared.navigation.HowPasskeyWorks", HowPasskeyWorks.INSTANCE, new Annotation[0]);
         break;
      case 5:
         result = new EmptyState();
         break;
      case 6:
         result = new ArrayList<>();
         break;
      case 7:
         result = new ArrayList<>();
         break;
      case 19:
         result = new ObjectSerializer("world.respect.shared.navigation.IndicatorList", IndicatorList.INSTANCE, new Annotation[0]);
         break;
      case 20:
         // Kind 20 returns null, so callers must accept a null result.
         result = null;
         break;
      case 22:
      // Kinds 22 and 23 share a branch and both return Unit.
      case 23:
         result = unit;
         break;
      default:
         // The other kinds (the original default included) wait for their types in the comment at the end of this file.
         throw new IllegalStateException("ValueFactory2 kind " + kind + " is not in the build (the comment at the end of ValueFactory2.java)");
      }

      return result;
   }
}

/* Waiting, word for word: the constructor and the kinds of ValueFactory2 whose types are in no file yet (README). Move
 * one into the build once its types exist; a doc comment's opening and closing marks are written (doc), (end doc).
 * Kinds 1, 4 and 19 are in: their NavRoute is the real ObjectSerializer, and HomeDestination, DismissEvent,
 * IndicatorListDestination are the route objects Home, HowPasskeyWorks, IndicatorList.
import org.acra.security.KeyStoreHelper;
import org.acra.sender.HttpSender;

final class ValueFactory2Piece2 {
   @Override
   public Object get() {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      Object result;
      switch(kind) {
      case 0:
         // Builds three profile builders in order; each starts with the same PRIV preset at 1080p
         // and differs in the second preset added.
         ArrayList list = new ArrayList<>();
         ProfileBuilder builder = new ProfileBuilder();
         Codec defaultCodec = Codecs.DEFAULT;
         Resolution resolution = Resolution.S1080P_16_9;
         Codec codec = Codecs.DEFAULT;
         ColorFormat format = ColorFormat.PRIV;
         StringUtils.configure(builder, Presets.of(format, resolution, codec), format, resolution, codec);
         builder = StringUtils.addAndReturn(list, builder);
         builder.add(Presets.of(format, resolution, codec));
         builder.add(Presets.of(format, Resolution.S1440P_16_9, codec));
         list.add(builder);
         builder = new ProfileBuilder();
         builder.add(Presets.of(format, resolution, codec));
         builder.add(Presets.of(format, Resolution.UHD, codec));
         list.add(builder);
         builder = new ProfileBuilder();
         builder.add(Presets.of(format, resolution, codec));
         // The third profile pairs the PRIV preset with a YUV preset at the same resolution and
         // codec.
         StringUtils.configure(builder, Presets.of(ColorFormat.YUV, resolution, codec), format, resolution, codec);
         list.add(builder);
         result = list;
         break;
      case 2:
         result = BackStack.ENTRIES.size();
         break;
      case 8:
         result = HttpSender.a();
         break;
      case 9:
         // The registry is only touched for its class here, so loading it happens before the type
         // token is created.
         ServiceLoader.registry.getClass();
         result = TypeTokens.create("ICompactFragment", TypeKinds.STRING);
         break;
      case 10:
         ProvidedLocalKey paletteLocal = PaletteLocals.local;
         result = PaletteHolder.current.light;
         break;
      case 11:
         result = (Theme)ThemeHolder.lazyTheme.getValue();
         break;
      case 12:
         result = (Brush)BrushHolder.lazyBrush.getValue();
         break;
      case 13:
         result = ImageVectorCompanion.create(1, 1, 0, 28);
         break;
      case 14:
         result = (new VectorBuilder("emptyImageVector", 1.0F, 1.0F, 1.0F, 1.0F, 0L, 0, false, 224)).build();
         break;
      case 15:
         result = new BrushPainter((Brush)BrushHolder.lazyBrush.getValue());
         break;
      case 16:
         result = (Painter)BrushHolder.lazyPainter.getValue();
         break;
      case 17:
         result = (ImageSpec)BrushHolder.lazyImageSpec.getValue();
         break;
      case 18:
         CompositionLocalKey iconLocal = IconLocals.local;
         result = EmptyIcons.INSTANCE;
         break;
      case 21:
         result = new Dp(48.0F);
         break;
      case 24:
         result = IconSpecs.spec;
         break;
      case 25:
         result = IconSpecsB.spec;
         break;
      case 26:
         result = IconSpecsC.spec;
         break;
      case 27:
         result = IconSpecsD.spec;
         break;
      case 28:
         result = IconSpecsE.spec;
         break;
      // Any kind not listed, including negative bytes and values above 28, falls through to this
      // branch.
      default:
         result = KeyStoreHelper.a();
      }
   }

   (doc)
    * The owner argument is not stored; only the kind matters.
    (end doc)
   public ValueFactory2(FactoryOwner owner, byte kind) {
      this.kind = kind;
   }
}
*/
