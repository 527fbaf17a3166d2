package unnamed;

import java.lang.annotation.Annotation;
import kotlinx.serialization.internal.ObjectSerializer;

/**
 * Returns a different fixed value for each kind code; any code above 28 gets the last string
 * resource.
 */
public final class ValueFactory implements ResourceProvider {
    public final byte kind;

    @Override
    public final Object create() {
        switch (kind) {
            case 0:
                return "RunDownloadJobUseCase failed";
            case 3:
                return null;
            case 5:
                return new Url("https://datasource.example/ds/manifestlist_ab9012e.json");
            case 6:
                return new ObjectSerializer("world.respect.shared.navigation.SchoolDirectoryEdit", SchoolDirectoryEdit.INSTANCE, new Annotation[0]);
            case 9:
                return new Counter(1L);
            case 10:
                return null;
            case 13:
                return new ObjectSerializer("world.respect.shared.navigation.Settings", Settings.INSTANCE, new Annotation[0]);
            case 15:
                return new ObjectSerializer("world.respect.shared.navigation.ShareFeedback", ShareFeedback.INSTANCE, new Annotation[0]);
            case 17:
                // Each string resource is referenced by its key plus an offset and length in the
                // resource file; for example add_clazz is read as 29 bytes starting at offset 658.
                return new AccountData("string:active_days_per_user", ResourceRefs.of(new ResourceLocation(ResourceSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 303L, 56L)));
            case 18:
                return new AccountData("string:add_clazz", ResourceRefs.of(new ResourceLocation(ResourceSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 658L, 29L)));
            case 19:
                return new AccountData("string:add_collection", ResourceRefs.of(new ResourceLocation(ResourceSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 688L, 42L)));
            case 20:
                return new AccountData("string:_object", ResourceRefs.of(new ResourceLocation(ResourceSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 60L, 23L)));
            case 21:
                return new AccountData("string:add_directory", ResourceRefs.of(new ResourceLocation(ResourceSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 731L, 41L)));
            case 22:
                return new AccountData("string:add_filter", ResourceRefs.of(new ResourceLocation(ResourceSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 773L, 34L)));
            case 23:
                return new AccountData("string:add_from_a_link", ResourceRefs.of(new ResourceLocation(ResourceSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 808L, 43L)));
            case 24:
                return new AccountData("string:add_from_link", ResourceRefs.of(new ResourceLocation(ResourceSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 852L, 41L)));
            case 25:
                return new AccountData("string:add_item", ResourceRefs.of(new ResourceLocation(ResourceSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 894L, 40L)));
            case 26:
                return new AccountData("string:add_link", ResourceRefs.of(new ResourceLocation(ResourceSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 1003L, 28L)));
            case 27:
                return new AccountData("string:add_link_to_collection_here", ResourceRefs.of(new ResourceLocation(ResourceSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 935L, 67L)));
            case 28:
                return new AccountData("string:No_data_available", ResourceRefs.of(new ResourceLocation(ResourceSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 10L, 49L)));
            case 1: case 2: case 4: case 7: case 8: case 11: case 12: case 14: case 16:
                // These kinds wait for their types in the comment at the end of this file.
                throw new IllegalStateException("ValueFactory kind " + kind + " is not in the build (the comment at the end of ValueFactory.java)");
            default:
                return new AccountData("string:add_my_school", ResourceRefs.of(new ResourceLocation(ResourceSet.INSTANCE, "composeResources/world.respect.shared.generated.resources/values/strings.commonMain.cvr", 1032L, 41L)));
        }
    }

    /**
     * kind decides which branch create takes; it is stored as a byte, so the codes are meant to
     * stay small.
     */
    public ValueFactory(byte kind) {
        this.kind = kind;
    }
}

/* Waiting, word for word: the constructor and the kinds of ValueFactory whose types are in no file yet (README). Move
 * one into the build once its types exist; a doc comment's opening and closing marks are written (doc), (end doc).
 * Kinds 6, 13 and 15 are in: their NavEntry is the real ObjectSerializer, and SchoolDirectoryEditSerializer,
 * SettingsSerializer, ShareFeedbackSerializer are the route objects SchoolDirectoryEdit, Settings, ShareFeedback.
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.ServiceConfigurationError;

final class ValueFactoryPiece2 {
    (doc)
     * This constructor ignores the config and always fixes kind at 5, so create returns the URL.
     (end doc)
    public ValueFactory(ValueConfig config) {
        this.kind = 5;
    }

    @Override
    public final Object create() {
        switch (kind) {
            case 1:
                return new Wrapper(new Wrapper(StringStateReducer.INSTANCE, (byte)0), (byte)0);
            case 2:
                return new MapWrapper(new LinkedHashMap());
            case 4:
                return new Wrapper(ListUtils.copyOf(Defaults.VALUES), (byte)0);
            case 7:
                return new Wrapper(HttpMessage.INSTANCE, (byte)0);
            case 8:
                return new Sized(0);
            case 11: {
                Iterator iterator;
                try {
                    // Errors thrown while building the service list are wrapped in
                    // ServiceConfigurationError, matching how ServiceLoader reports provider
                    // failures.
                    iterator = Arrays.asList(new ServiceItem()).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                // select picks one implementation from the sequence of candidates.
                return ServiceLoaderSupport.select(Sequences.toSequence(Sequences.asSequence(iterator)));
            }
            case 12: {
                Iterator iterator;
                try {
                    iterator = Arrays.asList(new ServiceItemB()).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                return ServiceLoaderSupport.select(Sequences.toSequence(Sequences.asSequence(iterator)));
            }
            case 14:
                return new FeedbackState();
            case 16:
                return Priority.MEDIUM;
        }
    }
}
*/
