/*
 * Gathers the results of one provider list on the holder into a single flat ArrayList. The id
 * picks the list: 0 reads firstProviders and any other value reads secondProviders. Each provider
 * is invoked in order and its result, cast to List, is appended. The holder's list is then
 * replaced with the empty list, so a later invoke returns an empty ArrayList unless that field is
 * reassigned first.
 */
package unnamed;

import kotlin.collections.EmptyList;
import java.util.ArrayList;
import java.util.List;

public final class ListCollector implements ResourceSource {
    public final byte id;
    public final ChangeListHolder holder;

    public ListCollector(ChangeListHolder holder, byte id) {
        this.id = id;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        byte id = this.id;
        EmptyList emptyList = EmptyList.INSTANCE;
        int i = 0;
        ChangeListHolder holder = this.holder;
        switch (id) {
            case 0:
                {
                    List providers = holder.firstProviders;
                    ArrayList arrayList = new ArrayList<>();
                    int size = providers.size();
                    for (; i < size; i++) {
                        CollectionUtils.addAll(arrayList, (List) ((ResourceSource) providers.get(i)).invoke());
                    }
                    // The list is cleared only after every provider has run. A provider that
                    // throws leaves the holder's list in place.
                    holder.firstProviders = emptyList;
                    return arrayList;
                }
            // Any id other than 0 lands here, negative bytes included.
            default:
                {
                    List providers = holder.secondProviders;
                    ArrayList arrayList = new ArrayList<>();
                    int size = providers.size();
                    for (; i < size; i++) {
                        CollectionUtils.addAll(arrayList, (List) ((ResourceSource) providers.get(i)).invoke());
                    }
                    holder.secondProviders = emptyList;
                    return arrayList;
                }
        }
    }
}
