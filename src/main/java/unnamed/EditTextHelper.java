/*
 * Watches an EditText's text and runs EmojiCompat over newly entered text, or registers a
 * refresher to wait when EmojiCompat has not finished loading. The static helper reprocesses the
 * entire text once the load state is 1 and then restores the selection. The enabled flag controls
 * onTextChanged, and the refresher is created once and reused for each registration.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * {@link TextWatcher} that processes emojis in an {@link EditText} as its text changes.
 */
public final class EditTextHelper implements TextWatcher {
  public final EditText editText;
  public EditTextRefresher delegate;
  /**
   * Starts as true; when false, onTextChanged returns before touching EmojiCompat.
   */
  public boolean enabled;

  public EditTextHelper(EditText editText) {
    this.enabled = true;
    this.editText = editText;
  }

  /**
   * Reprocesses the whole text of an attached {@link EditText} once the load state is 1, keeping its selection.
   */
  public static void processTextOnEnablingEvent(final EditText textView, final int loadState) {
    // Only load state 1 is handled, and only for a non-null view attached to a window; every other
    // case returns without change.
    if (loadState != 1 || textView == null || !textView.isAttachedToWindow()) {
      return;
    }
    final Editable text = textView.getEditableText();
    // The selection is read before processing and set again afterwards, so processing the whole
    // text does not move the cursor.
    final int selectionStart = Selection.getSelectionStart(text);
    final int selectionEnd = Selection.getSelectionEnd(text);
    final EmojiCompat instance = EmojiCompat.get();
    int length;
    // Guards the length for a view with no editable text; processing then covers the empty range 0
    // to 0.
    if (text == null) {
      length = 0;
    }
    else {
      length = text.length();
    }
    instance.processEditable(0, length, 0, text);
    // With both ends valid the full range is restored; with only one valid, a cursor is placed at
    // that end; with neither (both negative) the selection is left alone.
    if (selectionStart >= 0 && selectionEnd >= 0) {
      Selection.setSelection(text, selectionStart, selectionEnd);
    }
    else if (selectionStart >= 0) {
      Selection.setSelection(text, selectionStart);
    }
    else if (selectionEnd >= 0) {
      Selection.setSelection(text, selectionEnd);
    }
  }

  @Override
  public void afterTextChanged(final Editable editable) {
  }

  @Override
  public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
  }

  @Override
  public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
    final EditText editText = this.editText;
    if (editText.isInEditMode()) {
      return;
    }
    if (!this.enabled) {
      return;
    }
    if (!EmojiCompat.isConfigured()) {
      return;
    }
    // Runs only when the text did not shrink (before <= count), so insertions and replacements are
    // handled but pure deletions are not. Typing one character gives before 0 and count 1.
    if (before <= count && charSequence instanceof Spannable) {
      final int loadState = EmojiCompat.get().getLoadState();
      // States 0 and 3 register the refresher to be called back on initialisation instead of
      // processing now.
      if (loadState == 0 || loadState == 3) {
        final EmojiCompat instance = EmojiCompat.get();
        EditTextRefresher delegate = this.delegate;
        // The refresher is created on first need and reused, so repeated edits register the same
        // object.
        if (delegate == null) {
          delegate = new EditTextRefresher(editText);
          this.delegate = delegate;
        }
        instance.registerInitCallback(delegate);
        return;
      }
      if (loadState != 1) {
        return;
      }
      final Spannable spannable = (Spannable)charSequence;
      // Only the changed range is processed. Pasting 5 characters at offset 10 processes 10 to 15.
      EmojiCompat.get().processEditable(start, count + start, 0, spannable);
    }
  }
}
