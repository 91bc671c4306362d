package com.belvinex.shejiao.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;

import app.ui.binding.EditNicknameBinding;

import util.ToastUtils2;

/**
 * Edits the nickname given in the "nickname" extra. OK hands the trimmed text back under the same
 * key; the profile screen saves it with the rest of the profile.
 */
public class EditNicknameActivity extends BaseActivity {
    public EditNicknameBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EditNicknameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String nickname = getIntent().getStringExtra("nickname");
        if (nickname != null) {
            binding.nicknameInput.setText(nickname);
            binding.nicknameInput.setSelection(nickname.length());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ok_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.ok) {
            String nickname = binding.nicknameInput.getText() == null ? "" : binding.nicknameInput.getText().toString().trim();
            if (TextUtils.isEmpty(nickname)) {
                ToastUtils2.showToastResId(R.string.input_nickname);
            } else {
                setResult(RESULT_OK, new Intent().putExtra("nickname", nickname));
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
