/*
 * Shows the feedback entries returned by MyFeedbackListRequest and opens FeedbackMessageActivity
 * for a tapped row. onCreate inflates the binding and calls loadFeedbacks. That method creates an
 * empty list, builds the adapter around it with an empty-state view, and then starts
 * FeedbackListTask. On success the task clears the list and adds the returned entries through the
 * adapter. On failure it only shows the error message.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import adapter.FeedbackAdapter;
import app.ui.binding.ActivityMyFeedbackBinding;
import util.ToastUtils2;

import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.model.FeedbackModel;
import com.belvinex.shejiao.net.MyFeedbackListRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 *  意見反獲列表
 */
public class MyFeedbackActivity extends BaseActivity {

    public ActivityMyFeedbackBinding binding;
    public List<FeedbackModel> feedbacks; // 反馈列表
    public FeedbackAdapter adapter; // 反馈列表适配器
    
    /**
     * 获取反馈列表
     */
    public class FeedbackListTask extends MyFeedbackListRequest {

        @Override
        public void onPostExecute(List<FeedbackModel> result) {
        	// A null result leaves the current list as it is. An empty result still clears it.
        	if (result != null) {
        		feedbacks.clear();
                adapter.addData(result);
        	}
        }

        @Override
        public void onErrorResult(ErrorResult error) {
            ToastUtils2.showToast(error.msg);
        }

    }
    
    /**
     * 反馈条目点击回调
     */
    private void onItemClick(BaseQuickAdapter<?,?> adapter, View view, int position) {
        Intent intent = new Intent(MyFeedbackActivity.this, FeedbackMessageActivity.class);
        // Passes only the tapped entry's id, under the key "id".
        intent.putExtra("id", feedbacks.get(position).id);
        startActivity(intent);
    }
    
    /**
     *  创建空视图
     */
    public final View createEmptyView() {
        View v = getLayoutInflater().inflate(R.layout.empty_view_01, (ViewGroup) binding.recyclerView.getParent(), false);
        TextView tv1 = (TextView) v.findViewById(R.id.tv1);
        TextView button = (TextView) v.findViewById(R.id.button);
        // The shared empty layout is reused with its button hidden, so only the tip text shows.
        tv1.setText(R.string.empty_tips_12);
        button.setVisibility(View.GONE);
        return v;
    }

    /**
     *  初始化列表适配器
     */
    public final void initAdapter() {
        adapter = new FeedbackAdapter(feedbacks);
        // 设置空视图
        adapter.setEmptyView(createEmptyView());
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
    }
    
    /**
     * 获取反馈列表
     */
    public final void loadFeedbacks() {
    	// The list must exist before initAdapter runs, because initAdapter hands it to the
    	// adapter.
    	feedbacks = new ArrayList<>();
    	initAdapter();
        // 执行获取操作
        new FeedbackListTask().request();
    }
    
    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // 加载反馈列表
        loadFeedbacks();
    }

}
