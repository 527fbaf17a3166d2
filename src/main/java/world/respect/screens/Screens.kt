package world.respect.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import kotlin.reflect.KClass

/** A route's screen: the back stack entry that holds the route and the controller to go on with. */
typealias Screen = @Composable (entry: NavBackStackEntry, navController: NavController) -> Unit

/** The screens of every part of the app by route class; AppNavHost shows a route's title where none is given. */
val appScreens: Map<KClass<*>, Screen>
    get() = accountScreens + inviteScreens + contentScreens + shareScreens + schoolScreens + schoolUiScreens + dataScreens + settingsScreens + loginScreens + assignmentScreens + addItemScreens + learningUnitScreens
