/*
 * Takes a 4-character code: an EditText with a hidden cursor receives the typing, and four
 * TextViews show one character each. A text watcher copies the text into editContent, tells the
 * listener whether the code is complete, and refreshes the four boxes. clearCode reuses that path
 * by emptying the text.
 */
package com.zendedex.family.ui.widget.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendedex.family.R;

public class VerifyCodeView extends RelativeLayout {
    // 验证码在布局中的个数
    private static int codeLength = 4;
    private TextView[] codeViews;
    private EditText editText;
    private OnInputCompleteListener inputCompleteListener;
    /**
     * Holds the latest text. It is null until the first text change, so getEditContent returns
     * null before any input.
     */
    private String editContent;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.view_verify_code, this);
        codeViews = new TextView[codeLength];
        codeViews[0] = (TextView) findViewById(R.id.tv_0);
        codeViews[1] = (TextView) findViewById(R.id.tv_1);
        codeViews[2] = (TextView) findViewById(R.id.tv_2);
        codeViews[3] = (TextView) findViewById(R.id.tv_3);
        editText = (EditText) findViewById(R.id.edit_text_view);
        // With the cursor hidden, only the four boxes show what has been typed.
        editText.setCursorVisible(false);
        setupTextWatcher();
    }

    public EditText getEditText() {
        if (null == editText) {
            editText = (EditText) findViewById(R.id.edit_text_view);
        }
        return editText;
    }

    private void setupTextWatcher() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                editContent = editText.getText().toString();
                // 输入完成后的业务逻辑
                if (null != inputCompleteListener) {
                    // Length 4 or more counts as complete, and every change notifies the listener
                    // again. Typing the 4th character calls onInputComplete, and deleting one
                    // afterwards calls onInputIncomplete.
                    if (editContent.length() >= codeLength) {
                        inputCompleteListener.onInputComplete();
                    } else {
                        inputCompleteListener.onInputIncomplete();
                    }
                }
                // 验证码赋值
                for (int i = 0; i < codeLength; i++) {
                    // Each box gets the character at its index or is blanked. With "12", boxes 0
                    // and 1 show 1 and 2 and boxes 2 and 3 are empty. Characters past index 3
                    // appear in no box.
                    if (i < editContent.length()) {
                        codeViews[i].setText(String.valueOf(editContent.charAt(i)));
                    } else {
                        codeViews[i].setText("");
                    }
                }
            }
        });

    }

    /**
     * 清空正在输入的验证码
     */
    public void clearCode() {
        // Setting empty text runs afterTextChanged, which blanks all boxes and calls
        // onInputIncomplete on any listener.
        editText.setText("");
    }

    /**
     * 设置验证码输入监听
     */
    public void setInputCompleteListener(OnInputCompleteListener inputCompleteListener) {
        // Only later text changes reach the listener; it is not called when set.
        this.inputCompleteListener = inputCompleteListener;
    }

    /**
     * 返回输入的验证码
     */
    public String getEditContent() {
        return editContent;
    }

    public interface OnInputCompleteListener {

        // 验证码输入完毕
        void onInputComplete();

        // 验证码输入不完全
        void onInputIncomplete();
    }

}
