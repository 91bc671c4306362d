/*
 * Binds help categories to item_help_category rows, showing a sequence number, the category name
 * and its description.
 */
package app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.HelpCategoryModel;
import com.belvinex.shejiao.ui.widget.TagView;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HelpCategoryAdapter extends BaseQuickAdapter<HelpCategoryModel, BaseViewHolder> {

    public HelpCategoryAdapter(@Nullable List<HelpCategoryModel> data) {
        super(R.layout.item_help_category, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, HelpCategoryModel item) {
        try {
            TagView sequence = holder.getView(R.id.sequence);
            TextView title = holder.getView(com.alipay.sdk.R.id.title);
            TextView description = holder.getView(R.id.description);
            // The number is the adapter position plus one, so the first row reads 1. It comes from
            // the holder, not the model, and a holder with no position (-1) would show 0.
            sequence.setText(String.valueOf(holder.getAdapterPosition() + 1));
            title.setText(item.name);
            description.setText(item.description);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
