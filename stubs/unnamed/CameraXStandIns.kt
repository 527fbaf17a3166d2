// Stand-ins for CameraX 1.6.1 types under the renamed names AccountListContent's camera preview uses (Preview and
// ImageAnalysis with their configs, camera selector, resolution selector, main executor): each builds or holds the
// real CameraX object and hands its calls on to it. The analysis use case also keeps the analyzer the app sets, for
// the camera that delivers frames to it (PlainCamera.kt).
package unnamed

import android.content.Context
import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.ImageAnalysisConfig
import androidx.camera.core.impl.ImageOutputConfig
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.core.content.ContextCompat
import java.util.concurrent.Executor

/** A use case builder's options (Preview.Builder for kind 3, ImageAnalysis.Builder for kind 1): a real MutableOptionsBundle. */
class ConfigBuilder(kind: Byte) {
    @JvmField val config = CameraOptions(
        if (kind.toInt() == 3) Preview.Builder().mutableConfig as MutableOptionsBundle
        else ImageAnalysis.Builder().mutableConfig as MutableOptionsBundle)
}

/** The builder's options: put stores into the real bundle, a ResolutionSelection as its real ResolutionSelector. */
class CameraOptions(@JvmField val bundle: MutableOptionsBundle) {
    @Suppress("UNCHECKED_CAST")
    fun put(key: Config.Option<*>, value: Any?) =
        bundle.insertOption(key as Config.Option<Any?>, (value as? ResolutionSelection)?.selector ?: value)
    /** The same under the key's stand-in name (OptionKey). */
    fun put(key: OptionKey, value: Any?) = put(key.option, value)
}

object OptionsBundle {
    @JvmStatic fun from(options: CameraOptions): androidx.camera.core.impl.OptionsBundle = androidx.camera.core.impl.OptionsBundle.from(options.bundle)
}

class PreviewConfig(bundle: androidx.camera.core.impl.OptionsBundle) {
    @JvmField val config = androidx.camera.core.impl.PreviewConfig(bundle)
}

class AnalysisConfig(bundle: androidx.camera.core.impl.OptionsBundle) {
    @JvmField val config = ImageAnalysisConfig(bundle)
    companion object {
        @JvmField val backpressureKey: Config.Option<Int> = ImageAnalysisConfig.OPTION_BACKPRESSURE_STRATEGY
    }
}

object ImageOutputConfigs {
    @JvmField val resolutionSelectorKey: Config.Option<ResolutionSelector> = ImageOutputConfig.OPTION_RESOLUTION_SELECTOR
    @JvmStatic fun validate(config: PreviewConfig) = ImageOutputConfig.validateConfig(config.config)
    @JvmStatic fun validate(config: AnalysisConfig) = ImageOutputConfig.validateConfig(config.config)
}

/** CameraX's Preview built from its config; the surface provider is set with the executor written before it. */
class PreviewUseCase(config: PreviewConfig) {
    @JvmField val preview: Preview = Preview.Builder.fromConfig(config.config).build()
    @JvmField var surfaceExecutor: Executor = DEFAULT_SURFACE_EXECUTOR
    fun setSurfaceProvider(provider: Preview.SurfaceProvider) = preview.setSurfaceProvider(surfaceExecutor, provider)
    companion object {
        @JvmField val DEFAULT_SURFACE_EXECUTOR: Executor = CameraXExecutors.mainThreadExecutor()
    }
}

/** CameraX's ImageAnalysis built from its config, with the analyzer, its executor and lock the app sets. */
class ImageAnalysisUseCase(config: AnalysisConfig) {
    @JvmField val useCase: ImageAnalysis = ImageAnalysis.Builder.fromConfig(config.config).build()
    @JvmField val analyzerLock = Any()
    @JvmField var processor: AnalysisProcessor? = null
    @JvmField var analyzer: ImageAnalysis.Analyzer? = null
    @JvmField var analyzerExecutor: Executor? = null
    @Volatile @JvmField var active = false
    fun activate() { active = true }
}

/** CameraX's analyzer pipeline stage, made only once a camera session runs (never by the plain camera). */
class AnalysisProcessor {
    @JvmField val lock = Any()
    @JvmField var listener: AnalyzerAdapter? = null
    @JvmField var listenerExecutor: Executor? = null
}

class AnalyzerAdapter(analyzer: ImageAnalysis.Analyzer) : ImageAnalysis.Analyzer by analyzer

class LensFacingFilter(@JvmField val lensFacing: Int)

/** CameraX's CameraSelector requiring each lens facing filtered for. */
class CameraSelection(filters: LinkedHashSet<*>) {
    @JvmField val selector: CameraSelector = CameraSelector.Builder().apply {
        // Any entry of the set that is not a LensFacingFilter is dropped here, while CameraX's
        // CameraSelector keeps every CameraFilter it is given.
        filters.filterIsInstance<LensFacingFilter>().forEach { requireLensFacing(it.lensFacing) }
    }.build()
}

class AspectRatioPolicy(@JvmField val strategy: AspectRatioStrategy) {
    companion object {
        @JvmField val DEFAULT = AspectRatioPolicy(AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY)
    }
}

class ResolutionPolicy(@JvmField val strategy: ResolutionStrategy) {
    constructor(size: Size) : this(ResolutionStrategy(size, ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER))
    companion object {
        /** ResolutionStrategy.HIGHEST_AVAILABLE_STRATEGY. */
        @JvmField val HIGHEST = ResolutionPolicy(ResolutionStrategy.HIGHEST_AVAILABLE_STRATEGY)
    }
}

class ResolutionSelection(aspectRatio: AspectRatioPolicy, resolution: ResolutionPolicy) {
    @JvmField val selector: ResolutionSelector = ResolutionSelector.Builder()
        .setAspectRatioStrategy(aspectRatio.strategy).setResolutionStrategy(resolution.strategy).build()
}

object ContextExecutors {
    @JvmStatic fun mainExecutor(context: Context): Executor = ContextCompat.getMainExecutor(context)
}
