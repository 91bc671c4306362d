/*
 * Binds one gift record per row: the sender's avatar, nickname, VIP tag and age and sex tag come
 * from item.users, and the gift image, name, price and send time from the record. The time is
 * formatted from createTime in milliseconds as month-day hour:minute. No child click views are
 * registered.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.GiftRecordModel;
import com.belvinex.shejiao.ui.widget.TagView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

import app.util2.DateUtil;
import app.util2.ImageLoaderHelper;

public class GiftRecordAdapter2 extends BaseQuickAdapter<GiftRecordModel, BaseViewHolder> {
    public GiftRecordAdapter2(@Nullable List<GiftRecordModel> data) {
        super(R.layout.item_send_gift, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GiftRecordModel item) {
        try {
            CircleImageView avatar = helper.getView(R.id.avatar);
            TextView nickname = helper.getView(R.id.nickname);
            ImageView giftImg = helper.getView(R.id.gift_img);

            TagView genderAgeTagView = helper.getView(R.id.gender_age_tagview);
            TagView vipTagView = helper.getView(R.id.vip_tagview);

            TextView giftName = helper.getView(R.id.gift_name);
            // This id comes from the com.alipay.sdk R class, so item_send_gift must contain a view
            // with that id for getView to find it.
            TextView time = helper.getView(com.alipay.sdk.R.id.time);

            // 头像和礼物图片
            ImageLoaderHelper.loadWebpImageWithError(getContext(), avatar, item.users.avatarUrl, R.mipmap.default_avatar, R.mipmap.default_avatar);
            // The gift image is loaded with no error placeholder, unlike the avatar.
            ImageLoaderHelper.loadWebpImage(getContext(), giftImg, item.giftImg);

            // 昵称
            nickname.setText(item.users.nickname);

            // vip标签
            if (item.users.isMember) {
                // Both branches set visibility, so a reused row never keeps the VIP tag of a
                // member shown before.
                vipTagView.setVisibility(View.VISIBLE);
            } else {
                vipTagView.setVisibility(View.GONE);
            }

            // 礼物名称和价格
            giftName.setText(getContext().getString(R.string.gift_send_format, item.giftName, item.price));
            // 赠送时间
            time.setText(com.blankj.utilcode.util.TimeUtils.millis2String(item.createTime, "MM-dd HH:mm"));
            // 年龄
            genderAgeTagView.setText(String.valueOf(DateUtil.getAge(new Date(item.users.birthday))));

            // 性别
            if (item.users.sex == 1) {
                // sex 1 is male and 0 is female. Other values keep the icon and color the reused
                // view last had.
                genderAgeTagView.setIconResource(R.mipmap.ic_male);
                genderAgeTagView.setBackgroundColor(getContext().getResources().getColor(R.color.tag_view_color_male));
            } else if (item.users.sex == 0) {
                genderAgeTagView.setIconResource(R.mipmap.ic_female);
                genderAgeTagView.setBackgroundColor(getContext().getResources().getColor(R.color.tag_view_color_female));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
