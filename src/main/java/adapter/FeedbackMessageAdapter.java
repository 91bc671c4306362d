package adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.FeedbackMessageModel;

import java.util.Date;
import java.util.List;

import account.LoginManager;
import app.util2.ImageLoaderHelper;
import app.util2.TimeFormatter;

/**
 * 反馈对话：客服的消息在左，用户自己的消息在右，类型由 FeedbackMessageModel.getItemType 决定
 */
public class FeedbackMessageAdapter extends BaseMultiItemQuickAdapter<FeedbackMessageModel, BaseViewHolder> {

    public FeedbackMessageAdapter(@Nullable List<FeedbackMessageModel> data) {
        super(data);
        addItemType(FeedbackMessageModel.MESSAGE_TEXT_01_01, R.layout.item_feedback_imessage_01_01);
        addItemType(FeedbackMessageModel.MESSAGE_TEXT_01_02, R.layout.item_feedback_imessage_01_02);
        addItemType(FeedbackMessageModel.MESSAGE_IMG_02_01, R.layout.item_feedback_imessage_02_01);
        addItemType(FeedbackMessageModel.MESSAGE_IMG_02_02, R.layout.item_feedback_imessage_02_02);
        addItemType(FeedbackMessageModel.NO_ITEM_TYPE, R.layout.item_no_type_lay);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FeedbackMessageModel item) {
        try {
            switch (holder.getItemViewType()) {
                case FeedbackMessageModel.MESSAGE_TEXT_01_01:
                case FeedbackMessageModel.MESSAGE_TEXT_01_02:
                    bindBase(holder, item);
                    TextView text = holder.getView(R.id.message_text);
                    text.setText(item.content);
                    break;
                case FeedbackMessageModel.MESSAGE_IMG_02_01:
                case FeedbackMessageModel.MESSAGE_IMG_02_02:
                    bindBase(holder, item);
                    ImageView img = holder.getView(R.id.message_img);
                    ImageLoaderHelper.loadWebpImageWithError(getContext(), img, item.fileUrl,
                            R.drawable.default_img_bg, R.drawable.default_img_bg);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 头像与时间：客服一侧用客服头像，自己一侧用登录用户的头像
     */
    public final void bindBase(BaseViewHolder holder, FeedbackMessageModel item) {
        ImageView avatar = holder.getView(R.id.avatar);
        TextView time = holder.getView(R.id.message_time);
        time.setText(TimeFormatter.formatTimeAuto(new Date(item.createTime), true));
        int type = holder.getItemViewType();
        if (type == FeedbackMessageModel.MESSAGE_TEXT_01_02 || type == FeedbackMessageModel.MESSAGE_IMG_02_02) {
            String avatarUrl = LoginManager.getInstance().getLoginUser() != null ? LoginManager.getInstance().getLoginUser().avatarUrl : null;
            ImageLoaderHelper.loadWebpImageWithError(getContext(), avatar, avatarUrl,
                    R.mipmap.default_avatar, R.mipmap.default_avatar);
        } else {
            ImageLoaderHelper.loadResImage(getContext(), avatar, R.mipmap.kefu_avatar);
        }
    }
}
