package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.acra.config.CoreConfigurationBuilder;
import org.acra.config.HttpSenderConfigurationBuilder;
import org.acra.config.HttpSenderConfigurationKt;
import org.acra.config.RetryPolicy;
import org.acra.data.StringFormat;
import org.acra.sender.HttpSender;
import org.acra.sender.ReportDistributor;
import org.koin.java.KoinJavaComponent;
import world.respect.RespectApplication;
import world.respect.di.NetworkSettings;

/**
 * Each instance carries one fixed kind that picks a branch of invoke; kinds 0 to 28 have their own
 * cases and any other value falls to the default.
 */
public final class SwitchInvoker implements ResultCallback {
    public final byte kind;

    public SwitchInvoker(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        // Every branch casts its argument to the type that kind expects, so a wrong argument type
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                String it = (String) o;
                // The getClass call throws NullPointerException on a null argument; several
                // branches use it as a null check.
                it.getClass();
                return Unit.INSTANCE;
            case 1:
                // 1 and 2: a camera use case builder left at its defaults.
                ConfigBuilder configBuilder = (ConfigBuilder) o;
                return Unit.INSTANCE;
            case 2:
                ConfigBuilder configBuilder2 = (ConfigBuilder) o;
                return Unit.INSTANCE;
            case 5:
                ResourceSource resourceSource = (ResourceSource) o;
                resourceSource.getClass();
                resourceSource.invoke();
                return Unit.INSTANCE;
            case 8:
                Boolean bool = (Boolean) o;
                bool.getClass();
                return Unit.INSTANCE;
            case 9:
                OpenRequest openRequest = (OpenRequest) o;
                return "person";
            case 11:
                Context hostContext = (Context) o;
                // Only activities that accept a plain-text PROCESS_TEXT intent are listed; flags 0
                // applies no extra query filter.
                List<ResolveInfo> queryIntentActivities = hostContext.getPackageManager().queryIntentActivities(new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0);
                ArrayList arrayList = new ArrayList(queryIntentActivities.size());
                int size = queryIntentActivities.size();
                // Own activities always pass; others only when exported and their permission is granted.
                for (int i2 = 0; i2 < size; i2++) {
                    Object obj = queryIntentActivities.get(i2);
                    ResolveInfo resolveInfo = (ResolveInfo) obj;
                    if (hostContext.getPackageName().equals(resolveInfo.activityInfo.packageName)) {
                        arrayList.add(obj);
                    } else {
                        ActivityInfo activityInfo = resolveInfo.activityInfo;
                        if (activityInfo.exported) {
                            String str = activityInfo.permission;
                            // A result of 0 is PackageManager.PERMISSION_GRANTED; an activity with
                            // no permission needs no check.
                            if (str == null || hostContext.checkSelfPermission(str) == 0) {
                                arrayList.add(obj);
                            }
                        }
                    }
                }
                return arrayList;
            case 14:
                ((List) o).getClass();
                return Unit.INSTANCE;
            case 22:
                // 22 and 23: the crash reporter's distributor names a failed sender and its failure.
                return ReportDistributor.b((RetryPolicy.FailedSender) o);
            case 23:
                return ReportDistributor.a((RetryPolicy.FailedSender) o);
            case 24:
                String it4 = (String) o;
                it4.getClass();
                return Unit.INSTANCE;
            case 27:
                CoreConfigurationBuilder configurationBuilder = (CoreConfigurationBuilder) o;
                int i3 = RespectApplication.initMarker;
                configurationBuilder.getClass();
                configurationBuilder.setReportFormat(StringFormat.JSON);
                // The HTTP sender is configured by a new instance of kind 28, so kinds 27 and 28
                // must stay in step.
                HttpSenderConfigurationKt.httpSender(configurationBuilder, new SwitchInvoker((byte) 28));
                return Unit.INSTANCE;
            case 28:
                HttpSenderConfigurationBuilder httpSenderConfigurationBuilder = (HttpSenderConfigurationBuilder) o;
                int i4 = RespectApplication.initMarker;
                httpSenderConfigurationBuilder.getClass();
                // The address comes from the app's network settings (blank: reports go nowhere).
                httpSenderConfigurationBuilder.setUri(KoinJavaComponent.<NetworkSettings>get(NetworkSettings.class).getCrashReportUrl());
                httpSenderConfigurationBuilder.setBasicAuthLogin(StringChecks.normalize("").toString());
                httpSenderConfigurationBuilder.setBasicAuthPassword(StringChecks.normalize("").toString());
                // Reports are sent as POST, and kind 27 has already set their body format to JSON.
                httpSenderConfigurationBuilder.setHttpMethod(HttpSender.Method.POST);
                return Unit.INSTANCE;
            default:
                // The other kinds wait in the comment at the end of this file for their types.
                throw new IllegalStateException("SwitchInvoker kind " + kind + " is not in the build (the comment at the end of SwitchInvoker.java)");
        }
    }
}

/* Waiting, word for word: the kinds of SwitchInvoker whose types are in no file (ConfigBuilder.put, ComposeNode locals,
   OverscrollConfig, Position, Pager, ScrollConfig, ConfigProperties, SettingsHolder, ToggleState, ValueStateHolder,
   Query ...). Move one into the switch above once its types exist.
import javax.xml.namespace.QName;
            case 3:
                ComposeNode composeNode = (ComposeNode) o;
                int i = ResourceIds.marker;
                LocalKey localContext = ContextLocals.localContext;
                composeNode.getClass();
                Context context = (Context) AppLocaleUtilsKt.read(composeNode, localContext);
                DensityValue density = (DensityValue) AppLocaleUtilsKt.read(composeNode, DensityLocals.localDensity);
                OverscrollConfig config = (OverscrollConfig) AppLocaleUtilsKt.read(composeNode, OverscrollLocals.localConfig);
                // No factory is produced when no overscroll config is present; the caller then
                // gets null.
                return config != null ? new OverscrollFactory(context, density, config.glowColor, config.drawPadding) : null;
            case 4:
                Holder holder = (Holder) o;
                return Unit.INSTANCE;
            case 6:
                Position position = (Position) o;
                position.getClass();
                // For offset 12 and text abc this gives position 12: 'abc'.
                return SharedHelpers.appendAndBuild(new StringBuilder("position ").append(position.offset).append(": '"), (String) position.text.invoke(), '\'');
            case 7:
                Pager pager = (Pager) o;
                pager.getClass();
                return pager.flow;
            case 10:
                Void r0 = (Void) o;
                return Placeholder.INSTANCE;
            case 12:
                ScrollConfig scrollConfig = (ScrollConfig) o;
                // Keyframes at 90, 180, 270 and 360 each take 300 ms to reach and then hold for
                // 1200 ms, so the cycle ends exactly at the 6000 ms duration.
                scrollConfig.duration = 6000;
                // The easing is set only on the first keyframe.
                scrollConfig.at(Float.valueOf(90.0f), 300).easing = Easing.LINEAR;
                scrollConfig.at(Float.valueOf(90.0f), 1500);
                scrollConfig.at(Float.valueOf(180.0f), 1800);
                scrollConfig.at(Float.valueOf(180.0f), 3000);
                scrollConfig.at(Float.valueOf(270.0f), 3300);
                scrollConfig.at(Float.valueOf(270.0f), 4500);
                scrollConfig.at(Float.valueOf(360.0f), 4800);
                scrollConfig.at(Float.valueOf(360.0f), 6000);
                return Unit.INSTANCE;
            case 13:
                ConfigBuilder put = (ConfigBuilder) o;
                ConfigValue configValue = ConfigValue.DEFAULT;
                PropertyRef[] properties = ConfigProperties.properties;
                ConfigKey configKey = ConfigKeys.PRIMARY;
                PropertyRef property = ConfigProperties.properties[1];
                put.put(configKey, configValue);
                return Unit.INSTANCE;
            case 15:
                Map.Entry entry = (Map.Entry) o;
                entry.getClass();
                return new Attribute(((QName) entry.getKey()).getLocalPart(), entry.getValue());
            case 16:
                SettingsHolder settingsHolder = (SettingsHolder) o;
                settingsHolder.getClass();
                settingsHolder.items = CollectionsKt.listOf(new Item((byte) 1));
                return Unit.INSTANCE;
            case 17:
                ToggleState toggleState = (ToggleState) o;
                toggleState.getClass();
                toggleState.enabled = true;
                return Unit.INSTANCE;
            case 18:
                return ((ValueBox) o).value;
            case 19:
                String it2 = (String) o;
                it2.getClass();
                return new StringValue(it2);
            case 20:
                String it3 = (String) o;
                it3.getClass();
                return new StringRef(it3);
            case 21:
                MutableValueState mutableValueState = (MutableValueState) o;
                if (!(mutableValueState instanceof ValueStateHolder)) {
                    // Only ValueStateHolder instances can be saved; any other state fails here
                    // before anything is read.
                    Preconditions.fail("Failed requirement.");
                    return null;
                }
                ValueStateHolder valueStateHolder = (ValueStateHolder) mutableValueState;
                Object requiredSerializable = null;
                // A null value is saved as null instead of being passed to the saver.
                if (valueStateHolder.getValue() != null) {
                    Object value = valueStateHolder.getValue();
                    value.getClass();
                    requiredSerializable = ((ResultCallback) StateSavers.defaultSaver.saveFunction).invoke(value);
                }
                ValueKey c = valueStateHolder.key();
                c.getClass();
                // The saved value is paired with the holder's key, which must not be null.
                return new ValueHolder(requiredSerializable, c);
            case 25:
                ResourceLocation resourceLocation = (ResourceLocation) o;
                resourceLocation.getClass();
                return resourceLocation.uri;
            case 26:
                Query query = (Query) o;
                query.getClass();
                QueryOptions options = QueryDefaults.DEFAULT_OPTIONS;
                return Wrapper.wrap(query.text);
            default:
                // Any kind above 28 is treated as a ConfigHolder setup: no retries, enabled,
                // logging off.
                ConfigHolder configHolder = (ConfigHolder) o;
                configHolder.getClass();
                configHolder.retryCount = 0;
                configHolder.enabled = true;
                configHolder.logging = false;
                return Unit.INSTANCE;
*/
