// Stands in for the crash reporter library's HTTP sender and report distributor (own code, see
// org/acra/config/Config.kt): the sender sends a report with OkHttp (the engine of the build's HTTP
// client) by the configured method to the configured URI, with Basic auth when a login is set; the
// distributor hands a report to the sender and logs a failure through SwitchInvoker kinds 22 and 23.
package org.acra.sender

import android.util.Log
import okhttp3.Credentials
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.acra.config.CoreConfigurationBuilder
import org.acra.config.HttpSenderConfigurationBuilder
import org.acra.config.RetryPolicy
import unnamed.SwitchInvoker
import java.io.IOException

class HttpSender(private val config: HttpSenderConfigurationBuilder, private val format: org.acra.data.StringFormat) {
    enum class Method { POST, PUT }

    fun send(report: Map<String, String>) {
        val body = format.format(report).toRequestBody(format.contentType.toMediaType())
        val request = Request.Builder().url(config.uri).method(config.httpMethod.name, body)
        if (config.basicAuthLogin.isNotEmpty()) request.header("Authorization", Credentials.basic(config.basicAuthLogin, config.basicAuthPassword))
        // Each report gets a new OkHttpClient with OkHttp's default timeouts, whereas ACRA's
        // HttpSender takes its connection and socket timeouts from its configuration, which this
        // builder does not hold.
        OkHttpClient().newCall(request.build()).execute().use { if (!it.isSuccessful) throw IOException("HTTP ${it.code} from ${config.uri}") }
    }
}

class ReportDistributor(private val config: CoreConfigurationBuilder) {
    /** Sends [report] through the configured senders; those that fail are logged and left. */
    fun distribute(report: Map<String, String>) {
        val senders = listOfNotNull(config.httpSender?.let { HttpSender(it, config.reportFormat) })
        val failed = senders.mapNotNull { s -> try { s.send(report); null } catch (e: Exception) { RetryPolicy.FailedSender(s, e) } }
        if (failed.isNotEmpty()) Log.w("ReportDistributor", "Report not sent by " + failed.joinToString { SwitchInvoker(22.toByte()).invoke(it) as String } +
            ": " + failed.joinToString { SwitchInvoker(23.toByte()).invoke(it) as String })
    }

    companion object {
        /** Why [failed] failed. */
        @JvmStatic fun a(failed: RetryPolicy.FailedSender): String = failed.exception.toString()
        /** Which sender [failed] is. */
        @JvmStatic fun b(failed: RetryPolicy.FailedSender): String = failed.sender.javaClass.simpleName
    }
}
