/*
 * Turns taps on a list of posts into navigation, optimistic like and collect toggles, a
 * more-options menu, and report and delete requests. Child clicks branch on the tapped view's id,
 * and the more menu feeds onMoreMenuItemClick, which opens chat, starts the report flow or asks
 * for delete confirmation. Reporting runs in order: the report menu item stores reportTarget and
 * fetches reasons, ReportListCallback shows the reason sheet, and submitReport later sends the
 * chosen reason for that stored post. Network results come back through the nested request
 * subclasses, which re-enable buttons, show toasts and post EventBus events rather than editing
 * the adapter.
 */
package app.dynamic.ui;

import androidx.annotation.NonNull;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.library.ui.dialog.OKBottomDialog;
import com.belvinex.shejiao.activity.ChatActivity;
import com.belvinex.shejiao.activity.DynamicDetailActivity;
import com.belvinex.shejiao.activity.LocationMapActivity;
import com.belvinex.shejiao.activity.MyHomeActivity;
import com.belvinex.shejiao.activity.RecommendFollowActivity;
import com.belvinex.shejiao.activity.UsersHomeActivity;
import com.belvinex.shejiao.fragment.ReportBottomSheetDialogFragment;
import com.belvinex.shejiao.model.DynamicCollectModel;
import com.belvinex.shejiao.model.DynamicModel;
import com.belvinex.shejiao.model.DynamicPraiseModel;
import com.belvinex.shejiao.model.MapInfoModel;
import com.belvinex.shejiao.model.ReportModel;
import com.belvinex.shejiao.net.DeleteDynamicRequest;
import com.belvinex.shejiao.net.DynamicCollectRequest;
import com.belvinex.shejiao.net.DynamicPraiseRequest;
import com.belvinex.shejiao.net.ReportDynamicRequest;
import com.belvinex.shejiao.net.ReportRequest;
import com.belvinex.shejiao.net.base.ErrorResult;
import com.belvinex.shejiao.ui.widget.LikeButton;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import app.event.CollectEvent;
import app.event.DynamicItem;
import app.event.PositionEvent;

import account.AppConfigManager;
import account.LoginManager;

import org.greenrobot.eventbus.EventBus;

import util.ToastUtils2;

/**
 * Click handler for a list of DynamicModel items. Child-view clicks (avatar, buttons, "more" menu)
 * go to onItemChildClick and whole-item clicks go to onItemClick. Every handler swallows exceptions, so a bad
 * position or item is logged and ignored.
 */
public class DynamicListHandler implements OnItemClickListener, OnItemChildClickListener {
    /**
     * Post chosen from the report menu item and read by submitReport. Nothing in this class clears
     * it after a report is sent, so a later submitReport without a new menu choice reports the
     * same post again.
     */
    public DynamicModel reportTarget;
    public final FragmentActivity activity;
    /**
     * Read by PraiseCallback and DeleteDynamicCallback to look an item up again by position when a
     * response arrives.
     */
    public final BaseQuickAdapter<DynamicModel, BaseViewHolder> adapter;
    /**
     * Passed unchanged to ReportBottomSheetDialogFragment.newInstance when the reason sheet is
     * shown.
     */
    public final int reportType;

    public DynamicListHandler(FragmentActivity activity, RecyclerView recyclerView, BaseQuickAdapter<DynamicModel, BaseViewHolder> adapter, int reportType) {
        this.activity = activity;
        this.adapter = adapter;
        this.reportType = reportType;
    }

    /**
     * Runs when the confirmation dialog's OK is tapped. The item is stored as the callback's
     * target, so the success handler posts this post's id even if list positions have moved by
     * then.
     */
    private void onDeleteConfirmed(int p, DynamicModel item, View view) {
        DeleteDynamicCallback callback = new DeleteDynamicCallback(p);
        callback.target = item;
        callback.request(item.id);
    }

    /**
     * Handles a more-menu choice for the item captured when the menu was built. The size check
     * skips the action if the list has shrunk to p items or fewer since then; for example, with p
     * = 3 and only 3 items left, nothing happens. Returns false for every choice.
     */
    private boolean onMoreMenuItemClick(BaseQuickAdapter data, int p, DynamicModel item, MenuItem menuItem) {
        try {
            data.getData();
            if (data.getData().size() > p) {
                int id = menuItem.getItemId();

                if (id == R.id.private_chat) {
                    Intent intent = new Intent(activity, ChatActivity.class);
                    intent.putExtra("to_account", item.users.uid);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                } else if (id == R.id.report) {
                    // Must be set before the request, because submitReport reads it once a reason
                    // is picked from the sheet that ReportListCallback opens.
                    reportTarget = item;
                    new ReportListCallback().request(2);
                } else if (id == R.id.delete) {
                    // Delete needs an explicit OK. The lambda keeps p and item from this menu, so
                    // the callback targets the post the menu was opened on.
                    new OKBottomDialog(activity).setContent(activity.getString(R.string.delete_dynamic_dialog_tips)).setCancelText(activity.getString(R.string.cancel)).setOkText(activity.getString(R.string.ok)).setOnOkClickListener((view) -> onDeleteConfirmed(p, item, view)).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Second half of the report flow: model supplies the reason id and reportTarget supplies the
     * post id. If no post was chosen yet, nothing is sent.
     */
    public void submitReport(ReportModel model) {
        if (reportTarget != null) {
            new ReportDynamicCallback().request(model.id, reportTarget.id);
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter data, @NonNull View view, int p) {
        try {
            // getItemOrNull yields null for a position outside the data, which skips every branch.
            DynamicModel item = (DynamicModel) data.getItemOrNull(p);
            Intent intent = new Intent();
            if (item != null) {
                switch (view.getId()) {
                    case R.id.avatar:
                    case R.id.nickname:
                        // The null check keeps a logged-out user on the other-user path. Only the
                        // signed-in user's own post opens MyHomeActivity, which gets no uid extra.
                        if (LoginManager.getInstance().getLoginUser() != null && item.users.uid == LoginManager.getInstance().getLoginUser().uid) {
                            intent.setClass(activity, MyHomeActivity.class);
                            activity.startActivity(intent);
                        } else {
                            intent.setClass(activity, UsersHomeActivity.class);
                            intent.putExtra("uid", item.users.uid);
                            activity.startActivity(intent);
                        }
                        break;
                    case R.id.collect_btn:
                        LikeButton collectBtn = (LikeButton) view;
                        // Optimistic toggle before the request; CollectCallback flips it back if
                        // the request fails.
                        collectBtn.setLiked(!collectBtn.getLiked());
                        new CollectCallback(collectBtn).request(item.id);
                        break;
                    case R.id.comment_btn:
                        // Only items with multiType 0 open the detail screen with the comment
                        // input requested; other types ignore the tap.
                        if (item.multiType == 0) {
                            intent.setClass(activity, DynamicDetailActivity.class);
                            intent.putExtra("dynamic", item);
                            intent.putExtra("open_comment_input", true);
                            activity.startActivity(intent);
                        }
                        break;
                    case R.id.location:
                        // The map screen opens only when the app config holds a non-empty map key;
                        // otherwise the tap does nothing.
                        if (!TextUtils.isEmpty(AppConfigManager.getInstance().getAppInfo().getAmapAppkey())) {
                            MapInfoModel mapInfo = new MapInfoModel();
                            mapInfo.latitude = item.latitude;
                            mapInfo.longitude = item.longitude;
                            mapInfo.title = item.releaseAddressTitle;
                            mapInfo.address = item.releaseAddress;

                            intent.setClass(activity, LocationMapActivity.class);
                            intent.putExtra("location", mapInfo);
                            activity.startActivity(intent);
                        }
                        break;
                    case R.id.more:
                        // For items with multiType 1, the more button opens the recommend-follow
                        // list instead of the options menu.
                        if(item.multiType == 1){
                            intent.setClass(activity, RecommendFollowActivity.class);
                            activity.startActivity(intent);
                        }else {
                            showMoreMenu(data, view, p);
                        }
                        break;
                    case R.id.praise_btn:
                        LikeButton praiseBtn = (LikeButton) view;
                        // Shows the expected count before the server replies. With praiseNum 5 and
                        // isPraise true, the button shows 4 and turns unliked; with isPraise
                        // false, it shows 6 and turns liked. The item model is not changed here.
                        int num = item.isPraise ? item.praiseNum - 1 : item.praiseNum + 1;
                        praiseBtn.setRightTextNum(num);
                        praiseBtn.setLiked(!item.isPraise);
                        new PraiseCallback(p, praiseBtn).request(item.id);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter data, @NonNull View view, int p) {
        try {
            DynamicModel item = (DynamicModel) data.getItemOrNull(p);
            // Whole-item taps open the detail screen only for multiType 0 items, without the
            // comment-input flag that the comment button sets.
            if (item != null && item.multiType == 0) {
                Intent intent = new Intent(activity, DynamicDetailActivity.class);
                intent.putExtra("dynamic", item);
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showMoreMenu(BaseQuickAdapter<DynamicModel, BaseViewHolder> data, View view, int p) {
        try {
            DynamicModel item = data.getItemOrNull(p);
            if (item != null) {
                // Applied to the activity before the PopupMenu is built, so the menu is created
                // under that style.
                activity.setTheme(R.style.PopMenu);
                PopupMenu popupMenu = new PopupMenu(activity, view);
                popupMenu.getMenuInflater().inflate(R.menu.dynamic_more_menu, popupMenu.getMenu());
                // The post's owner gets the delete entry. Anyone else, including a logged-out
                // user, gets private chat and report.
                if (LoginManager.getInstance().getLoginUser() != null && item.users.uid == LoginManager.getInstance().getLoginUser().uid) {
                    popupMenu.getMenu().findItem(R.id.delete).setVisible(true);
                } else {
                    popupMenu.getMenu().findItem(R.id.private_chat).setVisible(true);
                    popupMenu.getMenu().findItem(R.id.report).setVisible(true);
                }


                popupMenu.show();

                // The listener is attached after show(), which still works because choices arrive
                // only once the user taps an entry.
                popupMenu.setOnMenuItemClickListener((MenuItem menuItem) -> onMoreMenuItemClick(data, p, item, menuItem));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showReportDialog(List<ReportModel> list) {
        try {
            // A null or empty reason list shows no sheet.
            if (list != null && list.size() > 0) {
                ReportBottomSheetDialogFragment dialog = ReportBottomSheetDialogFragment.newInstance(list, reportType);
                dialog.show(activity.getSupportFragmentManager(), "dialog");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static, so it uses no handler state. A false result shows nothing, and errors show the
     * server message.
     */
    public static class ReportDynamicCallback extends ReportDynamicRequest {

        @Override
        public void onPostExecute(Boolean aBoolean) {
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
     * Inner class so the error path can reach the adapter by position. The constructor disables
     * the button, which stays disabled until a success or error response re-enables it.
     */
    public class PraiseCallback extends DynamicPraiseRequest{
        public LikeButton button;
        public int position;

        public PraiseCallback(int position, LikeButton button) {
            super();
            this.position = position;
            this.button = button;
            button.setEnabled(false);
        }
        @Override
        public void onPostExecute(DynamicPraiseModel model) {
            // On success, the server's praise state and counts are broadcast with the last flag
            // set to true. A null model posts nothing, and the button is re-enabled either way.
            if(model != null) {
                EventBus.getDefault().post(new DynamicItem(DynamicItem.DynamicType.DYNAMIC, model.dynamicId, model.isPraise, model.praiseNum, model.toUsersPraiseNum, model.toUid, true));
            }
            button.setEnabled(true);
        }
        @Override
        public void onErrorResult(ErrorResult errorResult) {
            try {
                ToastUtils2.showToast(errorResult.msg);
                button.setEnabled(true);
                // Post the item's unchanged praise state so the optimistic UI update is reverted
                DynamicModel item = adapter.getItemOrNull(position);
                if (item != null) {
                    EventBus.getDefault().post(new DynamicItem(DynamicItem.DynamicType.DYNAMIC, item.id, item.isPraise, item.praiseNum, 0, 0, false));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static because it only needs the button. The request is made after onItemChildClick has
     * already flipped the liked state.
     */
    public static class CollectCallback extends DynamicCollectRequest {
        public LikeButton button;
        public CollectCallback(LikeButton button) {
            super();
            this.button = button;
            button.setEnabled(false);
        }
        @Override
        public void onPostExecute(DynamicCollectModel model) {
            button.setEnabled(true);
            if(model != null) {
                EventBus.getDefault().post(new CollectEvent(model));
            }
        }
        @Override
        public void onErrorResult(ErrorResult errorResult) {
            ToastUtils2.showToast(errorResult.msg);
            // Undoes the optimistic flip from onItemChildClick, returning the button to the state
            // it had before the tap.
            button.setLiked(!button.getLiked());
            button.setEnabled(true);
        }
    }

    /**
     * Inner class so its result can reach showReportDialog on this handler.
     */
    public class ReportListCallback extends ReportRequest {
        public ReportListCallback() {
            super();
        }
        @Override
        public void onPostExecute(List<ReportModel> dataList) {
            showReportDialog(dataList);
        }
        @Override
        public void onErrorResult(ErrorResult errorResult) {
            ToastUtils2.showToast(errorResult.msg);
        }
    }

    /**
     * On success, posts the id of the post the delete was sent for, falling back to the item at the
     * captured position. The list itself is not changed here.
     */
    public class DeleteDynamicCallback extends DeleteDynamicRequest {
        /**
         * Position at confirmation time, used only when target is null.
         */
        public int position;
        public DynamicModel target;

        public DeleteDynamicCallback(int position) {
            super();
            this.position = position;
        }

        @Override
        public void onPostExecute(Boolean data) {
            if (data) {
                DynamicModel item = target != null ? target : adapter.getItemOrNull(position);
                if (item != null) {
                    EventBus.getDefault().post(new PositionEvent(item.id));
                }
                ToastUtils2.showToastResId(R.string.delete_dynamic_success);
            }
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            ToastUtils2.showToast(errorResult.msg);
        }
    }
}
