/*
 * Binds the user's answers to item_home_reply rows. Each row pairs the answer's text with the
 * content of the question it answers, read from its myProblem field.
 */
package app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.MyAnswerModel;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MyAnswerAdapter extends BaseQuickAdapter<MyAnswerModel, BaseViewHolder> {

    public MyAnswerAdapter(@Nullable List<MyAnswerModel> data) {
        super(R.layout.item_home_reply, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MyAnswerModel item) {
        try {
            TextView problem = holder.getView(R.id.problem);
            TextView answer = holder.getView(R.id.answer);
            // A null myProblem throws here. The catch logs it, and this bind then leaves both
            // texts unchanged.
            problem.setText(item.myProblem.content);
            answer.setText(item.content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
