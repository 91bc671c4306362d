/*
 * Help and feedback home page. One request fills a list of common questions and a list of
 * categories, and buttons lead to help search, feedback and, from the menu, MyFeedbackActivity.
 * loadData creates both lists and builds their adapters before sending the request, because the
 * callback clears each list and adds the returned rows through those adapters. Tapping a category
 * opens its question list with its id and name, and tapping a question opens its answer.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.model.HelpCategoryModel;
import com.belvinex.shejiao.model.HelpHomeModel;
import com.belvinex.shejiao.model.HelpProblemModel;
import com.belvinex.shejiao.net.HelpHomeRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.HelpProblemColorAdapter;
import app.adapter.HelpCategoryAdapter;

import app.ui.binding.HelpFeedbackBinding;

import util.ToastUtils2;

/**
 * 帮助与反馈首页
 */
public class HelpFeedbackActivity extends BaseActivity {

    public HelpFeedbackBinding binding;

    public List<HelpCategoryModel> categories;
    public List<HelpProblemModel> problems;
    public HelpCategoryAdapter categoryAdapter;
    public HelpProblemColorAdapter problemAdapter;

    private void onFeedbackClick(View v) {
        startActivity(new Intent(this, FeedbackActivity.class));
    }

    /**
     * The "id" and "title" keys match what HelpCategoryProblemActivity reads to load and title the
     * category's questions.
     */
    private void onCategoryClick(BaseQuickAdapter adapter, View view, int p) {
        HelpCategoryModel model = categories.get(p);
        Intent intent = new Intent(this, HelpCategoryProblemActivity.class);
        intent.putExtra("id", model.id);
        intent.putExtra("title", model.name);
        startActivity(intent);
    }

    private void onSearchClick(View v) {
        startActivity(new Intent(this, HelpSearchActivity.class));
    }

    /**
     * Uses the same "problem" extra key that HelpAnswerActivity reads.
     */
    private void onFeedbackProblemClick(BaseQuickAdapter adapter,
                                        View view, int p) {
        Intent intent = new Intent(this, HelpAnswerActivity.class);
        intent.putExtra("problem", problems.get(p));
        startActivity(intent);
    }

    public final void setupCategoryList() {
        categoryAdapter = new HelpCategoryAdapter(categories);
        binding.recyclerView2.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener((adapter, view, p) -> onCategoryClick(adapter, view, p));
    }

    /**
     * The adapters must exist before the request is sent, since HelpHomeRequest2 adds rows through
     * them.
     */
    public final void loadData() {
        categories = new ArrayList<>();
        problems = new ArrayList<>();

        setupProblemList();
        setupCategoryList();

        new HelpHomeRequest2().request();
    }

    public final void setupClickListeners() { // 点击监听
        binding.search.setOnClickListener(view -> onSearchClick(view));
        binding.feedback.setOnClickListener(view -> onFeedbackClick(view));
    }

    public final void setupProblemList() {
        problemAdapter = new HelpProblemColorAdapter(problems);
        binding.recyclerView1.setAdapter(problemAdapter);
        problemAdapter.setOnItemClickListener((adapter, view, p) -> onFeedbackProblemClick(adapter, view, p));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HelpFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadData();

        setupClickListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.my_feedback_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        // Only my_feedback is handled here; other items fall through to the base class.
        if (id == R.id.my_feedback) {
            startActivity(new Intent(this, MyFeedbackActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public class HelpHomeRequest2 extends HelpHomeRequest { // 获取帮助与反馈首页
        @Override
        public void onPostExecute(HelpHomeModel results) {
            // Both sections are refilled together, and the spinner is hidden only for a non-null
            // response; a null one leaves the spinner showing. Each list is cleared first so
            // repeated responses do not duplicate rows.
            if (results != null) {
                categories.clear();
                categoryAdapter.addData(results.helpCategorys);

                problems.clear();
                problemAdapter.addData(results.helpProblems);

                binding.spinKit.setVisibility(View.GONE);
                binding.contentLay.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onErrorResult(ErrorResult error) {
            // On error the spinner stays and the content stays hidden; only the server message is
            // toasted.
            ToastUtils2.showToast(error.msg);
        }
    }
}
