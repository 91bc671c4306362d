/*
 * Binds each gift income record into an item_receive_gift row. The row shows the sender's avatar,
 * nickname and member tag from the nested users object, the remark as the gift name, the creation
 * time, the formatted income, and an age and gender tag. Each bind runs inside one try block, so
 * an exception stops binding at that field and leaves the remaining views as an earlier bind left
 * them.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.GiftIncomeModel;
import com.belvinex.shejiao.ui.widget.TagView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

import app.util2.DateUtil;
import app.util2.ImageLoaderHelper;

/**
 * gift income list
 *
 */
public class GiftIncomeAdapter extends BaseQuickAdapter<GiftIncomeModel, BaseViewHolder> {

    /**
     * The given list backs the rows, and each element reaches convert when its row is shown.
     */
    public GiftIncomeAdapter(@Nullable List<GiftIncomeModel> data) {
        super(R.layout.item_receive_gift,data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder viewHolder, GiftIncomeModel item) {
        try {
            CircleImageView avatar = viewHolder.getView(R.id.avatar);
            TextView nickname = viewHolder.getView(R.id.nickname);
            TextView income = viewHolder.getView(R.id.income);
            TagView tagViewSex = viewHolder.getView(R.id.gender_age_tagview);
            TagView tagViewPlus = viewHolder.getView(R.id.vip_tagview);
            TextView giftName = viewHolder.getView(R.id.gift_name);
            TextView time = viewHolder.getView(R.id.time);

            // The default avatar serves as both placeholder and error image, so a row with a
            // missing or failing URL still shows a face.
            ImageLoaderHelper.loadWebpImageWithError(getContext(), avatar, item.users.avatarUrl,
                    R.mipmap.default_avatar, R.mipmap.default_avatar);
            nickname.setText(item.users.nickname);

            // plus会员
            if (item.users.isMember) {
                // Visibility is set in both branches because recycled rows would otherwise keep
                // the tag state of the item they showed before.
                tagViewPlus.setVisibility(View.VISIBLE);
            } else {
                tagViewPlus.setVisibility(View.GONE);
            }

            // 礼物名字
            giftName.setText(item.remark);
            // 时间
            time.setText(TimeUtils.millis2String(item.createTime, "MM-dd HH:mm"));
             // The pattern has no grouping and always two decimals: 5 shows as 5.00, 1234.5 as
             // 1234.50 and 0.5 as 0.50.
             DecimalFormat decimalFormat = new DecimalFormat("##0.00");
            income.setText(getContext().getString(R.string.gift_income_format,
                    decimalFormat.format(item.money)));
            // 年龄
            int age = DateUtil.getAge(new Date(item.users.birthday));
            tagViewSex.setText(String.valueOf(age));
            // A sex of 1 picks the male icon and color and 0 the female ones; any other value
            // leaves the tag's icon and background as they already were.
            if (item.users.sex == 1) {
                tagViewSex.setIconResource(R.mipmap.ic_male);
                tagViewSex.setBackgroundColor(getContext().getResources().getColor(R.color.tag_view_color_male));
            } else if (item.users.sex == 0) {
                tagViewSex.setIconResource(R.mipmap.ic_female);
                tagViewSex.setBackgroundColor(getContext().getResources().getColor(R.color.tag_view_color_female));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
