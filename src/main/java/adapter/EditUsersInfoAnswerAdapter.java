package adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.MyAnswerModel;

import java.util.List;

/**
 * 编辑资料页的问答列表：id 为 0 的空白回答是末尾的“添加”项
 */
public class EditUsersInfoAnswerAdapter extends BaseQuickAdapter<MyAnswerModel, BaseViewHolder> {

    public EditUsersInfoAnswerAdapter(@Nullable List<MyAnswerModel> data) {
        super(R.layout.item_edit_users_answer, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MyAnswerModel item) {
        try {
            LinearLayout addAnswerLay = holder.getView(R.id.add_answer_lay);
            LinearLayout answerLay = holder.getView(R.id.answer_lay);
            if (item.id == 0) {
                addAnswerLay.setVisibility(View.VISIBLE);
                answerLay.setVisibility(View.GONE);
            } else {
                addAnswerLay.setVisibility(View.GONE);
                answerLay.setVisibility(View.VISIBLE);
                TextView problem = holder.getView(R.id.problem);
                TextView answer = holder.getView(R.id.answer);
                problem.setText(item.myProblem != null ? item.myProblem.content : "");
                answer.setText(item.content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
