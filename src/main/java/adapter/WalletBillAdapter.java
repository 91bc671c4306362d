package adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.WalletBillModel;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 钱包账单适配器
 */
public class WalletBillAdapter extends BaseQuickAdapter<WalletBillModel, BaseViewHolder> {

    public WalletBillAdapter(@Nullable List<WalletBillModel> data) {
        super(R.layout.item_wallet_bill, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, WalletBillModel item) {
        try {
            TextView price = helper.getView(R.id.price);
            TextView title = helper.getView(R.id.title);
            TextView date = helper.getView(R.id.date);
            title.setText(item.remark);
            // billType 0 is income ("+"), any other value an expense ("-").
            price.setText(getContext().getString(R.string.bill_price_format_01, item.billType == 0 ? "+" : "-", new DecimalFormat("##0.00").format(item.money)));
            date.setText(com.blankj.utilcode.util.TimeUtils.millis2String(item.createTime, "MM-dd HH:mm"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
