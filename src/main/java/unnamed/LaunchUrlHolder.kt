/*
 * requestParam replaces the stored Url with the intent's data URI, or with null when the intent
 * has none.
 */
package unnamed

import android.content.Intent
import io.ktor.http.Url

/** Holds the link that started the app (the launch intent's data URI), for the first screen. */
class LaunchUrlHolder {

    var launchUrl: Url? = null
        private set

    fun requestParam(intent: Intent) {
        launchUrl = intent.data?.let { Url(it.toString()) }
    }
}
