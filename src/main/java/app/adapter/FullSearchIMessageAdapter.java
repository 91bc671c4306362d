/*
 * Binds chat search results with one row per conversation. Each row shows the conversation's
 * avatar and nickname. Below them it shows either the content of the single matching message or,
 * when several messages matched, a count. Each FullSearchIMessageModel carries the conversation
 * and its list of matching messages.
 */
package app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.FullSearchIMessageModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.util2.ImageLoaderHelper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 搜索字符查询聊天记录
 */
public class FullSearchIMessageAdapter extends BaseQuickAdapter<FullSearchIMessageModel, BaseViewHolder> {

    public FullSearchIMessageAdapter(@Nullable List<FullSearchIMessageModel> data) {
        super(R.layout.item_full_search_imessage, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FullSearchIMessageModel item) {
        try {
            CircleImageView avatar = holder.getView(R.id.avatar);
            TextView nickname = holder.getView(R.id.nickname);
            TextView imessage = holder.getView(R.id.imessage);
            ImageLoaderHelper.loadWebpImageWithError(getContext(), avatar, item.conversation.avatarUrl, R.mipmap.default_avatar, R.mipmap.default_avatar);
            nickname.setText(item.conversation.nickname);
            // 大于一条显示条数
            if (item.iMessages.size() > 1) {
                // With three matches, for example, search_chat_num is formatted with 3 and no
                // message text is shown.
                imessage.setText(getContext().getString(R.string.search_chat_num, item.iMessages.size()));
            } else {
                // Reached for a list of one. An empty list throws at get(0), which the catch logs,
                // and this bind then leaves the message text unchanged.
                imessage.setText(item.iMessages.get(0).content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
