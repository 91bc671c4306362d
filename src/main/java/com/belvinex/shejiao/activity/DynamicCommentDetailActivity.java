/*
 * Shows one comment on a post with its paged replies and lets the user reply, like, copy, delete
 * and report them. The comment comes from the "dynamic_comment" intent extra. LoadDetailRequest
 * then appends pages of replies to replyList, whose index 0 holds null so that position 0 means
 * the comment and positions from 1 mean replies. The inner request classes update comment,
 * replyList and the adapter, and post EventBus events that this activity also receives, so
 * confirmed like counts and reply deletions reach the screen through its subscribers. Fields such
 * as replyTarget, replyMode and selectedReply carry a choice from a tap or menu to the callback
 * that completes it.
 */
package com.belvinex.shejiao.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.KeyboardUtils;
import com.belvinex.library.ui.dialog.OKBottomDialog;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.fragment.ReportBottomSheetDialogFragment;
import com.belvinex.shejiao.model.DeleteDynamicCommentReplyModel;
import com.belvinex.shejiao.model.DynamicCommentModel;
import com.belvinex.shejiao.model.DynamicCommentPraiseModel;
import com.belvinex.shejiao.model.DynamicCommentReplyModel;
import com.belvinex.shejiao.model.DynamicCommentReplyPraiseModel;
import com.belvinex.shejiao.model.ReportModel;
import com.belvinex.shejiao.net.DynamicCommentDeleteRequest;
import com.belvinex.shejiao.net.DynamicCommentPraiseRequest;
import com.belvinex.shejiao.net.DynamicCommentReplyDeleteRequest;
import com.belvinex.shejiao.net.DynamicCommentReplyListRequest;
import com.belvinex.shejiao.net.DynamicCommentReplyPraiseRequest;
import com.belvinex.shejiao.net.ReportDynamicCommentRequest;
import com.belvinex.shejiao.net.ReportRequest;
import com.belvinex.shejiao.net.SendDynamicCommentReplyRequest2;
import com.belvinex.shejiao.net.base.ErrorResult;
import com.belvinex.shejiao.ui.widget.LikeButton;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.chattoolbar.mode.InputMode;

import adapters.DynamicCommentAdapter;

import ui.chat.InputListener;

import app.event.CommentItem;
import app.event.CommentReplyEvent;
import app.event.DynamicItem;
import app.event.ReportEvent;

import account.LoginManager;

import app.loading.LoadingManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.ui.binding.ActivityDynamicCommentDetailBinding;

import okhttp3.Call;

import util.ToastUtils2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 动态评论详情
 */
public class DynamicCommentDetailActivity extends BaseActivity {

    /**
     * View binding inflated in onCreate; every view access in this class goes through it, so none
     * of the listener or request code may run before onCreate has set it.
     */
    public ActivityDynamicCommentDetailBinding binding;

    /**
     * Request code given to the report sheet; onReportSelectEvent acts only on ReportEvents that
     * carry this same value, so selections made in sheets opened with other codes are ignored.
     */
    public final int REPORT_TYPE = 1010;

    /**
     * Number of replies asked for per page; every LoadDetailRequest call passes it together with
     * pageIndex.
     */
    public final int PAGE_SIZE = 20;

    /**
     * 评论
     */
    public DynamicCommentModel comment;

    /**
     * 评论回复列表
     */
    public List<DynamicCommentReplyModel> replyList;

    /**
     * Created only in setupAdapter, which runs only when the intent comment has a positive id;
     * otherwise it stays null. Code here treats adapter positions and replyList indexes as the
     * same numbers, including the null header at 0.
     */
    public DynamicCommentAdapter adapter;

    /**
     * Zero-based page of replies; page 0 also replaces the comment with the server's copy.
     * onLoadMore raises it before each request and LoadDetailRequest lowers it again on failure.
     */
    public int pageIndex = 0;

    /**
     * 回复目标
     */
    public DynamicCommentReplyModel replyTarget;

    /**
     * 举报模式 0 评论 1 回复
     */
    public int replyMode = 0;

    /**
     * 选中的回复
     */
    public DynamicCommentReplyModel selectedReply;

    // region life

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The binding must exist before initData, which may build the adapter on
        // binding.recyclerView, and before bindListeners, which attaches to binding views.
        super.onCreate(savedInstanceState);

        binding = ActivityDynamicCommentDetailBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        initData();

        bindListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Pairs with the registration in onStart; because removal happens only here, events keep
        // arriving while the activity is stopped.
        binding.commentToolBar.clearInput();
    }

    /**
     * The toolbar input is cleared on pause only when it is in a mode other than DEFAULT; in
     * DEFAULT mode it is left as is.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (binding.commentToolBar.getModel() != InputMode.DEFAULT) {
            binding.commentToolBar.clearInput();
        }
    }

    /**
     * Drops edit focus each time the screen comes back, so returning to it does not leave focus in
     * the input field.
     */
    @Override
    public void onResume() {
        super.onResume();

        binding.commentToolBar.clearEditFocus();
    }

    // endregion

    // region override

    @Override
    public void onBackPressed() {
        // Back first returns an open input panel to DEFAULT and keeps the activity; only a back
        // press in DEFAULT mode leaves.
        if (binding.commentToolBar.getModel() != InputMode.DEFAULT) {
            binding.commentToolBar.setModel(InputMode.DEFAULT);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * A press outside the toolbar while the soft keyboard shows or the toolbar is not in DEFAULT
     * mode only closes the input. Returning false keeps the event from reaching the list, so that
     * tap does not also click a row.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 是否点击输入栏以外的区域
        if (ev.getAction() == MotionEvent.ACTION_DOWN
                && isTouchOutsideInput(ev)
                && (KeyboardUtils.isSoftInputVisible(this)
                || binding.commentToolBar.getModel() != InputMode.DEFAULT)) {

            // 隐藏键盘
            binding.commentToolBar.clearInput();
            return false;
        }

        return super.dispatchTouchEvent(ev);
    }

    // endregion

    // region EventBus

    @Override
    public void onStart() {
        // EventBus throws if the same subscriber registers twice, and since unregistering happens
        // only in onDestroy the activity is still registered when onStart runs again after a stop;
        // the isRegistered check avoids that.
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Applies like changes posted by PraiseCommentRequest and PraiseReplyRequest, including this
     * activity's own. A comment event updates the header at position 0; a reply event searches
     * replyList for the matching id, skipping the null header, and updates the first match at its
     * index, which is also its adapter position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicPraiseEvent(DynamicItem event) {
        if (event.type == DynamicItem.DynamicType.DYNAMIC_COMMENT) {
            if (comment != null && comment.id == event.dynamicId) {
                comment.isPraise = event.enabled;
                updatePraise(0, comment.isPraise, event.commentCount);
            }
        } else if (event.type == DynamicItem.DynamicType.DYNAMIC_COMMENT_REPLY) {
            if (replyList != null && replyList.size() > 0) {
                for (int i = 0; i < replyList.size(); i++) {
                    DynamicCommentReplyModel entries = replyList.get(i);
                    if (entries != null && entries.id == event.dynamicId) {
                        replyList.get(i).isPraise = event.enabled;
                        updatePraise(i, replyList.get(i).isPraise, event.commentCount);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Arrives when the user picks a reason in the sheet opened by showReportDialog. replyMode and
     * selectedReply were set in onOperationItemClick before the reasons were fetched; 0 is passed
     * as the reply id when the comment itself is reported.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportSelectEvent(ReportEvent event) {
        if (event.requestCode == REPORT_TYPE && event.report != null) {
            if (replyMode == 0) {
                new ReportCommentRequest().request(event.report.id, comment.id, 0);
            } else {
                new ReportCommentRequest().request(event.report.id, comment.id, selectedReply.id);
            }
        }
    }

    /**
     * Receives the CommentItem that DeleteReplyRequest posts after a reply is deleted and removes
     * from the adapter each row whose reply id equals event.total. Events of type COMMENT are not
     * handled here, because DeleteCommentRequest closes the activity itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteCommentEvent(CommentItem event) {
        try {
            if (event.type == CommentItem.CommentType.COMMENT_REPLY) {
                for (int i = 0; i < replyList.size(); i++) {
                    DynamicCommentReplyModel entries = replyList.get(i);
                    if (entries != null && entries.id == event.total) {
                        adapter.removeAt(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // endregion

    // region private

    /**
     * 数据
     */
    public final void initData() {
        // If the extra is missing or its id is not positive, no adapter is built and no request is
        // sent, so the screen keeps its empty state; replyList is still created so later code does
        // not find it null.
        try {
            comment = getIntent().getParcelableExtra("dynamic_comment");
            replyList = new ArrayList<>();
            if (comment != null && comment.id > 0) {
                setupAdapter();

                new LoadDetailRequest().request(comment.id, pageIndex, PAGE_SIZE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 列表适配器
     */
    public final void setupAdapter() {
        try {
            // Every row, child and long-press callback below is routed by position, where 0 is the
            // comment header.
            adapter = new DynamicCommentAdapter(replyList, comment);
            adapter.setAnimationEnable(true);
            adapter.setAnimationFirstOnly(false);
            binding.recyclerView.setAdapter(adapter);

            // 评论项目回调事件
            adapter.setOnItemClickListener(this::showCommentInput);

            // 点击子控件回调事件
            adapter.setOnItemChildClickListener(this::onItemChildClick);

            // A long press on a row and a long press on any of its registered child views both
            // open the same menu through showCommentMenu.
            adapter.setOnItemLongClickListener(this::onItemLongClickMenu);

            adapter.setOnItemChildLongClickListener(this::onItemLongClick);

            // Placeholder rows stay until LoadDetailRequest calls showContent after the first page
            // arrives or fails.
            binding.recyclerView.showShimmerAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册所有的事件监听器
     */
    public final void bindListeners() {

        // Reaching the end of the list asks for the next page through onLoadMore;
        // LoadDetailRequest turns this off once all replies are loaded.
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        binding.commentToolBar.setCommentToolBarListener(new InputListener() {

            @Override
            public void onTextChanged(String content) {
                // The text delivered by this callback is sent as a reply at once; sendComment
                // ignores empty text.
                sendComment(content);
            }

            @Override
            public void onAttachmentAdded(InputMode mode) {
                // When the toolbar returns to DEFAULT mode the reply target is dropped, so the
                // next text goes to the comment rather than to a reply chosen earlier.
                if (mode == InputMode.DEFAULT) {
                    replyTarget = null;
                }
            }
        });
    }

    /**
     * 是否触摸在指定view以外
     *
     * @param event 事件
     */
    public final boolean isTouchOutsideInput(MotionEvent event) {
        // Compares the touch point with the toolbar's box in window coordinates. The bounds are
        // strict, so a touch exactly on an edge counts as outside. Example: toolbar at left 0, top
        // 1800, width 1080, height 120: a touch at (500, 1850) is inside and gives false, one at
        // (500, 1000) gives true. On an exception it returns false, so dispatchTouchEvent leaves
        // the input open.
        try {
            int[] leftTop = {0, 0};
            // 获取输入框当前的location位置
            binding.commentToolBar.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + binding.commentToolBar.getHeight();
            int width = binding.commentToolBar.getWidth();

            return !(event.getX() > left && event.getX() < left + width
                    && event.getY() > top && event.getY() < bottom);

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 发送评论
     */
    public final void sendComment(String content) {
        // Null or empty text does nothing. A null replyTarget sends reply id 0, which addresses
        // the comment; otherwise the chosen reply's id is sent. The input is cleared as soon as
        // the request starts, without waiting for the result; SendReplyRequest adds the reply to
        // the list on success.
        try {
            if (!TextUtils.isEmpty(content)) {
                if (replyTarget == null) {
                    new SendReplyRequest().request(comment.id, content.trim(), 0);
                } else {
                    new SendReplyRequest().request(comment.id, content.trim(), replyTarget.id);
                }
                binding.commentToolBar.clearInput();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新点赞信息
     */
    public final void updatePraise(int position, boolean isPraise, int total) {
        // Position 0 writes to comment and other positions to replyList, matching the header
        // layout. The button is looked up through the adapter; when none is found, neither the
        // button nor the stored model changes. Called with the model's own values after a failed
        // like request, it restores the previous state.
        try {
            LikeButton button = (LikeButton) adapter.getViewByPosition(position, R.id.praise_btn);
            if (button != null) {
                button.setLiked(isPraise);
                //更新数据模型数据
                if (position == 0) {
                    comment.isPraise = isPraise;
                    comment.praiseNum = total;
                } else {
                    replyList.get(position).isPraise = isPraise;
                    replyList.get(position).praiseNum = total;
                }
                //更新UI
                button.setRightTextNum(total);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示评论输入框
     */
    public final void showCommentInput(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Called for row taps and for taps on a row's content view. Switching the toolbar to
        // KEYBOARD opens typing for either target; a reply target stays set until the toolbar goes
        // back to DEFAULT or the header is tapped.
        try {
            if (position == 0) {
                // Tapping the header clears any reply target and restores the default hint. Other
                // rows become the reply target.
                replyTarget = null;
                binding.commentToolBar.setEditTextHint(R.string.comment_input_hint);
            } else {
                replyTarget = replyList.get(position);
            }
            binding.commentToolBar.setModel(InputMode.KEYBOARD);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * copy
     */
    public final void copyToClipboard(String message) {
        // Copies as plain text and confirms with a toast; if the clipboard service is unavailable
        // nothing is copied and no toast shows.
        try {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            if (null != clipboard) {
                ClipData clip = ClipData.newPlainText("Label", message);
                clipboard.setPrimaryClip(clip);

                ToastUtils2.showToastResId(R.string.copy_text_success);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 操作菜单
     */
    public final void showCommentMenu(int position) {
        // The user owns the item when logged in and is the author of the comment (position 0) or
        // of the reply at that position; owners get menu 01 and mode 0, everyone else, including a
        // logged-out user, gets menu 02 and mode 1. The mode decides in onOperationItemClick
        // whether the non-copy entries delete or report.
        try {
            DynamicCommentReplyModel entries = null;
            int menuMode;
            String[] items;
            if (position > 0) {
                entries = replyList.get(position);
            }
            //自己或回复是自己的
            if ((LoginManager.getInstance().getLoginUser() != null
                    && ((position == 0
                    && comment.users.uid == LoginManager.getInstance().getLoginUser().uid)
                    || entries != null && entries.users.uid == LoginManager.getInstance().getLoginUser().uid))) {
                //自己.删除或复制
                items = getResources().getStringArray(R.array.comment_items_01);
                menuMode = 0;
            } else {
                items = getResources().getStringArray(R.array.comment_items_02);
                menuMode = 1;
            }

            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
            builder.setTitle(R.string.operating);
            builder.setItems(items, this.onOperationItemClick(position, entries, menuMode));
            builder.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 操作项目点击事件
     */
    private DialogInterface.OnClickListener onOperationItemClick(int position, DynamicCommentReplyModel entries, int menuMode) {
        // Index 0 copies the text. Every other index deletes in mode 0 and reports in mode 1.
        // Before report reasons are fetched the target is stored in replyMode and selectedReply,
        // because the report itself is sent later by onReportSelectEvent once the user picks a
        // reason. The argument 3 is the same for comment and reply.
        return (dialog, which) -> {
            if (which == 0) {
                //复制
                if (position == 0 && this.comment != null) {
                    copyToClipboard(this.comment.content);
                } else if (entries != null) {
                    copyToClipboard(entries.content);
                }
            } else {
                if (menuMode == 0) {
                    //删除
                    if (position == 0) {
                        confirmDeleteComment(0, this.comment.id);
                    } else {
                        confirmDeleteComment(1, entries.id);
                    }
                } else {
                    //举报
                    if (position == 0) {
                        replyMode = 0;
                        new FetchReportReasonsRequest().request(3);
                    } else if (entries != null) {
                        replyMode = 1;
                        selectedReply = entries;
                        new FetchReportReasonsRequest().request(3);
                    }
                }
            }
            dialog.dismiss();
        };
    }

    /**
     * 删除评论确认对话框
     */
    public final void confirmDeleteComment(int type, int deleteId) {
        try {
            // Nothing is deleted until the user confirms; onDeleteClick then sends the request.
            new OKBottomDialog(this)
                    .setMessage(getString(R.string.delete_dynamic_comment_dialog_tips))
                    .setCancelText(getString(R.string.cancel))
                    .setOkText(getString(R.string.ok))
                    .setOnOkClickListener(v -> onDeleteClick(type, deleteId, v))
                    .show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示举报对话框
     */
    public final void showReportDialog(List<ReportModel> reports) {
        // With a null or empty reason list no sheet is shown and the user gets no message. The
        // sheet is given REPORT_TYPE so its selection can be matched in onReportSelectEvent.
        if (reports != null && reports.size() > 0) {
            ReportBottomSheetDialogFragment.newInstance(reports, REPORT_TYPE)
                    .show(getSupportFragmentManager(), "dialog");
        }
    }

    // endregion

    // region interface

    /**
     * 列表项子控件点击
     */
    private void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        try {
            int id = view.getId();
            // An avatar tap opens MyHomeActivity for the logged-in user's own uid and
            // UsersHomeActivity with a "uid" extra for anyone else, and also for every uid when no
            // one is logged in.
            if (id == R.id.avatar) {
                int uid;
                if (position == 0) {
                    uid = comment.users.uid;
                } else {
                    DynamicCommentReplyModel entries = this.adapter.getData().get(position);
                    uid = entries.users.uid;
                }

                if (LoginManager.getInstance().getLoginUser() != null
                        && uid == LoginManager.getInstance().getLoginUser().uid) {
                    startActivity(new Intent(this, MyHomeActivity.class));
                } else {
                    Intent intent = new Intent(this, UsersHomeActivity.class);
                    intent.putExtra("uid", uid);
                    startActivity(intent);
                }

            } else if (id == R.id.content) {
                showCommentInput(adapter, view, position);
            } else if (id == R.id.praise_btn) {
                // The like toggles on screen before the server answers. Example: 5 likes while
                // liked gives an unliked button showing 4; while not liked it gives 6. The model
                // is not changed here; the request either posts a DynamicItem that
                // onDynamicPraiseEvent applies, or on error restores the button from the unchanged
                // model.
                int num;
                LikeButton button = ((LikeButton) view);
                if (position == 0) {
                    boolean isLike = comment.isPraise;
                    num = isLike ? comment.praiseNum - 1 : comment.praiseNum + 1;
                    button.setLiked(!isLike);
                    //请求更新数据
                    PraiseCommentRequest request = new PraiseCommentRequest(position, button);
                    request.request(comment.id);

                } else {
                    DynamicCommentReplyModel entries = this.adapter.getData().get(position);
                    boolean isLike = entries.isPraise;
                    num = isLike ? entries.praiseNum - 1 : entries.praiseNum + 1;
                    button.setLiked(!isLike);
                    //请求更新数据
                    PraiseReplyRequest request = new PraiseReplyRequest(position, button);
                    request.request(entries.id);
                }
                button.setRightTextNum(num);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 列表项目长按
     */
    private boolean onItemLongClickMenu(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Both long-press handlers return true, marking the press as handled.
        showCommentMenu(position);
        return true;
    }

    /**
     * 列表项目长按
     */
    private boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        showCommentMenu(position);
        return true;
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request and is rolled back if the request fails.
        pageIndex = pageIndex + 1;
        new LoadDetailRequest().request(comment.id, pageIndex, PAGE_SIZE);
    }

    /**
     * 删除确认对话框确认事件
     *
     * @param type     0=删除评论 1=删除回复
     * @param deleteId 评论ID
     */
    private void onDeleteClick(int type, int deleteId, View view) {
        // For type 0 the id is read from comment rather than deleteId; confirmDeleteComment is
        // called with comment.id in that case, so the values agree. Other type values do nothing.
        if (type == 0) {
            new DeleteCommentRequest().request(this.comment.id);
        } else if (type == 1) {
            new DeleteReplyRequest().request(deleteId);
        }
    }

    // endregion

    // region request

    /**
     * 加载详情
     */
    public class LoadDetailRequest extends DynamicCommentReplyListRequest {

        /**
         * On a later page the page number is rolled back and load-more is finished as failed, so
         * the same page is asked for next time. On the first page the placeholders are removed and
         * the toolbar shown, so the screen does not stay in its loading state.
         */
        @Override
        public void onErrorResult(ErrorResult error) {
            ToastUtils2.showToast(error.msg);
            if (pageIndex > 0) {
                pageIndex = pageIndex - 1;
                binding.refreshLayout.finishLoadMore(false);
            } else {
                showContent();
            }
        }

        @Override
        public void onPostExecute(DynamicCommentModel data) {
            try {
                binding.refreshLayout.finishLoadMore();
                //更新数据
                if (data != null && data.replyList != null && (data.replyList.size() > 0 || pageIndex == 0)) {
                    if (pageIndex == 0) {
                        comment = data;
                        replyList.clear();
                        replyList.add(null);
                    }
                    replyList.addAll(data.replyList);
                    comment.replyList.clear();
                    adapter.notifyDataSetChanged();

                    // p counts loaded replies without the header. Example with replyNum 45:
                    // successive pages give p of 20, 40 and 45, and load-more is turned off after
                    // the third. An empty later page or a missing list also turns it off.
                    int p = replyList.size() - 1;
                    if (p >= comment.replyNum) {
                        binding.refreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    binding.refreshLayout.setEnableLoadMore(false);
                }

                // Placeholders are removed only after the first page, with a 300 ms delay; later
                // pages leave them alone.
                if ((replyList == null || replyList.size() == 0)
                        || pageIndex == 0) {
                    binding.recyclerView.postDelayed(this::showContent, 300L);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void showContent() {
            // The toolbar becomes visible here, so replying is possible only after the first load
            // succeeds or fails.
            binding.recyclerView.hideShimmerAdapter();
            binding.commentToolBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 删除评论
     */
    public class DeleteCommentRequest extends DynamicCommentDeleteRequest {

        @Override
        public void onPostExecute(Integer data) {
            // Only a non-null, non-zero result counts as success; the activity then posts that the
            // comment is gone and closes. A zero or null result shows no message.
            if (data != null && data != 0) {
                ToastUtils2.showToastResId(R.string.delete_success);

                //通知评论已删除
                EventBus.getDefault().post(new CommentItem(data, 0, 0, null, CommentItem.CommentType.COMMENT));

                finish();
            }
        }

        @Override
        public void onErrorResult(ErrorResult error) {
            ToastUtils2.showToast(error.msg);
        }
    }

    /**
     * 删除回复
     */
    public class DeleteReplyRequest extends DynamicCommentReplyDeleteRequest {

        @Override
        public void onPostExecute(DeleteDynamicCommentReplyModel data) {
            // The posted CommentItem carries the comment id, the deleted reply id, the updated
            // reply count and the server's comment; this activity receives it too, and
            // onDeleteCommentEvent removes the row.
            if (data != null) {
                ToastUtils2.showToastResId(R.string.delete_success);

                //通知回复已删除
                EventBus.getDefault()
                        .post(new CommentItem(
                                comment.id,
                                data.id,
                                data.dynamicComment.replyNum,
                                data.dynamicComment,
                                CommentItem.CommentType.COMMENT_REPLY
                        ));
            }
        }

        @Override
        public void onErrorResult(ErrorResult error) {
            ToastUtils2.showToast(error.msg);
        }
    }

    /**
     * 发表回复
     */
    public class SendReplyRequest extends SendDynamicCommentReplyRequest2 {

        @Override
        public Call request(int dynamicCommentId, String content, int reply) {
            // The loading dialog is shown before the request is sent; onPostExecute closes it
            // after 200 ms and onErrorResult closes it at once.
            LoadingManager.getInstance().showLoadingRes(DynamicCommentDetailActivity.this, R.string.dialog_request_submit);
            return super.request(dynamicCommentId, content, reply);
        }

        @Override
        public void onPostExecute(DynamicCommentReplyModel data) {
            try {
                LoadingManager.getInstance().dismissDelayed(200L);
                if (data != null && replyList != null) {
                    //更新当前数据
                    adapter.addData(1, data);
                    //通知上一级
                    EventBus.getDefault().post(new CommentReplyEvent(data));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onErrorResult(ErrorResult error) {
            LoadingManager.getInstance().dismissDialog();
            ToastUtils2.showToast(error.msg);
        }
    }


    /**
     * 评论点赞
     */
    public class PraiseCommentRequest extends DynamicCommentPraiseRequest {

        /**
         * Kept so it can be re-enabled when the request ends and restored on error.
         */
        public final LikeButton likeButton;
        public int position;

        public PraiseCommentRequest(int position, LikeButton button) {
            this.position = position;
            this.likeButton = button;
            // Stays disabled until onPostExecute or onErrorResult enables it again.
            likeButton.setEnabled(false);
        }

        @Override
        public void onPostExecute(DynamicCommentPraiseModel data) {
            try {
                if (data != null) {
                    // The stored flag takes the server's value; the count on screen is then set
                    // from the posted event when onDynamicPraiseEvent handles it.
                    comment.isPraise = data.isPraise;

                    EventBus.getDefault().post(new DynamicItem(
                            DynamicItem.DynamicType.DYNAMIC_COMMENT,
                            data.commentId,
                            data.isPraise,
                            data.praiseNum,
                            data.toUsersPraiseNum,
                            data.toUid,
                            true));
                }
                likeButton.setEnabled(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onErrorResult(ErrorResult error) {
            try {
                ToastUtils2.showToast(error.msg);
                likeButton.setEnabled(true);

                // comment still holds the values from before the tap, so this puts the button back
                // as it was.
                updatePraise(position, comment.isPraise, comment.praiseNum);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 回复点赞
     */
    public class PraiseReplyRequest extends DynamicCommentReplyPraiseRequest {

        public final LikeButton likeButton;
        public int position;

        public PraiseReplyRequest(int position, LikeButton button) {
            this.position = position;
            this.likeButton = button;
            likeButton.setEnabled(false);
        }

        @Override
        public void onPostExecute(DynamicCommentReplyPraiseModel data) {
            if (data != null) {
                // Only the flag is stored here; the count is set through onDynamicPraiseEvent when
                // this activity receives the event posted below.
                adapter.getData().get(position).isPraise = data.isPraise;

                EventBus.getDefault().post(new DynamicItem(
                        DynamicItem.DynamicType.DYNAMIC_COMMENT_REPLY,
                        data.commentId,
                        data.isPraise,
                        data.praiseNum,
                        data.toUsersPraiseNum,
                        data.toUid,
                        true));
            }
            likeButton.setEnabled(true);
        }

        @Override
        public void onErrorResult(ErrorResult error) {
            try {
                ToastUtils2.showToast(error.msg);
                likeButton.setEnabled(true);

                // The reply model was not changed by the tap, so its values restore the button.
                DynamicCommentReplyModel entries = adapter.getData().get(position);
                if (entries != null) {
                    updatePraise(position, entries.isPraise, entries.praiseNum);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取举报原因列表
     */
    public class FetchReportReasonsRequest extends ReportRequest {

        @Override
        public void onPostExecute(List<ReportModel> list) {
            // Opens the reason sheet; the report itself is sent from onReportSelectEvent.
            showReportDialog(list);
        }

        @Override
        public void onErrorResult(ErrorResult error) {
            ToastUtils2.showToast(error.msg);
        }
    }


    /**
     * 举报评论请求
     */
    public static class ReportCommentRequest extends ReportDynamicCommentRequest {

        @Override
        public void onPostExecute(Boolean data) {
            // Only a true result shows a message; false shows nothing.
            if (data) {
                ToastUtils2.showToastResId(R.string.report_success);
            }

        }

        @Override
        public void onErrorResult(ErrorResult error) {
            ToastUtils2.showToast(error.msg);
        }
    }

    // endregion
}
