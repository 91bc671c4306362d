package app.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.JobCategoryModel;
import com.belvinex.shejiao.ui.widget.TagView;

import java.util.List;

/**
 * 职业分类列表。开始时选中第一个分类，与右侧先显示的职业列表一致
 */
public class JobCategoryAdapter extends BaseQuickAdapter<JobCategoryModel, BaseViewHolder> {

    public int selectedPosition = 0;

    public JobCategoryAdapter(@Nullable List<JobCategoryModel> data) {
        super(R.layout.item_job_category, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, JobCategoryModel item) {
        try {
            TagView tag = holder.getView(R.id.tag);
            TextView name = holder.getView(R.id.name);
            name.setText(item.name);
            // The tag shows the category's first character, coloured through tag_colors.
            String[] colors = getContext().getResources().getStringArray(R.array.tag_colors);
            int color = Color.parseColor(colors[holder.getAdapterPosition() % colors.length]);
            tag.setText(item.name == null || item.name.isEmpty() ? "" : item.name.substring(0, 1));
            tag.setBackgroundColor(color);
            boolean selected = holder.getAdapterPosition() == selectedPosition;
            holder.itemView.setBackgroundColor(getContext().getResources().getColor(
                    selected ? R.color.item_select_list_bg_color : R.color.app_color_white, null));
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
