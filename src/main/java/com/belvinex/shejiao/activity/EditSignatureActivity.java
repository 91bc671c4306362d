package com.belvinex.shejiao.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;

import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;

import app.ui.binding.EditSignatureBinding;

/**
 * Edits the signature given in the "signature" extra, up to MAX_LENGTH characters, with a running
 * count. OK hands the text back under the same key; the profile screen saves it.
 */
public class EditSignatureActivity extends BaseActivity {
    public static final int MAX_LENGTH = 50;

    public EditSignatureBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EditSignatureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.signature.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        binding.signature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showLength(s.length());
            }
        });
        String signature = getIntent().getStringExtra("signature");
        binding.signature.setText(signature);
        showLength(binding.signature.length());
    }

    public final void showLength(int length) {
        binding.inputLength.setText(length + "/" + MAX_LENGTH);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ok_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.ok) {
            String signature = binding.signature.getText() == null ? "" : binding.signature.getText().toString().trim();
            setResult(RESULT_OK, new Intent().putExtra("signature", signature));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
