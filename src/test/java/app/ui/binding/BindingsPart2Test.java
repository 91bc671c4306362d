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

import ui.binding.DialogOkBinding;
import ui.binding.DialogOkItemListBinding;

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
            ActivityMainBinding::inflate,
            ActivityMyFeedbackBinding::inflate,
            ActivityMyStickerBinding::inflate,
            ActivityMyWalletBinding::inflate,
            ActivityNoticeMsgListBinding::inflate,
            ActivityPayWebviewBinding::inflate,
            DialogView03Binding::inflate,
            DialogViewBinding::inflateAttach,
            EmptyView05Binding::inflate,
            EmptyView09Binding::inflate,
            FragmentMainNavBinding::inflateAttach,
            FullSearchBinding::inflate,
            HelpAnswerBinding::inflate,
            IdCardVerifiedBinding::inflate,
            IdentityVerifiedCenterBinding::inflate,
            JobItemBinding::inflate,
            LauncherBinding::inflate,
            LikeButtonBinding::inflate,
            LocationMapBinding::inflate,
            LoginBinding::inflate,
            MainActivityBinding::inflate,
            MainNav02Binding::inflate,
            MainNav03Binding::inflate,
            MainNav04Binding::inflate,
            MainNav04Binding2::inflate,
            MainNavFragmentBinding::inflate,
            MainNavListBinding::inflate,
            MainNavNoticeBinding::inflate,
            MainNavPagerBinding::inflate,
            MemberCentreBinding::inflate,
            MemberPrivilegeItemBinding::inflate,
            ModifyPasswordBinding::inflate,
            MyBalanceBinding::inflate,
            MyBooksItemBinding::inflate,
            MyCollectBinding::inflate,
            MyFeedbackItemBinding::inflate,
            MyGiftBinding::inflate,
            MyHomeBinding::inflate,
            MyMovieItemBinding::inflate,
            MyMusicItemBinding::inflate,
            MyProblemSelBinding::inflate,
            MyProblemSelItemBinding::inflate,
            MyStickerItemBinding::inflate,
            NoTypeItemBinding::inflate,
            NoticeMsgItemBinding::inflate,
            PayDialogBinding::inflate,
            PhoneLoginBinding::inflate,
            PhotoViewItemBinding::inflate,
            PublishItemBinding::inflateWithParent,
            QrcodePayBinding::inflate,
            ReceiveGiftBinding::inflate,
            ReceivedRedpackMessageBinding::inflate,
            RecommendFollowBinding::inflate,
            RecommendUsersItemBinding::inflate,
            RegisterBindWechatBinding::inflate,
            RegisterSubmitBinding::inflate,
            RelativeImgBinding::inflate,
            RelativeItemBinding::inflate,
            SearchAddBooksBinding::inflate,
            SearchAddMovieBinding::inflate,
            SearchAddMusicBinding::inflate,
            SearchMovieItemBinding::inflate,
            SecurityCenterBinding::inflate,
            SelectionDialogBinding::inflate,
            SendGiftBinding::inflate,
            SendRedPacketBinding::inflate,
            SentRedpackMessageBinding::inflate,
            SettingBinding::inflate,
            SettingNotifyBinding::inflate,
            SettingPrivacyBinding::inflate,
            ShareLocationBinding::inflate,
            SharePoiSelBinding::inflate,
            Shimmer01Binding::inflate,
            ShimmerCoverBinding::inflate,
            ShimmerImgBinding::inflate,
            ShimmerItem03Binding::inflate,
            ShimmerItem04Binding::inflate,
            SinglePhotoViewPreviewBinding::inflate,
            SmsCaptchaRequestBinding::inflate,
            SmsCaptchaSubmitBinding::inflate,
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
            TransactionHistoryBinding::inflate,
            UserProfileDialogBinding::inflate,
            UsersHomeBinding::inflate,
            UsersRecommendBinding::inflate,
            UsersRecommendFollowBinding::inflate,
            UsersTagsBinding::inflate,
            ViewMobileAuthBinding::inflate,
            VisitorsActivityBinding::inflate,
            WeatherToolbarBinding::inflate,
            WebViewDialogBinding::inflate,
            WidgetDialogInputBinding::inflate,
            DialogOkBinding::inflate,
            DialogOkItemListBinding::inflate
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
