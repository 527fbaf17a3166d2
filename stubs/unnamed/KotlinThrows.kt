// Stand-ins for R8-outlined throws of Kotlin code (error/check/require, a `when` with no branch, a
// Nothing call that returned) under invented class names: each throws what the Kotlin code threw.
// They return Nothing, so Kotlin callers may use them as expressions.
package unnamed

object Failures {
    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun raise(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun raise(message: String, value: Any?): Nothing = throw IllegalStateException(message + value)
    @JvmStatic fun noSuchElement(message: String): Nothing = throw NoSuchElementException(message)
    @JvmStatic fun noWhenBranch(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun unreachable(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun nothingReturned(): Nothing {
        Intrinsics.throwKotlinNothingValueException()
        throw IllegalStateException()
    }
}

object Unreachable {
    @JvmStatic fun fail(): Nothing = throw NoWhenBranchMatchedException()
}

object Errors {
    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun illegalState(message: String, value: Any?): Nothing = throw IllegalStateException(message + value)
    @JvmStatic fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun illegalArgument(a: String, b: Any?, c: String, d: Any?): Nothing =
        throw IllegalArgumentException(a + b + c + d)
    @JvmStatic fun indexOutOfBounds(message: String): Nothing = throw IndexOutOfBoundsException(message)
    @JvmStatic fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun nullElement(message: String): Nothing = throw NullPointerException(message)
}

object Checks {
    /**
     * The message is built before the check here, while Kotlin's require builds it from its lambda
     * only when the condition fails.
     */
    @JvmStatic fun require(message: String, condition: Boolean) { if (!condition) throw IllegalArgumentException(message) }
    @JvmStatic fun checkState(message: String, condition: Boolean) { if (!condition) throw IllegalStateException(message) }
    @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun reportIllegalState(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun isEqual(a: Any?, b: Any?): Boolean = a == b
}

object Logger2 {
    @JvmStatic fun unexpectedBranch(): Nothing = throw NoWhenBranchMatchedException()
}

object ErrorUtils {
    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}
