package world.respect.screens

import kotlin.reflect.KClass

/** Screens of this part of the app by route class (see appScreens). */
val schoolScreens: Map<KClass<*>, Screen> = mapOf()
