// Stands in for kotlin.jvm.internal.FunctionReferenceImpl as a bound callable reference (`vm::onClick`)
// under the name the merged reference classes use; [value] is the bound receiver. Not the stdlib class itself:
// its compute() would clash with ResourceSource's ring of method names; [reference] is the stdlib's, for its name.
package unnamed

open class BoundReference(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) {
    val value: Any? = receiver
    val reference = kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner ?: Any::class.java, name ?: "", signature ?: "", flags)
}
