package world.respect.screens

import unnamed.RespectAppList
import world.respect.content.AppListScreen
import kotlin.reflect.KClass

/** Screens of this part of the app by route class (see appScreens); EnterLink (the playlist, ExternalLinkScreen) is bound by ViewModelBinder (case 7, HomeRenderer). */
val contentScreens: Map<KClass<*>, Screen> = mapOf(
    RespectAppList::class to { _, nav -> AppListScreen(nav = nav) },
)
