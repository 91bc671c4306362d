/*
 * Binds each recommended-user record to one row of a BaseQuickAdapter list. Every item uses the
 * same row layout, and convert fills the avatar, the nickname and a line of age plus zodiac sign
 * on each bind.
 */
package app.recommend;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.UsersRecommendModel;

import java.util.Date;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.util2.DateUtil;
import app.util2.ImageLoaderHelper;

public class RecommendUsersAdapter extends BaseQuickAdapter<UsersRecommendModel, BaseViewHolder> {

    public RecommendUsersAdapter(@Nullable List<UsersRecommendModel> data) {
        super(R.layout.channel_item_users_recommend, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UsersRecommendModel item) {
        // Any exception while binding is caught and printed, for example a failing date helper.
        // Views set before the failure keep their new values.
        try {
            ImageView avatar = (ImageView) helper.getView(R.id.avatar);
            TextView nickname = (TextView) helper.getView(R.id.nickname);
            TextView userInfo = (TextView) helper.getView(R.id.user_info);
            // The same default avatar resource is passed for both fallback image slots.
            ImageLoaderHelper.loadWebpImageWithError(getContext(), avatar, item.avatarUrl, R.mipmap.default_avatar, R.mipmap.default_avatar);
            nickname.setText(item.nickname);
            // birthday is read as epoch milliseconds by new Date and is passed unchanged to TimeUtils.getZodiac
            // for the second field.
            userInfo.setText(String.format("%s岁 ，%s", DateUtil.getAge(new Date(item.birthday)), TimeUtils.getZodiac(item.birthday)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
