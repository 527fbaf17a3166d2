// Stands in for the crash reporter library's report format (own code, see org/acra/config/Config.kt):
// JSON only, written by kotlinx.serialization.
package org.acra.data

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

enum class StringFormat(val contentType: String) {
    /**
     * ACRA also offers KEY_VALUE_LIST; only JSON exists here.
     */
    JSON("application/json");

    fun format(report: Map<String, String>): String = JsonObject(report.mapValues { JsonPrimitive(it.value) }).toString()
}
