/*
 * Makes OPDS links absolute: each href is resolved against the source document's URL, giving a new
 * list of copies.
 */
package unnamed

/** Resolves OPDS links against the URL of the document they came from (java.net.URI rules, as the catalogue resolves them). */
object RegionMapper {
    @JvmStatic fun map(base: NamedText, links: List<LicenseInfo>): ArrayList<LicenseInfo> =
        links.mapTo(ArrayList(links.size)) { it.copy(href = java.net.URI(base.text).resolve(it.href).toString()) }
}
