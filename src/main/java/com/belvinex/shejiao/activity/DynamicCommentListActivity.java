/*
 * Shows the paginated comments of one dynamic post passed in through the intent, and lets the user
 * post comments or replies from a bottom input toolbar, like comments, copy them, delete their own
 * and report others'. Each network call is an inner request subclass whose callbacks drive the
 * loading dialog, the toolbar and the adapter, or post an EventBus event. The @Subscribe handlers
 * then apply those events to the comment list, so replies, deletions and like results reach the
 * rows through the bus. replyingComment decides whether sent text becomes a comment or a reply,
 * selectedComment holds the report target while the report options load, and page tracks
 * pagination. EventBus registration in onStart is undone in onDestroy.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.Nullable;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.belvinex.library.ui.dialog.OKBottomDialog;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.fragment.ReportBottomSheetDialogFragment;
import com.belvinex.shejiao.model.DynamicCommentModel;
import com.belvinex.shejiao.model.DynamicCommentPraiseModel;
import com.belvinex.shejiao.model.DynamicCommentReplyModel;
import com.belvinex.shejiao.model.DynamicModel;
import com.belvinex.shejiao.model.ReportModel;
import com.belvinex.shejiao.net.DynamicCommentDeleteRequest;
import com.belvinex.shejiao.net.DynamicCommentListRequest;
import com.belvinex.shejiao.net.DynamicCommentPraiseRequest;
import com.belvinex.shejiao.net.ReportDynamicCommentRequest;
import com.belvinex.shejiao.net.ReportRequest;
import com.belvinex.shejiao.net.SendDynamicCommentReplyRequest2;
import com.belvinex.shejiao.net.SendDynamicCommentRequest;
import com.belvinex.shejiao.net.base.ErrorResult;
import com.belvinex.shejiao.ui.widget.LikeButton;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.chattoolbar.mode.InputMode;

import ui.chat.InputListener;

import app.adapter.DynamicCommentAdapter;

import app.event.CommentEvent;
import app.event.CommentItem;
import app.event.CommentReplyEvent;
import app.event.DynamicItem;
import app.event.ReportEvent;

import account.LoginManager;

import app.loading.LoadingManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.ui.binding.ActivityDynamicCommentListBinding;
import app.ui.binding.EmptyButtonIconTextBinding;

import okhttp3.Call;

import util.ToastUtils2;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 动态评论
 */
public class DynamicCommentListActivity extends BaseActivity {
    /**
     * Post whose comments are listed, read from the "dynamic" extra; when it is absent no adapter
     * is built and nothing is loaded.
     */
    public DynamicModel dynamic;
    public ActivityDynamicCommentListBinding binding;
    /**
     * List given to the adapter constructor; the event handlers look rows up in it by index and
     * then notify the adapter at that same index. Stays null until initAdapter runs.
     */
    public List<DynamicCommentModel> comments;
    public DynamicCommentAdapter commentAdapter;
    /**
     * Set by onCommentClick and cleared when the toolbar switches to DEFAULT; while it is null,
     * sendComment posts a top-level comment.
     */
    public DynamicCommentModel replyingComment;//正在回复的评论
    /**
     * Report target, kept from the menu choice until the ReportEvent arrives, because the report
     * options are fetched asynchronously in between.
     */
    public DynamicCommentModel selectedComment;//选中的
    public final int pageSize = 20;// 分页大小
    /**
     * Zero-based page index: incremented before each load-more request and decremented back when
     * that request fails.
     */
    public int page = 0;// 加载分页
    public boolean openCommentInput = false;// 标记直接打开输入框
    /**
     * Given to the report sheet and checked in onReportSelectEvent, so ReportEvents carrying any
     * other request code are ignored here.
     */
    public final int dialogRequestCode = 1005;// 弹窗请求编号

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before loadIntentData, because initAdapter and the first
        // request's callbacks both use it.
        binding = ActivityDynamicCommentListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadIntentData();
        initListeners();
    }

    /**
     * 加载意向数据
     */
    public final void loadIntentData() {
        openCommentInput = getIntent().getBooleanExtra("open_comment_input", false);
        dynamic = getIntent().getParcelableExtra("dynamic");
        if (dynamic != null) {
            initAdapter();
            // First request always asks for page 0 with pageSize 20.
            new LoadCommentsRequest().request(dynamic.id, page, pageSize);
        }
    }

    /**
     * 判断有效负荷点击事件不在输入
     *
     * @return true:滑出点击外部；false:没有跳出
     */
    public final boolean isTouchOutsideInput(MotionEvent event) {
        try {
            // The toolbar's window coordinates are compared with the touch point. At the
            // activity's dispatchTouchEvent the point is relative to the window as well.
            int[] location = {0, 0};
            binding.commentToolBar.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + binding.commentToolBar.getHeight();
            int right = left + binding.commentToolBar.getWidth();
            // Bounds are strict, so a touch exactly on an edge counts as outside. Example: a
            // toolbar at (0,1700) sized 1080x160 covers x 0..1080 and y 1700..1860, so a touch at
            // y=1650 returns true.
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception; false means the touch is treated as inside and is
        // dispatched normally.
        return false;
    }

    /**
     * 监听
     */
    public final void initListeners() {
        //加载更多
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> loadNextPage(refreshLayout));
        //输入工具条事件
        binding.commentToolBar.setCommentToolBarListener(new InputListener() {
            @Override
            public void onTextChanged(String text) {
                // Text delivered through this callback is sent at once as a comment or a reply.
                sendComment(text);
            }

            @Override
            public void onAttachmentAdded(InputMode model) {
                // Going back to DEFAULT drops the reply target, so the next text becomes a
                // top-level comment.
                if (model == InputMode.DEFAULT) {
                    replyingComment = null;
                }
            }
        });
    }

    /**
     * 加载更多
     */
    private void loadNextPage(RefreshLayout refreshLayout) {
        // Incremented before the request so the next page is asked for;
        // LoadCommentsRequest.onErrorResult undoes this if the call fails.
        page++;
        new LoadCommentsRequest().request(dynamic.id, page, pageSize);
    }

    /**
     * 更新点赞/取消点赞 状态
     */
    public final void updatePraise(int position, boolean isPraise, int count) {
        try {
            // The adapter's data model is written first so a later rebind shows the new state,
            // then the visible button is patched. An out-of-range position is caught and printed.
            commentAdapter.getData().get(position).isPraise = isPraise;
            commentAdapter.getData().get(position).praiseNum = count;
            // The button is updated only when the row's button can be found.
            LikeButton button = (LikeButton) commentAdapter.getViewByPosition(position, R.id.praise_btn);
            if (button != null) {
                button.setLiked(isPraise);
                button.setRightTextNum(count);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发表评论
     *
     * @param text 内容
     */
    public final void sendComment(String text) {
        try {
            // Null or "" is ignored. Text made only of spaces passes this check and is sent
            // trimmed.
            if (!TextUtils.isEmpty(text)) {
                if (replyingComment == null) {// 表示评论
                    new SendCommentRequest().request(dynamic.id, text.trim());
                } else {// 表示回复
                    // Replies are sent with notice_uid 0.
                    new SendCommentReplyRequest().request(replyingComment.id, text.trim(), 0);
                }
                // The input is cleared as soon as the request is issued, not after the server
                // answers; on error only a toast is shown.
                binding.commentToolBar.clearInput();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发表回复请求
     */
    public class SendCommentReplyRequest extends SendDynamicCommentReplyRequest2 {
        @Override
        public void onPostExecute(final DynamicCommentReplyModel reply) {
            try {
                LoadingManager.getInstance().dismissDelayed(200);
                if (reply != null) {
                    // The new reply is not inserted here. The posted CommentReplyEvent is picked
                    // up by onAddCommentReplyEvent, which attaches it to its parent row.
                    EventBus.getDefault().post(new CommentReplyEvent(reply));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public Call request(int comment_id, String content, int notice_uid) {
            // The loading dialog opens before the call starts. Success dismisses it after 200 ms
            // and error dismisses it at once.
            LoadingManager.getInstance().showLoadingRes(DynamicCommentListActivity.this,
                    R.string.dialog_request_submit);
            return super.request(comment_id, content, notice_uid);
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            LoadingManager.getInstance().dismissDialog();
            ToastUtils2.showToast(errorResult.msg);
        }
    }

    /**
     * 加载 评论/回复
     */
    public class LoadCommentsRequest extends DynamicCommentListRequest {
        @Override
        public void onPostExecute(List<DynamicCommentModel> items) {
            // Stops the load-more indicator whatever the page held.
            binding.refreshLayout.finishLoadMore();
            if (items != null && items.size() > 0) {
                binding.refreshLayout.setEnableLoadMore(true);
                commentAdapter.addData(items);
                // A page shorter than pageSize is taken as the last page. For example, 12 items
                // out of 20 turns binding.refreshLayout.setEnableLoadMore off right after it was turned on.
                if (items.size() < pageSize) {
                    binding.refreshLayout.setEnableLoadMore(false);
                }
            } else {
                binding.refreshLayout.setEnableLoadMore(false);
            }
            // On the first page, or while the list is still empty, the shimmer placeholder is
            // swapped for the real list after 300 ms.
            if (comments == null || comments.size() == 0 || page == 0) {
                binding.recyclerView.postDelayed(() -> showListView(), 300);
            }
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            // A failed load-more rolls page back so the next pull retries the same page, and
            // finishLoadMore(false) marks the attempt as failed.
            if (page > 0) {
                page--;
                binding.refreshLayout.finishLoadMore(false);
            } else {
                // A first-page failure still removes the shimmer, so the empty view and the
                // toolbar appear.
                showListView();
            }
            ToastUtils2.showToast(errorResult.msg);
        }

        // 显示列表，隐藏加载中
        private void showListView() {
            binding.recyclerView.hideShimmerAdapter();
            // The input toolbar is revealed only once the first load has finished, whether it
            // succeeded or failed.
            binding.commentToolBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 发表评论请求
     */
    public class SendCommentRequest extends SendDynamicCommentRequest {
        @Override
        public void onPostExecute(final DynamicCommentModel comment) {
            LoadingManager.getInstance().dismissDelayed(200);
            if (comment != null) {
                // A new comment goes in at index 0 and the list scrolls there; the CommentEvent is
                // posted for other subscribers, since no handler here takes it.
                commentAdapter.addData(0, comment);
                binding.recyclerView.smoothScrollToPosition(0);
                EventBus.getDefault().post(new CommentEvent(comment));
            }
        }

        @Override
        public Call request(int topic_id, String content) {
            LoadingManager.getInstance().showLoadingRes(DynamicCommentListActivity.this,
                    R.string.dialog_request_submit);
            return super.request(topic_id, content);
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            LoadingManager.getInstance().dismissDialog();
            ToastUtils2.showToast(errorResult.msg);
        }
    }

    /**
     * 初始化 适配器
     */
    public final void initAdapter() {
        comments = new ArrayList<>();
        // Row click, child click and long click all route back into this activity's handlers.
        commentAdapter = new DynamicCommentAdapter(comments);
        commentAdapter.setEmptyView(createEmptyView());
        commentAdapter.setAnimationEnable(true);
        // Items animate every time they appear, not only the first time.
        commentAdapter.setAnimationFirstOnly(false);
        commentAdapter.setOnItemLongClickListener((adapter, view, position) -> onItemLongClick(adapter, view, position));
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        commentAdapter.setOnItemClickListener((adapter, view, position) -> onCommentClick(adapter, view, position));
        binding.recyclerView.setAdapter(commentAdapter);
        // The shimmer shows until the first LoadCommentsRequest callback calls showListView.
        binding.recyclerView.showShimmerAdapter();
    }

    /**
     * 列表 项目子项点击
     */
    /**
     * 点击评论：回复该评论
     */
    private void onCommentClick(BaseQuickAdapter adapter, View view, int position) {
        DynamicCommentModel comment = (DynamicCommentModel) adapter.getItem(position);
        binding.commentToolBar.setModel(InputMode.KEYBOARD);
        // Set after the mode change: its listener keeps the reply target only outside DEFAULT.
        replyingComment = comment;
        // The hint names the comment's author, taken from comment.users.nickname.
        binding.commentToolBar.setEditTextHint(getString(R.string.comment_reply_hint_format, comment.users.nickname));
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // getItemOrNull returns null for a stale position, and the whole click is then
            // skipped.
            DynamicCommentModel comment = (DynamicCommentModel) adapter.getItemOrNull(position);
            if (comment != null) {
                switch (view.getId()) {
                    case R.id.avatar:// 头像
                        // Your own avatar opens MyHomeActivity. Other users, or any avatar while
                        // logged out, open UsersHomeActivity with the "uid" extra.
                        if (LoginManager.getInstance().getLoginUser() != null &&
                                comment.users.uid == LoginManager.getInstance().getLoginUser().uid) {
                            startActivity(new Intent(DynamicCommentListActivity.this, MyHomeActivity.class));
                        } else {
                            Intent intent = new Intent(DynamicCommentListActivity.this, UsersHomeActivity.class);
                            intent.putExtra("uid", comment.users.uid);
                            startActivity(intent);
                        }
                        break;
                    case R.id.reply_lay:// 回复点击
                    case R.id.comment_reply_root_lay:// 单个回复点击
                        // Both the reply area and a single reply open the detail screen with the
                        // whole comment as the "dynamic_comment" extra.
                        Intent intent1 = new Intent(this, DynamicCommentDetailActivity.class);
                        intent1.putExtra("dynamic_comment", comment);
                        startActivity(intent1);
                        break;
                    case R.id.praise_btn:// 点赞按钮
                        LikeButton praiseBtn = (LikeButton) view;
                        // Optimistic update: with praiseNum 5 and not yet praised the button shows
                        // 6 and liked; if already praised it shows 4 and unliked. The model itself
                        // is left unchanged here.
                        int totalNum = !comment.isPraise ? comment.praiseNum + 1 : comment.praiseNum - 1;
                        praiseBtn.setRightTextNum(totalNum);
                        praiseBtn.setLiked(!comment.isPraise);
                        // Position is kept so the error callback can put this row back to its
                        // model values.
                        new PraiseCommentRequest(position, praiseBtn).request(comment.id);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 列表 项目子项长按
     */
    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        DynamicCommentModel comment = (DynamicCommentModel) adapter.getItemOrNull(position);
        // A null comment makes showCommentMenu do nothing, yet the long click is still consumed.
        showCommentMenu(comment);
        // Returning true after the menu has been shown, so the long click is consumed.
        return true;
    }

    /**
     * 空数据时
     */
    public final View createEmptyView() {
        EmptyButtonIconTextBinding emptyBinding = EmptyButtonIconTextBinding.inflate(getLayoutInflater());
        emptyBinding.textView.setText(R.string.empty_tips_06);
        // The empty view shows only its text; its button is hidden.
        emptyBinding.button.setVisibility(View.GONE);
        return emptyBinding.getRoot();
    }

    /**
     * 评论点赞的请求
     */
    public class PraiseCommentRequest extends DynamicCommentPraiseRequest {
        /**
         * Row index and button as captured at tap time; an insert or removal before the reply
         * arrives shifts which row the index refers to.
         */
        public int position;
        public LikeButton button;

        public PraiseCommentRequest(int position, LikeButton button) {
            this.position = position;
            this.button = button;
            // The button stays disabled for the whole request, so repeated taps cannot send
            // another call until a callback re-enables it.
            this.button.setEnabled(false);
        }

        @Override
        public void onPostExecute(DynamicCommentPraiseModel praise) {
            if (praise != null) {
                // The server's result is broadcast; onDynamicPraiseEvent then finds the comment by
                // id and calls updatePraise to write the result into the model and the button.
                EventBus.getDefault().post(new DynamicItem(DynamicItem.DynamicType.DYNAMIC_COMMENT, praise.commentId,
                        praise.isPraise, praise.praiseNum, praise.toUsersPraiseNum,
                        praise.toUid, true));
            }
            // Re-enabled even when the result is null.
            button.setEnabled(true);
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            try {
                ToastUtils2.showToast(errorResult.msg);
                button.setEnabled(true);
                // 点赞出问题，恢复
                DynamicCommentModel voteDynamic = commentAdapter.getData().get(position);
                if (voteDynamic != null) {
                    updatePraise(position, voteDynamic.isPraise, voteDynamic.praiseNum);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 显示评论选项菜单
     */
    public final void showCommentMenu(DynamicCommentModel comment) {
        if (comment != null) {
            try {
                int itemsType;
                String[] items;
                // Comments by the logged-in user get menu array 01 and type 0. Everyone else's,
                // and every comment while logged out, get array 02 and type 1.
                if (LoginManager.getInstance().getLoginUser() != null &&
                        comment.users.uid == LoginManager.getInstance().getLoginUser().uid) {//自己的评论
                    items = getResources().getStringArray(R.array.comment_items_01);
                    itemsType = 0;
                } else {//他人的评论或回复
                    items = getResources().getStringArray(R.array.comment_items_02);
                    itemsType = 1;
                }
                // 菜单列表
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(DynamicCommentListActivity.this);
                builder.setTitle(R.string.operating);
                //item 0:copy 1:report/delete
                builder.setItems(items, (dialogInterface, i) -> {
                    onCommentMenuClick(comment, itemsType, dialogInterface, i);
                });
                // The chosen index and itemsType go to onCommentMenuClick, which decides the
                // action.
                builder.create().show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 删除评论
     */
    public static class DeleteCommentRequest extends DynamicCommentDeleteRequest {
        @Override
        public void onPostExecute(Integer commentId) {
            // A null or 0 id is treated as nothing deleted. Otherwise the CommentItem of type
            // COMMENT lets onDeleteCommentEvent remove the matching row; this static class never
            // touches the activity itself.
            if (commentId != null && commentId != 0) {
                ToastUtils2.showToastResId(R.string.delete_success);
                EventBus.getDefault().post(new CommentItem(commentId, 0, 0,
                        null, CommentItem.CommentType.COMMENT));
            }
        }

        @Override
        public void onErrorResult(ErrorResult e) {
            ToastUtils2.showToast(e.msg);
        }
    }

    /**
     * 详情底下列表item长按事件
     *
     * @param item       数据实体
     * @param itemsType  菜单类型
     * @param dialogInte dialog实例
     * @param i          事件编号
     */
    private void onCommentMenuClick(DynamicCommentModel item, int itemsType, DialogInterface dialogInte, int i) {
        // i indexes the menu array chosen in showCommentMenu. Index 0 copies, and index 1 reports
        // for type 1 or asks to confirm deletion for type 0.
        if (i == 0) {// 复制
            copyToClipboard(item.content);
        } else if (i == 1 && itemsType == 1) {//他人的就是举报
            selectedComment = item;
            // The report options load first; their result reaches showReportDialog through
            // LoadReportOptionsRequest.
            new LoadReportOptionsRequest().request(3);
        } else if (i == 1) {// 删除
            new OKBottomDialog(DynamicCommentListActivity.this)
                    .setContent(getString(R.string.delete_dynamic_comment_dialog_tips))
                    .setCancelText(getString(R.string.cancel))
                    .setOkText(getString(R.string.ok))
                    .setOnOkClickListener(v -> deleteComment(item, v))
                    .show();
        }
        // The menu is dismissed whichever item was picked.
        dialogInte.dismiss();
    }

    /**
     * 删除
     */
    public static void deleteComment(DynamicCommentModel item, View v) {
        // The result is handled by DeleteCommentRequest, which posts the removal event.
        new DeleteCommentRequest().request(item.id);
    }

    /**
     * 复制
     *
     * @param content 内容
     */
    public final void copyToClipboard(String content) {
        try {
            ClipboardManager cm = ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE));
            // With no clipboard service nothing is copied and no toast is shown.
            if (cm != null) {
                ClipData clipData = ClipData.newPlainText("Label", content);
                cm.setPrimaryClip(clipData);
                ToastUtils2.showToastResId(R.string.copy_text_success);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 评论回复
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCommentReplyEvent(final CommentReplyEvent event) {
        if (event.reply != null && comments != null && comments.size() > 0) {
            for (int i = 0; i < comments.size(); i++) {
                // The parent is found by the reply's dynamicCommentId. The reply goes in at index
                // 0 of a list that is created if missing, and the first match ends the search.
                if (comments.get(i).id == event.reply.dynamicCommentId) {
                    if (comments.get(i).replyList != null) {
                        comments.get(i).replyList.add(0, event.reply);
                    } else {
                        List<DynamicCommentReplyModel> replies = new ArrayList<>();
                        replies.add(event.reply);
                        comments.get(i).replyList = replies;
                    }
                    // The count is taken from the event's reply rather than incremented here.
                    comments.get(i).replyNum = event.reply.replyNum;
                    commentAdapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    /**
     * 评论（回复）删除
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteCommentEvent(final CommentItem event) {
        try {
            if (event.type == CommentItem.CommentType.COMMENT) {// 删除评论
                for (int i = 0; i < comments.size(); i++) {
                    // For COMMENT the event's position field is compared with comment ids, and the
                    // matching row is removed through the adapter.
                    if (comments.get(i).id == event.position) {
                        commentAdapter.removeAt(i);
                        return;
                    }
                }
            } else if (event.type == CommentItem.CommentType.COMMENT_REPLY) {// 评论回复删除
                for (int i = 0; i < comments.size(); i++) {
                    // For COMMENT_REPLY the whole comment is replaced with the event's copy, but
                    // only when that copy is non-null.
                    if (comments.get(i).id == event.position && event.comment != null) {
                        comments.set(i, event.comment);
                        commentAdapter.notifyItemChanged(i);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 触摸事件 调度
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Example: tapping the list while typing clears the input, and returning false keeps that
        // touch from reaching the list, so no row opens.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isTouchOutsideInput(ev)) {
                // 键盘没有隐藏 或者 评论键盘没有隐藏，表示点击外面，不分发事件
                if (KeyboardUtils.isSoftInputVisible(DynamicCommentListActivity.this) ||
                        binding.commentToolBar.getModel() != InputMode.DEFAULT) {
                    binding.commentToolBar.clearInput();
                    return false;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // Back collapses a non-default toolbar first; only a second press leaves the activity.
        if (binding.commentToolBar.getModel() != InputMode.DEFAULT) {//back收缩
            binding.commentToolBar.setModel(InputMode.DEFAULT);
        } else {//关闭当前
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The edit box loses focus on resume.
        binding.commentToolBar.clearEditFocus();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 暂停隐藏键盘
        if (binding.commentToolBar.getModel() != InputMode.DEFAULT) {
            binding.commentToolBar.clearInput();
        }
    }

    /**
     * 加载 举报选项集
     */
    public class LoadReportOptionsRequest extends ReportRequest {
        @Override
        public void onPostExecute(List<ReportModel> reportTypes) {
            // An empty or null option list leads to no dialog.
            showReportDialog(reportTypes);
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            ToastUtils2.showToast(errorResult.msg);
        }
    }

    /**
     * 显示 举报选项弹窗
     *
     * @param l 举报选项款
     */
    public final void showReportDialog(List<ReportModel> l) {
        if (l != null && l.size() > 0) {
            // The sheet carries dialogRequestCode; the user's choice comes back as a ReportEvent
            // handled by onReportSelectEvent.
            ReportBottomSheetDialogFragment.newInstance(l, dialogRequestCode).show(
                    getSupportFragmentManager(), "dialog");
        }
    }

    /**
     * 选中 举报选项
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportSelectEvent(final ReportEvent event) {
        if (event.requestCode == dialogRequestCode) {
            // The report is sent only when a target was stored from the menu and the event carries
            // a report; the last argument is 0.
            if (selectedComment != null && event.report != null) {
                new ReportCommentRequest().request(event.report.id, selectedComment.id, 0);
            }
        }
    }

    /**
     * 举报评论请求
     */
    public static class ReportCommentRequest extends ReportDynamicCommentRequest {
        @Override
        public void onPostExecute(Boolean aBoolean) {
            // Only true shows the success toast; false is silent.
            if (aBoolean) {
                ToastUtils2.showToastResId(R.string.report_success);
            }
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            ToastUtils2.showToast(errorResult.msg);
        }
    }

    /**
     * 喜欢 数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicPraiseEvent(final DynamicItem event) {
        if (event.type == DynamicItem.DynamicType.DYNAMIC_COMMENT) {// 点赞评论
            if (comments != null && comments.size() > 0) {
                for (int i = 0; i < comments.size(); i++) {
                    if (comments.get(i).id == event.dynamicId) {
                        // A DYNAMIC_COMMENT event is applied through updatePraise, so both the
                        // model and a visible button change.
                        updatePraise(i, event.enabled, event.commentCount);
                        return;
                    }
                }
            }
        } else if (event.type == DynamicItem.DynamicType.DYNAMIC_COMMENT_REPLY) {// 点赞评论回复
            if (comments != null && comments.size() > 0) {
                for (int i = 0; i < comments.size(); i++) {
                    // Every comment's replies are scanned; the inner loop stops at the first match
                    // in each list.
                    List<DynamicCommentReplyModel> replies = comments.get(i).replyList;
                    if (replies != null && replies.size() > 0) {
                        for (int k = 0; k < replies.size(); k++) {
                            if (replies.get(k).id == event.dynamicId) {
                                // Only the stored isPraise flag of the matching reply is set.
                                comments.get(i).replyList.get(k).isPraise = event.enabled;
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus.getDefault().register is only called when EventBus.getDefault().isRegistered
        // returns false for this activity, so running onStart again does not repeat it.
        // EventBus.getDefault().unregister in onDestroy is its counterpart.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The input is cleared before unregistering, so the toolbar is reset when the activity is
        // destroyed.
        binding.commentToolBar.clearInput();
        EventBus.getDefault().unregister(this);
    }
}
