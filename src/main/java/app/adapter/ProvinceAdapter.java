package app.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.ProvinceModel;

import java.util.List;

/**
 * 省份列表。开始时选中第一个省份：城市列表先显示它的城市，选城市时也按选中位置取省份
 */
public class ProvinceAdapter extends BaseQuickAdapter<ProvinceModel, BaseViewHolder> {

    public int selectedPosition = 0;

    public ProvinceAdapter(@Nullable List<ProvinceModel> data) {
        super(R.layout.item_province_sel, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ProvinceModel item) {
        try {
            TextView tv1 = helper.getView(R.id.tv1);
            tv1.setText(item.name);
            boolean selected = helper.getAdapterPosition() == selectedPosition;
            helper.itemView.setBackgroundColor(getContext().getResources().getColor(
                    selected ? R.color.app_color_white : R.color.app_color_f6, null));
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
