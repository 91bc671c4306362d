/*
 * Shows coin purchase packages and keeps one row selected. selectedPosition starts at -1, and the
 * first defaultSel item that binds claims it. setSelectedPosition moves the selection and rebinds
 * every row. Each time the selected row binds, its price is also written into the priceView passed
 * to the constructor, so that view follows the selection.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.CoinPriceModel;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

/**
 * 金币价格适配器
 */
public class CoinPriceAdapter extends BaseQuickAdapter<CoinPriceModel, BaseViewHolder> {

    // 复用的时候要进行判断
    public int selectedPosition = -1;
    /**
     * This view lives outside the list and shows the selected package's price; when it is null,
     * that update is skipped.
     */
    public TextView priceView;

    public CoinPriceAdapter(@Nullable List<CoinPriceModel> data, TextView priceView) {
        super(R.layout.item_coin_price, data);
        this.priceView = priceView;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CoinPriceModel item) {
        try {
            TextView price = helper.getView(R.id.price);
            TextView number = helper.getView(R.id.number);
            TextView tags = helper.getView(R.id.tag_desc);
            LinearLayout contentLay = helper.getView(R.id.content_lay);
            // The format always gives two decimals and at least one integer digit: 6 becomes
            // "6.00" and 0.5 becomes "0.50".
            NumberFormat nf = new DecimalFormat("##0.00");
            price.setText(getContext().getString(R.string.rmb_symbol_format, nf.format(item.price)));
            number.setText(getContext().getString(R.string.coin_num_format, item.number));
            if (!TextUtils.isEmpty(item.tagDesc)) {
                tags.setText(item.tagDesc);
                tags.setVisibility(View.VISIBLE);
            } else {
                tags.setVisibility(View.GONE);
            }

            // With no selection yet, a defaultSel item takes it. Once a selection is set, only the
            // row at selectedPosition is highlighted and defaultSel is ignored. For example, with
            // defaultSel on item 2, binding row 2 sets selectedPosition to 2.
            if ((item.defaultSel && selectedPosition == -1) || (selectedPosition != -1 && selectedPosition == helper.getAdapterPosition())) {
                selectedPosition = helper.getAdapterPosition();
                contentLay.setBackgroundResource(R.drawable.corners_member_price_bg_select);
                if (priceView != null) {
                    priceView.setText(getContext().getString(R.string.rmb_symbol_format, nf.format(item.price)));
                }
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

    /**
     * Redrawing all rows clears the old highlight and lets the new row update priceView. Passing
     * -1 lets a defaultSel item claim the selection again.
     */
    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
