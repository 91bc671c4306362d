package app.ui.binding;

import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import com.netc.ayhjy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * The bindings of app/ui/binding J to Z, of ui/binding and the ones written for the callers: each
 * inflates its own layout and finds every view it holds, of the class it casts to.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsPart2Test {
    /** A binding's own inflate(LayoutInflater, ViewGroup, boolean). */
    interface Inflate {
        ViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent);
    }

    private static final Inflate[] BINDINGS = {
            ActivityEditJobsSelBinding::inflate,
            ActivityMyFeedbackBinding::inflate,
            ActivityMyStickerBinding::inflate,
            ActivityNoticeMsgListBinding::inflate,
            ActivityPayWebviewBinding::inflate,
            DialogView03Binding::inflate,
            EmptyView05Binding::inflate,
            EmptyView09Binding::inflate,
            HelpAnswerBinding::inflate,
            IdCardVerifiedBinding::inflate,
            IdentityVerifiedCenterBinding::inflate,
            JobItemBinding::inflate,
            LauncherBinding::inflate,
            LikeButtonBinding::inflate,
            MainNav03Binding::inflate,
            MemberCentreBinding::inflate,
            MemberPrivilegeItemBinding::inflate,
            ModifyPasswordBinding::inflate,
            MyBalanceBinding::inflate,
            MyBooksItemBinding::inflate,
            MyMovieItemBinding::inflate,
            MyMusicItemBinding::inflate,
            MyProblemSelBinding::inflate,
            MyProblemSelItemBinding::inflate,
            MyStickerItemBinding::inflate,
            NoTypeItemBinding::inflate,
            PayDialogBinding::inflate,
            PhoneLoginBinding::inflate,
            PublishItemBinding::inflateWithParent,
            QrcodePayBinding::inflate,
            ReceivedRedpackMessageBinding::inflate,
            RecommendUsersItemBinding::inflate,
            RegisterBindWechatBinding::inflate,
            RegisterSubmitBinding::inflate,
            RelativeImgBinding::inflate,
            RelativeItemBinding::inflate,
            SearchMovieItemBinding::inflate,
            SelectionDialogBinding::inflate,
            SendRedPacketBinding::inflate,
            SentRedpackMessageBinding::inflate,
            Shimmer01Binding::inflate,
            ShimmerCoverBinding::inflate,
            ShimmerImgBinding::inflate,
            ShimmerItem03Binding::inflate,
            ShimmerItem04Binding::inflate,
            SmsCaptchaRequestBinding::inflate,
            StatusBarViewBinding::inflate,
            StickerDialogBinding::inflate,
            StickerStoreDetailBinding::inflate,
            StickerStoreDetailBinding2::inflate,
            StickerStoreHomeBinding::inflate,
            StickerStoreItemBinding2::inflate,
            StickerStoreTopticBinding::inflate,
            TabItemBinding::inflate,
            TextMessageItemBinding::inflate,
            ThirdLoginBinding::inflate,
            ToolbarActionbarBinding::inflate,
            ToolbarActionbarCenterTitleBinding::inflate,
            UsersTagsBinding::inflate,
            ViewMobileAuthBinding::inflate,
            WeatherToolbarBinding::inflate,
            WebViewDialogBinding::inflate,
            WidgetDialogInputBinding::inflate
    };

    @Test
    public void everyBindingFindsItsViewsInItsLayout() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (Inflate binding : BINDINGS) {
            FrameLayout parent = new FrameLayout(context);
            // bind throws on a missing view, and its casts throw on a view of another class.
            assertSame(parent, binding.inflate(inflater, parent, true).getRoot().getParent());
        }
    }
}
