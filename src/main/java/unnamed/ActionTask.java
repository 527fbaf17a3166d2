package unnamed;

import kotlin.Unit;
import java.util.List;

/**
 * One task class for many view-model actions; opcode picks the action and the receiver type it
 * casts to.
 */
public final class ActionTask extends SuspendLambdaBase implements ResourceSource {
    public final byte opcode;

    public ActionTask(int arity, Object ctx, Class instance, String methodName, String returnType, int mods, byte op) {
        super(arity, ctx, instance, methodName, returnType, mods);
        this.opcode = op;
    }

    @Override
    public final Object execute() {
        Object result = null;
        Unit unit = Unit.INSTANCE;
        Object target = receiver;
        // Each opcode expects a different receiver class, so a wrong opcode fails with
        // ClassCastException.
        switch (opcode) {
            case 7: {
                PlaylistViewModel playlistViewModel = (PlaylistViewModel) target;
                StateHolder state = playlistViewModel.mutableState;
                // The trimmed URL is checked and saved, so surrounding spaces never reach the save
                // step.
                String url = StringChecks.trim(((PlaylistState) state.getValue()).url).toString();
                if (StringChecks.isBlank(url)) {
                    Object value;
                    // A blank URL sets the required-field error and leaves the rest of the state
                    // alone.
                    while (!state.compareAndSet(value = state.getValue(),
                            PlaylistState.copy((PlaylistState) value, null, null, null, null,
                                    PlaylistState.REQUIRED, null, false, 239))) {}
                } else {
                    CoroutineBuilders.launch(ScopeProvider.scopeOf(playlistViewModel), null, null, new ContentSaveAction(playlistViewModel, url, null, (byte) 12), 3);
                }
                return unit;
            }
            case 8: {
                PlaylistViewModel playlistViewModel2 = (PlaylistViewModel) target;
                StateHolder state = playlistViewModel2.mutableState;
                PlaylistState value2 = (PlaylistState) state.getValue();
                String str = value2.title;
                String str2 = value2.url;
                // The blank check uses the raw title; the title is only trimmed once it passes.
                if (StringChecks.isBlank(str)) {
                    Object current;
                    while (!state.compareAndSet(current = state.getValue(),
                            PlaylistState.copy((PlaylistState) current, null, null, null, null, null,
                                    PlaylistState.REQUIRED, false, 223))) {}
                } else {
                    String titleText = StringChecks.trim(value2.title).toString();
                    String description = StringChecks.trim(value2.description).toString();
                    // A description that is blank after trimming is stored as null, not as an
                    // empty string.
                    PublicationLicense metadata = new PublicationLicense(titleText, null, null, StringChecks.isBlank(description) ? null : description);
                    List rels = CollectionsKt2.listOf("self");
                    List j3 = CollectionsKt2.listOf(new LicenseInfo(32760, str2, "text/html", rels));
                    String imageUrl = value2.imageUrl;
                    // The image link is added only when an image URL is set.
                    List images = imageUrl != null ? CollectionsKt2.listOf(new LicenseInfo(32762, imageUrl, "image/*", null)) : null;
                    LicenseRequest licenseRequest3 = new LicenseRequest(metadata, j3, images);
                    ResultDestination destination = playlistViewModel2.navArgs.resultDest;
                    // With no destination the error is reported and null is returned, so no result
                    // or pop event is sent.
                    if (destination == null) {
                        ValidationUtils.report("resultDest is null", "");
                        return result;
                    }
                    ResultBus resultBus3 = playlistViewModel2.resultBus;
                    String key = destination.getKey();
                    ResultData data = new ResultData(new NamedText(io.ktor.http.URLUtilsKt.Url(str2)), CollectionsKt2.listOf(licenseRequest3));
                    // The result is sent before the pop event so the destination can receive it.
                    resultBus3.results.post(new ResultEvent(key, System.currentTimeMillis(), data));
                    playlistViewModel2.events.send(new EventMessage(new PopEvent(((NavRequest) destination).route), false, null, null, 62));
                }
                result = unit;
                return result;
            }
            case 10: {
                ((HomeViewModel) target).closeDialogs();
                return unit;
            }
            case 15: {
                HomeViewModel homeViewModel4 = (HomeViewModel) target;
                StateHolder state = homeViewModel4.mutableState;
                ItemList itemList4 = ((HomeState) state.getValue()).feed;
                if (itemList4 != null) {
                    save: {
                        // A blank title sets the required-field error, then saving is skipped if
                        // the published state shows an error.
                        if (StringChecks.isBlank(itemList4.getMetadata().getTitle())) {
                            Object value;
                            while (!state.compareAndSet(value = state.getValue(),
                                    HomeState.copy((HomeState) value, null, false,
                                            PlaylistState.REQUIRED, null, false, 27))) {}
                            // A validation error is showing: skip saving
                            if (((HomeState) homeViewModel4.getUiState().getValue()).error != null) {
                                break save;
                            }
                        }
                        CoroutineBuilders.launch(ScopeProvider.scopeOf(homeViewModel4), null, null, new ContentSaveAction(homeViewModel4, itemList4, null, (byte) 14), 3);
                    }
                    result = unit;
                } else {
                    // With no feed loaded nothing is saved and null is returned instead of Unit.
                    ValidationUtils.report("onClickSave called but feed is null", "");
                }
                return result;
            }
            default:
                // The other opcodes wait in pending/unnamed/ActionTask.2.java for their types.
                throw new IllegalStateException("ActionTask opcode " + opcode + " is not in the build (pending/unnamed/ActionTask.2.java)");
        }
    }
}
