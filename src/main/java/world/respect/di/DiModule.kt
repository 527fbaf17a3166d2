package world.respect.di

import org.koin.dsl.module
import unnamed.AccountScope

/** The person guid in an account scope id "<prefix>:<personGuid>@<schoolUrl>". */
fun accountGuidOf(scopeId: String) = scopeId.substringAfter(':').substringBefore('@')

/** The school URL in an account scope id "<prefix>:<personGuid>@<schoolUrl>". */
fun schoolUrlOf(scopeId: String) = scopeId.substringAfter('@')

/**
 * The account scope: its id is "<prefix>:<personGuid>@<schoolUrl>" and it links to its school's
 * scope "s:<schoolUrl>" (SchoolScope), so its definitions reach the school database.
 */
val diModule = module {
    scope<AccountScope> { }
}
