/*
 * Static helpers for list rows: null-safe text conversion, title styling with a fallback to the
 * platform bold style, and lookups that map a category or a pay status to a drawable resource id.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

import com.zendedex.family.R;

/**
 * Texts and icons shared by the report and course lists.
 */
public class ReportViewHelper {

    /**
     * The text of value, or "" for null.
     */
    public static String toText(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Titles are bold in the app's bold font.
     */
    public static void styleTitle(TextView textView) {
        if (textView == null) {
            return;
        }
        // Without a bold typeface from FontConfig, the view's current typeface is reused with the
        // BOLD style applied.
        if (FontConfig.getBoldTypeface() != null) {
            textView.setTypeface(FontConfig.getBoldTypeface());
        } else {
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        }
    }

    /**
     * The tag icon of a course category, by the language it teaches.
     */
    public static int getCategoryIcon(String category) {
        // Lowercasing makes the match case-insensitive, so "Python3" and "PYTHON" both match; null
        // becomes "" and falls through to the other icon.
        String name = category == null ? "" : category.toLowerCase();
        // Python is checked first, so a category that contains both words gets the Python icon.
        if (name.contains("python")) {
            return R.mipmap.icon_tag_python;
        } else if (name.contains("scratch")) {
            return R.mipmap.icon_tag_scratch;
        }
        return R.mipmap.icon_tag_other;
    }

    /**
     * The icon of a course's pay status: 2 unpaid, 3 paid, 4 finished; -1 for any other status.
     */
    public static int getPayTypeIcon(int status) {
        switch (status) {
            case 2:
                return R.mipmap.icon_pay_unpaid;
            case 3:
                return R.mipmap.icon_pay_paid;
            case 4:
                return R.mipmap.icon_pay_finished;
            default:
                // Statuses such as 0, 1 or 5 land here; -1 is not a drawable id, so callers have
                // to handle it before setting an image.
                return -1;
        }
    }
}
