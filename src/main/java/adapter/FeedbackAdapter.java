package adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.FeedbackModel;
import com.belvinex.shejiao.ui.widget.TagView;

import java.util.List;

/**
 * 我的反馈列表，序号颜色与帮助问题列表相同
 */
public class FeedbackAdapter extends BaseQuickAdapter<FeedbackModel, BaseViewHolder> {

    public FeedbackAdapter(@Nullable List<FeedbackModel> data) {
        super(R.layout.item_my_feedback, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FeedbackModel item) {
        try {
            TagView sequence = holder.getView(R.id.sequence);
            TextView title = holder.getView(R.id.title);
            sequence.setText(String.valueOf(holder.getAdapterPosition() + 1));
            title.setText(item.content);

            String[] colors = getContext().getResources().getStringArray(R.array.help_colors);
            sequence.setBackgroundColor(Color.parseColor(colors[holder.getAdapterPosition() % colors.length]));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
