package com.belvinex.shejiao.activity;

import androidx.annotation.Nullable;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;

import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.model.MyAnswerModel;
import com.belvinex.shejiao.model.MyProblemModel;
import com.belvinex.shejiao.net.AddMyAnswerRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import app.event.CategoryEvent;

import account.LoginManager;

import app.loading.LoadingManager;

import org.greenrobot.eventbus.EventBus;

import app.ui.binding.EditMyAnswerBinding;

import okhttp3.Call;

import util.ToastUtils2;

/**
 * Answers the problem given in the "my_problem" extra ("answer_content" holds the current answer
 * when one is edited). A saved answer replaces the login user's answers with the server's list,
 * is announced with an ANSWER event and ends the screen with RESULT_OK.
 */
public class EditMyAnswerActivity extends BaseActivity {
    public static final int MAX_LENGTH = 200;

    public EditMyAnswerBinding binding;
    public MyProblemModel problem;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EditMyAnswerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        problem = getIntent().getParcelableExtra("my_problem");
        if (problem == null) {
            finish();
            return;
        }
        binding.problem.setText(problem.content);
        binding.answer.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        binding.answer.addTextChangedListener(new TextWatcher() {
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
        binding.answer.setText(getIntent().getStringExtra("answer_content"));
        showLength(binding.answer.length());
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
            String answer = binding.answer.getText() == null ? "" : binding.answer.getText().toString().trim();
            if (TextUtils.isEmpty(answer)) {
                ToastUtils2.showToastResId(R.string.input_answer_tips);
            } else {
                new SaveAnswerRequest().request(problem.id, answer);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public class SaveAnswerRequest extends AddMyAnswerRequest {
        @Override
        public Call request(int problemId, String content) {
            LoadingManager.getInstance().showLoadingRes(EditMyAnswerActivity.this, R.string.dialog_request_submit);
            return super.request(problemId, content);
        }

        @Override
        public void onPostExecute(List<MyAnswerModel> myAnswers) {
            LoadingManager.getInstance().dismissDialog();
            if (LoginManager.getInstance().getLoginUser() != null) {
                LoginManager.getInstance().getLoginUser().myAnswers = myAnswers != null ? myAnswers : new ArrayList<>();
                LoginManager.getInstance().saveUserInfo(LoginManager.getInstance().getLoginUser());
            }
            EventBus.getDefault().post(new CategoryEvent(CategoryEvent.CategoryType.ANSWER));
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            LoadingManager.getInstance().dismissDialog();
            if (errorResult != null) {
                ToastUtils2.showToast(errorResult.msg);
            }
        }
    }
}
