package adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvinex.shejiao.model.LoveMusicModel;
import com.belvinex.shejiao.model.MemberPriceModel;
import com.belvinex.shejiao.model.MusicModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netc.ayhjy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PriceAndSearchAdaptersTest {

    private static RecyclerView show(BaseQuickAdapter<?, ?> adapter) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static MemberPriceModel price(boolean defaultSel) {
        MemberPriceModel m = new MemberPriceModel();
        m.title = "30";
        m.price = 30;
        m.defaultSel = defaultSel;
        return m;
    }

    @Test
    public void theFirstDefaultPriceIsTheSelectionWhileNothingIsPicked() {
        MemberPriceAdapter adapter = new MemberPriceAdapter(new ArrayList<>(Arrays.asList(price(false), price(true), price(true))));
        show(adapter);
        assertEquals(1, adapter.getSelectedPosition());
    }

    @Test
    public void aSongAlreadyLovedShowsAddedInsteadOfTheAddButton() {
        MusicModel loved = new MusicModel();
        loved.musicId = 7;
        loved.songName = "a";
        MusicModel other = new MusicModel();
        other.musicId = 8;
        other.songName = "b";
        LoveMusicModel love = new LoveMusicModel();
        love.music = loved;
        List<LoveMusicModel> loves = new ArrayList<>(Arrays.asList(love));

        SearchMusicAdapter adapter = new SearchMusicAdapter(new ArrayList<>(Arrays.asList(loved, other)), loves);
        show(adapter);

        assertEquals(View.GONE, adapter.getViewByPosition(0, R.id.add).getVisibility());
        assertEquals(View.VISIBLE, adapter.getViewByPosition(0, R.id.added).getVisibility());
        assertEquals(View.VISIBLE, adapter.getViewByPosition(1, R.id.add).getVisibility());
        assertEquals(View.GONE, adapter.getViewByPosition(1, R.id.added).getVisibility());
    }
}
