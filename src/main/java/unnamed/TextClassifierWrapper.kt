/*
 * Classifies the selected text with the platform TextClassifier on a given coroutine context and
 * keeps the last result in a state flow. classify rejects empty text and collapsed selections,
 * then runs a task on classificationContext. classifyCached skips the platform call when text and
 * selection equal the cached ones, and otherwise stores a new cached entry under the mutex.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import androidx.annotation.RequiresApi
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.intl.LocaleList as AppLocaleList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class TextClassifierWrapper(
    classificationContext: CoroutineContext,
    context: Context,
    val settings: SelectionSettings,
    val localePrefs: AppLocaleList?,
) : SelectionClassifier {
    val context = context
    val classificationContext = classificationContext
    val mutex = Mutex()
    val cachedResult = MutableStateFlow<CachedClassification?>(null)
    var classifier: TextClassifier? = null
    val lock = Any()

    @RequiresApi(Build.VERSION_CODES.P)
    suspend fun classifyCached(text: CharSequence, selection: TextRange, classifier: TextClassifier) {
        // The mutex guards only the cache read and the write below; the classifier call itself
        // runs unlocked.
        mutex.lock()
        try {
            val cachedResult = this.cachedResult.value
            // True only when a cached entry exists with the same selection and equal text, in
            // which case the method returns early.
            val requiresRecompute = if (cachedResult != null) {
                (selection == cachedResult.selection) && (text == cachedResult.text)
            } else {
                false
            }
            if (requiresRecompute) {
                return
            }
        } finally {
            mutex.unlock(null)
        }
        val request = TextClassification.Request.Builder(text, selection.start, selection.end)
            .setDefaultLocales(localeList())
            .build()

        val result = classifier.classifyText(request)
        mutex.lock()
        try {
            this.cachedResult.value = CachedClassification(text, selection, result)
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * Uses every locale in localePrefs when it is set, otherwise only the first of the current
     * locales.
     */
    fun localeList(): LocaleList {
        localePrefs?.let {
            return LocaleList(
                *(it.map { locale -> locale.platformLocale }.toTypedArray())
            )
        } ?: kotlin.run {
            return LocaleList(LocaleProvider.instance.currentLocales().locales[0].platformLocale)
        }
    }

    @RequiresApi(Build.VERSION_CODES.P)
    override suspend fun classify(text: CharSequence, selection: TextRange) {
        when {
            text.isEmpty() -> return
            // Nothing is classified for empty text or a selection of zero length.
            selection.collapsed -> return
        }

        val classifyTask = ClassifySelectionTask(selection, null, this, text)
        val contextTask = ClassifierRunTask(this, classifyTask, null, 13.toByte())
        withContext(classificationContext, contextTask)
    }
}

// The copy's name for the real LocaleList's locales.
private val AppLocaleList.locales get() = localeList
