/*
 * Immutable UI state holding a class name, with equality based only on className and a fixed false
 * isRefreshing that appears in toString and in the hash.
 */
package unnamed;

public final class WaitingForApprovalUiState {
   public final String className;

   public WaitingForApprovalUiState() {
      this.className = "";
   }

   public WaitingForApprovalUiState(String className) {
      this.className = className;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         boolean equal;
         if (other instanceof WaitingForApprovalUiState) {
            WaitingForApprovalUiState state = (WaitingForApprovalUiState)other;
            equal = true;
            if (this.className.equals(state.className)) {
               return equal;
            }
         }

         equal = false;
         return equal;
      }
   }

   @Override
   public final int hashCode() {
      // Boolean.hashCode(false) is 1237, so className "A" (hash 65) gives 65 * 31 + 1237 = 3252.
      return Boolean.hashCode(false) + this.className.hashCode() * 31;
   }

   @Override
   public final String toString() {
      return HashCombiner.concat("WaitingForApprovalUiState(className=", this.className, ", isRefreshing=false)");
   }
}
