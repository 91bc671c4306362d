/*
 * Binds POI rows for picking a location, where a null item at position 0 becomes a row saying the
 * location is not shown. That special row gets a fixed blue-grey title, no address line and a
 * visible checkmark. Every other row shows the POI title and snippet with a black title and the
 * checkmark hidden.
 */
package app.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.PoiModel;

import java.util.List;

public class PoiLocationAdapter extends BaseQuickAdapter<PoiModel, BaseViewHolder> {


    public PoiLocationAdapter(List<PoiModel> list) {
        super(R.layout.item_poi, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder viewHolder, PoiModel item) {
        try {
            // The special row needs both adapter position 0 and a null item; a null item at any
            // other position fails on item.title and is caught below.
            int position = viewHolder.getAdapterPosition();
            TextView title = viewHolder.getView(R.id.title);
            TextView address = viewHolder.getView(R.id.address);
            ImageView checkmark = viewHolder.getView(R.id.checkmark);

            // a null first entry stands for "don't show location"
            if (position == 0 && item == null) {
                title.setText(getContext().getString(R.string.no_show_location));
                title.setTextColor(Color.parseColor("#596c96"));
                address.setVisibility(View.GONE);
                checkmark.setVisibility(View.VISIBLE);
            } else {
                // Every view the special row touches is reset here, because a recycled row may
                // last have shown the special row.
                title.setText(item.title);
                address.setText(item.snippet);
                address.setVisibility(View.VISIBLE);
                checkmark.setVisibility(View.GONE);
                title.setTextColor(getContext().getResources().getColor(android.R.color.black));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
