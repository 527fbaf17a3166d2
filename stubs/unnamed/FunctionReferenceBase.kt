// Stands in for kotlin.jvm.internal.FunctionReferenceImpl as a bound callable reference (`vm::onUrlChanged`)
// under the name ActionLambda uses: it is BoundReference (which holds the stdlib's reference), with the bound
// receiver under the stdlib's name `boundReceiver`.
package unnamed

open class FunctionReferenceBase(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) :
    BoundReference(arity, receiver, owner, name, signature, flags) {
    val boundReceiver: Any? get() = value
}
