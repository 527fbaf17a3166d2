package unnamed;

import kotlin.Unit;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import io.ktor.util.date.Month;
import io.ktor.util.date.WeekDay;

/**
 * Lazily builds one fixed object per selector byte; each call to get() builds a new instance
 * except for shared singletons such as Unit.INSTANCE.
 */
public final class ConstantSupplier implements ResourceSource {
    public final byte value;

    public ConstantSupplier(byte value) {
        // The parameter is already a byte, so the cast changes nothing.
        this.value = (byte) value;
    }

    @Override
    public final Object get() {
        Object result = null;
        // Selectors 0 to 28 each map to one constant; any other value falls through to the camera
        // surface combination list.
        switch (this.value) {
            case 0:
                return Unit.INSTANCE;
            case 3:
                // Two text-field values start as this TextFieldValue; the flag and selection
                // arguments are passed as given.
                return StateFactory.of(new TextFieldValue(0L, 7, null));
            case 4:
                return StateFactory.of(Boolean.FALSE);
            case 5:
                return Float.valueOf(0.0f);
            case 6:
                return Float.valueOf(0.0f);
            case 8: {
                // Class descriptor with a single "days" element
                Descriptor[] typeParameters = new Descriptor[0];
                // The serial name is a literal, so the blank branch never runs; result then stays
                // null.
                if (!StringChecks.isBlank("kotlinx.datetime.DayBased")) {
                    DescriptorBuilder builder = new DescriptorBuilder("kotlinx.datetime.DayBased");
                    builder.element("days", IntValueSerializer.descriptor, false);
                    // The element count is taken after all elements are added, so here it is 1
                    // ("days").
                    int elementCount = builder.elementNames.size();
                    List typeParameterList = ArrayUtils.toList(typeParameters);
                    result = new DescriptorImpl("kotlinx.datetime.DayBased", DescriptorKind.CLASS, elementCount, typeParameterList, builder);
                } else {
                    Errors.illegalArgument("Blank serial names are prohibited");
                }
                return result;
            }
            case 9:
                return 1.0F;
            case 10:
                return "";
            case 11:
                return AttributeKeys.of("io.ktor.client.plugins.SaveBody");
            case 12:
                return true;
            case 13: {
                Set items = SetUtils.setOf(new ResourceItem(EmptyQualifiers.INSTANCE,
                        "composeResources/world.respect.shared.generated.resources/drawable/compose-multiplatform.xml", -1L, -1L));
                return new DrawableResource("drawable:compose_multiplatform", items);
            }
            case 14: {
                Set items = SetUtils.setOf(new ResourceItem(EmptyQualifiers.INSTANCE,
                        "composeResources/world.respect.shared.generated.resources/drawable/copycode.png", -1L, -1L));
                return new DrawableResource("drawable:copycode", items);
            }
            case 15: {
                Set items = SetUtils.setOf(new ResourceItem(EmptyQualifiers.INSTANCE,
                        "composeResources/world.respect.shared.generated.resources/drawable/empty.png", -1L, -1L));
                return new DrawableResource("drawable:empty", items);
            }
            case 16: {
                Set items = SetUtils.setOf(new ResourceItem(EmptyQualifiers.INSTANCE,
                        "composeResources/world.respect.shared.generated.resources/drawable/feedback_sent.xml", -1L, -1L));
                return new DrawableResource("drawable:feedback_sent", items);
            }
            case 17: {
                Set items = SetUtils.setOf(new ResourceItem(EmptyQualifiers.INSTANCE,
                        "composeResources/world.respect.shared.generated.resources/drawable/fingerprint.png", -1L, -1L));
                return new DrawableResource("drawable:fingerprint", items);
            }
            case 18: {
                Set items = SetUtils.setOf(new ResourceItem(EmptyQualifiers.INSTANCE,
                        "composeResources/world.respect.shared.generated.resources/drawable/ic_google_play_badge.png", -1L, -1L));
                return new DrawableResource("drawable:ic_google_play_badge", items);
            }
            case 19: {
                Set items = SetUtils.setOf(new ResourceItem(EmptyQualifiers.INSTANCE,
                        "composeResources/world.respect.shared.generated.resources/drawable/no_bookmark.xml", -1L, -1L));
                return new DrawableResource("drawable:no_bookmark", items);
            }
            case 20: {
                Set items = SetUtils.setOf(new ResourceItem(EmptyQualifiers.INSTANCE,
                        "composeResources/world.respect.shared.generated.resources/drawable/undraw_qr_code_scan_bewe.xml", -1L, -1L));
                return new DrawableResource("drawable:undraw_qr_code_scan_bewe", items);
            }
            case 21:
                // Each call creates a new Handler bound to the main looper, whichever thread calls
                // get().
                return new Handler(Looper.getMainLooper());
            case 22:
                return new RouteDescriptor("world.respect.shared.navigation.EnterLink", EnterLink.INSTANCE, new Annotation[0]);
            case 23:
                return Unit.INSTANCE;
            case 25:
                try {
                    // Reflects on a hidden SQLiteDatabase method; any failure, including access
                    // denial, leaves the result null.
                    Method method = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    method.setAccessible(true);
                    result = method;
                } catch (Throwable ignored) {
                }
                return result;
            case 27:
                return new RouteDescriptor("io.ktor.util.date.WeekDay", WeekDay.values());
            case 28:
                return new RouteDescriptor("io.ktor.util.date.Month", Month.values());
            default:
                // The other selectors wait in the comment at the end of this file for their types.
                throw new IllegalStateException("ConstantSupplier selector " + this.value + " is not in the build (the comment at the end of ConstantSupplier.java)");
        }
    }
}

/* Waiting, word for word: the selectors of ConstantSupplier whose types are in no file yet (README). Move one into the
 * switch above once its types exist (1 ObjectSerializer of ObjectType; 2 and 7 the kotlinx-datetime DateTimeUnit sealed
 * serializers under invented names; 24 NioSupport; 26 ReflectCache; the default, CameraX's surface combinations).
    // (declared at the top of get(), used by selector 24)
        NioSupport support;
            case 1: {
                ObjectSerializer serializer = new ObjectSerializer(ClassKeys.of(ObjectType.class));
                // An empty annotation list is set after construction rather than passed in.
                serializer.annotations = Arrays.asList(new Annotation[0]);
                return serializer;
            }
            case 2:
                // The subclass keys and serializers are matched by position, so both arrays must
                // stay in the same order and length.
                return new SealedClassSerializer("kotlinx.datetime.DateTimeUnit.DateBased",
                        ClassKeys.of(DateBasedUnit.class),
                        new ClassKey[]{ClassKeys.of(DayBasedUnit.class), ClassKeys.of(MonthBasedUnit.class)},
                        new KSerializer[]{DayBasedSerializer.INSTANCE, MonthBasedSerializer.INSTANCE});
            case 7:
                // Unlike case 2, this also covers TimeBasedUnit; the three key and serializer
                // arrays must stay aligned by index.
                return new SealedClassSerializer("kotlinx.datetime.DateTimeUnit",
                        ClassKeys.of(DateTimeUnitType.class),
                        new ClassKey[]{ClassKeys.of(DayBasedUnit.class), ClassKeys.of(MonthBasedUnit.class), ClassKeys.of(TimeBasedUnit.class)},
                        new KSerializer[]{DayBasedSerializer.INSTANCE, MonthBasedSerializer.INSTANCE, TimeBasedSerializer.INSTANCE});
            case 24:
                try {
                    // Probes whether java.nio.file is present on this runtime; NioSupport records
                    // 1 if found, 0 if not.
                    Class.forName("java.nio.file.Files");
                    support = new NioSupport((byte) 1);
                } catch (ClassNotFoundException e) {
                    support = new NioSupport((byte) 0);
                }
                return support;
            case 26:
                try {
                    // Depends on the cached getThreadSession method from case 25; if that is null,
                    // this also returns null.
                    Method threadSession = (Method) ReflectCache.threadSessionMethod.getValue();
                    if (threadSession != null) {
                        Class<?> sessionClass = threadSession.getReturnType();
                        if (sessionClass != null) {
                            // The parameter list must match the session's beginTransaction
                            // signature exactly, or lookup throws and null is returned.
                            result = sessionClass.getDeclaredMethod("beginTransaction", int.class, SQLiteTransactionListener.class, int.class, CancellationSignal.class);
                        }
                    }
                } catch (Throwable ignored) {
                }
                return result;
            default: {
                // Order matters: single-surface 1080p and 720p combinations come first, then the
                // resolution pairs.
                ArrayList list = new ArrayList<>();
                SurfaceCombination fullHdCombination = new SurfaceCombination();
                ConfigSize fullHd = ConfigSize.S1080P_16_9;
                UseCaseValue defaultUseCase = SurfaceDefaults.DEFAULT_USE_CASE;
                ConfigType priv = ConfigType.PRIV;
                fullHdCombination.addSurfaceConfig(SurfaceConfigs.create(priv, fullHd, defaultUseCase));
                list.add(fullHdCombination);
                SurfaceCombination hdCombination = new SurfaceCombination();
                ConfigSize hd = ConfigSize.S720P_16_9;
                hdCombination.addSurfaceConfig(SurfaceConfigs.create(priv, hd, defaultUseCase));
                list.add(hdCombination);
                ConfigSize maximum = ConfigSize.MAXIMUM_16_9;
                // Each pairs call adds the combinations that pair the first size with the second.
                list.addAll(ResolutionPairs.pairs(fullHd, maximum));
                ConfigSize uhd = ConfigSize.UHD;
                list.addAll(ResolutionPairs.pairs(fullHd, uhd));
                list.addAll(ResolutionPairs.pairs(fullHd, ConfigSize.S1440P_16_9));
                list.addAll(ResolutionPairs.pairs(fullHd, fullHd));
                list.addAll(ResolutionPairs.pairs(hd, maximum));
                list.addAll(ResolutionPairs.pairs(hd, uhd));
                list.addAll(ResolutionPairs.pairs(hd, fullHd));
                ConfigSize xVga = ConfigSize.X_VGA;
                ConfigSize maximum43 = ConfigSize.MAXIMUM_4_3;
                // The 4:3 pairs use maximum43 instead of the 16:9 maximum.
                list.addAll(ResolutionPairs.pairs(xVga, maximum43));
                list.addAll(ResolutionPairs.pairs(ConfigSize.S1080P_4_3, maximum43));
                return list;
            }
*/

