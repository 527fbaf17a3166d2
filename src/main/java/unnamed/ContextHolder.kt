/*
 * Opens an e-mail draft by wrapping it, with this holder, in a kind-13 MultiActionSuspendLambda
 * and handing that to runShareAction, suspending until that returns.
 */
package unnamed

import android.content.Context

/**
 * The e-mail launcher of the share and contact actions: opens the e-mail app on a draft (a mailto
 * SENDTO intent, [MultiActionSuspendLambda] kind 13). Its [context] is the app's.
 */
class ContextHolder(@JvmField val context: Context) {
    suspend operator fun invoke(draft: EmailDraft) = runShareAction(MultiActionSuspendLambda(draft, this, null, 13))
}
