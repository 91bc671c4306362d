/*
 * Fills each row of a bottom-sheet dialog list, setting an item's title, icon and icon tint on the
 * single ItemView with id setting_view.
 */
package app.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.itemview.ItemView;
import com.belvinex.shejiao.model.BottomSheetItemModel;

import java.util.List;

public class BottomSheetAdapter extends BaseQuickAdapter<BottomSheetItemModel, BaseViewHolder> {

    public BottomSheetAdapter(@Nullable List<BottomSheetItemModel> data) {
        super(R.layout.item_bottom_sheet_dialog, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BottomSheetItemModel item) {
        try {
            ItemView itemView = helper.getView(R.id.setting_view);
            itemView.setLeftText(item.title);
            // item.icon must be a valid drawable resource id; a bad id throws here, the catch
            // prints it, and the icon color is then not applied.
            itemView.setLeftIcon(getContext().getDrawable(item.icon));
            itemView.setLeftIconColor(item.iconColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
