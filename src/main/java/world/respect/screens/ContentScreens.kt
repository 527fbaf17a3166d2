package world.respect.screens

import unnamed.EnterLink
import unnamed.RespectAppList
import world.respect.content.AppListScreen
import world.respect.content.ExternalLinkScreen
import kotlin.reflect.KClass

/** Screens of this part of the app by route class (see appScreens). */
val contentScreens: Map<KClass<*>, Screen> = mapOf(
    RespectAppList::class to { _, _ -> AppListScreen() },
    EnterLink::class to { _, _ -> ExternalLinkScreen() },
)
