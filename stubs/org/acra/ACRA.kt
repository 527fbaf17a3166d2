// Stands in for the crash reporter library's entry point (own code, see org/acra/config/Config.kt):
// initAcra builds the configuration with the app's initializer and makes the reporter the default
// uncaught-exception handler. While `acra.enable` in the default preferences is true (the default),
// a crash's report (id, package, app version, Android version, date, stack trace) is handed to the
// ReportDistributor; then the handler that was there before gets the crash.
package org.acra

import android.app.Application
import android.content.Context
import android.os.Build
import org.acra.config.CoreConfigurationBuilder
import org.acra.sender.ReportDistributor
import java.util.Date
import java.util.UUID

class ErrorReporter(private val context: Context, private val config: CoreConfigurationBuilder,
                    val previous: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {

    /** Whether the user lets crash reports be sent (`acra.enable`, stored by onboarding and settings). */
    val enabled get() = context.getSharedPreferences(context.packageName + "_preferences", 0).getBoolean("acra.enable", true)

    override fun uncaughtException(t: Thread, e: Throwable) {
        handleException(e)
        previous?.uncaughtException(t, e)
    }

    /** Reports [e] when reports are enabled. */
    fun handleException(e: Throwable) {
        if (!enabled) return
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // Sends the report here, on the crashing thread, before the earlier handler runs; ACRA
        // itself saves a report to a file and sends it later from its own service.
        ReportDistributor(config).distribute(mapOf("REPORT_ID" to UUID.randomUUID().toString(), "PACKAGE_NAME" to context.packageName,
            "APP_VERSION_NAME" to (info.versionName ?: ""), "APP_VERSION_CODE" to info.longVersionCode.toString(),
            "ANDROID_VERSION" to Build.VERSION.RELEASE, "USER_CRASH_DATE" to Date().toString(), "STACK_TRACE" to e.stackTraceToString()))
    }
}

/** Starts crash reporting for this app with the configuration [initializer] sets (again: replaces the earlier one). */
fun Application.initAcra(initializer: (CoreConfigurationBuilder) -> Any?) {
    val current = Thread.getDefaultUncaughtExceptionHandler()
    val previous = if (current is ErrorReporter) current.previous else current
    Thread.setDefaultUncaughtExceptionHandler(ErrorReporter(this, CoreConfigurationBuilder().also { initializer(it) }, previous))
}
