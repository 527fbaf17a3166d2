package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/*
 * The content screens' own parts that the first-commit composables call: the catalogue rows that FeedItemLambda draws
 * (a navigation link or a publication, with a check box while the catalogue is picking items), and their callbacks
 * bound to the row's place in the feed.
 */

/** A row's callback (em2) bound to its place in the feed: the argument it gets (the check box's state) is left aside. */
class ItemCallback(@JvmField val target: em2, @JvmField val key: LinkPosition, @JvmField val kind: Byte) : em2 {
    override fun invoke(p1: Any?): Any? = target.invoke(key)
}

/** A row's no-argument callback (cm2) bound to its place in the feed. */
class ResourceCallback(@JvmField val target: em2, @JvmField val key: LinkPosition, @JvmField val kind: Byte) : cm2 {
    override fun invoke(): Any? = target.invoke(key)
}

/**
 * The catalogue's rows: [render] a navigation link, [renderRequest] a publication. [selectable]: the catalogue is
 * picking this kind of item, so the row has a check box ([selected]) whose change goes to onCheck; a tap on the row
 * goes to onClick.
 */
object LicenseItemRenderer {
    @JvmStatic fun render(link: LicenseInfo, selectable: Boolean, selected: Boolean, onCheck: em2, onClick: cm2, composer: UiComposer, changed: Int) =
        composer.compose { CatalogRow(link.title ?: link.href, null, selectable, selected, { onCheck.invoke(it) }, { onClick.invoke() }) }

    @JvmStatic fun renderRequest(p: LicenseRequest, selectable: Boolean, selected: Boolean, onCheck: em2, onClick: em2, composer: UiComposer, changed: Int) =
        composer.compose { CatalogRow(p.license.title, p.license.description, selectable, selected, { onCheck.invoke(it) }, { onClick.invoke(Unit) }) }
}

@Composable
private fun CatalogRow(title: String, description: String?, selectable: Boolean, selected: Boolean, onCheck: (Boolean) -> Unit, onClick: () -> Unit) =
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        if (selectable) Checkbox(selected, onCheck)
        Column {
            Text(title, style = MaterialTheme.typography.body1)
            description?.let { Text(it, style = MaterialTheme.typography.body2) }
        }
    }
