package unnamed

import androidx.activity.ComponentActivity

/** MainActivity's base: a ComponentActivity, which gives it lifecycleScope and setContent. */
open class bm : ComponentActivity()
