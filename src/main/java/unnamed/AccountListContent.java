package unnamed;

import android.content.Context;
import android.util.Size;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * One callback class serving four unrelated roles chosen by kind; each constructor reuses the same
 * eight fields for different objects, so invoke must cast each field to the type its own
 * constructor stored. In the build: kind 3 (the CameraX preview with the barcode analyser); kinds 0-2 (account rows,
 * checkbox drawing, person paging list) wait word for word in pending/unnamed/AccountListContent.2.java.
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

    @Override
    public Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
                throw new IllegalStateException("AccountListContent kind " + this.kind + " is not in the build (pending/unnamed/AccountListContent.2.java)");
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
