package unnamed

/** The app's pictures that ImageResources maps to drawable ids. */
enum class ImageType { SPIX_LOGO, DIGITAL_LIBRARY, WORKS_OFFLINE, DATA_REPORTING, ASSIGNMENTS }
