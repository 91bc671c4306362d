/*
 * Binds each MyProblemModel to an item_my_problem_sel row by putting its content into tv1. An
 * exception while binding is printed, and the row keeps its previous text.
 */
package app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.MyProblemModel;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProblemSelectAdapter extends BaseQuickAdapter<MyProblemModel, BaseViewHolder> {

    /**
     * Every row uses the same layout, and data may be null.
     */
    public ProblemSelectAdapter(@Nullable List<MyProblemModel> data) {
        super(R.layout.item_my_problem_sel, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MyProblemModel item) {
        try {
            TextView content = holder.getView(R.id.tv1);
            content.setText(item.content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
