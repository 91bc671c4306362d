/*
 * Binds recommended users into fixed-width cards for a horizontal list. Each card shows an avatar,
 * a nickname, an age tag colored by sex and a follow button. The card width is worked out from the
 * screen width so that about two and a half cards fit on screen. The follow state is read from
 * FollowDao.isFollowing on every bind, and taps on the follow button are reported as child clicks.
 */
package app.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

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
 * desc : 动态中推荐的用户
 */
public class DynamicRecommendUsersAdapter extends BaseQuickAdapter<UsersRecommendFollowModel, BaseViewHolder> {
    public DynamicRecommendUsersAdapter(@Nullable List<UsersRecommendFollowModel> data) {
        super(R.layout.item_dynamic_list_recommend_users, data);
        // Only the follow button is registered for child clicks.
        addChildClickViewIds(R.id.follow);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UsersRecommendFollowModel item) {
        try {
            CircleImageView avatarCiv = helper.getView(R.id.avatar);
            TextView nicknameTv = helper.getView(R.id.nickname);
            TagView genderAgeTV = helper.getView(R.id.gender_age_tagview);
            Button follow = helper.getView(R.id.follow);
            LinearLayout root = helper.getView(R.id.root_lay);

            nicknameTv.setText(item.nickname);
            // The age tag line below treats birthday as epoch milliseconds and passes it to
            // DateUtil.getAge.
            ImageLoaderHelper.loadWebpImageWithError(getContext(), avatarCiv, item.avatarUrl, R.mipmap.default_avatar, R.mipmap.default_avatar);
            // 年龄
            genderAgeTV.setText(String.valueOf(DateUtil.getAge(new Date(item.birthday))));
            // 性别
            if (item.sex == 1) {
                // sex 1 picks the male icon and color and sex 0 the female ones. Any other value
                // leaves the icon and background the reused view last had.
                genderAgeTV.setIconResource(R.mipmap.ic_male);
                genderAgeTV.setBackgroundColor(getContext().getResources().getColor(R.color.tag_view_color_male, null));
            } else if (item.sex == 0) {
                genderAgeTV.setIconResource(R.mipmap.ic_female);
                genderAgeTV.setBackgroundColor(getContext().getResources().getColor(R.color.tag_view_color_female, null));
            }

            int width = com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
            int xsMpW = com.blankj.utilcode.util.SizeUtils.dp2px(4.0F);
            int xlMpW = com.blankj.utilcode.util.SizeUtils.dp2px(8.0F);
            // 屏幕内显示两个半条目
            int space = (int) (xsMpW * 5.0 + (xlMpW - xsMpW));
            // space is 5*xs + (xl - xs). On a 1080 px wide screen at density 3, xs is 12 and xl is
            // 24, so space is 60 + 12 = 72. The card width is then (1080 - 72) / 2.5 = 403.2,
            // which the int cast makes 403.
            int trueRootWidth = (int) ((width - space) / 2.5);
            // The cast needs root_lay to be the item's top view inside the RecyclerView. Any other
            // params type throws, and the catch prints the error.
            RecyclerView.LayoutParams rootLayoutParams = (RecyclerView.LayoutParams) root.getLayoutParams();
            rootLayoutParams.width = trueRootWidth;
            rootLayoutParams.setMargins(xsMpW, 0, xsMpW, 0);
            // 第一个条目左边留出更大的空隙
            if (helper.getAdapterPosition() == 0) {
                // The first card gets the larger left margin of xl. Every other card keeps xs on
                // both sides.
                rootLayoutParams.setMargins(xlMpW, 0, xsMpW, 0);
            }

            // 头像
            LinearLayout.LayoutParams avatarLayoutParams = (LinearLayout.LayoutParams) avatarCiv.getLayoutParams();
            // The avatar is a square half the card width, so 201 px in the example above.
            avatarLayoutParams.width = trueRootWidth / 2;
            avatarLayoutParams.height = trueRootWidth / 2;

            // 关注状态
            boolean attention = FollowDao.isFollowing(item.uid);
            // The activated state switches the button's look, and the text switches between
            // is_follow and follow to match.
            follow.setActivated(attention);
            follow.setText(getContext().getResources().getString(attention ? R.string.is_follow : R.string.follow));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
