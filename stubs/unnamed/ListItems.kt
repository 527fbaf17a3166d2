// Stands in for material3 ListItem's slot styling (ProvideTextStyleFromToken): a slot's content gets its colour as
// LocalContentColor and its role's text style (TextRoles) as LocalTextStyle. ItemPageStyle holds the slot colours,
// ContentColors.LOCAL the content colour local, LocalProviders the real CompositionLocalProvider.
package unnamed

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.graphics.Color

open class ListItems internal constructor() {
    companion object {
        /** material3 ListItem(headline, modifier, overline, supporting, leading, trailing); null slots are left out. */
        @JvmStatic
        fun listItem(headline: Any?, modifier: Any?, overline: Any?, supporting: Any?, leading: Any?, trailing: Any?,
                     composer: UiComposer, changed: Int, defaults: Int) = composer.compose {
            androidx.compose.material3.ListItem(composable(headline) ?: {}, modifier(modifier), composable(overline),
                composable(supporting), composable(leading), composable(trailing))
        }

        @JvmStatic
        fun styled(color: Long, role: TextRoles, content: Any?, composer: UiComposer, changed: Int) = composer.compose {
            val typography = MaterialTheme.typography
            val style = when (role) { TextRoles.TITLE -> typography.bodyLarge; TextRoles.BODY -> typography.bodyMedium; else -> typography.labelSmall }
            CompositionLocalProvider(LocalContentColor provides Color(color.toULong()), LocalTextStyle provides style, content = composable(content) ?: {})
        }
    }
}

/** The text roles of a list item's slots: headline, supporting text and overline. */
class TextRoles private constructor() {
    companion object {
        @JvmField val TITLE = TextRoles()
        @JvmField val BODY = TextRoles()
        @JvmField val LABEL = TextRoles()
    }
}

/** Stands in for material3 ListItemColors as the slots read them: packed colours, the icon's as ARGB. */
class ItemPageStyle(@JvmField val titleStyle: Long, @JvmField val bodyStyle: Long, @JvmField val labelStyle: Long, @JvmField val iconColor: Int)

open class ContentColors internal constructor() {
    companion object {
        /** LocalContentColor, provided from a ColorValue (ARGB) or a packed colour. */
        @JvmField val LOCAL = CompositionKey(LocalContentColor, { it }, { if (it is ColorValue) Color(it.argb) else Color((it as Long).toULong()) })
    }
}

open class LocalProviders internal constructor() {
    companion object {
        @JvmStatic
        fun provide(value: ProvidedValue<*>, content: Any?, composer: UiComposer, changed: Int) =
            composer.compose { CompositionLocalProvider(value, content = composable(content) ?: {}) }
    }
}
