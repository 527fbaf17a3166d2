// Stands in for the material3 and foundation calls that the dialog and date-picker bodies make under invented names:
// Surface (Surfaces), TextButton/Button (Buttons), Spacer (Spacers), Text (Texts), the theme's shapes (Theme,
// ThemeKt.LOCAL_THEME), colour scheme (ColorPaletteLocals) and typography (TypeScale, TypeScaleLocals), and the
// DatePicker's state (Content), colour scheme view (TextStyle, TextStyleLocals) and colours (TextStyleData,
// StyleDefaults). Each hands on to the real material3 call or value.
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Button
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.contentColorFor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle as RealTextStyle
import androidx.compose.ui.unit.dp

private fun color(packed: Long) = Color(packed.toULong())
private fun Color.packed() = value.toLong()

/** material3 Surface; default mask bit 3 contentColor (contentColorFor(color)), bits 4 and 5 the elevations (0). */
open class Surfaces internal constructor() {
    companion object {
        @JvmStatic
        fun surface(
            modifier: Any?, shape: Any?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
            content: Any?, composer: UiComposer, changed: Int, defaults: Int,
        ) = composer.compose {
            val c = color(color)
            Surface(
                modifier(modifier), ComposeFns.real(shape) as? Shape ?: RectangleShape, c,
                if (defaults and 8 != 0) contentColorFor(c) else color(contentColor),
                if (defaults and 16 != 0) 0.dp else tonalElevation.dp,
                if (defaults and 32 != 0) 0.dp else shadowElevation.dp,
                content = composable(content) ?: {},
            )
        }
    }
}

/** material3 TextButton and Button with their default shape, colours, elevation, border and padding. */
open class Buttons internal constructor() {
    companion object {
        @JvmStatic
        fun textButton(
            onClick: Any?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
            content: Any?, composer: UiComposer, changed: Int, defaults: Int,
        ) = composer.compose {
            // shape, colors, elevation and border are dropped here, so material3's TextButton
            // always uses its own defaults for them, where the real call takes what is passed.
            TextButton(action(onClick), modifier(modifier), enabled = defaults and 4 != 0 || enabled) {
                composable(content)?.invoke()
            }
        }

        @JvmStatic
        fun button(
            onClick: Any?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
            contentPadding: Any?, interactionSource: Any?, content: Any?, composer: UiComposer, changed: Int, defaults: Int,
        ) = composer.compose {
            // As in textButton, shape, colors, elevation, border, contentPadding and
            // interactionSource are dropped, so material3's Button defaults always apply.
            Button(action(onClick), modifier(modifier), enabled = defaults and 4 != 0 || enabled) {
                composable(content)?.invoke()
            }
        }
    }
}

/** foundation Spacer. */
open class Spacers internal constructor() {
    companion object {
        @JvmStatic fun spacer(composer: UiComposer, modifier: Any?) = composer.compose { Spacer(modifier(modifier)) }
    }
}

/** material3 Text under another holder name. */
open class Texts internal constructor() : TextComposables()

/** The theme's shapes as the callers read them: a dialog's shape is material3's extraLarge (AlertDialogDefaults.shape). */
class Theme internal constructor(shapes: androidx.compose.material3.Shapes) {
    @JvmField val dialogShape = ButtonShape(shapes.extraLarge)
}

open class ThemeKt internal constructor() {
    companion object {
        @JvmField val LOCAL_THEME = CompositionKey(ComposeFns.localShapes(), { Theme(it as androidx.compose.material3.Shapes) })
    }
}

/** The colour scheme local under another name: see ColorTheme. */
open class ColorPaletteLocals internal constructor() {
    companion object {
        @JvmField val LOCAL_COLOR_PALETTE = ColorTheme.LOCAL_COLORS
    }
}

/** androidx.compose.ui.text.TextStyle as a dialog's texts hold it. */
class TextAppearance(@JvmField val real: RealTextStyle) : RealValue {
    override fun real(): Any = real
}

/** The typography as the dialog reads it: a title (headlineSmall, as AlertDialog's) and a body (bodyMedium). */
class TypeScale internal constructor(typography: androidx.compose.material3.Typography) {
    @JvmField val titleStyle = TextAppearance(typography.headlineSmall)
    @JvmField val bodyStyle = TextAppearance(typography.bodyMedium)
}

open class TypeScaleLocals internal constructor() {
    companion object {
        @JvmField val LOCAL_TYPE_SCALE = CompositionKey(ComposeFns.localTypography(), { TypeScale(it as androidx.compose.material3.Typography) })
    }
}

/** material3 DatePickerState as the callers hold it; get() is its selected date (epoch milliseconds, or null). */
class Content(@JvmField val real: DatePickerState) : RealValue, NumberSource {
    override fun real(): Any = real
    override fun get(): Number? = real.selectedDateMillis
}

/** The colour scheme as the date picker's colours read it: a container, a content and a variant colour. */
class TextStyle internal constructor(scheme: ColorScheme) {
    @JvmField val accentColor = scheme.surfaceContainerHigh.packed()
    @JvmField val color = scheme.onSurface.packed()
    @JvmField val backgroundColor = scheme.onSurfaceVariant.packed()
}

open class StyleLocal internal constructor() : CompositionKey(ComposeFns.localColorScheme(), { TextStyle(it as ColorScheme) })

open class TextStyleLocals internal constructor() {
    companion object {
        @JvmField val localStyle = StyleLocal()
    }
}

/** material3 TextFieldColors, the date text field's colours inside DatePickerColors. */
class TextStyleShadow(@JvmField val real: TextFieldColors) : RealValue {
    override fun real(): Any = real
}

/** material3 DatePickerColors by its 24 colours (packed, in the real constructor's order) and the text field's colours. */
class TextStyleData(
    @JvmField val firstColor: Long, @JvmField val secondColor: Long, @JvmField val thirdColor: Long,
    @JvmField val fourthColor: Long, @JvmField val fifthColor: Long, @JvmField val sixthColor: Long,
    @JvmField val seventhColor: Long, @JvmField val eighthColor: Long, @JvmField val ninthColor: Long,
    @JvmField val tenthColor: Long, @JvmField val eleventhColor: Long, @JvmField val twelfthColor: Long,
    @JvmField val thirteenthColor: Long, @JvmField val fourteenthColor: Long, @JvmField val fifteenthColor: Long,
    @JvmField val sixteenthColor: Long, @JvmField val seventeenthColor: Long, @JvmField val eighteenthColor: Long,
    @JvmField val nineteenthColor: Long, @JvmField val twentiethColor: Long, @JvmField val twentyFirstColor: Long,
    @JvmField val twentySecondColor: Long, @JvmField val twentyThirdColor: Long, @JvmField val twentyFourthColor: Long,
    @JvmField val shadow: TextStyleShadow,
) : RealValue {
    internal constructor(c: DatePickerColors) : this(
        c.containerColor.packed(), c.titleContentColor.packed(), c.headlineContentColor.packed(),
        c.weekdayContentColor.packed(), c.subheadContentColor.packed(), c.navigationContentColor.packed(),
        c.yearContentColor.packed(), c.disabledYearContentColor.packed(), c.currentYearContentColor.packed(),
        c.selectedYearContentColor.packed(), c.disabledSelectedYearContentColor.packed(), c.selectedYearContainerColor.packed(),
        c.disabledSelectedYearContainerColor.packed(), c.dayContentColor.packed(), c.disabledDayContentColor.packed(),
        c.selectedDayContentColor.packed(), c.disabledSelectedDayContentColor.packed(), c.selectedDayContainerColor.packed(),
        c.disabledSelectedDayContainerColor.packed(), c.todayContentColor.packed(), c.todayDateBorderColor.packed(),
        c.dayInSelectionRangeContainerColor.packed(), c.dayInSelectionRangeContentColor.packed(), c.dividerColor.packed(),
        TextStyleShadow(c.dateTextFieldColors),
    )

    override fun real(): Any = DatePickerColors(
        color(firstColor), color(secondColor), color(thirdColor), color(fourthColor), color(fifthColor), color(sixthColor),
        color(seventhColor), color(eighthColor), color(ninthColor), color(tenthColor), color(eleventhColor),
        color(twelfthColor), color(thirteenthColor), color(fourteenthColor), color(fifteenthColor),
        color(sixteenthColor), color(seventeenthColor), color(eighteenthColor), color(nineteenthColor),
        color(twentiethColor), color(twentyFirstColor), color(twentySecondColor), color(twentyThirdColor),
        color(twentyFourthColor), shadow.real,
    )
}

/** DatePickerDefaults.colors(): the theme's date picker colours. */
open class StyleDefaults internal constructor() {
    companion object {
        @JvmField val instance = StyleDefaults()

        @JvmStatic
        fun defaultStyleData(scheme: TextStyle, composer: UiComposer, changed: Int): TextStyleData {
            var colors: DatePickerColors? = null
            composer.compose { colors = DatePickerDefaults.colors() }
            return TextStyleData(colors!!)
        }
    }
}
