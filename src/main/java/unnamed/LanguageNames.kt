/*
 * Maps each language tag to the name shown for it, written in that language.
 */
package unnamed

/** Names of the UI languages that have resource files (values, values-hi, values-ne), by tag. */
object LanguageNames {
    @JvmField val BY_TAG: Map<String, String> = mapOf("en" to "English", "hi" to "हिन्दी", "ne" to "नेपाली")
}
