/*
 * Saves and restores state for a set of lazily created providers. restoreState merges earlier
 * restored data with the bundle consumed from the registry under a fixed key, and saveState writes
 * that merged data plus every non-empty provider bundle into a fresh Bundle. The dirty flag marks
 * restored data that has not been saved yet, so the body of restoreState runs only once between
 * saves.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class SavedStateBundleProvider implements SavedStateSource {
   public final StateRegistry registry;
   public final LazyHolder handles;
   public Bundle restoredState;
   public boolean dirty;

   public SavedStateBundleProvider(StateRegistry registry, StoreOwner owner) {
      registry.getClass();
      this.registry = registry;
      HandlesFactory factory = new HandlesFactory(owner, (byte)11);
      LazyHolder lazyHandles = new LazyHolder(factory);
      this.handles = lazyHandles;
   }

   @Override
   public final Bundle saveState() {
      KeyValuePair[] noPairs = new KeyValuePair[0];
      Bundle state = BundleUtils.bundleOf(Arrays.copyOf(noPairs, noPairs.length));

      Bundle restoredState = this.restoredState;
      // Restored data is copied in first, so a provider bundle stored under the same key replaces
      // it.
      if (restoredState != null) {
         state.putAll(restoredState);
      }

      LazyHolder lazyHandles = this.handles;
      Set entries = ((HandlesViewModel)lazyHandles.getValue()).providers.entrySet();
      Iterator iterator = entries.iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         String key = (String)entry.getKey();
         Bundle saved = ((BundleProvider)((HandleEntry)entry.getValue()).handle.provider).save();
         // An empty provider bundle is not written and adds no key.
         if(!saved.isEmpty()) {
            key.getClass();
            state.putBundle(key, saved);
         }
      }

      this.dirty = false;
      return state;
   }

   public final void restoreState() {
      if(!this.dirty) {
         StateRegistry stateRegistry = this.registry;
         String key = "androidx.lifecycle.internal.SavedStateHandlesProvider";
         Bundle consumed = stateRegistry.consumeRestoredState(key);
         KeyValuePair[] noPairs = new KeyValuePair[0];
         Bundle merged = BundleUtils.bundleOf(Arrays.copyOf(noPairs, noPairs.length));
         Bundle previous = this.restoredState;
         if(previous != null) {
            // Previous data goes in before consumed data, so consumed values win: {a:1} followed
            // by {a:2, b:3} merges to {a:2, b:3}.
            merged.putAll(previous);
         }

         if(consumed != null) {
            merged.putAll(consumed);
         }

         this.restoredState = merged;
         this.dirty = true;
         // Forces the lazy handles to be created.
         this.handles.getValue();
      }

   }
}
