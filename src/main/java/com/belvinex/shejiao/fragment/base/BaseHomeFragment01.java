/*
 * Fills the sections of a profile-style page: tags, personal info rows, answers, gift records and
 * the movie, music and book lists. The view fields are not assigned in this class, so they must be
 * set before any setter runs, since each setter uses them directly. setupRecyclers prepares the
 * recyclers. The set methods each build a fresh adapter with an empty-state view and attach it.
 * setLoveSections shows or hides the movie, book and music sections from a config switch.
 * resetScrollOnPreDraw returns the page to the top once the tags are laid out.
 */
package com.belvinex.shejiao.fragment.base;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import account.ConfigManager;
import account.LocationCache;

import app.adapter.GiftRecordAdapter;
import app.adapter.HomeBooksAdapter;
import app.adapter.LoveMovieAdapter;
import app.adapter.LoveMusicAdapter;
import app.adapter.MyAnswerAdapter;

import com.belvinex.itemview.ItemView;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.model.GiftRecordModel;
import com.belvinex.shejiao.model.LoveBooksModel;
import com.belvinex.shejiao.model.LoveMovieModel;
import com.belvinex.shejiao.model.LoveMusicModel;
import com.belvinex.shejiao.model.MyAnswerModel;
import com.belvinex.shejiao.model.UsersTagModel;
import com.belvinex.shejiao.widget.rewrite.NoTouchEventTagContainerLayout;

import java.util.ArrayList;
import java.util.List;

public class BaseHomeFragment01 extends Fragment {


    public LinearLayout section;
    public View emptyView;
    public View divider;

    public NestedScrollView scrollView;

    public NoTouchEventTagContainerLayout tagLayout;
    public TextView emptyTagsText;
    public ItemView uidItemView, jobItemView, eduItemView, emotionItemView, hometownItemView;

    public LinearLayout answerSection;
    public RecyclerView answerRecycler;

    public LinearLayout giftSection;
    public RecyclerView giftRecycler;
    public TextView subtitleText;

    public LinearLayout movieSection;
    public RecyclerView movieRecycler;

    public LinearLayout musicSection;
    public RecyclerView musicRecycler;

    public LinearLayout bookSection;
    public RecyclerView bookRecycler;


    /**
     * Kept as a field, unlike the other adapters, which are locals; each setGiftRecords call
     * replaces it.
     */
    public GiftRecordAdapter giftAdapter;

    public BaseHomeFragment01() {
    }

    /**
     * Inflated against the recycler's parent without attaching, so that parent's layout params
     * apply; the result serves as the adapter's empty view.
     */
    public final View createEmptyView(ViewGroup parent, @StringRes int stringRes) {
        View footer = getLayoutInflater().inflate(R.layout.empty_view_03, parent, false);
        TextView tv1 = footer.findViewById(R.id.tv1);
        tv1.setText(stringRes);
        return footer;
    }

    /**
     * Turns a finger lift on the gift list into a click on giftSection, so tapping the list acts
     * like tapping the section. Returning false lets the recycler still handle the touch, e.g. for
     * scrolling.
     */
    private boolean handleTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            giftSection.performClick();
        }
        return false;
    }

    /**
     * Same idea as createEmptyView, but with two texts, and it always inflates against the gift
     * recycler's parent.
     */
    public View createEmptyViewWithTips(@StringRes int tvRes, @StringRes int tipsRes) {
        View footer = getLayoutInflater().inflate(R.layout.empty_view_06, (ViewGroup) giftRecycler.getParent(), false);
        TextView tv1 = footer.findViewById(R.id.tv1);
        TextView tv2 = footer.findViewById(R.id.tv2);
        tv1.setText(tvRes);
        tv2.setText(tipsRes);
        return footer;
    }

    /**
     * One-shot listener: it removes itself on the first pre-draw pass and then scrolls to the top,
     * so the reset happens after the tags have been measured. Returning true lets that frame draw.
     */
    public void resetScrollOnPreDraw() {
        tagLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                tagLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                scrollView.scrollTo(0, 0);
                return true;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setGiftRecords(List<GiftRecordModel> result) {
        giftAdapter = new GiftRecordAdapter(result);
        giftRecycler.setAdapter(giftAdapter);
        giftRecycler.setOnTouchListener(this::handleTouch);
    }

    /**
     * An empty list shows the movie tip through the empty view rather than a blank area.
     */
    public void setMovies(List<LoveMovieModel> result) {
        LoveMovieAdapter movieAdapter = new LoveMovieAdapter(result);
        View footer = createEmptyView((ViewGroup) movieRecycler.getParent(), R.string.empty_add_movie_tips);
        movieAdapter.setEmptyView(footer);
        movieRecycler.setAdapter(movieAdapter);
    }

    public void setBooks(List<LoveBooksModel> loveBooksModels) {
        HomeBooksAdapter booksAdapter = new HomeBooksAdapter(loveBooksModels);
        View footer = createEmptyView((ViewGroup) bookRecycler.getParent(), R.string.empty_add_books_tips);
        booksAdapter.setEmptyView(footer);
        bookRecycler.setAdapter(booksAdapter);
    }

    /**
     * Each section's visibility follows its config switch; a hidden section gets no adapter, and
     * its list argument is ignored.
     */
    public void setLoveSections(List<LoveBooksModel> loveBooksModels, List<LoveMovieModel> loveMovieModels,
                                List<LoveMusicModel> loveMusicModels) {
        if (ConfigManager.getInstance().getConfig().getIsEnableLoveMovie()) {
            movieSection.setVisibility(View.VISIBLE);
            setMovies(loveMovieModels);
        } else {
            movieSection.setVisibility(View.GONE);
        }

        if (ConfigManager.getInstance().getConfig().getIsEnableLoveBooks()) {
            bookSection.setVisibility(View.VISIBLE);
            setBooks(loveBooksModels);
        } else {
            bookSection.setVisibility(View.GONE);
        }

        if (ConfigManager.getInstance().getConfig().getIsEnableLoveMusic()) {
            musicSection.setVisibility(View.VISIBLE);
            setMusic(loveMusicModels);
        } else {
            musicSection.setVisibility(View.GONE);
        }
    }

    public void setMusic(List<LoveMusicModel> loveMusicModels) {
        LoveMusicAdapter musicAdapter = new LoveMusicAdapter(loveMusicModels);
        View footer = createEmptyView((ViewGroup) musicRecycler.getParent(), R.string.empty_add_music_tips);
        musicAdapter.setEmptyView(footer);
        musicRecycler.setAdapter(musicAdapter);
    }

    /**
     * Fixed size and no nested scrolling for every recycler except the gift one, so the outer
     * NestedScrollView does the scrolling. The gift section is hidden when review is approved and
     * shown otherwise.
     */
    public void setupRecyclers() {
        movieRecycler.setHasFixedSize(true);
        movieRecycler.setNestedScrollingEnabled(false);

        musicRecycler.setHasFixedSize(true);
        musicRecycler.setNestedScrollingEnabled(false);

        bookRecycler.setHasFixedSize(true);
        bookRecycler.setNestedScrollingEnabled(false);

        answerRecycler.setHasFixedSize(true);
        answerRecycler.setNestedScrollingEnabled(false);
        boolean isReviewApproved = LocationCache.getInstance().isReviewApproved();
        giftSection.setVisibility(isReviewApproved ? View.GONE : View.VISIBLE);
    }

    public void setAnswers(List<MyAnswerModel> myAnswerModels) {
        MyAnswerAdapter myAnswerAdapter = new MyAnswerAdapter(myAnswerModels);
        View footer = createEmptyView((ViewGroup) answerRecycler.getParent(), R.string.empty_answer_question_tips);
        myAnswerAdapter.setEmptyView(footer);
        answerRecycler.setAdapter(myAnswerAdapter);
    }

    public void setTags(List<UsersTagModel> usersTagModels) {
        // A null or empty list shows the empty-tags text and hides the tag layout instead.
        if (usersTagModels != null && usersTagModels.size() > 0) {
            emptyTagsText.setVisibility(View.GONE);
            tagLayout.setVisibility(View.VISIBLE);
            // Old tags are removed first, so repeated calls replace the tags rather than adding
            // more.
            tagLayout.removeAllTags();
            String[] colors = getResources().getStringArray(R.array.tag_colors);

            List<int[]> colorList = new ArrayList<>();
            List<String> tags = new ArrayList<>();
            for (UsersTagModel tagModel : usersTagModels) {
                // Picks a random color per tag: with 5 colors, Math.random() * 5 lies in [0, 5)
                // and truncates to an index from 0 to 4. Colors may repeat, and each string must
                // be a format Color.parseColor accepts, or it throws IllegalArgumentException.
                int color = Color.parseColor(colors[(int) (Math.random() * colors.length)]);
                int[] tagColors = new int[]{color, color, Color.WHITE, color};
                // colorList and tags are filled in the same order, so tag i is paired with color
                // array i.
                colorList.add(tagColors);
                tags.add(tagModel.name);
            }
            tagLayout.setTags(tags, colorList);
        } else {
            emptyTagsText.setVisibility(View.VISIBLE);
            tagLayout.setVisibility(View.GONE);
        }
    }

    public void setPersonalInfo(int uid, String province, String city,
                         String job, String edu, String emotion) {
        // Any exception, e.g. from a null item view, is printed and stops the remaining rows from
        // being set.
        try {
            uidItemView.setCenterText(String.valueOf(uid));
            // Province and city are joined by one space.
            hometownItemView.setCenterText(province + " " + city);

            jobItemView.setCenterText(job);
            eduItemView.setCenterText(edu);
            emotionItemView.setCenterText(emotion);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
