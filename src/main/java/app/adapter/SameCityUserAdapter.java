/*
 * Binds nearby users into rows showing avatar, nickname, VIP tag, gender, age and zodiac sign. Age
 * and zodiac are both worked out from birthday as epoch milliseconds. Taps on the greet view are
 * reported as child clicks.
 */
package app.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.UsersRecommendModel;

import java.util.Date;
import java.util.List;

import app.util2.DateUtil;
import app.util2.ImageLoaderHelper;

public class SameCityUserAdapter extends BaseQuickAdapter<UsersRecommendModel, BaseViewHolder> {
    public SameCityUserAdapter(@Nullable List<UsersRecommendModel> data) {
        super(R.layout.item_same_city, data);

        // 注册子点击
        addChildClickViewIds(R.id.greet);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UsersRecommendModel item) {
        try {
            ImageView avatar = helper.getView(R.id.avatar);
            TextView nickname = helper.getView(R.id.nickname);
            TextView vipTag = helper.getView(R.id.vip_tag);
            TextView gender = helper.getView(R.id.gender);
            TextView age = helper.getView(R.id.age);
            TextView astro = helper.getView(R.id.astro);

            // 头像
            ImageLoaderHelper.loadWebpImageWithError(getContext(), avatar, item.avatarUrl, R.mipmap.default_avatar, R.mipmap.default_avatar);
            // 昵称
            nickname.setText(item.nickname);

            // vip标签和昵称颜色
            vipTag.setVisibility(item.isMember ? View.VISIBLE : View.GONE);
            // VIP and non-VIP rows both set a color, so a reused row does not keep the VIP
            // nickname color.
            nickname.setTextColor(item.isMember ? getContext().getResources().getColor(R.color.vip_nickname_color) : Color.BLACK);


            // Only sex 0 shows female; every other value, including unknown ones, shows male.
            gender.setText(item.sex == 0 ? R.string.female : R.string.male);
            // 年龄
            age.setText(String.valueOf(DateUtil.getAge(new Date(item.birthday))));
            // 根据生日获取星座
            astro.setText(com.blankj.utilcode.util.TimeUtils.getZodiac(item.birthday));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
