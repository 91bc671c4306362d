/*
 * Lists cities by name. Each row of item_city_sel shows only the name of its CityModel in the tv1
 * text view, and no other field of the model is read.
 */
package app.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.CityModel;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter<CityModel, BaseViewHolder> {

    public CityAdapter(@Nullable List<CityModel> data) {
        super(R.layout.item_city_sel, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CityModel item) {
        try {
            TextView tv1 = helper.getView(R.id.tv1);
            tv1.setText(item.name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
