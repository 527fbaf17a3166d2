package unnamed;

import kotlin.Unit;
import androidx.camera.core.internal.compat.quirk.BackportedFixQuirk;

import java.lang.annotation.Annotation;
import java.util.UUID;

/**
 * Returns a default value or serializer picked by the byte id set at construction.
 */
public final class DefaultProviders implements ResourceProvider {
    public final byte $id;

    public DefaultProviders(byte id) {
        this.$id = id;
    }

    @Override // unnamed.ResourceProvider
    public final Object provide() {
        byte id = this.$id;
        // Several ids only need a no-result value and return this shared Unit.
        Unit unit = Unit.INSTANCE;
        switch (id) {
            case 0:
                return new NamedSerializer("world.respect.shared.navigation.AccountList", AccountList.INSTANCE, new Annotation[0]);
            case 1:
                return unit;
            case 3:
                return UUID.randomUUID().toString();
            case 5:
                return unit;
            case 8:
                return 100000000L;
            case 9:
                return unit;
            case 10:
                return new NamedSerializer("world.respect.shared.navigation.AssignmentList", AssignmentList.INSTANCE, new Annotation[0]);
            case 16:
                return null;
            case 21:
                return new NamedSerializer("world.respect.shared.navigation.ClazzList", ClazzList.INSTANCE, new Annotation[0]);
            case 22:
                return unit;
            case 23:
                return unit;
            case 26:
                return unit;
            case 27:
                return unit;
            case 28:
                return null;
            default:
                // The other ids wait in the comment at the end of this file for their types.
                throw new IllegalStateException("DefaultProviders id " + id + " is not in the build (the comment at the end of DefaultProviders.java)");
        }
    }
}

/* Waiting, word for word: the ids of DefaultProviders whose types are in no file yet (README). Move one into the
 * switch above once its types exist (2 kotlin.random's default under invented names; 4, 6, 7 composition locals and
 * panel defaults; 11 and 20 ElementSerializer, ClazzEntrySerializer; 12, 13, 17 AuthOptionConfig(TypeEnum); 14, 24, 25
 * colour names; 15 CameraX quirks; 18 DefaultHolder; 19 ClazzEntry; the default, Compose's runtime error).
            case 2:
                PlatformRandom defaultRandom = Randoms.DEFAULT;
                // The bound plus the offset gives values from 65536 through 2147483647, so the sum
                // stays within int range.
                return Randoms.DEFAULT.getImpl().nextInt(2147418112) + 65536;
            case 4:
                ContentLocal contentLocal = ContentLocals.LOCAL;
                return EmptyContent.INSTANCE;
            case 6:
                PanelLocal panelLocal = PanelLocals.LOCAL;
                return ExpandedPanelContent.INSTANCE;
            case 7:
                PanelLocal defaultPanelLocal = PanelLocals.LOCAL;
                return PanelDefaults.DEFAULT;
            case 11:
                return new CollectionSerializer(ElementSerializer.INSTANCE, (byte) 0);
            case 12:
                final AuthOptionConfigTypeEnum[] values = AuthOptionConfigTypeEnum.values();
                // Gives the serial names builtin and openid to the first two enum constants by
                // position; any later constant falls back to its Java name.
                final String[] names = {"builtin", "openid"};
                final Annotation[][] annotations = {null, null};
                values.getClass();
                PluginDescriptor descriptor = new EnumDescriptor("world.respect.datalayer.respect.model.invite.AuthOptionConfigTypeEnum", values.length);
                int i = 0;
                for (AuthOptionConfigTypeEnum entry : values) {
                    // getOrNull leaves name null when the index passes the end of names, which
                    // triggers the fallback.
                    String name = (String) ArrayUtils.getOrNull(i, names);
                    if (name == null) {
                        name = entry.name();
                    }
                    descriptor.addElement(name, false);
                    Annotation[] elementAnnotations = (Annotation[]) ArrayUtils.getOrNull(i, annotations);
                    if (elementAnnotations != null) {
                        for (Annotation annotation : elementAnnotations) {
                            descriptor.pushAnnotation(annotation);
                        }
                    }
                    i++;
                }
                // The hand-built descriptor replaces the default one so the serial names above are
                // used.
                NamedSerializer serializer = new NamedSerializer("world.respect.datalayer.respect.model.invite.AuthOptionConfigTypeEnum", values);
                serializer.overriddenDescriptor = descriptor;
                return serializer;
            case 13:
                return AuthOptionConfig.Companion.serializer();
            case 14:
                return new HighlightColor(ColorUtils.fromArgb(1308617531));
            case 15:
                QuirkSettings quirkSettings = BackportedFixQuirk.a;
                return new CameraQuirkConfig();
            case 17:
                return AuthOptionConfigTypeEnum.Companion.serializer();
            case 18:
                return new DefaultHolder();
            case 19:
                return ClazzEntry.Companion.serializer();
            case 20:
                return new CollectionSerializer(ClazzEntrySerializer.INSTANCE, (byte) 0);
            case 24:
                // Every colour slot is zero except the last two arguments, which are -1 and 65535.
                return ColorSchemeFactory.create(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 65535);
            case 25:
                long primary = ColorUtils.fromLong(4284612846L);
                long primaryVariant = ColorUtils.fromLong(4281794739L);
                long secondary = ColorUtils.fromLong(4278442694L);
                long secondaryVariant = ColorUtils.fromLong(4278290310L);
                long white = ColorConstants.WHITE;
                long error = ColorUtils.fromLong(4289724448L);
                long black = ColorConstants.BLACK;
                // White and black each fill several slots of the scheme, so changing either
                // constant changes all of them.
                return new MaterialColors(primary, primaryVariant, secondary, secondaryVariant, white, white, error, white, black, black, black, white);
            default:
                // Ids 29 and up report an error and then throw, so this method never returns for
                // them.
                RuntimeErrors.report("Unexpected call to default provider");
                throw new NothingValueException();
*/
