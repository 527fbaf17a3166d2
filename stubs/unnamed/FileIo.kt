package unnamed

import java.io.File

/** Stands in for kotlin.io's File.readBytes under an invented name; hands on to it. */
object FileIo {
    @JvmStatic fun readBytes(file: File): ByteArray = file.readBytes()
}
