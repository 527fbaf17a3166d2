/*
 * Builds the app's navigation. It picks the first route from the stored accounts and turns
 * view-model route commands into NavController calls. It also registers a destination for every
 * subclass of RespectAppRoute. Each destination renders through ViewModelBinder when its route is
 * in boundRoutes; otherwise it uses the build's appScreens entry, the onboarding screen, or a
 * title-only placeholder. Link events collected for the host's lifetime navigate to their target
 * route.
 */
package world.respect

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import io.github.aakira.napier.Napier
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import unnamed.EnterLink
import unnamed.EventMessage
import unnamed.Home
import unnamed.NavigateCommand
import unnamed.PopBackCommand
import unnamed.IndicatorList
import unnamed.Onboarding
import unnamed.RespectAppRoute
import unnamed.Settings
import unnamed.UiComposer
import unnamed.ViewModelBinder
import unnamed.em2
import unnamed.cl6
import world.respect.screens.appScreens
import kotlin.reflect.KClass

/** The first screen: onboarding on a device with no stored account, else home. */
fun startRoute(context: Context): RespectAppRoute {
    // The accounts are stored as a JSON array string; a missing key and an empty array such as []
    // both lead to Onboarding, while stored text that is not a JSON array throws instead of
    // choosing a route.
    val stored = context.getSharedPreferences("respect_settings3_", 0).getString("accountmanager-storedaccounts", null)
    return if (stored != null && Json.parseToJsonElement(stored).jsonArray.isNotEmpty()) Home else Onboarding
}

/** Follows a view model's route command: a route, a [NavigateCommand] or a [PopBackCommand]. */
fun NavController.follow(command: Any?) = when {
    command is RespectAppRoute -> navigate(command)
    // The destination must itself be a route, or the command falls through to the warning. When
    // clearBackStack is set it takes precedence, and popUpTo is not consulted at all.
    command is NavigateCommand && command.destination is RespectAppRoute -> navigate(command.destination as RespectAppRoute) {
        if (command.clearBackStack) popUpTo(0) { inclusive = true }
        else (command.popUpTo as? RespectAppRoute)?.let { popUpTo(it) { inclusive = true } }
    }
    // The Boolean from popBackStack is dropped, so every branch yields Unit.
    command is PopBackCommand -> { popBackStack(); Unit }
    else -> Napier.w("Navigation command not followed: $command")
}

/** The routes whose destination ViewModelBinder binds (its view model from the entry's store, bound and rendered), by its case. */
private val boundRoutes: Map<KClass<*>, Byte> = mapOf(
    Settings::class to 3, EnterLink::class to 7, Home::class to 13, IndicatorList::class to 20,
)

/**
 * The navigation host on every route of [RespectAppRoute]; a link event navigates to its route.
 * A bound route's destination sets the app bar ([appUiState]) and follows its view model's route commands;
 * a destination with no screen in the build shows its route's title.
 */
@Composable
fun AppNavHost(start: RespectAppRoute, linkEvents: Flow<EventMessage>, modifier: Modifier = Modifier, appUiState: AppUiStateHolder) {
    val navController = rememberNavController()
    // Remembered per NavController, so ViewModelBinder receives the same callback object across
    // recompositions; it always returns Unit after following the command.
    val onCommand = remember(navController) {
        object : em2 {
            override fun invoke(p1: Any?): Any? {
                navController.follow(p1)
                return Unit
            }
        }
    }
    NavHost(navController, startDestination = start, modifier = modifier) {
        // Every subclass that the RespectAppRoute serializer lists becomes a destination, so a
        // route added to that hierarchy is registered here with no further code.
        @Suppress("UNCHECKED_CAST")
        for (route in (RespectAppRoute.serializer() as cl6).subclasses as Array<KClass<Any>>) {
            // With an empty type map, route arguments are limited to the types Navigation handles
            // by default.
            composable(route, emptyMap()) { entry ->
                val screen = appScreens[route]
                // Order matters here: a route in boundRoutes is rendered by ViewModelBinder even
                // if appScreens also has an entry for it. The placeholder shows the route string
                // after its last dot, so a route string ending in .Settings shows Settings.
                val bound = boundRoutes[route]
                if (bound != null) ViewModelBinder(onCommand, appUiState, bound).j(this, entry, UiComposer.of(currentComposer), 0)
                else if (screen != null) screen(entry, navController)
                else if (route == Onboarding::class) OnboardingScreen()
                else Text(
                    entry.destination.route.orEmpty().substringAfterLast('.'),
                    Modifier.fillMaxSize().padding(24.dp),
                    style = MaterialTheme.typography.h5,
                )
            }
        }
    }
    // Keyed on the flow, so a different flow restarts collection. Each event's target is cast to a
    // route and navigated to with no back-stack options; a target that is not a route throws
    // inside this effect.
    LaunchedEffect(linkEvents) {
        linkEvents.collect { event -> navController.navigate(event.target as RespectAppRoute) }
    }
}
