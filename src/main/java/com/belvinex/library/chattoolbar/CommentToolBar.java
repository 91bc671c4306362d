/*
 * A comment input bar made of an EditText and a send icon. The icon shows only while the trimmed
 * text is non-empty, and tapping it hands the text to an InputListener. The InputMode field drives
 * the soft keyboard: touching the field switches to KEYBOARD and shows the keyboard, while a
 * keyboard-height callback of 0 or clearInput switches back to DEFAULT, which hides the keyboard
 * and drops focus. Every change made through setModel is reported to the listener via
 * onAttachmentAdded. A soft-input listener is registered against the hosting Activity during
 * construction, again on attach if needed, and removed on detach.
 */
package com.belvinex.library.chattoolbar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.KeyboardUtils;

import app.chattoolbar.mode.InputMode;

import app.tint.ImageTintUtils;

import ui.chat.InputListener;

public class CommentToolBar extends LinearLayout {
    public int contentBgColor = Color.parseColor("#e6e6e6");
    public int barBgColor = Color.WHITE;
    public int sendBtnColor = Color.RED;
    public int sendSelectorBtnColor = Color.WHITE;

    //Views
    public EditText editText;
    public ImageView sendIcon;
    public LinearLayout barLayout;

    //listeners
    public InputListener toolBarListener;
    public Activity activity;

    /**
     * previousModel holds the mode from before the last setModel call; both fields start as
     * DEFAULT.
     */
    public InputMode model = InputMode.DEFAULT;
    public InputMode previousModel = model;

    /**
     * True while a soft-input listener is registered with KeyboardUtils, so onAttachedToWindow
     * does not register twice and onDetachedFromWindow only unregisters what was registered.
     */
    private boolean keyboardListenerRegistered;


    public CommentToolBar(Context context) {
        this(context, null);
    }

    public CommentToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters here: attributes are read before initView applies the colors, and initView
     * must run before initListeners, which dereferences editText and sendIcon.
     */
    public CommentToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initView(context);
        initListeners();
        initActivity();
    }

    /**
     * Resolves the hosting Activity, unwrapping one ContextThemeWrapper level when the view
     * context is not itself an Activity. If the context is neither, the cast throws and is caught,
     * leaving activity null, so the keyboard methods skip their Activity-dependent steps.
     */
    public final void initActivity() {
        try {
            Context context = getContext();
            if (!(context instanceof Activity))
                context = ((ContextThemeWrapper) getContext()).getBaseContext();
            if (context instanceof Activity) {
                activity = (Activity) context;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        // Each color keeps its field default when the attribute is absent, and the TypedArray is
        // recycled in finally even if reading throws.
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CommentToolBar);
        try {
            contentBgColor = attributes.getColor(R.styleable.CommentToolBar_toolbar_content_bg_color, contentBgColor);


            barBgColor = attributes.getColor(R.styleable.CommentToolBar_toolbar_bg_color, barBgColor);


            sendBtnColor = attributes.getColor(R.styleable.CommentToolBar_toolbar_send_btn_color, sendBtnColor);


            sendSelectorBtnColor = attributes.getColor(R.styleable.CommentToolBar_toolbar_send_selector_btn_color, sendSelectorBtnColor);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            attributes.recycle();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initListeners() {
        registerKeyboardListener();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // The check trims, so text of only spaces counts as empty: "  " hides the send
                    // icon, while " hi" shows it.
                    if (editText.getText() == null || editText.getText().toString().trim().length() <= 0) {
                        sendIcon.setVisibility(View.GONE);
                    } else {
                        sendIcon.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        sendIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComment(v);
            }
        });
        // onEditTouch returns false, so the event is not consumed and the EditText still handles
        // the tap itself.
        editText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onEditTouch(v, event);
            }
        });

    }

    public final void initView(Context context) {
        final View rootView = View.inflate(context, R.layout.comment_toolbar_view, this);
        editText = (EditText) rootView.findViewById(R.id.comment_edittext);
        sendIcon = (ImageView) rootView.findViewById(R.id.comment_send_icon);
        barLayout = (LinearLayout) rootView.findViewById(R.id.comment_bar_lay);

        barLayout.setBackgroundColor(barBgColor);

        // The icon starts hidden because the field starts empty; the TextWatcher toggles it from
        // then on.
        sendIcon.setVisibility(View.GONE);
        ImageTintUtils.applyTintList(sendIcon, sendBtnColor, sendSelectorBtnColor);

    }


    public void setModel(InputMode model) {
        try {
            // previousModel is overwritten even when the new mode equals the current one.
            this.previousModel = this.model;
            this.model = model;
            if (model == InputMode.DEFAULT) {
                setEditTextHint(R.string.comment_input_hint);
                hideKeyboard();
            } else if (model == InputMode.KEYBOARD) {
                showKeyboard();
            }

            // The listener hears every mode set here, including the return to DEFAULT.
            if (toolBarListener != null) {
                toolBarListener.onAttachmentAdded(model);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setCommentToolBarListener(InputListener listener) {
        // A null argument is ignored, so this method cannot clear an existing listener.
        if (listener != null) this.toolBarListener = listener;
    }

    public void setEditTextHint(CharSequence hint) {
        if (editText != null)
            editText.setHint(hint);
    }

    public void setEditTextHint(int resId) {
        setEditTextHint(getResources().getString(resId));
    }

    /**
     * 清空输入
     */
    public void clearInput() {
        // Setting null text fires the TextWatcher, which hides the send icon, before the mode
        // returns to DEFAULT.
        editText.setText(null);
        setModel(InputMode.DEFAULT);
    }

    public InputMode getModel() {
        return this.model;
    }


    private void sendComment(View v) {
        try {
            if (toolBarListener != null) {
                // Text is forwarded only when a listener is set and the text is non-empty; the
                // field keeps its text, and clearInput is what empties it.
                if (editText.getText() == null || TextUtils.isEmpty(editText.getText().toString())) {
                    return;
                } else {
                    toolBarListener.onTextChanged(editText.getText().toString());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private boolean onEditTouch(View view, MotionEvent motionEvent) {
        // Only an ACTION_DOWN outside KEYBOARD mode switches modes, so later events of the gesture
        // and taps while typing do nothing here. Touch listeners run before the view's own
        // handling, so showKeyboard makes the field focusable again before the EditText sees the
        // tap.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && model != InputMode.KEYBOARD) {
            setModel(InputMode.KEYBOARD);
        }
        return false;
    }


    public final void requestEditFocus() {
        try {
            if (editText != null) {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void clearEditFocus() {
        try {
            if (editText != null) {
                // Focus is cleared first, then the field is made unfocusable, so it cannot take
                // focus again until requestEditFocus restores it.
                editText.clearFocus();
                editText.setFocusableInTouchMode(false);
                editText.setFocusable(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public final void hideKeyboard() {
        try {
            if (activity != null) {
                // The window's soft input mode is set to ADJUST_RESIZE on every hide.
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
            // The hide call runs only when KeyboardUtils reports the keyboard visible, but focus
            // is cleared either way.
            if (activity != null && KeyboardUtils.isSoftInputVisible(activity)) {
                KeyboardUtils.hideSoftInput(editText);
            }
            clearEditFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showKeyboard() {
        try {
            // Focus is requested first so that showSoftInput has a focused field to target.
            requestEditFocus();
            if (activity != null && !KeyboardUtils.isSoftInputVisible(activity))
                KeyboardUtils.showSoftInput(editText);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void onKeyboardHeightChanged(int height) {
        // A height of 0 means the keyboard has closed; in KEYBOARD mode the bar falls back to
        // DEFAULT, and in any other mode nothing changes.
        if (height == 0 && getModel() == InputMode.KEYBOARD) {
            setModel(InputMode.DEFAULT);
        }
    }

    public void registerKeyboardListener() {
        try {
            Context context = getContext();
            // Uses the same one-level unwrapping as initActivity; a failed cast is caught and
            // leaves the flag false.
            if (!(context instanceof Activity))
                context = ((ContextThemeWrapper) getContext()).getBaseContext();
            if (context instanceof Activity) {
                KeyboardUtils.registerSoftInputChangedListener((Activity) context, new KeyboardUtils.OnSoftInputChangedListener() {
                    @Override
                    public void onSoftInputChanged(int height) {
                        onKeyboardHeightChanged(height);
                    }
                });
                keyboardListenerRegistered = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers again after a detach has cleared the flag, or when construction found no
        // Activity.
        if (!keyboardListenerRegistered) {
            registerKeyboardListener();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            // Unregistering needs the activity resolved by initActivity; if it is null, the flag
            // stays true.
            if (keyboardListenerRegistered && activity != null) {
                KeyboardUtils.unregisterSoftInputChangedListener(activity.getWindow());
                keyboardListenerRegistered = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDetachedFromWindow();
    }


}
