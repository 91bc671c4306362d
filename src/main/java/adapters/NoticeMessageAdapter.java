package adapters;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.db.table.IMContactTable;
import com.belvinex.shejiao.db.table.NoticeMessageTable;
import com.belvinex.shejiao.ui.widget.TagView;

import java.util.Date;
import java.util.List;

import app.contacts.FollowDao;
import app.contacts.IMContactDao;
import app.util2.DateUtil;
import app.util2.ImageLoaderHelper;
import app.util2.TimeFormatter;

/**
 * 通知消息列表。关注通知（msgType 3）带关注按钮，其余通知右侧显示动态的图片；
 * 发送者的资料取自本地联系人表
 */
public class NoticeMessageAdapter extends BaseQuickAdapter<NoticeMessageTable, BaseViewHolder> {

    public static final int TYPE_NOTICE = 1;
    public static final int TYPE_FOLLOW = 2;

    public NoticeMessageAdapter(@Nullable List<NoticeMessageTable> data) {
        super(R.layout.item_notice_msg_list_01, data);
        addChildClickViewIds(R.id.follow_btn);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getData().get(position).msgType == 3 ? TYPE_FOLLOW : TYPE_NOTICE;
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, viewType == TYPE_FOLLOW ? R.layout.item_notice_msg_list_02 : R.layout.item_notice_msg_list_01);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NoticeMessageTable item) {
        try {
            ImageView avatar = helper.getView(R.id.avatar);
            TextView nickname = helper.getView(R.id.nickname);
            TextView content = helper.getView(R.id.content);
            TextView time = helper.getView(R.id.time);
            TagView genderAgeTagView = helper.getView(R.id.gender_age_tagview);
            TagView astroTagView = helper.getView(R.id.astro_tagview);
            TagView vipTagView = helper.getView(R.id.vip_tagview);

            content.setText(item.content);
            time.setText(TimeFormatter.formatTimeAuto(new Date(item.sendTime), true));

            IMContactTable contact = IMContactDao.getContact(item.fromUid);
            if (contact != null) {
                ImageLoaderHelper.loadWebpImageWithError(getContext(), avatar, contact.avatarUrl, R.mipmap.default_avatar, R.mipmap.default_avatar);
                nickname.setText(contact.nickname);
                genderAgeTagView.setText(String.valueOf(DateUtil.getAge(new Date(contact.birthday))));
                astroTagView.setText(com.blankj.utilcode.util.TimeUtils.getZodiac(contact.birthday));
                if (contact.sex == 1) {
                    genderAgeTagView.setIconResource(R.mipmap.ic_male);
                    genderAgeTagView.setBackgroundColor(getContext().getResources().getColor(R.color.tag_view_color_male));
                } else {
                    genderAgeTagView.setIconResource(R.mipmap.ic_female);
                    genderAgeTagView.setBackgroundColor(getContext().getResources().getColor(R.color.tag_view_color_female));
                }
                vipTagView.setVisibility(contact.isMember ? View.VISIBLE : View.GONE);
                genderAgeTagView.setVisibility(View.VISIBLE);
                astroTagView.setVisibility(View.VISIBLE);
            } else {
                ImageLoaderHelper.loadResImage(getContext(), avatar, R.mipmap.default_avatar);
                nickname.setText("");
                vipTagView.setVisibility(View.GONE);
                genderAgeTagView.setVisibility(View.GONE);
                astroTagView.setVisibility(View.GONE);
            }

            if (helper.getItemViewType() == TYPE_FOLLOW) {
                // The follow state is read from the local follow table, which a FollowEvent has
                // already updated when the row is rebound.
                Button followBtn = helper.getView(R.id.follow_btn);
                boolean isFollow = FollowDao.isFollowing(item.fromUid);
                followBtn.setActivated(isFollow);
                followBtn.setText(getContext().getResources().getString(isFollow ? R.string.is_follow : R.string.follow));
            } else {
                ImageView rightImg = helper.getView(R.id.right_img);
                if (!TextUtils.isEmpty(item.image)) {
                    rightImg.setVisibility(View.VISIBLE);
                    ImageLoaderHelper.loadWebpImageWithError(getContext(), rightImg, item.image,
                            R.drawable.corners_default_img_bg, R.drawable.corners_default_img_bg);
                } else {
                    rightImg.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
