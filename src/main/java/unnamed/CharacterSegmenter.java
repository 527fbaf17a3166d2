/*
 * Finds character boundaries in a text by handing every query to a java.text character
 * BreakIterator, so following and preceding return that iterator's answers, including
 * BreakIterator.DONE when no boundary lies in that direction.
 */
package unnamed;

import java.text.BreakIterator;

public final class CharacterSegmenter extends SegmentFinder {
   public final BreakIterator breakIterator;

   public CharacterSegmenter(CharSequence text) {
      super();
      BreakIterator it = BreakIterator.getCharacterInstance();
      // The iterator works on the String from toString, so later edits to a mutable CharSequence
      // such as a StringBuilder are not seen.
      it.setText(text.toString());
      this.breakIterator = it;
   }

   @Override
   public final int following(int offset) {
      return this.breakIterator.following(offset);
   }

   @Override
   public final int preceding(int offset) {
      return this.breakIterator.preceding(offset);
   }
}
