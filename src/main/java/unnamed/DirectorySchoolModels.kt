/*
 * Declares both sides of a directory school. The entry classes expose plain @JvmField fields,
 * while the model side compares by value through data classes and hand-written equals. toEntry
 * fills only the first two links of SchoolInfo, from self and xapi, and leaves the auth list
 * empty. It splits each name tag at its first '-': "en-US" gives language "en" and region "US",
 * "en" leaves an empty remainder that becomes region null, and "zh-Hant-TW" gives "zh" with region
 * "Hant-TW".
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/*
 * A school as a directory lists it, in the two forms that DirectoryMappers.toDirectoryModel
 * maps between: the entry (SchoolEntry: its links, the name by language as SchoolLinks, its auth
 * options) and the model (ResourceDescriptor2: the name as an Identity, its links, its auth
 * options). DirectoryListing reads the directory's JSON (DirectorySchool) into entries.
 */

/** The kind of a school's auth option: the built-in sign-in, or OpenID with an issuer. */
@Serializable
enum class AuthOptionConfigTypeEnum { @SerialName("builtin") BUILTIN, @SerialName("openid") OPENID }

class SchoolLink(@JvmField val language: String, @JvmField val region: String?, @JvmField val value: String)

class SchoolAuth(@JvmField val id: String, @JvmField val type: AuthOptionConfigTypeEnum, @JvmField val issuer: NamedText?)

/** A link's role in a school's data (no file names one yet). */
enum class SourceType

/**
 * Only primaryLink is required; the other fields default to null.
 */
class SchoolInfo(
    @JvmField val primaryLink: NamedText,
    @JvmField val secondaryLink: NamedText? = null,
    @JvmField val tertiaryLink: NamedText? = null,
    @JvmField val label: String? = null,
    @JvmField val extraLink: NamedText? = null,
    @JvmField val primaryType: SourceType? = null,
    @JvmField val secondaryType: SourceType? = null,
)

class SchoolEntry(@JvmField val info: SchoolInfo, @JvmField val links: List<SchoolLink>, @JvmField val auths: List<SchoolAuth>)

/** A name: one text for every language, or texts by language tag ("en", "en-US"). */
sealed interface Identity { val texts: Collection<String> }

class IdentityUrl(@JvmField val value: String) : Identity {
    /**
     * Always a one-element list holding the value.
     */
    override val texts get() = listOf(value)
    /**
     * Equal by value alone, since IdentityUrl is not a data class.
     */
    override fun equals(other: Any?) = other is IdentityUrl && other.value == value
    override fun hashCode() = value.hashCode()
    companion object
}

data class IdentityMap(val map: Map<String, String>) : Identity {
    /**
     * The map's values in the map's own iteration order; the language tags are dropped.
     */
    override val texts get() = map.values
}

sealed interface AuthMethod
class NoAuthMethod : AuthMethod {
    /**
     * Every NoAuthMethod equals every other, and the constant hash 0 keeps that consistent with
     * equals.
     */
    override fun equals(other: Any?) = other is NoAuthMethod
    override fun hashCode() = 0
}
data class OpenIdMethod(val issuer: NamedText) : AuthMethod { companion object }

data class AuthEntry(val id: String, val method: AuthMethod) { companion object }

/** A school of a directory: its name, its server (self), xAPI endpoint, other links and auth options. */
data class ResourceDescriptor2(
    val name: Identity,
    val selfLink: NamedText,
    val xapi: NamedText?,
    val tertiaryLink: NamedText?,
    val label: String?,
    val extraLink: NamedText?,
    val authOptions: List<AuthEntry>,
    val primaryType: SourceType?,
    val secondaryType: SourceType?,
) {
    /**
     * The text of selfLink, read anew on each access.
     */
    val self: String get() = selfLink.text
}

/** The directory's JSON for a school as an entry: names keyed "lang" or "lang-REGION" become links. */
fun DirectorySchool.toEntry() = SchoolEntry(
    SchoolInfo(NamedText(io.ktor.http.Url(self)), xapi?.let { NamedText(io.ktor.http.Url(it)) }),
    name.map { (tag, text) -> SchoolLink(tag.substringBefore('-'), tag.substringAfter('-', "").ifEmpty { null }, text) },
    emptyList(),
)
