/*
 * Shows one post with its author, pictures, like and collect buttons and a paged comment list, and
 * lets the user comment, reply, like, report, follow and delete. onCreate inflates the binding,
 * wires listeners, then loadIntentData either binds a post passed in the Intent or fetches it by
 * id, and requests comment page 0. The nested request subclasses at the bottom do the network
 * work, and their callbacks update the shared fields dynamic, comments and page and the bound
 * views. Many results are posted on EventBus and handled by this activity's own @Subscribe
 * methods, so like, collect, follow, reply and comment-delete changes reach the screen through the
 * bus between onStart registration and onDestroy.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.Nullable;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvinex.library.ui.dialog.OKBottomDialog;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.fragment.ReportBottomSheetDialogFragment;
import com.belvinex.shejiao.model.DynamicCollectModel;
import com.belvinex.shejiao.model.DynamicCommentModel;
import com.belvinex.shejiao.model.DynamicCommentPraiseModel;
import com.belvinex.shejiao.model.DynamicCommentReplyModel;
import com.belvinex.shejiao.model.DynamicModel;
import com.belvinex.shejiao.model.DynamicPraiseModel;
import com.belvinex.shejiao.model.FollowModel;
import com.belvinex.shejiao.model.ReportModel;
import com.belvinex.shejiao.net.DeleteDynamicRequest;
import com.belvinex.shejiao.net.DynamicCollectRequest;
import com.belvinex.shejiao.net.DynamicCommentDeleteRequest;
import com.belvinex.shejiao.net.DynamicCommentListRequest;
import com.belvinex.shejiao.net.DynamicCommentPraiseRequest;
import com.belvinex.shejiao.net.DynamicFindRequest;
import com.belvinex.shejiao.net.DynamicPraiseRequest;
import com.belvinex.shejiao.net.FollowRequest;
import com.belvinex.shejiao.net.ReportDynamicCommentRequest;
import com.belvinex.shejiao.net.ReportDynamicRequest;
import com.belvinex.shejiao.net.ReportRequest;
import com.belvinex.shejiao.net.SendDynamicCommentReplyRequest2;
import com.belvinex.shejiao.net.SendDynamicCommentRequest;
import com.belvinex.shejiao.net.base.ErrorResult;
import com.belvinex.shejiao.ui.widget.LikeButton;

import app.adapter.DynamicCommentAdapter;
import app.adapter.PictureAdapter2;
import app.chattoolbar.mode.InputMode;
import app.event.CollectEvent;
import app.event.CommentEvent;
import app.event.CommentItem;
import app.event.CommentReplyEvent;
import app.event.DynamicItem;
import app.event.FollowEvent;
import app.event.PositionEvent;
import app.event.ReportEvent;
import app.ui.binding.ActivityDynamicDetailBinding;
import app.loading.LoadingManager;
import app.contacts.FollowDao;
import app.util2.DateUtil;
import app.util2.ImageLoaderHelper;
import util.ToastUtils2;
import account.LoginManager;
import ui.chat.InputListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 说明：动态详情页面
 */
public class DynamicDetailActivity extends BaseActivity {

    //删除类型
    private final int DELETE_DYNAMIC_TYPE = 0;
    /**
     * Passed through showDeleteDialog to onDeleteDialogClick, where it picks both the dialog
     * message and which delete request runs.
     */
    private final int DELETE_COMMENT_TYPE = 1;

    // 动态对象
    public DynamicModel dynamic;
    // 动态照片适配器
    public PictureAdapter2 pictureAdapter;
    // 评论适配器
    public DynamicCommentAdapter commentAdapter;
    //评论列表
    public List<DynamicCommentModel> comments;
    //分页页码
    public final int pageSize = 20;
    /**
     * Page numbers start at 0; onLoadMore increments before requesting and CommentListCallback
     * steps back on a failed load-more. pageSize also ends paging: any page returning fewer than
     * 20 items turns load-more off.
     */
    public int page = 0;

    //  动态id
    public int dynamicId;
    //回复目标
    public DynamicCommentModel replyToComment;

    //是否打开输入法
    public boolean openCommentInput = false;
    /**
     * Set first in onCreate; every listener and nested callback reaches views through it.
     */
    public ActivityDynamicDetailBinding binding;
    /**
     * Kept so updateMenuVisibility can run again when a post fetched by id arrives, since which
     * items show depends on the post's author.
     */
    public Menu optionsMenu;

    /**
     * 关闭加载动画，更新动态内容
     */
    public final void bindDynamicView() {
        // The whole bind sits in one try, and showContentView is its last step, so an exception
        // anywhere earlier is printed and the loading shimmer stays on screen.
        try {
            if (dynamic.users != null) {
                ImageLoaderHelper.loadWebpImageWithError(this, binding.avatar, dynamic.users.avatarUrl, R.mipmap.default_avatar, R.mipmap.default_avatar);
                binding.nickname.setText(dynamic.users.nickname);
            }

            //点赞数量
            binding.includeFooter.praiseButton.setLiked(dynamic.isPraise);
            binding.includeFooter.praiseButton.setRightTextNum(dynamic.praiseNum);

            //收藏状态
            binding.includeFooter.collectButton.setLiked(dynamic.isCollect);

            // The follow button is hidden for the user's own post or when the author is missing;
            // otherwise its state comes from the local FollowDao cache rather than from the post.
            if (dynamic.users == null || dynamic.users.uid == LoginManager.getInstance().getLoginUser().uid) {
                binding.follow.setVisibility(View.GONE);
            } else {
                binding.follow.setVisibility(View.VISIBLE);
                boolean isFollow = FollowDao.isFollowing(dynamic.users.uid);
                setFollowState(isFollow);
            }
            //填充数据
            if (dynamic.users != null) {
                // The birthday is handed to new Date as a millisecond timestamp and the tag shows
                // the computed age.
                binding.genderTagView.setText(String.valueOf(DateUtil.getAge(new Date(dynamic.users.birthday))));
            }
            // Only sex values 1 and 0 set an icon and color; any other value leaves the tag's
            // layout defaults.
            if (dynamic.users != null && dynamic.users.sex == 1) {
                binding.genderTagView.setIconResource(R.mipmap.ic_male);
                binding.genderTagView.setBackgroundColor(getResources().getColor(R.color.tag_view_color_male));
            } else if (dynamic.users != null && dynamic.users.sex == 0) {
                binding.genderTagView.setIconResource(R.mipmap.ic_female);
                binding.genderTagView.setBackgroundColor(getResources().getColor(R.color.tag_view_color_female));
            }

            // Hidden first and shown only when there is text, so a post with empty content
            // collapses the text view.
            binding.content.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(dynamic.content)) {
                binding.content.setVisibility(View.VISIBLE);
                binding.content.setText(dynamic.content);
            }

            binding.includeFooter.locationView.setVisibility(View.GONE);
            // The location line appears only when publicLocation is exactly 1.
            if (dynamic.publicLocation == 1) {
                binding.includeFooter.locationView.setVisibility(View.VISIBLE);
                binding.includeFooter.locationView.setText(dynamic.releaseAddressTitle);
            }
            binding.includeFooter.headerTip.setVisibility(View.GONE);

            //动态照片
            setupPictureList();
            // Called after every field is filled so the shimmer is swapped out only for a complete
            // view.
            showContentView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载照片
     */
    public final void setupPictureList() {
        try {
            // A new adapter replaces any previous one on each call; taps open the photo pager at
            // the tapped index.
            pictureAdapter = new PictureAdapter2(dynamic.pictures);
            binding.pictureRecyclerView.setAdapter(pictureAdapter);
            pictureAdapter.setOnItemClickListener((adapter12, view, position) -> onPhotoClick(adapter12, view, position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载动态评论
     */
    public final void setupCommentAdapter() {
        // Built once in loadIntentData before any comment request, so list callbacks and bus
        // handlers always have an adapter to add to. Rows react three ways: tap starts a reply,
        // long press opens the copy/delete/report menu, and child views handle avatar, reply area
        // and like.
        commentAdapter = new DynamicCommentAdapter(comments);
        commentAdapter.setEmptyView(createEmptyView());
        commentAdapter.setOnItemLongClickListener((adapter, view, position) -> onCommentLongClick(adapter, view, position));
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> onCommentChildClick(adapter, view, position));
        commentAdapter.setOnItemClickListener((adapter, view, position) -> onCommentClick(adapter, view, position));
        binding.commentRecyclerView.setAdapter(commentAdapter);
    }

    /**
     * 点击动态照片
     */
    private void onPhotoClick(BaseQuickAdapter adapter, View view, int position) {
        // The pager receives the whole post plus the tapped index as extras "dynamic" and
        // "position".
        Intent intent = new Intent(this, DynamicPhotoViewPagerPreviewActivity.class);
        intent.putExtra("dynamic", this.dynamic);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    /**
     * 点赞，取消操作，是否点赞。
     */
    public final void setCommentPraise(int position, boolean isPraise, int praiseNum) {
        // Called from the comment-praise bus handler and from CommentPraiseCallback's error path;
        // a position outside the data list throws and is only printed.
        try {
            // The model is always written. The button changes only while the row's view exists.
            commentAdapter.getData().get(position).isPraise = isPraise;
            commentAdapter.getData().get(position).praiseNum = praiseNum;
            LikeButton likeButton = (LikeButton) commentAdapter.getViewByPosition(position, R.id.praise_btn);
            if (likeButton != null) {
                likeButton.setLiked(isPraise);
                likeButton.setRightTextNum(praiseNum);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 复制，删除，操作
     */
    public final void showCommentMenu(final DynamicCommentModel comment) {
        if (comment == null) return;
        try {
            int type;
            String[] array;
            // Ownership picks the menu: the user's own comment offers copy and delete, anyone
            // else's offers copy and report. The type is carried into onCommentMenuClick to decide
            // what item 1 means.
            if (comment.users.uid == LoginManager.getInstance().getLoginUser().uid) {
                // 复制，删除
                type = 0;
                array = getResources().getStringArray(R.array.comment_items_01);
            } else {
                // 复制，举报
                type = 1;
                array = getResources().getStringArray(R.array.comment_items_02);
            }

            final int itemType = type;
            final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
            builder.setTitle(R.string.operating);
            builder.setItems(array,
                    (dialogInterface, i) -> onCommentMenuClick(comment, itemType, dialogInterface, i));
            builder.create().show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 复制指定文本到剪贴板
     */
    public final void copyText(final String text) {
        try {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                // The clipboard service lookup can return null, in which case nothing is copied
                // and no toast appears.
                ClipData clip = ClipData.newPlainText("Label", text);
                clipboard.setPrimaryClip(clip);
                ToastUtils2.showToastResId(R.string.copy_text_success);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 主页
     */
    public final void openUserHome(final int uid) {
        // The user's own uid opens MyHomeActivity with no extras; any other uid opens
        // UsersHomeActivity with it as "uid".
        if (uid == LoginManager.getInstance().getLoginUser().uid) {
            Intent intent = new Intent(this, MyHomeActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, UsersHomeActivity.class);
            intent.putExtra("uid", uid);
            startActivity(intent);
        }
    }

    /**
     * 设置关注
     */
    public final void setFollowState(final boolean isFollow) {
        // The activated state styles the button and the text switches between the followed and
        // follow strings.
        binding.follow.setActivated(isFollow);
        binding.follow.setText(getString(isFollow ? R.string.is_follow : R.string.follow));
    }

    /**
     * 加载空视图
     */
    public final View createEmptyView() {
        // Inflated against the list's parent for layout params but not attached, since the adapter
        // places it itself; the extra button is hidden so only the tip text shows.
        final View convertView = getLayoutInflater().inflate(R.layout.empty_view_04, (ViewGroup) binding.commentRecyclerView.getParent(), false);
        final TextView tv1 = convertView.findViewById(R.id.tv1);
        final TextView button = convertView.findViewById(R.id.button);
        tv1.setText(R.string.empty_tips_06);
        button.setVisibility(View.GONE);
        return convertView;
    }

    /**
     * 弹出删除对话框
     */
    public final void showDeleteDialog(final int type, final int id) {
        // The message is chosen from the type before the dialog is built; the id is only used for
        // comment deletes, the post delete reads dynamic.id later.
        final int tips;
        if (type == DELETE_COMMENT_TYPE) {
            tips = R.string.delete_dynamic_comment_dialog_tips;
        } else {
            tips = R.string.delete_dynamic_dialog_tips;
        }
        try {
            new OKBottomDialog(this).setMessage(getString(tips)).setCancelText(getString(R.string.cancel))
                    .setConfirmText(getString(R.string.ok)).setConfirmListener(v -> onDeleteDialogClick(type, id, v)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断触摸点是否在评论输入栏之外
     */
    public final boolean isTouchOutsideInput(final MotionEvent ev) {
        try {
            //获取view左上角坐标
            int[] location = {0, 0};
            // The bar's window coordinates are compared with the event's x and y using strict
            // bounds, so a touch exactly on an edge counts as outside. Example: top 1500 and
            // height 120 give bottom 1620; a touch at y 1600 inside the bar's width is inside, so
            // false is returned. Any exception also returns false, treating the touch as inside.
            binding.commentToolBar.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + binding.commentToolBar.getHeight();
            int width = binding.commentToolBar.getWidth();
            return !(ev.getX() > left && ev.getX() < left + width && ev.getY() > top && ev.getY() < bottom);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 发送评论
     */
    public final void postComment(final String text) {
        try {
            // Empty text does nothing. Non-empty text is trimmed and sent as a reply when
            // replyToComment is set, else as a top-level comment with an at-uid of 0. The input is
            // cleared as soon as the request starts, without waiting for its result.
            if (!TextUtils.isEmpty(text)) {
                if (replyToComment == null) {
                    //发送评论
                    new SendCommentCallback().request(dynamic.id, text.trim());
                } else {
                    //发送回复
                    new SendCommentReplyCallback().request(replyToComment.id, text.trim(), 0);
                }
                binding.commentToolBar.clearInput();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs before loadIntentData, so the click handlers read dynamic at tap time rather than now,
     * and see the post once it has been bound or fetched.
     */
    public final void setupListeners() {
        //加载更多
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        //键盘输入
        binding.commentToolBar.setCommentToolBarListener(new InputListener() {
            @Override
            public void onTextChanged(final String text) {
                // Whatever text the toolbar reports through this callback is passed straight to
                // postComment and sent.
                postComment(text);
            }

            @Override
            public void onAttachmentAdded(final InputMode mode) {
                // Falling back to DEFAULT mode drops the reply target, so the next send becomes a
                // top-level comment.
                if (mode == InputMode.DEFAULT) {
                    replyToComment = null;
                }
            }
        });

        binding.follow.setOnClickListener(v -> onFollowClick(v));
        binding.includeFooter.commentEdit.setOnClickListener(v -> onCommentEditClick(v));
        binding.includeFooter.praiseButton.setOnClickListener(v -> onPraiseClick(v));
        binding.includeFooter.collectButton.setOnClickListener(v -> onCollectClick(v));
        binding.avatar.setOnClickListener(v -> onAvatarClick(v));
    }

    private void showCommentKeyboard() {
        binding.commentToolBar.setModel(InputMode.KEYBOARD);
    }

    /**
     * Delete is made visible for the user's own post, private chat and report for anyone else's;
     * items are only ever set visible here, never hidden. It runs from onCreateOptionsMenu and
     * again after a fetched post arrives.
     */
    public final void updateMenuVisibility() {
        try {
            if (dynamic.users.uid == LoginManager.getInstance().getLoginUser().uid) {
                MenuItem delItem = optionsMenu.findItem(R.id.delete);
                delItem.setVisible(true);
            } else {
                MenuItem delItem = optionsMenu.findItem(R.id.private_chat);
                delItem.setVisible(true);
                MenuItem newsItem = optionsMenu.findItem(R.id.report);
                newsItem.setVisible(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The shimmer stops and fades out over 400 ms while the content root fades in over the same
     * 400 ms.
     */
    public final void showContentView() {
        binding.shimmer.shimmerView.stopShimmer();
        binding.shimmer.shimmerView.setVisibility(View.GONE);
        Animation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(400);
        binding.shimmer.shimmerView.startAnimation(animation);
        binding.rootLay.setVisibility(View.VISIBLE);
        animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(400);
        binding.rootLay.startAnimation(animation);

    }

    /**
     * Reads the extras "open_comment_input", "dynamic" and "dynamic_id". A passed post is bound at
     * once; otherwise an id above 0 triggers a fetch; with neither, no request is made and the
     * shimmer stays.
     */
    public final void loadIntentData() {
        try {
            comments = new ArrayList<>();
            openCommentInput = getIntent().getBooleanExtra("open_comment_input", false);
            dynamic = getIntent().getParcelableExtra("dynamic");
            dynamicId = getIntent().getIntExtra("dynamic_id", 0);
            setupCommentAdapter();
            if (dynamic != null) {
                bindDynamicView();
                // In both paths comment page 0 is requested right away; in the id path it runs
                // alongside the post fetch.
                new CommentListCallback().request(dynamic.id, page, pageSize);
            } else if (dynamicId > 0) {
                new DynamicFindCallback().request(dynamicId);
                new CommentListCallback().request(dynamicId, page, pageSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: the binding must exist before listeners are wired, and listeners before
        // data loading.
        super.onCreate(savedInstanceState);
        binding = ActivityDynamicDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupListeners();
        loadIntentData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is saved before updateMenuVisibility so that method can find its items.
        getMenuInflater().inflate(R.menu.dynamic_more_menu, menu);
        optionsMenu = menu;
        updateMenuVisibility();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            // Post deletion passes id 0 because onDeleteDialogClick uses dynamic.id for posts.
            if (id == R.id.delete) {
                showDeleteDialog(DELETE_DYNAMIC_TYPE, 0);
            } else if (id == R.id.report) {
                // reportType 0 and a cleared targetComment mark a post report for
                // onReportSelectEvent; reason list request uses 2 here and 3 for comment reports.
                reportType = 0;
                targetComment = null;
                new ReportCallback().request(2);
            } else if (id == R.id.private_chat) {
                Intent intent = new Intent(this, ChatActivity.class);
                intent.putExtra("to_account", dynamic.users.uid);
                // The chat screen receives the author's uid as "to_account".
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every item still goes through super and its return value is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        //输入栏展开时先收起
        InputMode mode = binding.commentToolBar.getModel();
        InputMode defaultMode = InputMode.DEFAULT;
        // Back first collapses an open input bar to DEFAULT; only a second press reaches the
        // normal back handling.
        if (mode != defaultMode) {
            binding.commentToolBar.setModel(defaultMode);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            binding.commentToolBar.clearEditFocus();
            // The flag is cleared so the keyboard opens on the first resume only; it is raised on
            // the main thread after a 500 ms delay.
            if (openCommentInput) {
                openCommentInput = false;
                new android.os.Handler().postDelayed(() -> showCommentKeyboard(), 500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //离开时隐藏软键盘
        if (binding.commentToolBar.getModel() != InputMode.DEFAULT) {
            binding.commentToolBar.clearInput();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so the check avoids registering twice;
        // unregistering happens in onDestroy, so events still arrive while the screen is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicCollectEvent(CollectEvent event) {
        DynamicCollectModel collect = event.collect;
        //更新收藏状态
        if (collect.dynamic_id == dynamic.id) {
            dynamic.isCollect = collect.isCollect;
            binding.includeFooter.collectButton.setLiked(dynamic.isCollect);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicPraiseEvent(DynamicItem event) {
        //点赞处理
        if (event.type == DynamicItem.DynamicType.DYNAMIC) {
            //更新动态点赞状态
            if (event.dynamicId == dynamic.id) {
                dynamic.isPraise = event.enabled;
                binding.includeFooter.praiseButton.setLiked(dynamic.isPraise);
                dynamic.praiseNum = event.commentCount;
                binding.includeFooter.praiseButton.setRightTextNum(dynamic.praiseNum);
            }
        } else if (event.type == DynamicItem.DynamicType.DYNAMIC_COMMENT) {
            //更新评论点赞状态
            if (comments != null && comments.size() > 0) {
                // The first comment with a matching id is updated through setCommentPraise, which
                // writes the model and any visible button.
                for (int i = 0; i < comments.size(); i++) {
                    if (comments.get(i).id == event.dynamicId) {
                        setCommentPraise(i, event.enabled, event.commentCount);
                        break;
                    }
                }
            }
        } else if (event.type == DynamicItem.DynamicType.DYNAMIC_COMMENT_REPLY) {
            // Only the reply's isPraise field changes and no row is redrawn here. The break leaves
            // the inner loop only, so scanning continues through later comments.
            if (comments != null && comments.size() > 0) {
                for (int i = 0; i < comments.size(); i++) {
                    List<DynamicCommentReplyModel> replys = comments.get(i).replyList;
                    if (replys != null && replys.size() > 0) {
                        for (int j = 0; j < replys.size(); j++) {
                            if (replys.get(j).id == event.dynamicId) {
                                comments.get(i).replyList.get(j).isPraise = event.enabled;
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    //添加调用
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCommentEvent(CommentEvent event) {
        // Comments posted from elsewhere are inserted at the top of the list.
        if (event.comment != null && comments != null) {
            //评论
            commentAdapter.addData(0, event.comment);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCommentReplyEvent(CommentReplyEvent event) {
        try {
            // The reply goes to the head of the matching comment's replyList, creating the list if
            // absent; the comment's replyNum is replaced by the count carried on the reply, then
            // that row is redrawn.
            if (event.reply != null && comments != null && comments.size() > 0) {
                for (int i = 0; i < comments.size(); i++) {
                    if (comments.get(i).id == event.reply.dynamicCommentId) {
                        //更新回复
                        if (comments.get(i).replyList != null) {
                            comments.get(i).replyList.add(0, event.reply);
                        } else {
                            List<DynamicCommentReplyModel> replyModels = new ArrayList<>();
                            replyModels.add(event.reply);
                            comments.get(i).replyList = replyModels;
                        }
                        //更新回复数量
                        comments.get(i).replyNum = event.reply.replyNum;
                        commentAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //删除调用
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteCommentEvent(CommentItem event) {
        try {
            //删除评论
            if (event.type == CommentItem.CommentType.COMMENT) {
                for (int i = 0; i < comments.size(); i++) {
                    if (comments.get(i).id == event.position) {
                        commentAdapter.remove(i);
                        break;
                    }
                }
            } else if (event.type == CommentItem.CommentType.COMMENT_REPLY) {
                //删除回复
                for (int i = 0; i < comments.size(); i++) {
                    // For a reply deletion the whole comment is swapped for event.comment; without
                    // one, the loop keeps scanning and nothing changes.
                    if (comments.get(i).id == event.position) {
                        //更新回复数量
                        if (event.comment != null) {
                            comments.set(i, event.comment);
                            commentAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowChangeEvent(FollowEvent event) {
        try {
            // The button changes only when the followed uid is this post's author.
            if (event.follow.uid == dynamic.users.uid) {
                setFollowState(event.follow.isFollow);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onCommentEditClick(View view) {
        binding.commentToolBar.setModel(InputMode.KEYBOARD);
    }

    private void onPraiseClick(View view) {
        int praiseNum;
        // The new count comes from dynamic.praiseNum, the last confirmed value. Example: praiseNum
        // 5 and not liked shows 6 and liked at once; if the request fails the error path restores
        // 5.
        if (!binding.includeFooter.praiseButton.getLiked()) {
            praiseNum = dynamic.praiseNum + 1;
        } else {
            praiseNum = dynamic.praiseNum - 1;
        }
        //更新数量
        binding.includeFooter.praiseButton.setRightTextNum(praiseNum);
        //设置状态
        binding.includeFooter.praiseButton.setLiked(!binding.includeFooter.praiseButton.getLiked());
        // Constructing PraiseCallback disables the button until a result or error re-enables it.
        new PraiseCallback().request(dynamic.id);
    }

    private void onCollectClick(View view) {
        //设置状态
        binding.includeFooter.collectButton.setLiked(!binding.includeFooter.collectButton.getLiked());
        new CollectCallback().request(dynamic.id);
    }

    /**
     * 点击评论：回复该评论
     */
    private void onCommentClick(BaseQuickAdapter adapter, View view, int position) {
        DynamicCommentModel comment = (DynamicCommentModel) adapter.getItem(position);
        binding.commentToolBar.setModel(InputMode.KEYBOARD);
        // Set after the mode change: its listener keeps the reply target only outside DEFAULT.
        replyToComment = comment;
        // The hint names the author of the comment being replied to.
        binding.commentToolBar.setEditTextHint(getString(R.string.comment_reply_hint_format, comment.users.nickname));
    }

    private boolean onCommentLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Returning true consumes the long press so no row click follows.
        DynamicCommentModel comment = (DynamicCommentModel) adapter.getItem(position);
        showCommentMenu(comment);
        return true;
    }

    private void onCommentChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            DynamicCommentModel comment = (DynamicCommentModel) adapter.getItem(position);
            LikeButton likeButton;
            if (comment != null) {
                final int id = view.getId();
                // Avatar opens the commenter's home, the reply areas open the comment detail
                // screen, and the like button toggles the comment's praise.
                if (id == R.id.avatar) {
                    openUserHome(comment.users.uid);
                } else if (id == R.id.reply_lay || id == R.id.comment_reply_root_lay) {
                    //跳转评论回复详情
                    Intent intent = new Intent(this, DynamicCommentDetailActivity.class);
                    intent.putExtra("dynamic_comment", comment);
                    startActivity(intent);
                } else if (id == R.id.praise_btn) {
                    //点赞评论和取消评论
                    likeButton = (LikeButton) view;
                    int praiseNum;
                    // The button is updated from the comment model, which stays unchanged until
                    // the praise event arrives; that lets the error path restore the button from
                    // the model.
                    if (!comment.isPraise) {
                        praiseNum = comment.praiseNum + 1;
                    } else {
                        praiseNum = comment.praiseNum - 1;
                    }
                    likeButton.setRightTextNum(praiseNum);
                    //设置状态
                    likeButton.setLiked(!comment.isPraise);
                    new CommentPraiseCallback(position, likeButton).request(comment.id);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        //滑动加载
        page += 1;
        new CommentListCallback().request(dynamic.id, page, pageSize);
    }

    private void onFollowClick(View view) {
        //关注
        new FollowCallback().request(dynamic.users.uid);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked. When a touch outside the bar closes an open keyboard or
        // bar, false is returned and the touch is not dispatched, so that tap only closes the
        // input.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isTouchOutsideInput(ev)) {
                //触摸地方不是评论区
                if (KeyboardUtils.isSoftInputVisible(this) || binding.commentToolBar.getModel() != InputMode.DEFAULT) {
                    binding.commentToolBar.clearInput();
                    return false;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void onCommentMenuClick(final DynamicCommentModel comment, final int type, final DialogInterface dialogInterface, final int which) {
        // Item 0 copies in both menus. Item 1 reports when the comment belongs to someone else
        // (type 1) and deletes otherwise.
        if (which == 0) {
            copyText(comment.content);
        } else if (which == 1 && type == 1) {
            //举报
            reportType = 1;
            targetComment = comment;
            new ReportCallback().request(3);
        } else if (which == 1) {
            showDeleteDialog(DELETE_COMMENT_TYPE, comment.id);
        }
        // The menu is dismissed after every choice, including unknown indexes.
        dialogInterface.dismiss();
    }

    private void onDeleteDialogClick(final int type, final int id, final View v) {
        // Post deletion ignores id and uses dynamic.id; comment deletion uses the id given to the
        // dialog.
        if (type == DELETE_DYNAMIC_TYPE) {
            new DeleteDynamicCallback().request(dynamic.id);
        } else if (type == DELETE_COMMENT_TYPE) {
            new DeleteCommentCallback().request(id);
        }
    }

    private void onAvatarClick(View view) {
        openUserHome(dynamic.users.uid);
    }

    //举报
    public int reportType = 0;
    /**
     * Given to the reason sheet and checked on ReportEvent, so only selections carrying this code
     * trigger a report here.
     */
    public final int reportRequestCode = 1007;
    public DynamicCommentModel targetComment;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportSelectEvent(ReportEvent event) {
        // Reporting takes two steps: ReportCallback loads reasons and opens the sheet, the sheet
        // posts a ReportEvent, and this handler sends the actual report for the post or the
        // remembered comment depending on reportType.
        if (event.requestCode == reportRequestCode && event.report != null) {
            //动态举报
            if (reportType == 0 && dynamic != null) {
                new ReportDynamicCallback().request(event.report.id, dynamic.id);
            }//评论举报
            else if (reportType == 1 && targetComment != null) {
                new ReportCommentCallback().request(event.report.id, targetComment.id, 0);
            }
        }
    }

    public final void openReportDialog(List<ReportModel> list) {
        // A null or empty reason list opens nothing and shows no message.
        if (list != null && list.size() > 0) {
            ReportBottomSheetDialogFragment.newInstance(list, reportRequestCode).show(getSupportFragmentManager(), "dialog");
        }
    }

    /**
     * Non-static because it calls the activity's openReportDialog.
     */
    public class ReportCallback extends ReportRequest {

        @Override
        public void onPostExecute(final List<ReportModel> result) {
            openReportDialog(result);
        }

        @Override
        public void onErrorResult(final ErrorResult errorResult) {
            ToastUtils2.showToast(errorResult.msg);
        }
    }

    public static class ReportDynamicCallback extends ReportDynamicRequest {

        @Override
        public void onPostExecute(final Boolean result) {
            // A false result shows nothing; only true shows the success toast.
            if (result) {
                ToastUtils2.showToastResId(R.string.report_success);
            }
        }

        @Override
        public void onErrorResult(final ErrorResult errorResult) {
            ToastUtils2.showToast(errorResult.msg);
        }
    }

    public static class ReportCommentCallback extends ReportDynamicCommentRequest {

        @Override
        public void onPostExecute(final Boolean result) {
            if (result) {
                ToastUtils2.showToastResId(R.string.report_success);
            }
        }

        @Override
        public void onErrorResult(final ErrorResult errorResult) {
            ToastUtils2.showToast(errorResult.msg);
        }
    }

    public class DynamicFindCallback extends DynamicFindRequest {

        @Override
        public void onPostExecute(final DynamicModel baseModel) {
            // The fetched post replaces dynamic, then the full view is bound and the menu
            // re-evaluated against its author.
            try {
                dynamic = baseModel;
                refreshDynamicView(DynamicDetailActivity.this);
                updateMenuVisibility();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onErrorResult(final ErrorResult errorResult) {
            ToastUtils2.showToast(errorResult.msg);
        }
    }

    /**
     * Static forwarders that let nested callbacks reach instance methods and the page field.
     */
    public static void refreshDynamicView(DynamicDetailActivity mine) {
        mine.bindDynamicView();
    }

    public static int getPage(DynamicDetailActivity mine) {
        return mine.page;
    }

    public static void updateCommentPraise(DynamicDetailActivity mine, int position, boolean is, int praiseNum) {
        mine.setCommentPraise(position, is, praiseNum);
    }

    public static class FollowCallback extends FollowRequest {

        @Override
        public void onPostExecute(final FollowModel followModel) {
            // The result is saved to FollowDao before being posted, so later binds read the same
            // state; onFollowChangeEvent then updates the button.
            if (followModel != null) {
                FollowDao.saveFollow(followModel);
                EventBus.getDefault().post(new FollowEvent(followModel));
            }
        }

        @Override
        public void onErrorResult(final ErrorResult errorResult) {
            ToastUtils2.showToast(errorResult.msg);
        }
    }

    public class SendCommentCallback extends SendDynamicCommentRequest {

        @Override
        public Call request(final int dynamicId, final String content) {
            // The loading dialog opens before the request is sent; success dismisses it after 200
            // ms, an error dismisses it at once.
            LoadingManager.getInstance().showLoadingRes(DynamicDetailActivity.this, R.string.dialog_request_submit);
            return super.request(dynamicId, content);
        }

        @Override
        public void onPostExecute(final DynamicCommentModel dynamicComment) {
            LoadingManager.getInstance().dismissDelayed(200);
            if (dynamicComment != null) {
                // A new comment is inserted at the top of this screen directly, not through the
                // bus.
                commentAdapter.addData(0, dynamicComment);
            }
        }

        @Override
        public void onErrorResult(final ErrorResult errorResult) {
            LoadingManager.getInstance().dismissDialog();
            ToastUtils2.showToast(errorResult.msg);
        }
    }


    public class SendCommentReplyCallback extends SendDynamicCommentReplyRequest2 {

        @Override
        public Call request(final int dynamicId, final String content, final int atUid) {
            LoadingManager.getInstance().showLoadingRes(DynamicDetailActivity.this, R.string.dialog_request_submit);
            return super.request(dynamicId, content, atUid);
        }

        @Override
        public void onPostExecute(final DynamicCommentReplyModel dynamicCommentReply) {
            try {
                LoadingManager.getInstance().dismissDelayed(200);
                if (dynamicCommentReply != null) {
                    // The reply is applied through the bus, so onAddCommentReplyEvent and any
                    // other subscriber see it.
                    EventBus.getDefault().post(new CommentReplyEvent(dynamicCommentReply));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onErrorResult(final ErrorResult errorResult) {
            LoadingManager.getInstance().dismissDialog();
            ToastUtils2.showToast(errorResult.msg);
        }
    }


    public class DeleteDynamicCallback extends DeleteDynamicRequest {

        @Override
        public void onPostExecute(final Boolean result) {
            if (result) {
                // The deleted post's id is posted in a PositionEvent before this screen finishes.
                EventBus.getDefault().post(new PositionEvent(dynamic.id));
                ToastUtils2.showToastResId(R.string.delete_dynamic_success);
                finish();
            }
        }

        @Override
        public void onErrorResult(final ErrorResult errorResult) {
            ToastUtils2.showToast(errorResult.msg);
        }
    }

    public static class DeleteCommentCallback extends DynamicCommentDeleteRequest {

        @Override
        public void onPostExecute(final Integer result) {
            // The result is treated as the deleted comment's id; null or 0 means nothing is
            // removed.
            if (result != null && result != 0) {
                ToastUtils2.showToastResId(R.string.delete_success);
                EventBus.getDefault().post(new CommentItem(result, 0, 0, null, CommentItem.CommentType.COMMENT));
            }
        }

        @Override
        public void onErrorResult(final ErrorResult errorResult) {
            ToastUtils2.showToast(errorResult.msg);
        }
    }

    public class PraiseCallback extends DynamicPraiseRequest {

        public PraiseCallback() {
            // Disabled before the request starts; both callbacks re-enable it, which blocks
            // overlapping praise requests.
            binding.includeFooter.praiseButton.setEnabled(false);
        }

        @Override
        public void onPostExecute(final DynamicPraiseModel res) {
            binding.includeFooter.praiseButton.setEnabled(true);
            if (res != null) {
                // Only isPraise is stored here; praiseNum is updated when the posted DYNAMIC event
                // comes back to onDynamicPraiseEvent.
                dynamic.isPraise = res.isPraise;

                //刷新状态
                if (binding.includeFooter.praiseButton.getLiked() != res.isPraise) {
                    binding.includeFooter.praiseButton.setLiked(res.isPraise);
                }
                EventBus.getDefault().post(new DynamicItem(DynamicItem.DynamicType.DYNAMIC, res.dynamicId, res.isPraise, res.praiseNum, res.toUsersPraiseNum, res.toUid, true));
            }
        }

        @Override
        public void onErrorResult(final ErrorResult errorResult) {
            try {
                ToastUtils2.showToast(errorResult.msg);
                //点赞失败就还原状态
                binding.includeFooter.praiseButton.setEnabled(true);
                // Restores the button to the last confirmed model values, undoing the optimistic
                // change made in onPraiseClick.
                binding.includeFooter.praiseButton.setLiked(dynamic.isPraise);
                binding.includeFooter.praiseButton.setRightTextNum(dynamic.praiseNum);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class CollectCallback extends DynamicCollectRequest {

        public CollectCallback() {
            binding.includeFooter.collectButton.setEnabled(false);
        }

        @Override
        public void onPostExecute(final DynamicCollectModel res) {
            binding.includeFooter.collectButton.setEnabled(true);
            if (res != null) {
                // The confirmed state is stored and broadcast, and onDynamicCollectEvent applies
                // it again for this post.
                dynamic.isCollect = res.isCollect;
                //刷新状态
                if (binding.includeFooter.collectButton.getLiked() != res.isCollect) {
                    binding.includeFooter.collectButton.setLiked(res.isCollect);
                }

                EventBus.getDefault().post(new CollectEvent(res));
            }
        }

        @Override
        public void onErrorResult(final ErrorResult errorResult) {
            ToastUtils2.showToast(errorResult.msg);
            binding.includeFooter.collectButton.setLiked(dynamic.isCollect);
            binding.includeFooter.collectButton.setEnabled(true);
        }
    }

    public class CommentPraiseCallback extends DynamicCommentPraiseRequest {
        /**
         * Row index captured at tap time; the error path rereads the comment at this index to
         * restore the button.
         */
        public int position;
        public LikeButton likeButton;

        public CommentPraiseCallback(int position, LikeButton likeButton) {
            this.position = position;
            this.likeButton = likeButton;
            this.likeButton.setEnabled(false);
        }

        @Override
        public void onPostExecute(final DynamicCommentPraiseModel res) {
            if (res != null) {
                // On success the button is updated through the bus, where the comment is found by
                // id rather than by position.
                EventBus.getDefault().post(new DynamicItem(DynamicItem.DynamicType.DYNAMIC_COMMENT, res.commentId, res.isPraise, res.praiseNum, res.toUsersPraiseNum, res.toUid, true));
            }
            likeButton.setEnabled(true);
        }

        @Override
        public void onErrorResult(final ErrorResult errorResult) {
            try {
                ToastUtils2.showToast(errorResult.msg);
                //点赞失败就还原状态
                likeButton.setEnabled(true);
                DynamicCommentModel comment = commentAdapter.getData().get(position);
                if (comment != null) {
                    updateCommentPraise(DynamicDetailActivity.this, position, comment.isPraise, comment.praiseNum);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class CommentListCallback extends DynamicCommentListRequest {

        @Override
        public Call request(final int dynamicId, final int page, final int pageSize) {
            // A request for page 1 disables load-more before sending; the page 0 request leaves it
            // unchanged.
            if (page == 1) {
                binding.refreshLayout.setEnableLoadMore(false);
            }
            return super.request(dynamicId, page, pageSize);
        }

        @Override
        public void onPostExecute(final List<DynamicCommentModel> list) {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
            // Example: a full page of 20 adds rows and keeps load-more on; 7 items are added and
            // load-more turns off; an empty or null list turns it off with nothing added.
            if (list != null && list.size() > 0) {
                binding.refreshLayout.setEnableLoadMore(true);
                commentAdapter.addData(list);
                if (list.size() < pageSize) {
                    binding.refreshLayout.setEnableLoadMore(false);
                }
            } else {
                binding.refreshLayout.setEnableLoadMore(false);
            }
        }

        @Override
        public void onErrorResult(final ErrorResult errorResult) {
            // Only load-more pages close the load-more footer on error and step the page back.
            // Page 0 failures only show the toast.
            if (DynamicDetailActivity.getPage(DynamicDetailActivity.this) > 0) {
                page -= 1;
                binding.refreshLayout.finishLoadMore(false);
            }
            ToastUtils2.showToast(errorResult.msg);
        }
    }

}
