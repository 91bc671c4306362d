/*
 * Binds job entries to item_job rows, each showing only the job name.
 */
package app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.JobModel;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.annotation.Nullable;

public class JobAdapter extends BaseQuickAdapter<JobModel, BaseViewHolder> {

    public JobAdapter(@Nullable List<JobModel> data) {
        super(R.layout.item_job, data);
    }

    @Override
    public void convert(BaseViewHolder holder, JobModel item) {
        try {
            TextView name = holder.getView(R.id.name);
            // Any exception while binding is caught and logged instead of reaching the
            // RecyclerView.
            name.setText(item.name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
