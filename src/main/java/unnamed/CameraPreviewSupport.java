package unnamed;

import android.util.Range;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class CameraPreviewSupport {

    /**
     * Shows a selection button for the first entity of the state, or for null when the list is
     * empty.
     */
    public static final void DisplayContent(AccountState indicator,
                                            ResultCallback onEvent,
                                            UiComposer composer2,
                                            int $changed) {
        indicator.getClass();
        onEvent.getClass();
        composer2.startRestartGroup(-1509085415);
        // Bit 2 or 4 and bit 16 or 32 record whether each argument changed; they are or-ed with
        // the caller's $changed bits.
        int $dirty = (composer2.hasChanged(indicator) ? 4 : 2) | $changed | (composer2.hasChanged(onEvent) ? 32 : 16);
        // The body is skipped only when the masked flags report no change for either argument.
        if (composer2.shouldRun($dirty & 1, ($dirty & 19) != 18)) {
            AccountModel currentValue = (AccountModel) OptionalWrapper.valueOrNull(indicator.account);
            UiModifier modifier = PaddingHelper.padding(ModifierBase.EMPTY, 0.0f, 0.0f, 15);
            CornerShape shape = new CornerShape(8.0f, true, null);
            // The click action is rebuilt when the first entity changes or the callback's changed
            // bit (32) is set; otherwise the remembered one is reused.
            boolean changed = composer2.hasChanged(currentValue) | (($dirty & 112) == 32);
            Object rememberedValue = composer2.getRemembered();
            if (changed || rememberedValue == ComposerSlots.EMPTY) {
                rememberedValue = new EntityClickAction(currentValue, onEvent, (byte) 0);
                composer2.setRemembered(rememberedValue);
            }
            EntitySelectionButton.render(modifier, null, null, shape, null, null, false, null, (ResultCallback) rememberedValue, composer2, 24576, 494);
        } else {
            composer2.skipGroup();
        }
        RestartScope restartScope = composer2.endGroup();
        if (restartScope != null) {
            // Restart re-invokes with the same arguments and the original $changed, not the
            // computed $dirty.
            restartScope.updater = new RestartAction(indicator, onEvent, $changed, (byte) 7);
        }
    }

    /**
     * Collects the view model's state and passes it on with a callback bound to the view model's
     * onEntityChanged.
     */
    public static final void IndicatorPanel(EditViewModel viewModel,
                                            UiComposer composer2,
                                            int $changed) {
        composer2.startRestartGroup(1426357875);
        int $dirty = (composer2.hasChanged(viewModel) ? 4 : 2) | $changed;
        if (composer2.shouldRun($dirty & 1, ($dirty & 3) != 2)) {
            Store uiState = viewModel.uiState;
            AccountState initialState = new InitialState();
            DispatcherRef dispatcher = AppDispatchers.MAIN;
            // The fresh EntitySelectionState is only the value shown until the stream emits.
            AccountState state = (AccountState) FlowStates.collectAsState(uiState, initialState, UiContexts.INSTANCE.coroutineContext, composer2).getValue();
            // The bound callback is remembered per view model so that recompositions keep the same
            // instance.
            boolean changed = (($dirty & 14) == 4) || composer2.hasChanged(viewModel);
            Object rememberedValue = composer2.getRemembered();
            if (changed || rememberedValue == ComposerSlots.EMPTY) {
                FunctionRef it = new FunctionRef(1, viewModel, EditViewModel.class, "onEntityChanged", "onEntityChanged(Lworld/respect/lib/xapi/extensions/reportoptions/Indicator;)V", 0, (byte) 13);
                composer2.setRemembered(it);
                rememberedValue = it;
            }
            // Passes 8 as the changed flags instead of forwarding $dirty.
            DisplayContent(state, (ResultCallback) (FunctionRefBase) rememberedValue, composer2, 8);
        } else {
            composer2.skipGroup();
        }
        RestartScope restartScope = composer2.endGroup();
        if (restartScope != null) {
            restartScope.updater = new RestartTask((byte) 20, $changed, viewModel);
        }
    }

    /**
     * True for any status from 200 to 299; 204 / 100 = 2, while 199 and 300 fall outside.
     */
    public static final boolean isSuccessful(HttpResult response) {
        int categoryCode = response.statusCode / 100;
        return categoryCode == 2;
    }
}

/* Waiting, word for word: CameraX's CameraUseCaseAdapter dry run (the provider field and simulateAddUseCases): its
   CameraX internals (CameraProviderHolder, CameraRepository, UseCaseBinding, RestrictedInfo, CompositionOptions,
   StreamSpecSet, CameraAdapterException ...) are in no file and the app's camera is a plain stand-in (README,
   schoolui). A doc comment's opening and closing marks are written (doc), (end doc).
    public static CameraProviderHolder cameraUseCaseAdapterProvider;

    (doc)
     * Checks, without binding, whether the configuration's use cases can be combined with the
     * camera's current ones. Throws CameraAdapterException if the stream spec computation rejects
     * the combination, and fails with an illegal state if no provider has been set.
     (end doc)
    public static final void simulateAddUseCases(CameraDescriptor cameraInfoInternal,
                                                 SessionSetup cameraConfig,
                                                 FeatureSelection featureGroup)
    throws CameraAdapterException {
        CameraProviderHolder cameraUseCaseAdapterProvider =
                CameraPreviewSupport.cameraUseCaseAdapterProvider;
        if (cameraUseCaseAdapterProvider != null) {

            String cameraId = cameraInfoInternal.getCameraId();
            cameraId.getClass();
            CameraRepository cameraCoordinator = (CameraRepository) cameraUseCaseAdapterProvider.cameraRepository;
            // Only the camera id from the descriptor is used; the camera itself comes from the
            // provider's repository.
            CameraInternalRef camera = cameraCoordinator.getCamera(cameraId);
            RestrictedInfo cameraIdGeneric = new RestrictedInfo(camera.getInfo(), ConfigDefaults.DEFAULT);

            CompositionOptions interfaceConfig = CompositionOptions.DEFAULT;
            UseCaseBinding bindingCamera = new UseCaseBinding(camera,
                    null,
                    cameraIdGeneric,
                    null,
                    interfaceConfig,
                    interfaceConfig,
                    (CoordinatorHandle) cameraUseCaseAdapterProvider.coordinator,
                    (SurfaceManager) cameraUseCaseAdapterProvider.surfaceManager,
                    (ConfigFactory) cameraUseCaseAdapterProvider.configFactory
            );

            synchronized (bindingCamera.lock) {
            }
            List cameraUseCases = (List) cameraConfig.effects;
            // Effects and frame range are written under the binding's lock, as are all the other
            // reads and writes of its fields here.
            synchronized (bindingCamera.lock) {
                bindingCamera.effects = cameraUseCases;
            }
            synchronized (bindingCamera.lock) {
            }
            Range effectIndex = (Range) cameraConfig.frameRange;
            synchronized (bindingCamera.lock) {
                bindingCamera.frameRate = effectIndex;
            }
            List appUseCases = (List) cameraConfig.useCases;
            DebugLogger.debug(
                    "CameraUseCaseAdapter",
                    "simulateAddUseCases: appUseCasesToAdd = "
                            + appUseCases
                            + ", featureGroup = "
                            + featureGroup
            );
            StreamSpecSet streamSpecs;
            // Config factories and the spec computation share one locked block so that no other
            // thread changes the binding in between.
            synchronized (bindingCamera.lock) {
                CameraEndpoint useCaseConfigFactory = bindingCamera.primary;
                CameraConfigSet internalFactory = bindingCamera.config;
                useCaseConfigFactory.setConfig(internalFactory);
                CameraEndpoint temporalFactory = bindingCamera.secondary;
                if (temporalFactory != null) {
                    temporalFactory.setConfig(internalFactory);
                }
                // Dry run with the app's use cases added to the already attached ones.
                LinkedHashSet includeAdd =
                        new LinkedHashSet<>(bindingCamera.useCases);
                includeAdd.addAll(appUseCases);
                HashMap uniqueSizeCombinations =
                        UseCaseBinding.prepareConfigs(includeAdd, featureGroup);
                try {
                    streamSpecs = bindingCamera.computeSpecs(
                            includeAdd,
                            bindingCamera.secondary != null
                    );
                } catch (IllegalArgumentException ex) {
                    throw new CameraAdapterException(ex);
                } finally {
                    UseCaseBinding.restoreConfigs(uniqueSizeCombinations);
                }
            }
            // The specs are computed only to prove they exist; the result is discarded once it is
            // known to be non-null.
            streamSpecs.getClass();
            return;
        }
        Preconditions.throwIllegalState("mCameraUseCaseAdapterProvider must be initialized first!");
    }
*/
