/*
 * Shows help problems as numbered titles whose number badge is tinted from the help_colors string
 * array, cycling through the colors by row.
 */
package app.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.HelpProblemModel;
import com.belvinex.shejiao.ui.widget.TagView;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 帮助问题带序列颜色
 */
public class HelpProblemColorAdapter extends BaseQuickAdapter<HelpProblemModel, BaseViewHolder> {

    public HelpProblemColorAdapter(@Nullable List<HelpProblemModel> data) {
        super(R.layout.item_help_problem, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, HelpProblemModel item) {
        try {
            TagView sequence = holder.getView(R.id.sequence);
            TextView title = holder.getView(com.alipay.sdk.R.id.title);
            sequence.setText(String.valueOf(holder.getAdapterPosition() + 1));
            title.setText(item.title);

            String[] colors = getContext().getResources().getStringArray(R.array.help_colors);
            // The index wraps with the position: with three colors, position 4 uses colors[1]. An
            // empty array divides by zero, and a string Color.parseColor cannot read throws. Both
            // are caught and logged, leaving the badge color unchanged.
            sequence.setBackgroundColor(Color.parseColor(colors[holder.getAdapterPosition() % colors.length]));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
