/*
 * Shows one help question and its answer, read from the "problem" parcelable extra, with a button
 * that opens the feedback screen.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.model.HelpProblemModel;

import app.ui.binding.HelpAnswerBinding;

/**
 * 帮助与反馈答案
 */
public class HelpAnswerActivity extends BaseActivity {

    public HelpAnswerBinding binding;

    public HelpProblemModel problem;

    private void onContactClick(View v) {
        startActivity(new Intent(this, FeedbackActivity.class));
    }

    /**
     * Without a "problem" extra, problem stays null and both text views keep their layout text.
     */
    public final void loadProblem() {
        problem = getIntent().getParcelableExtra("problem");
        if (problem != null) {
            binding.messageTextLeft.setText(problem.title);
            binding.messageTextRight.setText(problem.answer);
        }
    }

    public final void setupListeners() { // 点击
        binding.feedback.setOnClickListener(view -> onContactClick(view));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HelpAnswerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadProblem();
        setupListeners();
    }
}
