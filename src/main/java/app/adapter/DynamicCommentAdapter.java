/*
 * Binds comment rows, each with the author's avatar, name and gender-age tag, the like state and
 * count, the time, and a preview of replies. convert fills the comment row and then calls
 * addReplies, which rebuilds the reply container from scratch with at most the configured number
 * of replies. Clicks on the avatar, reply area, reply container and like button are registered as
 * child clicks. Each inflated reply row forwards its tap to the container, so every reply reports
 * the same child-click id.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.DynamicCommentModel;
import com.belvinex.shejiao.model.DynamicCommentReplyModel;
import com.belvinex.shejiao.ui.widget.LikeButton;
import com.belvinex.shejiao.ui.widget.TagView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import account.ConfigManager;
import app.util2.DateUtil;
import app.util2.ImageLoaderHelper;

/**
 * 动态评论适配器
 */
public class DynamicCommentAdapter extends BaseQuickAdapter<DynamicCommentModel, BaseViewHolder> {

    public DynamicCommentAdapter(@Nullable List<DynamicCommentModel> data) {
        super(R.layout.item_dynamic_comment, data);
        // These ids are reported through the adapter's child-click listener. Reply rows inflated
        // later are not registered, so they forward their taps to reply_lay instead.
        addChildClickViewIds(R.id.avatar, R.id.comment_reply_root_lay, R.id.reply_lay, R.id.praise_btn);

    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DynamicCommentModel item) {
        try {
            CircleImageView avatar = helper.getView(R.id.avatar);
            TextView nickname = helper.getView(R.id.nickname);
            TextView content = helper.getView(R.id.content);
            TagView genderTag = helper.getView(R.id.gender_age_tagview);
            LinearLayout replyRootLay = helper.getView(R.id.comment_reply_root_lay);
            TextView replyNum = helper.getView(R.id.comment_reply_num);
            LikeButton praiseBtn = helper.getView(R.id.praise_btn);
            LinearLayout replyLay = helper.getView(R.id.reply_lay);
            TextView time = helper.getView(R.id.time);
            praiseBtn.setLiked(item.isPraise);
            praiseBtn.setRightTextNum(item.praiseNum);
            // item.users must be non-null, or the exception is swallowed and the row keeps its
            // recycled content. An empty url shows the default avatar.
            String avatarUrl = item.users.avatarUrl;
            if (!TextUtils.isEmpty(avatarUrl)) {
                ImageLoaderHelper.loadWebpImageWithError(getContext(), avatar, avatarUrl, R.mipmap.default_avatar, R.mipmap.default_avatar);
            } else {
                ImageLoaderHelper.loadResImage(getContext(), avatar, R.mipmap.default_avatar);
            }
            nickname.setText(item.users.nickname);
            content.setText(item.content);
            time.setText(com.blankj.utilcode.util.TimeUtils.millis2String(item.createTime, "MM-dd HH:mm"));
            // birthday is epoch milliseconds; the number that DateUtil.getAge returns for that
            // date becomes the tag text.
            genderTag.setText(String.valueOf(DateUtil.getAge(new Date(item.users.birthday))));
            // sex 1 gets the male icon and color and 0 gets the female ones. Any other value
            // changes neither, so a recycled row keeps its previous gender styling.
            if (item.users.sex == 1) {
                genderTag.setIconResource(R.mipmap.ic_male);
                genderTag.setBackgroundColor(getContext().getResources().getColor(R.color.tag_view_color_male));
            } else if (item.users.sex == 0) {
                genderTag.setIconResource(R.mipmap.ic_female);
                genderTag.setBackgroundColor(getContext().getResources().getColor(R.color.tag_view_color_female));
            }
            // Replies are hidden on bind, and shown with their count when the comment has any.
            replyRootLay.setVisibility(View.GONE);
            if (item.replyList != null && item.replyList.size() > 0) {
                replyRootLay.setVisibility(View.VISIBLE);
                // The header shows replyNum, the total count, while the list below is capped by
                // the config. For example, replyNum 12 with a limit of 3 shows "12" above three
                // reply rows.
                replyNum.setText(getContext().getString(R.string.comment_reply_num_format, String.valueOf(item.replyNum)));
                addReplies(item.replyList, replyLay);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The comment list must be non-null. The container passed in is cleared and then refilled with
     * one inflated reply row per reply, in list order, until the configured limit is reached.
     */
    public final void addReplies(List<DynamicCommentReplyModel> comment, LinearLayout replyRootLay) {
        try {
            // 先清除自己
            replyRootLay.removeAllViews();

            for (int i = 0; i < comment.size(); i++) {
                // 超过配置的最大显示条数则停止
                int maxSize = ConfigManager.getInstance().getConfig().getCommentReplyShowMaxNum();
                if (i >= maxSize) {
                    break;
                }
                DynamicCommentReplyModel reply = comment.get(i);
                View replyView = View.inflate(getContext(), R.layout.item_dynamic_comment_reply, null);
                TextView content = replyView.findViewById(R.id.content);
                // 评论模板
                String pattern = "";
                List<String> userList = new ArrayList<>();
                // replyType 1 fills three values (author, target user, content) and needs
                // replyToUser to be set. Any other type fills two values (author, content).
                if (reply.replyType == 1) {
                    pattern = String.format(getContext().getResources().getString(R.string.comment_reply__format_2), reply.users.nickname, reply.replyToUser.nickname, reply.content);
                    userList.add(reply.users.nickname);
                    userList.add(reply.replyToUser.nickname);
                } else {
                    pattern = String.format(getContext().getResources().getString(R.string.comment_reply__format_1), reply.users.nickname, reply.content);
                    userList.add(reply.users.nickname);
                }
                content.setText(pattern);
                replyRootLay.addView(replyView);

                // 点击事件
                replyView.setOnClickListener(replyViewV -> {
                    // The tap is forwarded to the container passed in, which is reply_lay from
                    // convert, so its registered child click fires.
                    replyRootLay.performClick();
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
