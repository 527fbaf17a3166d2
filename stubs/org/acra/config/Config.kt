// Stands in for the crash reporter library's configuration (core config, HTTP-sender config, report
// format, failed-sender record), which no registry here serves: own code written from the app's calls
// (SwitchInvoker kinds 22, 23, 27, 28). The builders only hold the values the kinds set; the reporter
// (ACRA.kt) and the sender (Senders.kt) read them.
@file:JvmName("HttpSenderConfigurationKt")
package org.acra.config

import org.acra.data.StringFormat
import org.acra.sender.HttpSender

/** The reporter's settings: the report's format and the HTTP sender's settings. */
class CoreConfigurationBuilder {
    var reportFormat: StringFormat = StringFormat.JSON
    var httpSender: HttpSenderConfigurationBuilder? = null
}

/** Where and how reports are sent over HTTP. */
class HttpSenderConfigurationBuilder {
    var uri: String = ""
    var basicAuthLogin: String = ""
    var basicAuthPassword: String = ""
    var httpMethod: HttpSender.Method = HttpSender.Method.POST
}

/** Sets up the HTTP sender with [init]. */
fun CoreConfigurationBuilder.httpSender(init: (HttpSenderConfigurationBuilder) -> Any?) {
    httpSender = HttpSenderConfigurationBuilder().also { init(it) }
}

interface RetryPolicy {
    /** A sender whose sending failed, and why. */
    class FailedSender(val sender: HttpSender, val exception: Exception)
}
