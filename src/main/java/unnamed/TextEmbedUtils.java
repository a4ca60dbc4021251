/*
 * Replaces a TextView's typeface with the app's regular or bold custom font while keeping its
 * boldness, and only does so when custom fonts are enabled.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Applies the app's fonts to a view that is not one of the XMW widgets.
 */
public class TextEmbedUtils {

    public static void initTextView(TextView textView) {
        if (!FontConfig.getCustomFontEnabled() || textView == null) {
            return;
        }
        Typeface current = textView.getTypeface();
        // A null current typeface counts as not bold; if the chosen font is null, the view keeps
        // its current typeface.
        Typeface font = current != null && current.isBold() ? FontConfig.getBoldTypeface()
                : FontConfig.getRegularTypeface();
        if (font != null) {
            textView.setTypeface(font);
        }
    }
}
