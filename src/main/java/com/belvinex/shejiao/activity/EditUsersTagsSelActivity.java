package com.belvinex.shejiao.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.model.UsersLoginModel;
import com.belvinex.shejiao.model.UsersTagCategoryModel;
import com.belvinex.shejiao.model.UsersTagModel;
import com.belvinex.shejiao.net.AllUsersTagRequest;
import com.belvinex.shejiao.net.ModifyUsersInfoRequesst;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import app.constants.CacheFileNames;

import app.event.CategoryEvent;

import account.LoginManager;

import app.loading.LoadingManager;

import org.greenrobot.eventbus.EventBus;

import app.ui.binding.ActivityEditUsersTagsSelBinding;
import app.ui.binding.ItemEditUsersTagsSelBinding;
import app.ui.binding.UsersTagsBinding;

import okhttp3.Call;

import util.ToastUtils2;

/**
 * Picks the user's tags, MAX_TAGS at most, from the tag categories (cached by SyncManager, else
 * fetched). OK saves them on the profile, stores them on the login user and posts a TAGS event.
 */
public class EditUsersTagsSelActivity extends BaseActivity {
    public static final int MAX_TAGS = 10;

    public ActivityEditUsersTagsSelBinding binding;
    public final List<UsersTagCategoryModel> categories = new ArrayList<>();
    /**
     * The chosen tags, in the order they were picked.
     */
    public final List<UsersTagModel> selected = new ArrayList<>();
    public TagCategoryAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditUsersTagsSelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        UsersLoginModel user = LoginManager.getInstance().getLoginUser();
        if (user != null && user.usersTags != null) {
            selected.addAll(user.usersTags);
        }
        adapter = new TagCategoryAdapter(categories);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        loadCategories();
    }

    public final void loadCategories() {
        String cached = SPUtils.getInstance().getString(CacheFileNames.tagsFile);
        if (!TextUtils.isEmpty(cached)) {
            showCategories(new Gson().fromJson(cached, new TypeToken<List<UsersTagCategoryModel>>() {
            }.getType()));
        } else {
            new TagCategoriesRequest().request();
        }
    }

    public final void showCategories(List<UsersTagCategoryModel> list) {
        categories.clear();
        if (list != null) {
            categories.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    public final boolean isSelected(UsersTagModel tag) {
        for (UsersTagModel t : selected) {
            if (t.id == tag.id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Picks or drops the tag; a pick past MAX_TAGS is refused with a toast.
     */
    private void onTagClick(UsersTagModel tag, View view) {
        if (isSelected(tag)) {
            for (int i = 0; i < selected.size(); i++) {
                if (selected.get(i).id == tag.id) {
                    selected.remove(i);
                    break;
                }
            }
        } else if (selected.size() >= MAX_TAGS) {
            ToastUtils2.showToastResId(R.string.max_add_tag_num);
            return;
        } else {
            selected.add(tag);
        }
        view.setSelected(isSelected(tag));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ok_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.ok) {
            if (selected.isEmpty()) {
                ToastUtils2.showToastResId(R.string.no_sel_tag_tips);
            } else {
                // The profile goes back as it is, with only the tags changed.
                UsersLoginModel user = LoginManager.getInstance().getLoginUser();
                UsersLoginModel model = user != null ? new Gson().fromJson(new Gson().toJson(user), UsersLoginModel.class) : new UsersLoginModel();
                model.usersTags = new ArrayList<>(selected);
                new SaveTagsRequest().request(model);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One row per category: its name and its tags, the chosen ones shown selected.
     */
    public class TagCategoryAdapter extends BaseQuickAdapter<UsersTagCategoryModel, BaseViewHolder> {

        public TagCategoryAdapter(List<UsersTagCategoryModel> list) {
            super(R.layout.item_edit_users_tags_sel, list);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, UsersTagCategoryModel item) {
            ItemEditUsersTagsSelBinding row = ItemEditUsersTagsSelBinding.bind(holder.itemView);
            row.name.setText(item.name);
            row.flowLayout.setAdapter(new TagAdapter<UsersTagModel>(item.tags != null ? item.tags : new ArrayList<>()) {
                @Override
                public View getView(FlowLayout parent, int position, UsersTagModel tag) {
                    UsersTagsBinding cell = UsersTagsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    cell.label.setText(tag.name);
                    cell.getRoot().setSelected(isSelected(tag));
                    cell.getRoot().setOnClickListener(v -> onTagClick(tag, v));
                    return cell.getRoot();
                }
            });
        }
    }

    public class TagCategoriesRequest extends AllUsersTagRequest {
        @Override
        public void onPostExecute(List<UsersTagCategoryModel> list) {
            if (list != null && !list.isEmpty()) {
                SPUtils.getInstance().put(CacheFileNames.tagsFile, new Gson().toJson(list));
            }
            showCategories(list);
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            if (errorResult != null) {
                ToastUtils2.showToast(errorResult.msg);
            }
        }
    }

    public class SaveTagsRequest extends ModifyUsersInfoRequesst {
        @Override
        public Call request(UsersLoginModel user) {
            LoadingManager.getInstance().showLoadingRes(EditUsersTagsSelActivity.this, R.string.dialog_request_submit);
            return super.request(user);
        }

        @Override
        public void onPostExecute(UsersLoginModel result) {
            LoadingManager.getInstance().dismissDialog();
            UsersLoginModel user = LoginManager.getInstance().getLoginUser();
            if (user != null) {
                user.usersTags = result != null && result.usersTags != null ? result.usersTags : new ArrayList<>(selected);
                LoginManager.getInstance().saveUserInfo(user);
            }
            EventBus.getDefault().post(new CategoryEvent(CategoryEvent.CategoryType.TAGS));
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
