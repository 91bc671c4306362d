package adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.PayMethodModel;

import java.util.List;

import app.util2.ImageLoaderHelper;

/**
 * 支付方式适配器：未选择时由第一个默认方式占据选中位置
 */
public class PayMethodAdapter extends BaseQuickAdapter<PayMethodModel, BaseViewHolder> {

    public int selectedPosition = -1;

    public PayMethodAdapter(@Nullable List<PayMethodModel> data) {
        super(R.layout.item_pay, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PayMethodModel item) {
        try {
            ImageView logo = helper.getView(R.id.logo);
            TextView title = helper.getView(R.id.title);
            ImageView checkView = helper.getView(R.id.check_view);
            ImageLoaderHelper.loadWebpImage(getContext(), logo, item.icon);
            title.setText(item.name);
            if ((item.defaultSelect && selectedPosition == -1) || (selectedPosition != -1 && selectedPosition == helper.getAdapterPosition())) {
                selectedPosition = helper.getAdapterPosition();
                checkView.setImageResource(R.mipmap.icon_checked_04);
            } else {
                checkView.setImageResource(R.mipmap.icon_checked_03);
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
