// Stand-in for androidx.databinding.adapters' TextViewBindingAdapter: the text setter the
// generated bindings call. It leaves the view alone when the text is already the same, so an
// edit field keeps its cursor.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.widget.TextView;

public class TextViewBindingAdapter {

    private TextViewBindingAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        if (!sameText(view.getText(), text)) {
            view.setText(text);
        }
    }

    private static boolean sameText(CharSequence current, CharSequence text) {
        boolean currentEmpty = current == null || current.length() == 0;
        boolean textEmpty = text == null || text.length() == 0;
        if (currentEmpty || textEmpty) {
            return currentEmpty && textEmpty;
        }
        if (text instanceof Spanned) {
            // Styled text counts as changed unless it is equal with its spans.
            return text.equals(current);
        }
        return text.toString().equals(current.toString());
    }
}
