/*
 * Binds help problems to item_help_category_problem rows as a numbered list of titles.
 */
package app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.HelpProblemModel;
import com.belvinex.shejiao.ui.widget.TagView;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HelpCategoryProblemAdapter extends BaseQuickAdapter<HelpProblemModel, BaseViewHolder> {

    public HelpCategoryProblemAdapter(@Nullable List<HelpProblemModel> data) {
        super(R.layout.item_help_category_problem, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, HelpProblemModel item) {
        try {
            TagView sequence = holder.getView(R.id.sequence);
            TextView title = holder.getView(com.alipay.sdk.R.id.title);
            // Numbering follows row order, not any field of HelpProblemModel, so reordering the
            // data renumbers the rows. Position 4 shows 5.
            sequence.setText(String.valueOf(holder.getAdapterPosition() + 1));
            title.setText(item.title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
