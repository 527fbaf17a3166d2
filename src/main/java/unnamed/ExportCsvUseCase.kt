/*
 * Joins the rows into CSV text, overwrites a cache file of the given name, and starts a chooser
 * for a send intent that carries the file's URI.
 */
package unnamed

import android.content.Context
import android.content.Intent
import java.io.File

/** Writes rows as a CSV file in the cache and offers it to another app through a send intent. */
class ExportCsvUseCase {

    class ExportCsvInput(val fileName: String, val rows: List<List<String>>)

    val handler: suspend (Context, ExportCsvInput) -> Unit = { context, input ->
        val file = File(context.cacheDir, input.fileName)
        file.writeText(input.rows.joinToString("\r\n") { row -> row.joinToString(",") { quote(it) } })
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/csv")
            .putExtra(Intent.EXTRA_STREAM, android.net.Uri.fromFile(file))
            .putExtra(Intent.EXTRA_TITLE, input.fileName)
        context.startActivity(Intent.createChooser(send, input.fileName))
    }

    /**
     * A value is quoted only when needed, with inner quotes doubled: a"b becomes "a""b". Rows are
     * joined with CRLF.
     */
    private fun quote(value: String): String =
        if (value.any { it == ',' || it == '"' || it == '\n' || it == '\r' }) "\"" + value.replace("\"", "\"\"") + "\"" else value
}
