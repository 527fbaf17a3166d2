// Stands in for kotlin.jvm.internal.FunctionReferenceImpl (a bound callable reference) under the name
// CameraPreviewSupport casts to: it is FunctionReferenceBase (the stdlib's reference, the receiver as boundReceiver).
package unnamed

open class FunctionRefBase(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) :
    FunctionReferenceBase(arity, receiver, owner, name, signature, flags)
