/*
 * A red-packet sending screen that checks an amount field and a count field as the user types, and
 * enables the send button only when both are within limits. Intent extras set the send type, which
 * picks the title, the starting mode and, for type 1, hides the mode toggle and count row. Each
 * text watcher runs checkAmount or checkCount; each checks its own field, then calls
 * validateRedEnvelopeInput for the combined checks. The shared errorCode records the last error
 * shown, so clearing one field's error can re-run the other field's check. showErrorTip colours
 * the offending fields, slides the tip in and disables send, and resetState slides it out.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.Nullable;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.blankj.utilcode.util.KeyboardUtils;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import app.widget.DecimalInputFilter;

import app.ui.binding.SendRedPacketBinding;

public class SendRedPacketActivity extends BaseActivity {

    // 0: dynamic, 1: one-to-one, 2: group
    public int sendType;
    /**
     * Read from the "to_account" extra, defaulting to 0 when absent.
     */
    public int toAccount;

    // 0: amount per packet, 1: total amount (shown with the pin icon)
    public int redEnvelopeMode = 0;

    public SendRedPacketBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SendRedPacketBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        // The navigation icon is replaced only when the base class has set up a toolbar.
        if (toolbar != null) {
            getToolbar().setNavigationIcon(R.drawable.ic_close_24px);
        }
        // Runs after the binding is inflated because it touches binding views, and before initView
        // because initView draws the mode that this call picks.
        getIntentData();
        initView();
        initListener();
    }

    // 0: no error, 1: total amount over limit, 2: too many packets,
    // 3: single amount below minimum, 4: invalid packet count
    public int errorCode = 0;

    public final void getIntentData() {
        try {
            toAccount = getIntent().getIntExtra("to_account", 0);
            sendType = getIntent().getIntExtra("type", 0);
            // Type 1 has a single recipient, so mode 0 is forced and the count row is hidden;
            // validateRedEnvelopeInput substitutes a count of "1" for the hidden field.
            if (sendType == 1) {
                redEnvelopeMode = 0;
                binding.changeModeLayout.setVisibility(View.GONE);
                binding.countLayout.setVisibility(View.GONE);
            } else {
                redEnvelopeMode = 1;
            }
            // Types other than 0, 1 and 2 keep whatever title the layout or base class set.
            if (sendType == 0) {
                toolbarTitle.setText(R.string.dynamic_red_packet);
            } else if (sendType == 1 || sendType == 2) {
                toolbarTitle.setText(R.string.send_red_packet);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void resetState() {
        errorCode = 0;
        // Only a visible tip is animated out, so repeated resets do not replay the animation.
        // INVISIBLE rather than GONE is the state showErrorTip tests for.
        if (binding.headTips.getVisibility() == View.VISIBLE) {
            binding.headTips.startAnimation(AnimationUtils.loadAnimation(this,
                    R.anim.translate_up_in_02));
            binding.headTips.setVisibility(View.INVISIBLE);
        }
    }

    public final void initListener() {
        binding.etAmount.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkAmount();
            }
        });
        binding.etCount.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkCount();
            }
        });

        binding.tvChangeMode.setOnClickListener(this::toggleRedEnvelopeMode);
        binding.btnSend.setOnClickListener(this::onSubmitClick);
    }

    private void toggleRedEnvelopeMode(View v) {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
        // Flips between 0 and 1. refreshRedEnvelopeModeUI only relabels the amount field, so the
        // text already entered is kept.
        redEnvelopeMode = redEnvelopeMode == 0 ? 1 : 0;
        refreshRedEnvelopeModeUI();
    }

    private void onSubmitClick(View v) {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
    }

    /**
     * Runs after a single-field check has passed and applies the checks that involve both fields.
     * The total limit is checked first, then the count limit, then the per-packet minimum. Only
     * the first failure is reported.
     */
    public final void validateRedEnvelopeInput() {
        try {
            String price = this.binding.etAmount.getText().toString();
            String count = this.binding.etCount.getText().toString();
            if (sendType == 1) {
                count = "1";
            }
            // An empty field disables send. Missing input shows no error tip.
            if (TextUtils.isEmpty(price) || TextUtils.isEmpty(count)) {
                this.binding.btnSend.setEnabled(false);
                return;
            }
            double priceDb = Double.parseDouble(price);
            // A count too large for an int throws here and is caught below. The button then keeps
            // its previous state.
            int countInt = Integer.parseInt(count);
            // If either value is zero or less, nothing changes here; checkAmount and checkCount
            // disable send for zero.
            if (priceDb > 0 && countInt > 0) {
                if (priceDb > 200.0) {
                    showErrorTip(1);
                } else if (countInt > 100) {
                    showErrorTip(2);
                } else if (priceDb / countInt < 0.01) {
                    showErrorTip(3);
                } else {
                    // All six views go back to black, because error 3 colours both the amount and
                    // the count groups.
                    this.binding.tvAmountLabel.setTextColor(0xFF000000);
                    this.binding.tvAmountUnit.setTextColor(0xFF000000);
                    this.binding.etAmount.setTextColor(0xFF000000);
                    this.binding.tvCountLabel.setTextColor(0xFF000000);
                    this.binding.tvCountUnit.setTextColor(0xFF000000);
                    this.binding.etCount.setTextColor(0xFF000000);
                    resetState();
                    this.binding.btnSend.setEnabled(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initView() {
        // setFilters replaces the whole filter array, so this filter is the only one on the amount
        // field.
        binding.etAmount.setFilters(new InputFilter[]{new DecimalInputFilter()});

        refreshRedEnvelopeModeUI();
        // Send starts disabled until a full validation passes.
        binding.btnSend.setEnabled(false);
    }

    public void checkCount() {
        try {
            String countNum = this.binding.etCount.getText().toString();
            // A typed count of zero or less, such as "0", shows error 4 and skips the remaining
            // checks.
            if (!TextUtils.isEmpty(countNum) && Integer.parseInt(countNum) <= 0) {
                showErrorTip(4);
                return;
            }
            // An empty count is treated as 0. This disables send without showing an error.
            int num = Integer.parseInt(TextUtils.isEmpty(countNum) ? "0" : countNum);

            if (num > 100) {
                showErrorTip(2);
            } else {
                if (num == 0) {
                    this.binding.btnSend.setEnabled(false);
                }

                this.binding.tvCountLabel.setTextColor(0xFF000000);
                this.binding.tvCountUnit.setTextColor(0xFF000000);
                this.binding.etCount.setTextColor(0xFF000000);

                // If the current error belongs to the count field, it is cleared, and the amount
                // is re-checked so an amount error can reappear. resetState zeroes errorCode
                // first, so checkAmount does not call back into checkCount.
                if (errorCode == 2 || errorCode == 4) {
                    resetState();
                    checkAmount();
                }

                validateRedEnvelopeInput();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkAmount() {
        try {
            String numText = this.binding.etAmount.getText().toString();
            // An empty field counts as 0. Text that is not a number throws and is caught below,
            // leaving the total display unchanged.
            double num = Double.parseDouble(TextUtils.isEmpty(numText) ? "0" : numText);

            // "##0.00" always shows two decimals, for example 5 becomes "5.00" and 0.5 becomes
            // "0.50". The total is updated before the limit check, so an over-limit amount is
            // still displayed.
            final NumberFormat formatter = new DecimalFormat("##0.00");
            this.binding.tvTotalMoney.setText(getString(R.string.rmb_symbol_format, formatter.format(num)));

            // 限制红包发放总金额.
            if (num > 200.0) {
                showErrorTip(1);
            } else {
                if (num == 0) {
                    this.binding.btnSend.setEnabled(false);
                }

                this.binding.tvAmountLabel.setTextColor(0xFF000000);
                this.binding.tvAmountUnit.setTextColor(0xFF000000);
                this.binding.etAmount.setTextColor(0xFF000000);

                // Mirror of checkCount: clearing an amount-limit error re-runs the count check,
                // with errorCode already reset so the call does not bounce back.
                if (errorCode == 1) {
                    resetState();
                    checkCount();
                }

                validateRedEnvelopeInput();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Mode 0 shows the single-amount label with no icon; mode 1 shows the total-amount label with
     * the pin icon on the left. The toggle text names the mode the user can switch to.
     */
    public final void refreshRedEnvelopeModeUI() {
        try {
            if (redEnvelopeMode == 0) {
                this.binding.tvChangeMode.setText(R.string.change_hand_red_envelope);
                this.binding.tvAmountLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                this.binding.tvAmountLabel.setText(R.string.single_amount);
            } else {
                this.binding.tvChangeMode.setText(R.string.change_ordinary_red_envelope);
                this.binding.tvAmountLabel.setCompoundDrawablesWithIntrinsicBounds(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.mipmap.red_packet_pin_icon), null, null, null);
                this.binding.tvAmountLabel.setText(R.string.total_amount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The code is stored before anything else so later checks know which field owns the current
     * error. A code outside 1–4 still shows the tip, with empty text and no colour change.
     */
    public final void showErrorTip(int errorNo) {
        String msg = "";
        errorCode = errorNo;
        if (errorNo == 1) {
            msg = getString(R.string.red_pack_limit_amount);

            this.binding.tvAmountLabel.setTextColor(getResources().getColor(R.color.red_packet_color));
            this.binding.tvAmountUnit.setTextColor(getResources().getColor(R.color.red_packet_color));
            this.binding.etAmount.setTextColor(getResources().getColor(R.color.red_packet_color));

        } else if (errorNo == 2) {
            msg = getString(R.string.red_pack_nax_num_tips);

            this.binding.tvCountLabel.setTextColor(getResources().getColor(R.color.red_packet_color));
            this.binding.tvCountUnit.setTextColor(getResources().getColor(R.color.red_packet_color));
            this.binding.etCount.setTextColor(getResources().getColor(R.color.red_packet_color));

        } else if (errorNo == 3) {
            msg = getString(R.string.red_pack_single_min_money);

            this.binding.tvAmountLabel.setTextColor(getResources().getColor(R.color.red_packet_color));
            this.binding.tvAmountUnit.setTextColor(getResources().getColor(R.color.red_packet_color));
            this.binding.etAmount.setTextColor(getResources().getColor(R.color.red_packet_color));

            this.binding.tvCountLabel.setTextColor(getResources().getColor(R.color.red_packet_color));
            this.binding.tvCountUnit.setTextColor(getResources().getColor(R.color.red_packet_color));
            this.binding.etCount.setTextColor(getResources().getColor(R.color.red_packet_color));

        } else if (errorNo == 4) {
            msg = getString(R.string.red_pack_sel_count);

            this.binding.tvCountLabel.setTextColor(getResources().getColor(R.color.red_packet_color));
            this.binding.tvCountUnit.setTextColor(getResources().getColor(R.color.red_packet_color));
            this.binding.etCount.setTextColor(getResources().getColor(R.color.red_packet_color));

        }

        this.binding.headTips.setText(msg);
        // The tip animates in only from INVISIBLE, so a second error while it is showing just
        // swaps the text.
        if (this.binding.headTips.getVisibility() == View.INVISIBLE) {
            this.binding.headTips.startAnimation(AnimationUtils.loadAnimation(
                    this, R.anim.translate_down_out_02));
            this.binding.headTips.setVisibility(View.VISIBLE);
        }

        // Every error path leaves send disabled until a later validation re-enables it.
        this.binding.btnSend.setEnabled(false);
    }

}
