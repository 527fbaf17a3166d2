package world.respect

/**
 * A file inside a publication's container ([entryUrl], with the name and type to save and open it
 * under), with the URL of the manifest that lists it.
 */
data class ContainerEntryWithManifestUrl(
    val manifestUrl: String,
    val entryUrl: String,
    val fileName: String,
    val mimeType: String,
)
