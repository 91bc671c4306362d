package com.belvinex.vcedittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A field for an SMS code: one box per digit, digits only, no longer than the number of boxes.
 * When the last box is filled the listener gets the whole code.
 */
public class VerificationCodeEditText extends AppCompatEditText {

    public int figures = 4;
    public OnChangeListener onChangeListener;
    public VerificationCodeCallbacks.OnVerificationCodeChangedListener codeChangedListener;
    public final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint digitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF box = new RectF();

    public VerificationCodeEditText(Context context) {
        this(context, null);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        setBackground(null);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        digitPaint.setTextAlign(Paint.Align.CENTER);
        setFigures(figures);
        onChangeListener = new OnChangeListener();
        addTextChangedListener(onChangeListener);
    }

    /** The number of boxes, which is the length of the code. */
    public void setFigures(int figures) {
        this.figures = figures;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(figures)});
        invalidate();
    }

    public void setOnVerificationCodeChangedListener(VerificationCodeCallbacks.OnVerificationCodeChangedListener listener) {
        codeChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (figures <= 0) return;
        float density = getResources().getDisplayMetrics().density;
        float gap = 8 * density;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float side = Math.min((width - gap * (figures - 1)) / figures, getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (width - side * figures - gap * (figures - 1)) / 2;
        float top = (getHeight() - side) / 2;
        CharSequence text = getText() == null ? "" : getText();
        digitPaint.setColor(getCurrentTextColor());
        digitPaint.setTextSize(getTextSize());
        for (int i = 0; i < figures; i++) {
            box.set(left, top, left + side, top + side);
            boxPaint.setColor(i == text.length() && isFocused() ? getCurrentTextColor() : Color.LTGRAY);
            canvas.drawRoundRect(box, 4 * density, 4 * density, boxPaint);
            if (i < text.length()) {
                float y = box.centerY() - (digitPaint.descent() + digitPaint.ascent()) / 2;
                canvas.drawText(String.valueOf(text.charAt(i)), box.centerX(), y, digitPaint);
            }
            left += side + gap;
        }
    }

    public class OnChangeListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (codeChangedListener == null) return;
            codeChangedListener.onCodeChanged(s, start, before, count);
            if (s.length() == figures) {
                codeChangedListener.onInputCompleted(s);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
