/*
 * Turns each user tag into a TextView for a FlowLayout, with the tag's name as its text.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.UsersTagModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class UsersTagAdapter extends TagAdapter {

    public Context context;
    public UsersTagAdapter(List<UsersTagModel> datas, Context context) {
        super(datas);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        // A new view is inflated for each call without being attached to parent. The root of
        // item_users_tags must be a TextView, and each data item must be a UsersTagModel, or the
        // casts throw.
        TextView tv = (TextView) LayoutInflater.from(context)
                .inflate(R.layout.item_users_tags, parent, false);
        tv.setText(((UsersTagModel) o).name);
        return tv;
    }
}
