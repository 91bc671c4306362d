/*
 * Implements a chat input bar as a LinearLayout that inflates its own layout and switches among
 * four input modes: default with everything collapsed, soft keyboard, sticker panel and voice
 * panel. The constructor reads styled attributes into public fields, inflates and tints the
 * children, wires the click, touch and text listeners, and then resolves the host Activity, in
 * that order. setEditModel is the one switch: it records the previous mode, retints the selectable
 * buttons, and then hides everything, shows the keyboard, or posts a delayed panel show, with each
 * path reporting the mode it reached to the ChatToolbarListener. Keyboard height changes come in
 * from KeyboardUtils and return the bar to default when the keyboard closes while in keyboard
 * mode.
 */
package com.belvinex.library.chattoolbar;

import androidx.annotation.NonNull;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;

import app.chattoolbar.mode.InputMode;

import ui.chat.ChatToolbarListener;

import app.tint.ImageTintUtils;

import engine.ImageEngineManager;
import engine.ImageEngine;

/**
 * Serves as the single click listener for the send button and every menu button, so all their
 * clicks pass through onClick.
 */
public class ChatToolbar extends LinearLayout implements View.OnClickListener {

    public EditText editText;
    public ImageView sendButton;
    // 菜单区域
    public ImageView cameraButton;
    public ImageView albumButton;
    public ImageView voiceButton;
    public ImageView redpackButton;
    public ImageView giftButton;
    public ImageView locationButton;
    public ImageView moreButton;
    public ImageView stickerButton;
    // 输入区域
    public RelativeLayout inputLayout;

    public StickerToolbar stickerToolbar;
    public VoiceToolbar voiceToolbar;
    public View keyboardHeightView;

    public ChatToolbarListener chatListener;

    /**
     * Current input mode, changed only through setEditModel or the keyboard callback, which itself
     * calls setEditModel.
     */
    public InputMode editModel = InputMode.DEFAULT;

    /**
     * Mode that was active before the latest setEditModel call; the panel show methods animate
     * only when this is DEFAULT, so moving straight from sticker to voice does not slide the bar
     * again.
     */
    public InputMode previousEditModel = InputMode.DEFAULT;

    public Activity activity;

    /**
     * Set once the soft input listener is attached, so onAttachedToWindow does not register it a
     * second time and onDetachedFromWindow removes it only when it was added.
     */
    private boolean keyboardListenerRegistered;

    // 基础属性（基于attrs的固定配置）
    public int iconColor = Color.parseColor("#999999");
    public int iconColorPressed = Color.parseColor("#999999");
    public int selectorColor = Color.parseColor("#069DFE");
    public int selectorColorPressed = Color.parseColor("#069DFE");
    /**
     * Height in pixels that is shared by the voice panel, the sticker panel and the keyboard
     * placeholder view; at a density of 2.0, 250dp becomes 500px.
     */
    public int toolBarHeight = SizeUtils.dp2px(250f); // 默认高度
    public int voiceBgColor = Color.WHITE;
    public int stickerBgColor = Color.WHITE;
    public int moreBgColor = Color.WHITE;

    public int stickerLineColor = Color.WHITE;

    // 按钮显示状态（值为0时显示，否则隐藏）
    public int cameraVisibility = 1;
    public int albumVisibility = 1;
    public int voiceVisibility = 1;
    public int redpackVisibility = 1;
    public int giftVisibility = 1;
    public int locationVisibility = 1;
    public int moreVisibility = 1;

    public ChatToolbar(Context context) {
        this(context, null);
    }

    public ChatToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initAttributes must run before initViews because initViews reads the colours, height and
     * visibility fields it fills, and bindListeners needs the child views that initViews looks up.
     */
    public ChatToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        initViews(context);
        bindListeners();
        findActivity();
    }

    /**
     * 初始化属性值
     * 从属性集中获取自定义配置，设置各基础属性和按钮可见性
     *
     * @param context 上下文
     * @param attrs   属性集
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        // The TypedArray is recycled in the finally block, so it is released even if a lookup
        // throws; on a failure the fields keep their initializer defaults.
        final TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.ChatToolbar);
        try {
            // 基础样式属性
            iconColor = attr.getColor(R.styleable.ChatToolbar_chat_toolbar_icon_color, iconColor);
            iconColorPressed = attr.getColor(R.styleable.ChatToolbar_chat_toolbar_icon_color_pressed, iconColorPressed);
            selectorColor = attr.getColor(R.styleable.ChatToolbar_chat_toolbar_icon_selector_color, selectorColor);
            selectorColorPressed = attr.getColor(R.styleable.ChatToolbar_chat_toolbar_icon_selector_color_pressed, selectorColorPressed);
            // getDimension returns pixels as a float, and the cast truncates it, so 250.7 becomes
            // 250.
            toolBarHeight = (int) attr.getDimension(R.styleable.ChatToolbar_chat_toolbar_height, toolBarHeight);

            // 背景颜色
            voiceBgColor = attr.getColor(R.styleable.ChatToolbar_chat_toolbar_voice_bg_color, voiceBgColor);
            stickerBgColor = attr.getColor(R.styleable.ChatToolbar_chat_toolbar_sticker_bg_color, stickerBgColor);
            moreBgColor = attr.getColor(R.styleable.ChatToolbar_chat_toolbar_more_bg_color, moreBgColor);

            stickerLineColor = attr.getColor(R.styleable.ChatToolbar_chat_toolbar_sticker_line_color, stickerLineColor);

            // 按钮可见性属性
            cameraVisibility = attr.getInt(R.styleable.ChatToolbar_chat_menu_camera_visibility, cameraVisibility);
            albumVisibility = attr.getInt(R.styleable.ChatToolbar_chat_menu_album_visibility, albumVisibility);
            voiceVisibility = attr.getInt(R.styleable.ChatToolbar_chat_menu_voice_visibility, voiceVisibility);
            redpackVisibility = attr.getInt(R.styleable.ChatToolbar_chat_menu_redpack_visibility, redpackVisibility);
            giftVisibility = attr.getInt(R.styleable.ChatToolbar_chat_menu_gift_visibility, giftVisibility);
            locationVisibility = attr.getInt(R.styleable.ChatToolbar_chat_menu_location_visibility, locationVisibility);
            moreVisibility = attr.getInt(R.styleable.ChatToolbar_chat_menu_more_visibility, moreVisibility);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            attr.recycle();
        }
    }

    /**
     * 初始化视图组件
     * 加载布局文件并绑定所有子视图，设置初始背景和高度，应用图标着色
     *
     * @param context 上下文
     */
    public final void initViews(Context context) {
        // Because this view is passed as the root, the layout is attached to it, and the lookups
        // below search this bar's own children.
        View view = inflate(context, R.layout.chat_toolbar_view, this);
        editText = view.findViewById(R.id.content);
        sendButton = view.findViewById(R.id.send);
        // 菜单按钮
        cameraButton = view.findViewById(R.id.menu_camera);
        albumButton = view.findViewById(R.id.menu_album);
        voiceButton = view.findViewById(R.id.menu_voice);
        redpackButton = view.findViewById(R.id.menu_redpack);
        giftButton = view.findViewById(R.id.menu_gift);
        locationButton = view.findViewById(R.id.menu_location);
        moreButton = view.findViewById(R.id.menu_more);
        stickerButton = view.findViewById(R.id.menu_sticker);

        // 输入区域与面板
        inputLayout = view.findViewById(R.id.input_lay);
        voiceToolbar = view.findViewById(R.id.voice_toolbar);
        stickerToolbar = view.findViewById(R.id.sticker_toolbar);

        keyboardHeightView = view.findViewById(R.id.keyboard_height);

        stickerToolbar.setEditText(editText);

        // 应用背景颜色
        voiceToolbar.setBackgroundColor(voiceBgColor);
        stickerToolbar.setBackgroundColor(stickerBgColor);
        stickerToolbar.setLineViewColor(stickerLineColor);
        // 设置初始工具栏高度
        setToolBarHeight(toolBarHeight);

        // 应用图标着色
        ImageTintUtils.applyTintList(cameraButton, iconColor, iconColorPressed);
        ImageTintUtils.applyTintList(albumButton, iconColor, iconColorPressed);
        ImageTintUtils.applyTintList(voiceButton, iconColor, iconColorPressed);
        ImageTintUtils.applyTintList(redpackButton, iconColor, iconColorPressed);
        ImageTintUtils.applyTintList(giftButton, iconColor, iconColorPressed);
        ImageTintUtils.applyTintList(locationButton, iconColor, iconColorPressed);
        ImageTintUtils.applyTintList(moreButton, iconColor, iconColorPressed);
        ImageTintUtils.applyTintList(stickerButton, iconColor, iconColorPressed);

        // 初始化菜单按钮的可见性
        updateMenuVisibility();
    }

    /**
     * 设置菜单按钮的可见性
     * 对应属性值为0时显示按钮，否则隐藏
     */
    public final void updateMenuVisibility() {
        try {
            // VISIBLE is 0, so only an attribute or setter value of 0 shows a button; the
            // initializer default of 1 and INVISIBLE (4) both produce GONE.
            cameraButton.setVisibility(cameraVisibility == VISIBLE ? VISIBLE : GONE);
            albumButton.setVisibility(albumVisibility == VISIBLE ? VISIBLE : GONE);
            voiceButton.setVisibility(voiceVisibility == VISIBLE ? VISIBLE : GONE);
            redpackButton.setVisibility(redpackVisibility == VISIBLE ? VISIBLE : GONE);
            giftButton.setVisibility(giftVisibility == VISIBLE ? VISIBLE : GONE);
            locationButton.setVisibility(locationVisibility == VISIBLE ? VISIBLE : GONE);
            moreButton.setVisibility(moreVisibility == VISIBLE ? VISIBLE : GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定监听器
     * 为各交互视图设置事件监听，包括键盘监听、按钮点击监听、触摸监听和文本变化监听
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void bindListeners() {
        // Registration can fail here if no Activity is reachable yet, and onAttachedToWindow tries
        // again later.
        registerKeyboardListener();

        sendButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        albumButton.setOnClickListener(this);
        voiceButton.setOnClickListener(this);
        redpackButton.setOnClickListener(this);
        giftButton.setOnClickListener(this);
        locationButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        stickerButton.setOnClickListener(this);

        // Only ACTION_DOWN is checked, so each touch gesture triggers at most one switch to
        // keyboard mode.
        editText.setOnTouchListener(this::onEditTouch);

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
                    // Trimming means that whitespace-only text such as "  " keeps the send button
                    // hidden.
                    if (editText.getText() != null && editText.getText().toString().trim().length() > 0) {
                        sendButton.setVisibility(VISIBLE);
                    } else {
                        sendButton.setVisibility(GONE);
                    }
                    // The untrimmed text is forwarded on every change, including the empty string
                    // after the field is cleared.
                    if (chatListener != null && editText.getText() != null) {
                        chatListener.onTextEntered(editText.getText().toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 注册键盘状态监听
     * 获取当前上下文中的Activity，注册键盘显示/隐藏的回调，用于响应键盘状态变化
     */
    public void registerKeyboardListener() {
        try {
            Context context = getContext();
            // Only one layer of wrapping is removed; if the context is neither an Activity nor a
            // ContextThemeWrapper, the cast throws, the catch handles it and the flag stays false.
            if (!(context instanceof Activity)) {
                context = ((ContextThemeWrapper) getContext()).getBaseContext();
            }
            if (context instanceof Activity) {
                KeyboardUtils.registerSoftInputChangedListener((Activity) context, this::onKeyboardStateChanged);
                keyboardListenerRegistered = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除输入框焦点
     * 清除编辑框的焦点状态，并设置为不可获取焦点
     */
    public final void clearEditFocus() {
        try {
            if (editText != null) {
                editText.clearFocus();
                // With focus disabled, taps cannot bring the keyboard back through the usual focus
                // path; the touch listener still runs, switches to KEYBOARD, and requestEditFocus
                // turns focus back on.
                editText.setFocusableInTouchMode(false);
                editText.setFocusable(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void requestEditFocus() {
        try {
            if (editText != null) {
                // Focusability has to be restored before requestFocus, because requestFocus fails
                // on a view that cannot take focus after clearEditFocus.
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查找上下文中的Activity
     * 尝试从上下文或其基础上下文中获取Activity实例，用于后续操作
     */
    public final void findActivity() {
        try {
            Context context = getContext();
            if (!(context instanceof Activity)) {
                // Uses the same one-level unwrapping as registerKeyboardListener, so both find the
                // same Activity or both fail to find it.
                context = ((ContextThemeWrapper) getContext()).getBaseContext();
            }
            if (context instanceof Activity) {
                activity = (Activity) context;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!keyboardListenerRegistered) {
            // Covers the case where the constructor ran before the view's context could supply an
            // Activity.
            registerKeyboardListener();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            if (keyboardListenerRegistered && activity != null) {
                // Unregistration goes through the window of the Activity that findActivity stored,
                // so it is skipped when that lookup failed.
                KeyboardUtils.unregisterSoftInputChangedListener(activity.getWindow());
                keyboardListenerRegistered = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDetachedFromWindow();
    }

    /**
     * 处理键盘状态变化
     * 将键盘高度回调给 ChatToolbarListener
     * 键盘隐藏且当前为键盘模式时恢复默认输入模式
     */
    private void onKeyboardStateChanged(final int height) {
        if (chatListener != null) {
            // Every keyboard height change, including 0, is forwarded through onPageSelected.
            chatListener.onPageSelected(height);
        }
        // A zero height while in STICKER or VOICE mode is expected, because those panels hide the
        // keyboard themselves, so only KEYBOARD mode falls back to DEFAULT.
        if (height == 0) {
            if (editModel == InputMode.KEYBOARD) {
                setEditModel(InputMode.DEFAULT);
            }
        }
    }

    /**
     * 显示键盘
     * 请求输入框焦点并显示键盘；若有面板显示则隐藏面板并暂时显示键盘高度占位视图，延迟后通知监听器进入键盘模式
     */
    public final void showKeyboard() {
        try {
            requestEditFocus();

            // The keyboard is shown only when it is not already up, and requestEditFocus always
            // runs first so the field can receive input.
            if (activity != null && !KeyboardUtils.isSoftInputVisible(activity)) {
                KeyboardUtils.showSoftInput(editText);
            }
            // If a panel was open, it is replaced by the placeholder at the panel's height, which
            // holds the space while the keyboard rises; after 100ms resetKeyboardState removes the
            // placeholder and returns the window to resizing.
            if (stickerToolbar.getVisibility() != GONE || voiceToolbar.getVisibility() != GONE) {
                stickerToolbar.setVisibility(GONE);
                voiceToolbar.setVisibility(GONE);
                // 显示占位视图，稍后隐藏并重置窗口模式
                keyboardHeightView.setVisibility(VISIBLE);
                postDelayed(this::resetKeyboardState, 100);
            }

            // The KEYBOARD report is posted with the same 100ms delay, so the listener hears about
            // it after the placeholder has been swapped out.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (chatListener != null) {
                        chatListener.onAttachmentSelected(InputMode.KEYBOARD);
                    }
                }
            }, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示表情面板（延迟）
     * 延迟80毫秒后显示表情面板
     */
    public final void showStickerDelayed() {
        // The 80ms post lets the setEditModel call finish and gives the keyboard hide request time
        // to start before the panel appears.
        postDelayed(this::showStickerPanel, 80);
    }

    /**
     * 显示语音面板（延迟）
     * 延迟80毫秒后显示语音面板
     */
    public final void showVoiceDelayed() {
        postDelayed(this::showVoicePanel, 80);
    }

    /**
     * 显示表情面板
     * 隐藏键盘和其他面板，仅在当前隐藏时显示表情面板，上一模式为默认模式时触发动画，并回调给 ChatToolbarListener
     */
    private void showStickerPanel() {
        try {
            // Focus is cleared first so the field cannot reopen the keyboard while the panel is
            // shown.
            clearEditFocus();
            if (activity != null && KeyboardUtils.isSoftInputVisible(activity)) {
                KeyboardUtils.hideSoftInput(editText);
            }
            if (activity != null) {
                // ADJUST_NOTHING stops the window from resizing while the keyboard goes away, so
                // the panel takes the keyboard's space without the content jumping.
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            }
            if (voiceToolbar.getVisibility() != GONE) {
                voiceToolbar.setVisibility(GONE);
            }
            if (keyboardHeightView.getVisibility() != GONE) {
                keyboardHeightView.setVisibility(GONE);
            }
            // The animation runs only when the panel actually changes from hidden to shown, so
            // repeated calls in sticker mode do not replay it.
            if (stickerToolbar.getVisibility() != VISIBLE) {
                stickerToolbar.setVisibility(VISIBLE);
                if (previousEditModel == InputMode.DEFAULT) {
                    animateInputShow();
                }
            }
            if (chatListener != null) {
                chatListener.onAttachmentSelected(InputMode.STICKER);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors showStickerPanel for the voice panel: hides the keyboard, the sticker panel and the
     * placeholder, fixes the window's resize mode, shows the voice panel once, animates only when
     * coming from DEFAULT, and reports VOICE.
     */
    private void showVoicePanel() {
        try {
            clearEditFocus();
            if (activity != null && KeyboardUtils.isSoftInputVisible(activity)) {
                KeyboardUtils.hideSoftInput(editText);
            }
            if (activity != null) {
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            }
            if (stickerToolbar.getVisibility() != GONE) {
                stickerToolbar.setVisibility(GONE);
            }
            if (keyboardHeightView.getVisibility() != GONE) {
                keyboardHeightView.setVisibility(GONE);
            }
            if (voiceToolbar.getVisibility() != VISIBLE) {
                voiceToolbar.setVisibility(VISIBLE);
                if (previousEditModel == InputMode.DEFAULT) {
                    animateInputShow();
                }
            }
            if (chatListener != null) {
                chatListener.onAttachmentSelected(InputMode.VOICE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs 100ms after showKeyboard replaced a panel; ADJUST_RESIZE lets the now-open keyboard
     * shrink the window again.
     */
    private void resetKeyboardState() {
        try {
            keyboardHeightView.setVisibility(GONE);
            if (activity != null) {
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏所有面板
     * 设置窗口输入模式，隐藏键盘高度视图和各面板，隐藏键盘，通知监听器进入默认模式，清除输入框焦点
     */
    public final void hideAllPanels() {
        try {
            if (activity != null) {
                // Resizing is turned back on first, which undoes the ADJUST_NOTHING set by the
                // panel paths.
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }

            if (keyboardHeightView.getVisibility() != GONE) {
                keyboardHeightView.setVisibility(GONE);
            }
            if (stickerToolbar.getVisibility() != GONE) {
                stickerToolbar.setVisibility(GONE);
            }
            if (voiceToolbar.getVisibility() != GONE) {
                voiceToolbar.setVisibility(GONE);
            }
            if (activity != null && KeyboardUtils.isSoftInputVisible(activity)) {
                KeyboardUtils.hideSoftInput(editText);
            }
            if (chatListener != null) {
                chatListener.onAttachmentSelected(InputMode.DEFAULT);
            }
            // Focus is cleared last, after the keyboard hide request has been made with the field
            // still attached.
            clearEditFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a slide-in and fade-in animation for showing an input panel
     */
    public final void animateInputShow() {
        // The start offset is toolBarHeight / (getHeight() + toolBarHeight) of the bar's own
        // height; with a current height of 600 and a toolBarHeight of 500, the bar starts about
        // 0.45 of its height lower and slides up to its place.
        final TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 100f / (getHeight() + toolBarHeight) * toolBarHeight / 100.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        final AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1.0f);
        final AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(200);
        // FillAfter keeps the final state, which is no offset at full opacity, once the 200ms run
        // ends.
        animationSet.setFillAfter(true);
        startAnimation(animationSet);
    }

    /**
     * 输入框触摸事件处理
     * 当触摸输入框且当前模式不是键盘模式时，切换到键盘输入模式
     */
    private boolean onEditTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && editModel != InputMode.KEYBOARD) {
            setEditModel(InputMode.KEYBOARD);
        }
        // Returning false lets the EditText still handle the touch itself, such as placing the
        // cursor.
        return false;
    }

    /**
     * 设置编辑模式
     * 切换输入模式，更新各按钮的着色状态，根据不同模式执行对应操作（显示键盘、表情面板、语音面板或隐藏所有面板）
     */
    public void setEditModel(@NonNull InputMode editModel) {
        // 重置所有按钮颜色为默认颜色
        ImageTintUtils.applyTintList(albumButton, iconColor, iconColorPressed);
        ImageTintUtils.applyTintList(voiceButton, iconColor, iconColorPressed);
        ImageTintUtils.applyTintList(moreButton, iconColor, iconColorPressed);
        ImageTintUtils.applyTintList(stickerButton, iconColor, iconColorPressed);
        // The old mode is saved before it is overwritten; the delayed panel shows read it 80ms
        // later.
        previousEditModel = this.editModel;
        this.editModel = editModel;
        if (this.editModel == InputMode.DEFAULT) {
            hideAllPanels();
        } else if (this.editModel == InputMode.KEYBOARD) {
            showKeyboard();
        } else if (this.editModel == InputMode.STICKER) {
            // 根据选中的类型设置对应按钮的颜色
            ImageTintUtils.applyTintList(stickerButton, selectorColor, selectorColorPressed);
            showStickerDelayed();
        } else if (this.editModel == InputMode.VOICE) {
            // 根据选中的类型设置对应按钮的颜色
            ImageTintUtils.applyTintList(voiceButton, selectorColor, selectorColorPressed);
            showVoiceDelayed();
        }
    }

    /**
     * 设置底部工具栏高度
     * 当高度大于300时，更新语音、表情面板和键盘高度视图的布局高度
     */
    public void setToolBarHeight(int toolBarHeight) {
        // This is a plain pixel comparison; for example 250dp is 500px at a density of 2.0 and is
        // applied, while any value of 300 or less leaves the field and the layouts as they were.
        if (toolBarHeight > 300) {
            this.toolBarHeight = toolBarHeight;
            //toolBarHeight 大于300，才更新视图的布局
            voiceToolbar.setBarHeight(toolBarHeight);
            stickerToolbar.setBarHeight(toolBarHeight);
            // This cast expects the placeholder's parent in the inflated layout to be a
            // LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) keyboardHeightView.getLayoutParams();
            params.height = this.toolBarHeight;
            keyboardHeightView.setLayoutParams(params);
        }
    }

    /**
     * Get current edit mode
     */
    public InputMode getEditModel() {
        return editModel;
    }

    /**
     * Get EditText
     */
    public EditText getEditText() {
        return editText;
    }


    /**
     * Get StickerToolbar
     */
    public StickerToolbar getStickerToolbar() {
        return stickerToolbar;
    }

    public VoiceToolbar getVoiceToolbar() {
        return voiceToolbar;
    }

    @Override
    public void onClick(View v) {
        try {
            // Every click goes to the listener first, the send button included, before the
            // send-specific handling below.
            if (chatListener != null && editText.getText() != null) {
                chatListener.onClick(v);
            }
            if (v.getId() == R.id.send && chatListener != null && editText.getText() != null) {
                // The text is cleared only when the listener returns true; clearing it fires
                // afterTextChanged, which hides the send button and passes "" to onTextEntered.
                if (chatListener.onSearchSubmit(editText.getText().toString())) {
                    editText.setText(null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 外部设置监听 统一处理点击事件
     */
    public void setChatToolBarListener(ChatToolbarListener listener) {
        // A null argument is ignored, so an existing listener cannot be removed through this
        // method; the non-null listener is also handed to both panels.
        if (listener != null) {
            chatListener = listener;
            stickerToolbar.setChatListener(listener);
            voiceToolbar.setChatListener(chatListener);
        }
    }

    /**
     * 设置图片加载引擎
     *
     * @param imageEngine 图片加载引擎
     */
    public void setImageEngine(ImageEngine imageEngine) {
        // The engine is stored on the ImageEngineManager instance, not on this view, and this bar
        // keeps no reference to it.
        ImageEngineManager.getInstance().setImageEngine(imageEngine);
    }

    public void setMenuGiftVisibility(final int visibility) {
        // The value is stored so that a later updateMenuVisibility call keeps it; the same rule
        // applies, where 0 shows the button and anything else hides it.
        this.giftVisibility = visibility;
        giftButton.setVisibility(visibility == VISIBLE ? VISIBLE : GONE);
    }

    public void setMenuLocationVisibility(final int visibility) {
        // Follows the same store-then-apply rule as the gift setter, so passing INVISIBLE (4)
        // hides the location button with GONE.
        this.locationVisibility = visibility;
        locationButton.setVisibility(visibility == VISIBLE ? VISIBLE : GONE);
    }
}
