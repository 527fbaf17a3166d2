package unnamed

// Invented names that only Kotlin files use for real library types: each is the real type.
typealias ContinuationBase = kotlin.coroutines.Continuation<Any?>
typealias CoroutineScopeBase = kotlinx.coroutines.CoroutineScope
typealias ContinuationHandle = kotlin.coroutines.Continuation<Any?>
