package adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.MemberPriceModel;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

/**
 * 会员价格适配器，选中规则与金币价格适配器相同
 */
public class MemberPriceAdapter extends BaseQuickAdapter<MemberPriceModel, BaseViewHolder> {

    public int selectedPosition = -1;

    public MemberPriceAdapter(@Nullable List<MemberPriceModel> data) {
        super(R.layout.item_member_center_price, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MemberPriceModel item) {
        try {
            TextView title = helper.getView(R.id.title);
            TextView price = helper.getView(R.id.price);
            TextView originalPrice = helper.getView(R.id.price_desc);
            TextView tags = helper.getView(R.id.tag_desc);
            LinearLayout contentLay = helper.getView(R.id.content_lay);
            NumberFormat nf = new DecimalFormat("##0.00");
            title.setText(item.title);
            price.setText(getContext().getString(R.string.rmb_symbol_format, nf.format(item.price)));
            // The original price shows struck through, and only when it is above the price.
            if (item.originalPrice > item.price) {
                originalPrice.setText(getContext().getString(R.string.rmb_symbol_format, nf.format(item.originalPrice)));
                originalPrice.setPaintFlags(originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                originalPrice.setVisibility(View.VISIBLE);
            } else {
                originalPrice.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(item.tagDesc)) {
                tags.setText(item.tagDesc);
                tags.setVisibility(View.VISIBLE);
            } else {
                tags.setVisibility(View.GONE);
            }
            // The first default row claims the selection while nothing is picked.
            if ((item.defaultSel && selectedPosition == -1) || (selectedPosition != -1 && selectedPosition == helper.getAdapterPosition())) {
                selectedPosition = helper.getAdapterPosition();
                contentLay.setBackgroundResource(R.drawable.corners_member_price_bg_select);
            } else {
                contentLay.setBackgroundResource(R.drawable.corners_member_price_bg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
