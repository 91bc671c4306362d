package adapters;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.DynamicCommentModel;
import com.belvinex.shejiao.model.DynamicCommentReplyModel;
import com.belvinex.shejiao.model.UsersBasicModel;
import com.belvinex.shejiao.ui.widget.LikeButton;
import com.belvinex.shejiao.ui.widget.TagView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

import app.util2.DateUtil;
import app.util2.ImageLoaderHelper;

/**
 * 评论详情：第 0 行（列表中为 null）显示评论本身，其后每行一条回复
 */
public class DynamicCommentAdapter extends BaseQuickAdapter<DynamicCommentReplyModel, BaseViewHolder> {

    public DynamicCommentModel comment;

    public DynamicCommentAdapter(@Nullable List<DynamicCommentReplyModel> data, DynamicCommentModel comment) {
        super(R.layout.item_dynamic_comment_detail, data);
        this.comment = comment;
        addChildClickViewIds(R.id.avatar, R.id.content, R.id.praise_btn);
        addChildLongClickViewIds(R.id.content);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DynamicCommentReplyModel item) {
        try {
            TextView content = helper.getView(R.id.content);
            LikeButton praiseBtn = helper.getView(R.id.praise_btn);
            if (item == null) {
                bindUser(helper, comment.users, comment.createTime);
                content.setText(comment.content);
                praiseBtn.setLiked(comment.isPraise);
                praiseBtn.setRightTextNum(comment.praiseNum);
            } else {
                bindUser(helper, item.users, item.createTime);
                // replyType 1 names the user being replied to.
                if (item.replyType == 1 && item.replyToUser != null) {
                    content.setText(getContext().getString(R.string.comment_reply_hint_format, item.replyToUser.nickname) + ": " + item.content);
                } else {
                    content.setText(item.content);
                }
                praiseBtn.setLiked(item.isPraise);
                praiseBtn.setRightTextNum(item.praiseNum);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindUser(BaseViewHolder helper, UsersBasicModel users, long createTime) {
        CircleImageView avatar = helper.getView(R.id.avatar);
        TextView nickname = helper.getView(R.id.nickname);
        TextView time = helper.getView(R.id.time);
        TagView genderTag = helper.getView(R.id.gender_age_tagview);
        ImageLoaderHelper.loadWebpImageWithError(getContext(), avatar, users.avatarUrl, R.mipmap.default_avatar, R.mipmap.default_avatar);
        nickname.setText(users.nickname);
        time.setText(com.blankj.utilcode.util.TimeUtils.millis2String(createTime, "MM-dd HH:mm"));
        genderTag.setText(String.valueOf(DateUtil.getAge(new Date(users.birthday))));
        if (users.sex == 1) {
            genderTag.setIconResource(R.mipmap.ic_male);
            genderTag.setBackgroundColor(getContext().getResources().getColor(R.color.tag_view_color_male));
        } else if (users.sex == 0) {
            genderTag.setIconResource(R.mipmap.ic_female);
            genderTag.setBackgroundColor(getContext().getResources().getColor(R.color.tag_view_color_female));
        }
    }
}
