/*
 * Lists the help questions of one category and opens the answer screen for a tapped question.
 * onCreate inflates the layout and calls loadProblems. loadProblems reads the category id and
 * title from the intent, builds an empty list with its adapter, and sends the request. When
 * results arrive, the spinner is hidden and the content shown; on error only a toast appears and
 * the spinner stays.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.model.HelpProblemModel;
import com.belvinex.shejiao.net.ProblemsListRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.HelpCategoryProblemAdapter;

import app.ui.binding.HelpProblemBinding;

import util.ToastUtils2;

/**
 * 帮助与反馈分类问题
 */
public class HelpCategoryProblemActivity extends BaseActivity {

    public HelpProblemBinding binding;

    public List<HelpProblemModel> problems;
    public HelpCategoryProblemAdapter problemAdapter;

    /**
     * Passes the tapped model as the "problem" extra, which HelpAnswerActivity reads back with
     * getParcelableExtra.
     */
    private void onProblemClick(BaseQuickAdapter adapter, View view, int p) {
        Intent intent = new Intent(this, HelpAnswerActivity.class);
        intent.putExtra("problem", problems.get(p));
        startActivity(intent);
    }

    public final void setupList() {
        problemAdapter = new HelpCategoryProblemAdapter(problems);
        binding.recyclerView.setAdapter(problemAdapter);
        problemAdapter.setOnItemClickListener((adapter, view, p) -> onProblemClick(adapter, view, p));
    }

    /**
     * The category id comes from "id" and defaults to 0. The title is applied only when
     * StringUtils.isEmpty(title) is false and an action bar exists. The list and adapter are set up
     * before the request because onPostExecute uses both.
     */
    public final void loadProblems() {
        int categoryId = getIntent().getIntExtra("id", 0);
        String title = getIntent().getStringExtra("title");
        if (!StringUtils.isEmpty(title) && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }

        problems = new ArrayList<>();

        setupList();

        new ProblemsRequest().request(categoryId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HelpProblemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadProblems();
    }

    public class ProblemsRequest extends ProblemsListRequest { // 获取帮助与反馈问题列表

        @Override
        public void onPostExecute(List<HelpProblemModel> results) {
            // A null result leaves the spinner showing. Otherwise the list given to the adapter's
            // constructor is cleared before the new rows are added through the adapter.
            if (results != null) {
                problems.clear();
                problemAdapter.addData(results);
                binding.spinKit.setVisibility(View.GONE);
                binding.contentLay.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onErrorResult(ErrorResult error) {
            // The spinner stays visible and the content hidden; only the message is shown.
            ToastUtils2.showToast(error.msg);
        }
    }
}
