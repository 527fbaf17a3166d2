/*
 * Compose UI for a feed header with an optional row of action buttons, plus a small list-copy
 * helper. renderActionButtons reads the question, column flag and connected account from the state
 * and builds a full-width column. Inside it shows a title, an icon-and-description row, dividers
 * and share, copy, assign and delete buttons, depending on what the account data and flags allow.
 * It records a restart block holding the same arguments.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class ShareActionsKt {
    /**
     * Each branch that may or may not emit content opens a replace group with its own key even
     * when empty, so group structure stays balanced across recompositions; every startReusableNode
     * is matched by end(true) and every startReplaceGroup by end(false).
     */
    public static final void renderActionButtons(FeedHeaderState state, ResourceProvider onShare, ResourceProvider onCopy, ResourceProvider onDelete, ResourceProvider onAssign, UiComposer composer, int changed) {
        CatalogFeed question = state.question;
        boolean showColumns = state.showColumns;
        Object connectedAccount = state.connectedAccount;
        composer.startRestartGroup(-1257141280);
        // Three bits per parameter starting at bit 1: changed sets 4 shifted by 3 times the
        // parameter index and unchanged sets 2 shifted the same way, so onShare uses 32/16, onCopy
        // 256/128, onDelete 2048/1024 and onAssign 16384/8192.
        int dirty = changed | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(onShare) ? 32 : 16) | (composer.changedInstance(onCopy) ? 256 : 128) | (composer.changedInstance(onDelete) ? 2048 : 1024)
                | (composer.changedInstance(onAssign) ? 16384 : 8192);
        // Mask 0x2493 keeps bit 0 and each parameter's unchanged bit; it equals 9362 only when bit
        // 0 is clear and all five are unchanged. For example, dirty 9362 gives false, while a
        // changed onCopy gives 9490, masked 9234, and true. When shouldExecute returns false the
        // body is skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            UiModifier fullWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, fullWidth);
            UiNodeFactory.COMPANION.getClass();
            NodeFactory factory = NodeSetters.constructor;
            composer.startReusableNode();
            // A node is created while the composer is inserting and reused otherwise; the setters
            // below then push measure policy, locals, key hash and modifier onto it.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(NodeSetters.setMeasurePolicy, composer, columnPolicy);
            NodeUpdates.set(NodeSetters.setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdates.set(NodeSetters.setKeyHash, composer, keyHashValue);
            NodeUpdates.apply(composer, NodeSetters.updateHook);
            NodeUpdates.set(NodeSetters.setModifier, composer, materialized);
            // The icon is the first link of the account item that MediaFilters matches as an icon;
            // with no item or no match it is null.
            ItemList item = (ItemList) OptionalWrapper.get(connectedAccount);
            Collection assignees = null;
            FeedLink icon;
            if (item != null) {
                Iterable attachments = item.getLinks();
                ArrayList list = new ArrayList<>();
                for (Object attachment : attachments) {
                    if (MediaFilters.matches((FeedLink) attachment, "icon")) {
                        list.add(attachment);
                    }
                }
                icon = (FeedLink) ListUtils.firstOrNull(list);
            } else {
                icon = null;
            }
            ItemList current = (ItemList) OptionalWrapper.get(connectedAccount);
            ListMetadata details;
            String description;
            // The description is null when there is no item, no metadata or no description.
            if (current != null && (details = current.getMetadata()) != null) {
                description = details.getDescription();
            } else {
                description = null;
            }
            // The heading is drawn only when the state has a question.
            if (question != null) {
                composer.startReplaceGroup(417935845);
                UiModifier headerModifier = PaddingModifiers.padding(modifier, 0.0F, 0.0F, 15);
                ItemList headerItem = (ItemList) OptionalWrapper.get(connectedAccount);
                ListMetadata headerDetails;
                String title;
                // Any missing link in item, metadata or title falls back to an empty title.
                if (headerItem == null || (headerDetails = headerItem.getMetadata()) == null || (title = headerDetails.getTitle()) == null) {
                    title = "";
                }
                TextComposables.text(title, headerModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((HeaderStyles) composer.consume(TypographyLocals.localTextStyles)).heading, composer, 0, 0, 131068);
                composer.end(false);
            } else {
                composer.startReplaceGroup(418148536);
                composer.end(false);
            }
            // A padded, full-width row with 16 spacing between children and vertical centering via
            // Alignments.centerVertically holds the optional icon and description.
            UiModifier rowModifier = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(modifier, 1.0F), 16.0F, 8.0F);
            SpacedBy spacing = new SpacedBy(16.0F, true, null);
            AlignmentValue centerHorizontally = Alignments.centerVertically;
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(spacing, centerHorizontally, composer, 54);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap rowLocalMap = composer.currentLocalMap();
            UiModifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
            UiNodeFactory.COMPANION.getClass();
            NodeFactory rowFactory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(rowFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocalMap = NodeSetters.setLocalMap;
            NodeUpdates.set(setLocalMap, composer, rowLocalMap);
            Integer rowKeyHashValue = rowKeyHash;
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            NodeUpdates.set(setKeyHash, composer, rowKeyHashValue);
            Object updateHook = NodeSetters.updateHook;
            NodeUpdates.apply(composer, updateHook);
            NodeSetter setModifier = NodeSetters.setModifier;
            NodeUpdates.set(setModifier, composer, rowMaterialized);
            // Icon and description each get a pair of adjacent keys, one for absent and one for
            // present.
            if (icon == null) {
                composer.startReplaceGroup(1758042871);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1758042872);
                String url = icon.getHref();
                UiModifier iconModifier = SizeModifiers.size(modifier, 64.0F);
                // The icon image is sized 64 and scaled with ContentScales.fit.
                RemoteImages.image(url, ContentScales.fit, iconModifier, composer, 3504);
                composer.end(false);
            }
            if (description == null) {
                composer.startReplaceGroup(1758320910);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1758320911);
                TextComposables.text(description, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                composer.end(false);
            }
            // Closes the icon and description row.
            composer.end(true);
            // A divider follows whenever at least one of icon, description or question is present.
            if (icon == null && description == null && question == null) {
                composer.startReplaceGroup(418877656);
                composer.end(false);
            } else {
                composer.startReplaceGroup(418836333);
                Dividers.divider(null, 0.0F, 0L, composer, 0, 7);
                composer.end(false);
            }
            // Buttons appear only when showActions is set, in a horizontally scrollable row that
            // reuses the row factory and setters from above.
            if (state.showActions) {
                composer.startReplaceGroup(418976112);
                UiModifier scrollModifier = ScrollModifiers.horizontalScroll(SizeModifiers.fillMaxWidth(modifier, 1.0F), ScrollModifiers.rememberScrollState(composer), false);
                RowMeasurePolicy buttonsPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerHorizontally, composer, 0);
                int buttonsKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap buttonsLocalMap = composer.currentLocalMap();
                UiModifier buttonsMaterialized = ModifierMaterializer.materialize(composer, scrollModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(rowFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(setMeasurePolicy, composer, buttonsPolicy);
                NodeUpdates.set(setLocalMap, composer, buttonsLocalMap);
                NodeHelpers.setKeyHashAndApply(buttonsKeyHash, composer, setKeyHash, composer, updateHook);
                NodeUpdates.set(setModifier, composer, buttonsMaterialized);
                UiModifier shareModifier = TestTags.testTag(modifier, "share_btn");
                // The shift moves onShare's three dirty bits (16 to 64) into 0xe000, the slot of
                // iconButton's fifth argument; for example, a changed onShare 32 becomes 16384.
                // onCopy shifts by 6, onDelete by 3, and onAssign is already there. 0x1b0 sets
                // fixed bits in the second and third argument slots.
                ActionButtons.iconButton(Painters.painterResource((IconResource) IconSet.share.getValue(), composer, 0), shareModifier, ButtonLabels.share, false, onShare, composer, dirty << 9 & 0xe000 | 0x1b0, 8);
                UiModifier copyModifier = TestTags.testTag(modifier, "copy_btn");
                ActionButtons.iconButton(Painters.painterResource((IconResource) IconSet.copy.getValue(), composer, 0), copyModifier, ButtonLabels.copy, false, onCopy, composer, dirty << 6 & 0xe000 | 0x1b0, 8);
                if (showColumns) {
                    // Assignees are the item's own publications followed by all publications of
                    // its groups, with null lists treated as NoItems; for example, an item with no
                    // publications and one group of two gives two assignees.
                    ItemList assignItem = (ItemList) OptionalWrapper.get(connectedAccount);
                    if (assignItem != null) {
                        List members = assignItem.getPublications();
                        NoItems empty = NoItems.INSTANCE;
                        if (members == null) {
                            members = empty;
                        }
                        Iterable groups = assignItem.getGroups();
                        Iterable groupList = groups == null ? empty : groups;
                        ArrayList groupMembers = new ArrayList<>();
                        for (ItemGroup group : (Iterable<ItemGroup>) groupList) {
                            List membersOfGroup = group.getPublications();
                            if (membersOfGroup == null) {
                                membersOfGroup = empty;
                            }
                            CollectionAdds.addAll(groupMembers, membersOfGroup);
                        }
                        assignees = ListUtils.plus(members, groupMembers);
                    }
                    // The assign button needs showColumns and at least one assignee; with no item,
                    // assignees stays null and the empty group is used.
                    if (assignees != null && !assignees.isEmpty()) {
                        composer.startReplaceGroup(-1271789886);
                        UiModifier assignModifier = TestTags.testTag(modifier, "header_assign_btn");
                        ActionButtons.iconButton(Painters.painterResource((IconResource) AssignIcons.assign.getValue(), composer, 0), assignModifier, ButtonLabels.assign, false, onAssign, composer, dirty & 0xe000 | 0x1b0, 8);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-1271421265);
                        composer.end(false);
                    }
                } else {
                    composer.startReplaceGroup(-1271421265);
                    composer.end(false);
                }
                // The delete button depends only on showColumns, not on assignees.
                if (showColumns) {
                    composer.startReplaceGroup(-1271340634);
                    UiModifier deleteModifier = TestTags.testTag(modifier, "delete_btn");
                    ActionButtons.iconButton(Painters.painterResource((IconResource) DeleteIcons.delete.getValue(), composer, 0), deleteModifier, ButtonLabels.delete, false, onDelete, composer, dirty << 3 & 0xe000 | 0x1b0, 8);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-1270975857);
                    composer.end(false);
                }
                // Closes the buttons row, then draws a divider below it before closing the
                // showActions group.
                composer.end(true);
                Dividers.divider(null, 0.0F, 0L, composer, 0, 7);
                composer.end(false);
            } else {
                composer.startReplaceGroup(420736664);
                composer.end(false);
            }
            // Closes the outer column.
            composer.end(true);
        } else {
            // Unchanged inputs skip the whole body, keeping the groups already recorded.
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        // When endRestartGroup gives a scope, its updateBlock is set to a restarter holding all
        // arguments and the caller's changed value rather than dirty.
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new ActionButtonsRestarter(state, onShare, onCopy, onDelete, onAssign, changed);
        }
    }

    /**
     * Builds a list with source.newInstance() and copies elements by index up to the new list's
     * size, so it relies on that size not exceeding the size of source.
     */
    public static final IndexedList copyList(IndexedList source) {
        IndexedList copy = source.newInstance();
        int size = copy.size();
        for (int i = 0; i < size; i++) {
            copy.set(i, source.get(i));
        }
        return copy;
    }
}
