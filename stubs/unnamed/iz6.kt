// Stands in for kotlinx.coroutines MutableStateFlow under its obfuscated name (compareAndSet renamed l);
// it is the real flow (MutableState hands on to MutableStateFlow).
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

class iz6(initial: Any?) : MutableState(MutableStateFlow(initial)) {
    fun l(expect: Any?, update: Any?): Boolean = compareAndSet(expect, update)
}
