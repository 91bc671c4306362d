/*
 * Binds recommended users into grid-like rows showing avatar, nickname, an age tag colored by sex
 * and a follow button. The avatar size comes from the screen width. The follow state is read from
 * FollowDao.isFollowing on every bind, and taps on the follow button are reported as child clicks.
 */
package app.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.UsersRecommendFollowModel;
import com.belvinex.shejiao.ui.widget.TagView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

import app.contacts.FollowDao;
import app.util2.DateUtil;
import app.util2.ImageLoaderHelper;

/**
 * desc : 用户推荐关注
 */
public class UsersRecommendFollowAdapter extends BaseQuickAdapter<UsersRecommendFollowModel, BaseViewHolder> {

    public UsersRecommendFollowAdapter(@Nullable List<UsersRecommendFollowModel> data) {
        super(R.layout.item_users_recommend_follow, data);
        // 注册子点击
        addChildClickViewIds(R.id.follow);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UsersRecommendFollowModel item) {
        try {
            CircleImageView avatar = helper.getView(R.id.avatar);
            TextView nickname = helper.getView(R.id.nickname);
            TagView genderAgeTagView = helper.getView(R.id.gender_age_tagview);
            Button follow = helper.getView(R.id.follow);

            nickname.setText(item.nickname);
            ImageLoaderHelper.loadWebpImageWithError(getContext(), avatar, item.avatarUrl, R.mipmap.default_avatar, R.mipmap.default_avatar);
            // 年龄
            genderAgeTagView.setText(String.valueOf(DateUtil.getAge(new Date(item.birthday))));

            // 性别
            if (item.sex == 1) {
                // sex 1 is male and 0 is female. Other values keep the icon and color the reused
                // view last had.
                genderAgeTagView.setIconResource(R.mipmap.ic_male);
                genderAgeTagView.setBackgroundColor(getContext().getResources().getColor(R.color.tag_view_color_male));
            } else if (item.sex == 0) {
                genderAgeTagView.setIconResource(R.mipmap.ic_female);
                genderAgeTagView.setBackgroundColor(getContext().getResources().getColor(R.color.tag_view_color_female));
            }



            // 头像尺寸按屏幕宽度计算
            int width = com.blankj.utilcode.util.ScreenUtils.getScreenWidth() - com.blankj.utilcode.util.SizeUtils.dp2px(18.0F);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) avatar.getLayoutParams();
            // With a 1080 px screen at density 3, 18dp is 54 px, so width is 1026 and l is 513.
            // The avatar side is then 513 / 2 = 256 px.
            int l = width / 2;
            layoutParams.width = l / 2;
            layoutParams.height = l / 2;


            // 关注状态
            boolean attention = FollowDao.isFollowing(item.uid);
            // The activated state and the text are both set from the same lookup, so the button's
            // look and label always agree.
            follow.setActivated(attention);
            follow.setText(getContext().getResources().getString(attention ? R.string.is_follow : R.string.follow));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
