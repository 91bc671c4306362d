/*
 * Shows the image messages of one conversation full screen in a swipeable pager, opening at the
 * message that was passed in. loadMessages reads the "id" and "conversation_id" extras, finishes
 * with an error toast when either is missing, loads the conversation's messages of type 1 through
 * IMessageDao and finds the position whose id matches. ImagePagerAdapter reads the activity's
 * messages list for its page count and contents. Each page loads its image from the local file
 * when that file exists, otherwise from the message's fileUrl, and tapping the image closes the
 * activity.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.FileUtils;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.db.table.IMessageTable;

import java.util.ArrayList;
import java.util.List;

import androidx.viewpager.widget.PagerAdapter;

import app.contacts.IMessageDao;
import app.ui.binding.ChatImagePreviewBinding;
import app.ui.binding.PhotoViewItemBinding;

import app.util2.ImageLoaderHelper;
import app.util2.StatusBarUtil;
import util.ToastUtils2;

public class ChatImagePreviewActivity extends BaseActivity {

    public ChatImagePreviewBinding binding;
    public List<IMessageTable> messages;
    public ImagePagerAdapter pagerAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setStatusBarLightMode(getWindow(), false);
        setStatusBarColor(Color.BLACK);

        binding = ChatImagePreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadMessages();
    }

    //===========================================================================
    // UI setup
    //===========================================================================

    public final void loadMessages() {
        messages = new ArrayList<>();
        long messageId = getIntent().getLongExtra("id", -1);
        long conversationId = getIntent().getLongExtra("conversation_id", -1);
        // -1 is the default passed to getLongExtra, so it means the extra was not supplied.
        if (messageId == -1 || conversationId == -1) {
            ToastUtils2.showToastResId(R.string.error_data);
            finish();
            return;
        }
        List<IMessageTable> list = IMessageDao.getMessagesByType(conversationId, 1);
        // On a null list no adapter is set, so the pager stays empty while the activity stays
        // open.
        if (list != null) {
            // index stays 0 when no message matches, so the pager then opens at the first image.
            // Example: a matching id at list position 3 makes setCurrentItem(3).
            int index = 0;
            for (int i = 0; i < list.size(); i++) {
                if (messageId == list.get(i).id) {
                    index = i;
                    break;
                }
            }
            // messages is filled before the adapter is created, so getCount already sees every
            // page when the pager first asks.
            messages.addAll(list);
            pagerAdapter = new ImagePagerAdapter();
            binding.viewPager.setAdapter(pagerAdapter);
            binding.viewPager.setCurrentItem(index);
        }
    }

    public void setStatusBarColor(int color) {
        Window window = getWindow();
        // window.setStatusBarColor only takes effect with the translucent status flag cleared and
        // the system-bar-background flag set, hence both calls first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    //===========================================================================
    // Nested classes
    //===========================================================================

    public class ImagePagerAdapter extends PagerAdapter {

        // Number of pages still to be reported as changed after a data refresh
        public int pendingRemovals = 0;

        @Override
        public int getItemPosition(@NonNull Object object) {
            // notifyDataSetChanged sets the counter to the page count, so the next that many calls
            // report each page as removed and the pager rebuilds them with fresh data; once the
            // counter reaches 0, super keeps pages in place. Example: with 5 messages, the next
            // five calls return the removed value.
            if (pendingRemovals > 0) {
                pendingRemovals -= 1;
                // -2: the page is treated as gone and gets re-created
                return -2;
            }
            return super.getItemPosition(object);
        }

        @Override
        public int getCount() {
            // Guards the null case so the pager sees zero pages.
            return messages == null ? 0 : messages.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated without a parent; the root is attached to the container explicitly below.
            PhotoViewItemBinding photoViewItemBinding = PhotoViewItemBinding.inflate(getLayoutInflater());
            try {
                IMessageTable table = messages.get(position);
                photoViewItemBinding.photoView.enable();
                // localPath is used when the FileUtils.isFileExists check passes, otherwise fileUrl.
                if (FileUtils.isFileExists(table.localPath)) {
                    ImageLoaderHelper.loadImage(container.getContext(), photoViewItemBinding.photoView, table.localPath);
                } else {
                    ImageLoaderHelper.loadWebpImage(container.getContext(), photoViewItemBinding.photoView, table.fileUrl);
                }
                photoViewItemBinding.photoView.setOnClickListener(this::onCloseClick);
                container.addView(photoViewItemBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The root is returned even when loading threw, so destroyItem can always cast it to View.
            return photoViewItemBinding.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The cast holds because instantiateItem always returns the root view it inflated.
            View view = (View) object;
            container.removeView(view);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Pages are matched by identity with the root view returned from instantiateItem.
            return view == object;
        }

        @Override
        public void notifyDataSetChanged() {
            // Set before the super call, because the pager asks getItemPosition about its pages
            // during that call.
            pendingRemovals = getCount();
            super.notifyDataSetChanged();
        }

        /**
         * Any tap on the image closes the whole preview.
         */
        private void onCloseClick(View view) {
            finish();
        }

    }

}
