package adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 会员中心的会员特权列表。每一项是 {图标, 文字}；特权就是代码里只对会员开放的三件事：
 * 聊天发图片、查看全部访客、同步聊天记录
 */
public class RechargeAdapter extends BaseQuickAdapter<int[], BaseViewHolder> {

    public RechargeAdapter() {
        super(R.layout.item_member_privilege, new ArrayList<>(Arrays.asList(
                new int[]{R.mipmap.chatbar_more_icon_01, R.string.member_tips_01},
                new int[]{R.mipmap.personal_icon_05, R.string.member_tips_02},
                new int[]{R.mipmap.chat_setting_icon_01, R.string.member_tips_03})));
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, int[] item) {
        try {
            ImageView icon = holder.getView(R.id.icon);
            TextView title = holder.getView(R.id.title);
            icon.setImageResource(item[0]);
            title.setText(item[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
