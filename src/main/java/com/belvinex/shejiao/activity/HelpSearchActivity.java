/*
 * Searches help problems as the user types and lists the matches. onCreate inflates the binding,
 * styles the search view, builds the problem list and its adapter, and then attaches the query
 * listener, which needs that adapter to exist already. Each non-blank query cancels the request
 * still in progress and starts a new HelpSearchRequest. That request's callback refills the list
 * and hides the shimmer placeholder. Tapping a result opens HelpAnswerActivity with that problem
 * and closes this screen.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.NonNull;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.netc.ayhjy.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.model.HelpProblemModel;
import com.belvinex.shejiao.net.UserHelpSearchRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.HelpCategoryProblemAdapter;

import app.ui.binding.HelpSearchBinding;

import okhttp3.Call;

import util.ToastUtils2;

public class HelpSearchActivity extends BaseActivity {
    public HelpSearchBinding binding;

    public HelpCategoryProblemAdapter problemAdapter;
    public List<HelpProblemModel> problems;

    /**
     * Holds the most recent search request so the next keystroke can cancel it before starting
     * another.
     */
    public Call searchCall;

    public final void initProblemList() {
        problems = new ArrayList<>();
        setupAdapter();
    }

    public final void setupAdapter() {
        // The adapter is given the problems list, and openAnswer reads the tapped item from
        // problems by position, so that list must stay in step with the rows shown.
        problemAdapter = new HelpCategoryProblemAdapter(problems);
        binding.recyclerView.setAdapter(problemAdapter);
        problemAdapter.setOnItemClickListener(
                this::openAnswer
        );
    }

    private void openAnswer(BaseQuickAdapter adapter, View view, int position) {

        Intent intent = new Intent(this, HelpAnswerActivity.class);
        intent.putExtra("problem", problems.get(position));
        startActivity(intent);
        // Finishing here means that leaving the answer screen does not return to this search.
        finish();
    }

    public class HelpSearchRequest extends UserHelpSearchRequest {

        @Override
        public void onPostExecute(List<HelpProblemModel> result) {
            // Clearing before addData stops one response's items from piling on top of the
            // previous search's items.
            problems.clear();
            problemAdapter.addData(result);
            // Replaces the shimmer placeholder, which onQueryTextChange turned on, with the real
            // rows.
            binding.recyclerView.hideShimmerAdapter();
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            ToastUtils2.showToast(errorResult.msg);
        }
    }

    public void configureSearchView() {
        try {
            // search_plate and submit_area are inner views of the support SearchView, and clearing
            // their backgrounds removes its default styling. Any failure in these lookups is only
            // printed, and the default look stays.
            View view = binding.searchView.findViewById(R.id.search_plate);
            view.setBackground(null);
            view = binding.searchView.findViewById(R.id.submit_area);
            view.setBackground(null);
            binding.searchView.onActionViewExpanded();

            binding.searchView.setIconified(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupSearchListener() {
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {

                // Input made only of whitespace counts as empty, so the list is hidden and no
                // request is sent. For example, " ab " starts a search but "   " hides the list.
                if (!TextUtils.isEmpty(query) && !TextUtils.isEmpty(query.trim())) {
                    //取消之前请求网络，再次请求
                    if (searchCall != null && searchCall.isExecuted() && !searchCall.isCanceled()) {
                        // Only a call that has started and has not yet been cancelled is
                        // cancelled. The listener fires on every keystroke, so requests from
                        // earlier keystrokes are dropped in favour of the latest query.
                        searchCall.cancel();
                    }
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.recyclerView.showShimmerAdapter();

                    searchCall = new HelpSearchRequest().request(query);
                } else {
                    binding.recyclerView.setVisibility(View.GONE);
                }

                // Returning false leaves the SearchView's own handling in place.
                return false;
            }
        });
    }

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = HelpSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        // The title and navigation icon are hidden only when both an action bar and a toolbar
        // exist.
        if (supportActionBar != null && getToolbar() != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
            getToolbar().setNavigationIcon(null);
        }

        configureSearchView();
        initProblemList();

        // Attached last because queries use problemAdapter, which initProblemList creates.
        setupSearchListener();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(com.belvinex.shejiao.R.menu.cancel_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The cancel item closes the screen, and every other item goes to the superclass.
        if (id == com.belvinex.shejiao.R.id.cancel) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
