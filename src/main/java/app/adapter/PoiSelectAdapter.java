/*
 * Binds POI rows with one checkmark, on the row whose adapter position equals selectedPosition.
 * Changing the selection stores the new position and calls notifyDataSetChanged, so every visible
 * row rebinds and checks its own position again.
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

public class PoiSelectAdapter extends BaseQuickAdapter<PoiModel, BaseViewHolder> {

    /**
     * Compared with adapter positions; a value that matches no row, such as -1, leaves every
     * checkmark hidden.
     */
    public int selectedPosition;

    public PoiSelectAdapter(List<PoiModel> list, int position) {
        super(R.layout.item_poi, list);
        selectedPosition = position;
    }

    @Override
    public void convert(@NonNull BaseViewHolder viewHolder, PoiModel item) {
        try {
            TextView title = viewHolder.getView(R.id.title);
            TextView address = viewHolder.getView(R.id.address);
            ImageView checkmark = viewHolder.getView(R.id.checkmark);

            title.setText(item.title);
            address.setText(item.snippet);

            if (selectedPosition == viewHolder.getAdapterPosition()) {
                checkmark.setVisibility(View.VISIBLE);
            } else {
                checkmark.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * Ends with selectedPosition equal to position: the field is set to oldPosition and the list
     * refreshed, then set to position and refreshed again, so the list is rebound twice.
     */
    public void switchSelectedPosition(int oldPosition, int position) {
        this.selectedPosition = position;
        setSelectedPosition(oldPosition);
        setSelectedPosition(position);
    }
}
