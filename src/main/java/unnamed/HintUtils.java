/*
 * Sets an EditText hint whose whole text is drawn at a fixed size; the AbsoluteSizeSpan is built
 * with dip set to true, so size is in density-independent pixels.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.EditText;

public class HintUtils {
    public static void setHintWithSize(EditText editText, String hint, int size) {
        SpannableString spannableString = new SpannableString(hint);
        // 设置提示文本的大小
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(size, true);
        // 第二个参数表示起始位置，第三个参数表示终止位置，第四个参数表示该文本的状态，这里是不包括起始边界，包括终止边界。
        spannableString.setSpan(ass, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The span covers the full hint text, from 0 to its length.
        editText.setHint(new SpannedString(spannableString));
    }
}
