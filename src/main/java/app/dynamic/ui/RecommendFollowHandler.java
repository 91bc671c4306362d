/*
 * Handles taps on a list of recommended users. A tap on the row opens that user's home screen, and
 * a tap on the follow child view sends a follow request for that uid. A successful follow is saved
 * through FollowDao and then announced with a FollowEvent; errors only show the server message.
 */
package app.dynamic.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.netc.ayhjy.R;
import com.belvinex.shejiao.activity.UsersHomeActivity;
import com.belvinex.shejiao.model.FollowModel;
import com.belvinex.shejiao.model.UsersRecommendFollowModel;
import com.belvinex.shejiao.net.FollowRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import app.contacts.FollowDao;

import app.event.FollowEvent;

import org.greenrobot.eventbus.EventBus;

import util.ToastUtils2;

public class RecommendFollowHandler implements OnItemChildClickListener, OnItemClickListener {
    public Context context;

    public RecommendFollowHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter data, View view, int position) {
        // Looks the row up directly in the adapter's list. Child views other than the follow view
        // are ignored.
        UsersRecommendFollowModel model = (UsersRecommendFollowModel) data.getData().get(position);
        if(view.getId() == R.id.follow) {
            new FollowCallback().request(model.uid);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter data, View view, int position) {
        UsersRecommendFollowModel model = (UsersRecommendFollowModel) data.getData().get(position);
        Intent intent = new Intent(context, UsersHomeActivity.class);
        intent.putExtra("uid", model.uid);
        context.startActivity(intent);
    }

    public static class FollowCallback extends FollowRequest {
        @Override
        public void onPostExecute(FollowModel followModel) {
            // A null result is dropped without saving or posting. Otherwise the record is stored
            // before the event goes out, so a listener that reads FollowDao on the event already
            // finds it.
            if(followModel != null) {
                FollowDao.saveFollow(followModel);
                EventBus.getDefault().post(new FollowEvent(followModel));
            }
        }
        @Override
        public void onErrorResult(ErrorResult errorResult) {
            ToastUtils2.showToast(errorResult.msg);
        }
    }
}
