package unnamed

import android.content.Intent
import android.net.Uri
import io.github.aakira.napier.Napier
import java.io.Closeable
import java.util.ArrayList

/**
 * One bound callable that runs a different UI action picked by taskId; each branch casts the bound
 * receiver to the view model that action expects.
 */
class ActionTask2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val taskId: Byte
) :
    BoundReference(arity, receiver, owner, name, signature, flags),
    ResourceSource {
    /**
     * Every branch returns Unit; the result matters only for the callable contract.
     */
    override fun run(): Any? {
        val taskId = this.taskId
        val unit = Unit
        val target = this.value
        when (taskId.toInt()) {
            2 -> {
                val vm = target as DetailViewModel
                val list = OptionalWrapper.valueOrNull((vm.uiState.flow.value as DetailUiState).content) as List<*>?
                val events = vm.events
                val id = vm.args.id
                events.post(EventMessage(Event(id, null, null), false, null, null, 62))
                return unit
            }

            3 -> {
                val vm = target as DetailViewModel
                val events = vm.events
                val id = vm.args.id
                events.post(EventMessage(Dial(id), false, null, null, 62))
                return unit
            }

            4 -> {
                val vm = target as DetailViewModel
                val member = (vm.uiState.flow.value as DetailUiState).member()
                // The dial intent is sent only when a member, a phone number and a platform are
                // all present; otherwise nothing happens.
                if (member != null) {
                    val phone = member.phone
                    if (phone != null) {
                        val platform = vm.platform
                        if (platform != null) {
                            val intent = Intent("android.intent.action.VIEW")
                            // This value is FLAG_ACTIVITY_NEW_TASK, needed because the start goes
                            // through a context that may not be an activity.
                            intent.setFlags(268435456)
                            intent.setData(Uri.parse("tel:" + phone))
                            platform.context.startActivity(intent)
                        }
                    }
                }
                return unit
            }

            5 -> {
                val vm = target as DetailViewModel
                val events = vm.events
                val id = vm.args.id
                var s: String? = StringFactory.create(null)
                events.post(EventMessage(PersonEdit(id, s, null), false, null, null, 62))
                return unit
            }

            else -> throw IllegalStateException("ActionTask2 case $taskId is not in the build (pending/unnamed/ActionTask2.2.kt)")
        }
    }
}
