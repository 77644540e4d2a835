/*
 * Adapts TextWatcher by renaming its three callbacks and their arguments; the originals are final,
 * so subclasses implement only the renamed ones.
 */
package util;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher whose three steps are named for what they see: the text before a change, while it
 * changes and after it changed.
 */
public abstract class SimpleTextWatcher implements TextWatcher {

    public abstract void onBeforeTextChanged(CharSequence s, int start, int before, int count);

    public abstract void onTextChanging(CharSequence s, int start, int before, int count);

    public abstract void onAfterTextChanged(Editable s);

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // TextWatcher's count and after arrive here as before and count: the length of text about
        // to be replaced and the length of its replacement.
        onBeforeTextChanged(s, start, count, after);
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        onTextChanging(s, start, before, count);
    }

    @Override
    public final void afterTextChanged(Editable s) {
        onAfterTextChanged(s);
    }
}
