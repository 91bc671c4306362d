/*
 * Lets the user pick a job from categories stored as JSON under the SPUtils key "jobs.json". The
 * JSON is parsed with Gson into JobCategoryModel objects, shown in one list, while a second list
 * shows the jobs of the selected category, starting with the first. Tapping a job returns it as
 * the "job" extra with RESULT_OK and closes the screen.
 */
package com.belvinex.shejiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.model.JobCategoryModel;
import com.belvinex.shejiao.model.JobModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import app.adapter.JobAdapter;
import app.adapter.JobCategoryAdapter;

import app.ui.binding.ActivityEditJobsSelBinding;

import androidx.annotation.Nullable;

/**
 * 工作选择页面
 */
public class EditJobsSelActivity extends BaseActivity {
    public ActivityEditJobsSelBinding binding;
    public List<JobCategoryModel> categories;
    public List<JobModel> jobs;

    public JobCategoryAdapter categoryAdapter;
    public JobAdapter jobAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditJobsSelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadJobCategories();
    }

    /**
     * 加载职业分类
     */
    public final void loadJobCategories() {
        try {
            // jobs is the one list backing jobAdapter, so later category changes refill it in
            // place instead of building a new adapter.
            jobs = new ArrayList<>();

            String json = SPUtils.getInstance().getString("jobs.json");
            if (!TextUtils.isEmpty(json)) {
                Type type = new TypeToken<List<JobCategoryModel>>() {
                }.getType();
                categories = new Gson().fromJson(json, type);
            }
            // An empty or missing JSON leaves categories null, and both lists stay unset; the
            // guard also protects the categories.get(0) in setupJobList.
            if (categories != null && categories.size() > 0) {
                setupCategoryList();
                setupJobList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载分类列表
     */
    public final void setupCategoryList() {
        try {
            categoryAdapter = new JobCategoryAdapter(categories);
            categoryAdapter.setOnItemClickListener((adapter, view, position) -> {
                EditJobsSelActivity.this.onCategoryClick(adapter, view, position);
            });
            binding.itemList.setAdapter(categoryAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onCategoryClick(BaseQuickAdapter adapter, View view, int position) {
        // jobAdapter already exists here because setupJobList runs right after setupCategoryList,
        // before any click can arrive.
        categoryAdapter.setSelectedPosition(position);

        jobs.clear();
        jobs.addAll(categories.get(position).jobs);
        jobAdapter.notifyDataSetChanged();
    }

    /**
     * 加载数据列表
     */
    public final void setupJobList() {
        try {
            jobs.clear();
            // The first category's jobs are shown until another category is tapped.
            jobs.addAll(categories.get(0).jobs);

            jobAdapter = new JobAdapter(jobs);
            jobAdapter.setOnItemClickListener((adapter, view, position) -> {
                EditJobsSelActivity.this.onJobClick(adapter, view, position);
            });
            binding.itemDetailList.setAdapter(jobAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onJobClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // The selected job is passed back to the caller, which receives it in its activity result.
        intent.putExtra("job", jobs.get(position));
        setResult(RESULT_OK, intent);
        finish();
    }
}
