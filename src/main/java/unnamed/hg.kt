package unnamed

import org.koin.android.scope.AndroidScopeComponent

/** MainActivity's interface: Koin's activityScope() needs the activity to own its scope. */
interface hg : AndroidScopeComponent
