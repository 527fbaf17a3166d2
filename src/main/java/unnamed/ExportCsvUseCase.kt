/*
 * Writes the input's rows as CSV text to a file in the app's cache, then starts a chooser that
 * offers the file to other apps through the app's file provider, with leave to read it.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/** Writes rows as a CSV file in the cache and offers it to another app through a send intent. */
class ExportCsvUseCase {

    class ExportCsvInput(val fileName: String, val rows: List<List<String>>)

    /**
     * Rows are joined with CRLF and no line break follows the last row. A cache file of the same
     * name is overwritten.
     */
    val handler: suspend (Context, ExportCsvInput) -> Unit = { context, input ->
        val file = File(context.cacheDir, input.fileName)
        file.writeText(input.rows.joinToString("\r\n") { row -> row.joinToString(",") { quote(it) } })
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/csv")
            .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file))
            .putExtra(Intent.EXTRA_TITLE, input.fileName)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(send, input.fileName))
    }

    /**
     * A value holding a comma, quote, CR or LF is wrapped in quotes, with each inner quote
     * doubled, so a"b becomes "a""b". Any other value passes unchanged.
     */
    private fun quote(value: String): String =
        if (value.any { it == ',' || it == '"' || it == '\n' || it == '\r' }) "\"" + value.replace("\"", "\"\"") + "\"" else value
}
