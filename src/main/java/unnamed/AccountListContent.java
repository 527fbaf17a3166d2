package unnamed;

import android.content.Context;
import android.util.Size;

import kotlin.Unit;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * One callback class serving four unrelated roles chosen by kind; each constructor reuses the same
 * eight fields for different objects, so invoke must cast each field to the type its own
 * constructor stored. In the build: kinds 0 (the account list's rows, AccountListScreen), 2 (the people list's rows,
 * PersonPagingList) and 3 (the CameraX preview with the barcode analyser); kind 1 (checkbox drawing) waits word for word in
 * the comment at the end of this file.
 */
public final class AccountListContent implements ResultCallback {
    public final Object accountState;
    public final Object onAccountClick;
    public final Object onSwitchClick;
    public final Object onMemberClick;
    public final Object onItemClick;
    public final Object onAddClick;
    public final Object onManageClick;
    public final Object items;
    public final byte kind;

    public AccountListContent(ResultCallback resultCallback, ResultCallback resultCallback2, CameraViewModel cameraViewModel, MutableValueState mutableValueState, MutableValueState mutableValueState2, MutableValueState mutableValueState3, CameraUseCase cameraUseCase, List list) {
        // Kind 3 is the default branch of invoke and creates the camera preview view from a
        // Context.
        this.kind = 3;
        this.items = list;
        this.onMemberClick = resultCallback;
        this.accountState = cameraViewModel;
        this.onAccountClick = cameraUseCase;
        this.onItemClick = resultCallback2;
        this.onSwitchClick = mutableValueState;
        this.onAddClick = mutableValueState2;
        this.onManageClick = mutableValueState3;
    }

    public AccountListContent(AccountListUiState accountListState, List list, ResourceSource resourceSource, ResourceSource resourceSource2, ResultCallback resultCallback, ResultCallback resultCallback2, ResourceSource resourceSource3, ResourceSource resourceSource4) {
        // Kind 0 builds the account list rows into a LazyListScope.
        this.kind = 0;
        this.accountState = accountListState;
        this.items = list;
        this.onAccountClick = resourceSource;
        this.onSwitchClick = resourceSource2;
        this.onMemberClick = resultCallback;
        this.onItemClick = resultCallback2;
        this.onAddClick = resourceSource3;
        this.onManageClick = resourceSource4;
    }

    public AccountListContent(PersonState personState, PendingPersons pendingPersons, PendingPersons pendingPersons2, ResourceSource resourceSource, ResourceSource resourceSource2, ResourceSource resourceSource3, FunctionTwoHandler functionTwoHandler, ResultCallback resultCallback) {
        // Kind 2 builds the person list; onManageClick holds the second paged source here, not a
        // click handler.
        this.kind = 2;
        this.accountState = personState;
        this.items = pendingPersons;
        this.onManageClick = pendingPersons2;
        this.onAccountClick = resourceSource;
        this.onSwitchClick = resourceSource2;
        this.onAddClick = resourceSource3;
        this.onItemClick = functionTwoHandler;
        this.onMemberClick = resultCallback;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    AccountListUiState state = (AccountListUiState) this.accountState;
                    List familyMembers = (List) this.items;
                    ResourceSource accountClick = (ResourceSource) this.onAccountClick;
                    ResourceSource switchClick = (ResourceSource) this.onSwitchClick;
                    ResultCallback memberClick = (ResultCallback) this.onMemberClick;
                    ResultCallback itemClick = (ResultCallback) this.onItemClick;
                    ResourceSource addClick = (ResourceSource) this.onAddClick;
                    ResourceSource manageClick = (ResourceSource) this.onManageClick;
                    LazyListScope scope = (LazyListScope) obj;
                    // The selected account row is skipped entirely when no account is selected.
                    StoredAccount selected = state.selectedAccount;
                    if (selected != null) {
                        SelectedAccountContent selectedContent = new SelectedAccountContent(selected, state, accountClick, switchClick, (byte) 1);
                        LazyListScope.item(scope, "selected_account", new ComposableContent(1795813259, true, selectedContent), 2);
                    }
                    // The header and member rows appear only when at least one family member
                    // exists, so an empty list leaves no orphan header.
                    if (!familyMembers.isEmpty()) {
                        LazyListScope.item(scope, "family_member_header", AccountListComposables.familyMemberHeader, 2);
                        ItemKeySelector keySelector = new ItemKeySelector((byte) 3);
                        int size = familyMembers.size();
                        ListKeyProvider keyProvider = new ListKeyProvider(keySelector, familyMembers, (byte) 0);
                        ListContentTypeProvider contentType = new ListContentTypeProvider(familyMembers, (byte) 0);
                        FamilyMemberItemContent memberContent = new FamilyMemberItemContent(familyMembers, state, memberClick, (byte) 0);
                        scope.items(size, keyProvider, contentType, new ComposableContent(802480018, true, memberContent));
                    }
                    // Dividers, the account rows and the action rows are always emitted, even when
                    // the account list is empty.
                    LazyListScope.item(scope, "divider1", AccountListComposables.divider1, 2);
                    List accounts = state.accounts;
                    ItemKeySelector keySelector = new ItemKeySelector((byte) 4);
                    int size = accounts.size();
                    ListKeyProvider keyProvider = new ListKeyProvider(keySelector, accounts, (byte) 1);
                    ListContentTypeProvider contentType = new ListContentTypeProvider(accounts, (byte) 1);
                    AccountListItemContent accountContent = new AccountListItemContent(accounts, itemClick, (byte) 0);
                    scope.items(size, keyProvider, contentType, new ComposableContent(802480018, true, accountContent));
                    LazyListScope.item(scope, "divider2", AccountListComposables.divider2, 2);
                    ActionRowContent addContent = new ActionRowContent(addClick, (byte) 0);
                    LazyListScope.item(scope, "add_account", new ComposableContent(1532862902, true, addContent), 2);
                    LazyListScope.item(scope, "divider3", AccountListComposables.divider3, 2);
                    ActionRowContent manageContent = new ActionRowContent(manageClick, (byte) 1);
                    // This row has no key, unlike its neighbours, and passes 3 where the others
                    // pass 2.
                    LazyListScope.item(scope, null, new ComposableContent(1133356472, true, manageContent), 3);
                    LazyListScope.item(scope, "version_info", AccountListComposables.versionInfo, 2);
                    LazyListScope.item(scope, "copyright_info", AccountListComposables.copyrightInfo, 2);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    PersonState personState = (PersonState) this.accountState;
                    PendingPersons pendingPersons = (PendingPersons) this.items;
                    PendingPersons persons = (PendingPersons) this.onManageClick;
                    ResourceSource addPersonClick = (ResourceSource) this.onAccountClick;
                    ResourceSource invitePersonClick = (ResourceSource) this.onSwitchClick;
                    ResourceSource pendingHeaderClick = (ResourceSource) this.onAddClick;
                    FunctionTwoHandler pendingClick = (FunctionTwoHandler) this.onItemClick;
                    ResultCallback personClick = (ResultCallback) this.onMemberClick;
                    LazyListScope scope = (LazyListScope) obj;
                    if (personState.showAddPerson) {
                        ActionRowContent content = new ActionRowContent(addPersonClick, (byte) 4);
                        LazyListScope.item(scope, "add_person", new ComposableContent(-1099986346, true, content), 2);
                    }
                    if (personState.showInvitePerson) {
                        ActionRowContent content = new ActionRowContent(invitePersonClick, (byte) 5);
                        LazyListScope.item(scope, "invite_person", new ComposableContent(810704333, true, content), 2);
                    }
                    // The pending header depends on loaded items, while the pending rows
                    // themselves depend on a separate state flag.
                    if (pendingPersons.getItemCount() > 0) {
                        HeaderContent header = new HeaderContent(pendingHeaderClick, pendingPersons, personState, (byte) 10);
                        LazyListScope.item(scope, "pending_person_header", new ComposableContent(2076775118, true, header), 2);
                    }
                    if (personState.showPendingPersons) {
                        PagingItemKey key = new PagingItemKey((byte) 24);
                        PendingPersonContent pendingContent = new PendingPersonContent(personState, pendingClick, (byte) 3);
                        ComposableContent content = new ComposableContent(2111017686, true, pendingContent);
                        LazyPagingExtensions.items(scope, pendingPersons, key, new PendingContentType((byte) 0), content);
                    }
                    LazyListScope.item(scope, "horizontaldiv", ManagePersonComposables.horizontalDivider, 2);
                    PagingItemKey key = new PagingItemKey((byte) 25);
                    PersonContentType contentType = new PersonContentType((byte) 9);
                    PersonItemContent itemContent = new PersonItemContent(personClick, (byte) 1);
                    LazyPagingExtensions.items(scope, persons, key, contentType, new ComposableContent(-585207456, true, itemContent));
                    return Unit.INSTANCE;
                }
            case 1:
                throw new IllegalStateException("AccountListContent kind " + this.kind + " is not in the build (the comment at the end of AccountListContent.java)");
            default:
                {
                    List qualities = (List) this.items;
                    ResultCallback resultCallback = (ResultCallback) this.onMemberClick;
                    CameraViewModel lifecycleOwner = (CameraViewModel) this.accountState;
                    CameraUseCase cameraProvider = (CameraUseCase) this.onAccountClick;
                    ResultCallback errorCallback = (ResultCallback) this.onItemClick;
                    MutableValueState cameraState = (MutableValueState) this.onSwitchClick;
                    MutableValueState analysisState = (MutableValueState) this.onAddClick;
                    MutableValueState controlState = (MutableValueState) this.onManageClick;
                    Context context = (Context) obj;
                    CameraPreviewView previewView = new CameraPreviewView(context);
                    ConfigBuilder previewBuilder = new ConfigBuilder((byte) 3);
                    PreviewConfig previewConfig = new PreviewConfig(OptionsBundle.from(previewBuilder.config));
                    ImageOutputConfigs.validate(previewConfig);
                    PreviewUseCase preview = new PreviewUseCase(previewConfig);
                    // Preview uses a front-facing lens filter and 1280x720 analysis with
                    // backpressure strategy 0.
                    preview.surfaceExecutor = PreviewUseCase.DEFAULT_SURFACE_EXECUTOR;
                    LinkedHashSet filters = new LinkedHashSet<>();
                    filters.add(new LensFacingFilter(1));
                    CameraSelection selector = new CameraSelection(filters);
                    preview.setSurfaceProvider(previewView.getSurfaceProvider());
                    ConfigBuilder analysisBuilder = new ConfigBuilder((byte) 1);
                    AspectRatioPolicy aspectRatio = AspectRatioPolicy.DEFAULT;
                    ResolutionPolicy resolution = new ResolutionPolicy(new Size(1280, 720));
                    ResolutionSelection resolutionSelection = new ResolutionSelection(aspectRatio, resolution);
                    analysisBuilder.config.put(ImageOutputConfigs.resolutionSelectorKey, resolutionSelection);
                    analysisBuilder.config.put(AnalysisConfig.backpressureKey, 0);
                    AnalysisConfig analysisConfig = new AnalysisConfig(OptionsBundle.from(analysisBuilder.config));
                    ImageOutputConfigs.validate(analysisConfig);
                    ImageAnalysisUseCase analysis = new ImageAnalysisUseCase(analysisConfig);
                    Executor executor = ContextExecutors.mainExecutor(context);
                    FrameAnalyzer analyzer = new FrameAnalyzer(new StateUpdater(cameraState, (byte) 10), qualities,
                            new CameraCallback(cameraProvider, analysis, analysisState, (byte) 25), new StateCallback(analysisState, (byte) 15),
                            resultCallback, new StateUpdater(analysisState, (byte) 11));
                    // The analyzer and its executor are swapped under analyzerLock so that frames
                    // never see a half-updated pair; activate runs only when there was no previous
                    // analyzer.
                    synchronized (analysis.analyzerLock) {
                        AnalysisProcessor processor = analysis.processor;
                        if (processor != null) {
                            AnalyzerAdapter adapter = new AnalyzerAdapter(analyzer);
                            synchronized (processor.lock) {
                                processor.listener = adapter;
                                processor.listenerExecutor = executor;
                            }
                        }
                        if (analysis.analyzer == null) {
                            analysis.activate();
                        }
                        analysis.analyzerExecutor = executor;
                        analysis.analyzer = analyzer;
                    }
                    Object bound;
                    try {
                        // Existing use cases are unbound first, because binding another set to the
                        // same lifecycle could conflict with them.
                        cameraProvider.registry.unbindAll();
                        bound = cameraProvider.bindToLifecycle(lifecycleOwner, selector, preview, analysis);
                        controlState.setValue(((BoundCamera) bound).getController());
                    } catch (Throwable e) {
                        bound = Results.createFailure(e);
                    }
                    Throwable error = Results.exceptionOrNull(bound);
                    if (error != null) {
                        errorCallback.invoke(new CameraError(new Exception(error)));
                        // On failure the camera state is cleared to null, but the preview view is
                        // still returned.
                        bound = null;
                    }
                    cameraState.setValue((CameraInstance) bound);
                    return previewView;
                }
        }
    }
}

/* Waiting, word for word: the kinds of AccountListContent whose types are in no file yet (README). Move one into the
 * switch above once its types exist.
import kotlin.Unit;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.util.List;

final class AccountListContentPiece2 {
    public AccountListContent(SharedState boxColorState, SharedState borderColorState, DimenHolder borderStroke, SharedState checkColorState, AnimationState progressState, AnimationState crossfadeState, DimenHolder checkStroke, PathPair pathPair) {
        // Kind 1 draws a checkbox into a DrawScope; the fields hold color states, strokes and the
        // reusable path pair.
        this.kind = 1;
        this.accountState = boxColorState;
        this.items = borderColorState;
        this.onAccountClick = borderStroke;
        this.onSwitchClick = checkColorState;
        this.onAddClick = progressState;
        this.onManageClick = crossfadeState;
        this.onMemberClick = checkStroke;
        this.onItemClick = pathPair;
    }

    (invoke) {
        switch (this.kind) {
            case 1:
                {
                    SharedState boxColorState = (SharedState) this.accountState;
                    SharedState borderColorState = (SharedState) this.items;
                    DimenHolder borderStroke = (DimenHolder) this.onAccountClick;
                    SharedState checkColorState = (SharedState) this.onSwitchClick;
                    SharedState progressState = (SharedState) this.onAddClick;
                    SharedState crossfadeState = (SharedState) this.onManageClick;
                    DimenHolder checkStroke = (DimenHolder) this.onMemberClick;
                    PathPair paths = (PathPair) this.onItemClick;
                    DrawScope drawScope = (DrawScope) obj;
                    long boxColor = ((ColorValue) boxColorState.getValue()).value;
                    long borderColor = ((ColorValue) borderColorState.getValue()).value;
                    float radius = drawScope.toPx(2.0F);
                    FillStyle fill = FillStyle.INSTANCE;
                    float strokeWidth = borderStroke.width;
                    float halfStroke = strokeWidth / 2.0F;
                    // Size is packed as two floats in one long; the upper 32 bits hold the width,
                    // and the width also serves as the height, so the box is drawn square.
                    float width = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
                    int defaultIndex = ColorValue.defaultIndex;
                    // When fill and border colors match, one filled rounded square covering the
                    // whole box is enough.
                    if (UnsignedLongs.areEqual(boxColor, borderColor)) {
                        DrawScope.drawRoundRect(drawScope, boxColor, 0L,
                                (long) Float.floatToRawIntBits(width) << 32
                                | Float.floatToRawIntBits(width) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL,
                                fill, 226);
                    } else {
                        long strokeBits = Float.floatToRawIntBits(strokeWidth);
                        int strokeRawBits = Float.floatToRawIntBits(strokeWidth);
                        // The fill is inset by one stroke on each side; for example, a 20px box
                        // with a 2px stroke gets a 16px fill at offset 2, and a 2px corner radius
                        // drops to 0.
                        float innerSize = width - strokeWidth * 2.0F;
                        long innerSizePacked = (long) Float.floatToRawIntBits(innerSize) << 32 | Float.floatToRawIntBits(innerSize) & 0xffffffffL;
                        // The radius is clamped so a stroke wider than the corner radius cannot
                        // give a negative radius.
                        float innerRadius = Math.max(0.0F, radius - strokeWidth);
                        DrawScope.drawRoundRect(drawScope, boxColor, strokeBits << 32 | strokeRawBits & 0xffffffffL, innerSizePacked,
                                (long) Float.floatToRawIntBits(innerRadius) << 32 | Float.floatToRawIntBits(innerRadius) & 0xffffffffL,
                                fill, 224);
                        // The border stroke is centered on its path, so it is offset by half the
                        // stroke and shrunk by one full stroke to stay inside the box.
                        long borderOffset = (long) Float.floatToRawIntBits(halfStroke) << 32 | Float.floatToRawIntBits(halfStroke) & 0xffffffffL;
                        float borderSize = width - strokeWidth;
                        long borderSizePacked = (long) Float.floatToRawIntBits(borderSize) << 32 | Float.floatToRawIntBits(borderSize) & 0xffffffffL;
                        float borderRadius = radius - halfStroke;
                        long borderRadiusBits = Float.floatToRawIntBits(borderRadius);
                        DrawScope.drawRoundRect(drawScope, borderColor, borderOffset, borderSizePacked,
                                Float.floatToRawIntBits(borderRadius) & 0xffffffffL | borderRadiusBits << 32, borderStroke, 224);
                    }
                    long checkColor = ((ColorValue) checkColorState.getValue()).value;
                    float checkFraction = ((Number) progressState.getValue()).floatValue();
                    float crossfade = ((Number) crossfadeState.getValue()).floatValue();
                    float checkSize = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
                    // The flag moves the check end points inward and raises its middle point
                    // slightly.
                    float middleYStart = DrawingFlags.isEnabled() ? 0.65F : 0.7F;
                    float startX = DrawingFlags.isEnabled() ? 0.25F : 0.2F;
                    float endX = DrawingFlags.isEnabled() ? 0.75F : 0.8F;
                    // Crossfade 0 gives the check shape, and crossfade 1 collapses all three
                    // points onto the line y = 0.5, giving a dash.
                    float middleX = MathUtils.lerp(0.4F, 0.5F, crossfade);
                    float middleY = MathUtils.lerp(middleYStart, 0.5F, crossfade);
                    float startY = MathUtils.lerp(0.5F, 0.5F, crossfade);
                    float endY = MathUtils.lerp(0.3F, 0.5F, crossfade);
                    PathWrapper fullPath = paths.fullPath;
                    PathWrapper segment = paths.segmentPath;
                    Path androidPath = fullPath.path;
                    PathMeasureWrapper measureWrapper = paths.pathMeasure;
                    PathMeasure measure = measureWrapper.measure;
                    // The path objects are shared across draws, so both must be reset before they
                    // are rebuilt.
                    fullPath.reset();
                    androidPath.moveTo(startX * checkSize, startY * checkSize);
                    fullPath.lineTo(middleX * checkSize, middleY * checkSize);
                    fullPath.lineTo(endX * checkSize, checkSize * endY);
                    measure.setPath(androidPath, false);
                    segment.reset();
                    // Only the leading fraction of the path length is drawn; a progress of 0.5
                    // shows the first half of the check stroke.
                    measureWrapper.getSegment(0.0F, measure.getLength() * checkFraction, segment);
                    DrawScope.drawPath(drawScope, segment, checkColor, checkStroke, 52);
                    return Unit.INSTANCE;
                }
        }
    }
}
*/
