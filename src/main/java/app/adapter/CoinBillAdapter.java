/*
 * Renders coin bill records. Each row shows the remark as its title, the amount with a sign and
 * the creation time. Any exception during binding is printed, and the remaining views are left
 * unchanged.
 */
package app.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.CoinBillModel;

import java.util.List;

/**
 * 金币账单适配器
 */
public class CoinBillAdapter extends BaseQuickAdapter<CoinBillModel, BaseViewHolder> {

    public CoinBillAdapter(@Nullable List<CoinBillModel> data) {
        super(R.layout.item_coin_bill, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CoinBillModel item) {
        try {
            TextView price = helper.getView(R.id.price);
            TextView title = helper.getView(R.id.title);
            TextView date = helper.getView(R.id.date);
            title.setText(item.remark);
            // billType 0 gives "+" and any other value gives "-". For example, billType 1 with
            // number 50 passes "-" and 50 into bill_price_format_02.
            price.setText(getContext().getString(R.string.bill_price_format_02, item.billType == 0 ? "+" : "-", item.number));
            // createTime is in milliseconds and is shown as month-day hour:minute, without the
            // year.
            date.setText(com.blankj.utilcode.util.TimeUtils.millis2String(item.createTime, "MM-dd HH:mm"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
