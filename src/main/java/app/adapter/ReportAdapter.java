package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.ReportModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * 举报原因标签，供 TagFlowLayout 选择，与用户标签同一个标签布局
 */
public class ReportAdapter extends TagAdapter<ReportModel> {

    public Context context;

    public ReportAdapter(List<ReportModel> datas, Context context) {
        super(datas);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, ReportModel report) {
        TextView tv = (TextView) LayoutInflater.from(context)
                .inflate(R.layout.item_users_tags, parent, false);
        tv.setText(report.name);
        return tv;
    }
}
