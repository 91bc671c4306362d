/*
 * Binds each POI into the shared item_poi row, with its title and its snippet as the address line,
 * and hides the checkmark on each bind so this list shows no selected state.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.PoiModel;

import java.util.List;

public class PoiAdapter extends BaseQuickAdapter<PoiModel, BaseViewHolder> {


    public PoiAdapter(List<PoiModel> list) {
        super(R.layout.item_poi, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder viewHolder, PoiModel item) {
        try {
            TextView title = viewHolder.getView(R.id.title);
            TextView address = viewHolder.getView(R.id.address);
            ImageView checkmark = viewHolder.getView(R.id.checkmark);
            // Hidden on every bind because the same item_poi layout is used by the POI adapters
            // that do show this checkmark.
            checkmark.setVisibility(View.GONE);

            title.setText(item.title);
            address.setText(item.snippet);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
