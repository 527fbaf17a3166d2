/*
 * Supplies what accepting an invite needs: ids for new records, a printable name for a device, and
 * the step that follows Accept. That step hands back the draft redeem request, either held
 * directly or decoded from JSON.
 */
package unnamed

import kotlinx.serialization.json.Json
import java.util.concurrent.atomic.AtomicLong

/*
 * What ActionTask3 kind 0 (the accept-invite screen's Accept) calls, written from its calls: the draft request it
 * makes (a new account's id from IdSource, this device's name from DeviceNames) and the next step it sends
 * (a Destination: a student's request, or another role's request JSON-encoded), which the screen completes
 * with the person's names and passkey account (SessionViewModel.completeRedeem).
 */

/** This install's id (AccountManager.systemId): the sign-up steps of accepting an invite carry it. */
class SystemId(@JvmField val value: String)

/** New ids (AppSettings.idSource): each call a different one, [kind] telling what the id is for (in its low byte). */
class IdSource {
    private val last = AtomicLong()
    /**
     * The counter moves to the larger of last plus one and the current time, so ids keep rising
     * within one millisecond and when the clock steps back. The result is then shifted left 8 bits
     * and the kind's low byte is ORed in. At time 1000 with kind 3 this gives 256003, and a second
     * call in the same millisecond gives 256259.
     */
    fun next(kind: Int): Long = (last.updateAndGet { maxOf(it + 1, System.currentTimeMillis()) } shl 8) or (kind.toLong() and 0xff)
}

/** A device's name as a redeemed invite records it: its maker and model. */
object DeviceNames {
    /**
     * Returns null for null and for any DeviceInfo that is not a DeviceInfoData.
     */
    @JvmStatic fun describe(device: DeviceInfo?): String? = (device as? DeviceInfoData)?.let { "${it.manufacturer} ${it.model}" }
}

/** The step after Accept: the invite's draft request, to complete with the person and their account and redeem. */
interface Destination { val request: RespectRedeemInviteRequest }

enum class RequestType { STANDARD }

/** A student's step: the draft request itself, with this install's id. */
class StudentRequest(@JvmField val id: SystemId, override val request: RespectRedeemInviteRequest, @JvmField val type: RequestType) : Destination

object StudentRequestFactory { @JvmField val Companion = StudentRequestCompanion() }

class StudentRequestCompanion {
    companion object {
        /**
         * The fourth argument is not used.
         */
        @JvmStatic fun create(id: SystemId, request: RespectRedeemInviteRequest, type: RequestType, @Suppress("UNUSED_PARAMETER") extra: Any?): Destination =
            StudentRequest(id, request, type)
    }
}

/** Another role's step (a parent's): the draft request as JSON, with this install's id. */
class RespectRedeemRequest(@JvmField val uuid: String, @JvmField val json: String) : Destination {
    /**
     * Decodes json on every read, so each access gives a fresh request object.
     */
    override val request: RespectRedeemInviteRequest get() = Json.decodeFromString(RespectRedeemInviteRequest.Companion.serializer(), json)

    companion object Parts { @JvmField val Companion = RespectRedeemCompanion() }
}

class RespectRedeemCompanion
