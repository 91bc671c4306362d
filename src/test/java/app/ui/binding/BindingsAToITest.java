package app.ui.binding;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.netc.ayhjy.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Inflates every binding of app/ui/binding A to I through its own three-argument inflate, in the
 * app theme: a view missing from its layout, or of another class, makes that bind throw.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsAToITest {
  private static final Class<?>[] BINDINGS = {
    AboutBinding.class,
    AboutBinding2.class,
    AccountBindStatusBinding.class,
    AccountDestroyBinding.class,
    AccountPhoneBindStatusBinding.class,
    AccountPwdLoginBinding.class,
    ActivityCoverPagerPreviewBinding.class,
    ActivityDynamicCommentDetailBinding.class,
    ActivityDynamicCommentListBinding.class,
    ActivityDynamicDetailBinding.class,
    ActivityEditUsersTagsSelBinding.class,
    ActivityPublishDynamicBinding.class,
    ActivityRecoverPwdBinding.class,
    ActivityStickerStoreListBinding.class,
    AgreementDialogBinding.class,
    AgreementPageBinding.class,
    BalanceWithdrawBinding.class,
    BlacklistBinding.class,
    BottomSheetDialogItemBinding.class,
    ChannelFragmentMainNavBinding.class,
    ChannelItemConversationBinding.class,
    ChannelItemDynamicBinding.class,
    ChannelItemUsersRecommendBinding.class,
    ChatBinding.class,
    ChatImagePreviewBinding.class,
    ChatImessageSearchBinding.class,
    ChatSettingBinding.class,
    CityItemBinding.class,
    CitySelBinding.class,
    CoinBillBinding.class,
    CoinBillBinding2.class,
    CoinDialogBinding.class,
    CoinPriceBinding.class,
    CoinTopupBinding.class,
    CommentItemBinding.class,
    ContactTabsBinding.class,
    ConversationItemBinding.class,
    ConversationSearchBinding.class,
    CoverListBinding.class,
    DialogBirthdayTimePickerBinding.class,
    DialogView08Binding.class,
    DialogView11Binding.class,
    DynamicCommentDetailBinding.class,
    DynamicCommentReplyBinding.class,
    DynamicDetailPictureBinding.class,
    DynamicHeaderItemBinding.class,
    DynamicItemBinding.class,
    DynamicPicture01Binding.class,
    DynamicPicture0201Binding.class,
    DynamicPicture0202Binding.class,
    DynamicPicture03Binding.class,
    DynamicPicture3x2Binding.class,
    DynamicPicture4x1Binding.class,
    DynamicPicture4x2Binding.class,
    DynamicPictureBinding.class,
    DynamicPictureBinding2.class,
    DynamicRecommendUsersBinding.class,
    EditMyAnswerBinding.class,
    EditNicknameBinding.class,
    EditSignatureBinding.class,
    EditUsersAnswerBinding.class,
    EditUsersInfoBinding.class,
    EmptyButtonIconLabelBinding.class,
    EmptyButtonIconTextBinding.class,
    EmptyTextBinding.class,
    EmptyView06Binding.class,
    EmptyView07Binding.class,
    EmptyView08Binding.class,
    FeedbackBinding.class,
    FeedbackDetailsBinding.class,
    FeedbackSuccessBinding.class,
    FragmentFansListBinding.class,
    FragmentFollowListBinding.class,
    FragmentFriendListBinding.class,
    FragmentHome01Binding.class,
    FragmentHome02Binding.class,
    FragmentIdCardVerifiedSuccessBinding.class,
    FragmentMainNav0101Binding.class,
    FragmentMainNav0103Binding.class,
    FragmentWalletBillBinding.class,
    GiftIncomeWithdrawBinding.class,
    GiftStoreItemBinding.class,
    HeaderPublishDynamicProgressBinding.class,
    HelpFeedbackBinding.class,
    HelpProblemBinding.class,
    HelpSearchBinding.class,
    HomeBookItemBinding.class,
    HomeReplyBinding.class,
    HomeUserBasicInfoBinding.class,
    IMessageFailBinding.class,
    IconTextItemBinding.class,
    ImageActionDialogBinding.class,
    ImessageImageBinding.class,
    ImessageImageBinding.IMessageImageBinding.class,
    ImessageImageSelfBinding.class,
    ImessageLocationBinding.class,
    ImessageNotSupportBinding.class,
    ImessageStickerBinding.class,
    ImessageTextBinding.class,
    ImessageTextSelfBinding.class,
    IncludeAgreementPrivacyPolicyBinding.class,
    IncludeItemDynamicFooterBinding.class,
    IncludeItemDynamicHeaderBinding.class,
    IncludeOpenLocationPermissionsBinding.class,
    ItemBlacklistBinding.class,
    ItemChatSettingImgBinding.class,
    ItemEditUsersBooksBinding.class,
    ItemEditUsersMovieBinding.class,
    ItemEditUsersMusicBinding.class,
    ItemEditUsersTagsSelBinding.class,
    ItemFansBinding.class,
    ItemFeedbackImessage0101Binding.class,
    ItemFeedbackImessage0201Binding.class,
    ItemFeedbackImessage0202Binding.class,
    ItemFeedbackImessageBinding.class,
    ItemFullChatSearchBinding.class,
    ItemHelpCategoryProblemBinding.class,
    ItemHelpProblemBinding.class,
    ItemHomeGiftBinding.class,
    ItemHomeMovieBinding.class,
    ItemHomeMusicBinding.class,
    ItemImessage0502Binding.class,
    ItemImessage0602Binding.class,
    ItemImessageGiftBinding.class,
    ItemImessageLocationBinding.class,
    ItemImessageStickerBinding.class,
    ItemImessageVoiceBinding.class,
    ItemJobCategoryBinding.class,
    ItemNoticeMsgBinding.class,
    ItemPayBinding.class,
    ItemPoiBinding.class,
    ItemPoiTagBinding.class,
    ItemProvinceSelBinding.class,
    ItemPublishImgBinding.class,
    ItemReceiveGiftBinding.class,
    ItemVisitorsBinding.class,
    ItemWalletBillBinding.class,
  };

  @Test
  public void everyBindingFindsItsViews() throws Exception {
    Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    LayoutInflater inflater = LayoutInflater.from(context);
    ViewGroup parent = new FrameLayout(context);
    List<String> failures = new ArrayList<>();
    for (Class<?> binding : BINDINGS) {
      try {
        inflateMethod(binding).invoke(null, inflater, parent, false);
      } catch (InvocationTargetException e) {
        failures.add(binding.getSimpleName() + ": " + e.getCause());
      }
    }
    assertTrue(String.join("\n", failures), failures.isEmpty());
  }

  /** The static (LayoutInflater, ViewGroup, boolean) factory, whatever name the binding gives it. */
  private static Method inflateMethod(Class<?> binding) throws NoSuchMethodException {
    Class<?>[] params = {LayoutInflater.class, ViewGroup.class, boolean.class};
    for (Method m : binding.getMethods()) {
      if (Modifier.isStatic(m.getModifiers()) && Arrays.equals(m.getParameterTypes(), params)) {
        return m;
      }
    }
    throw new NoSuchMethodException(binding.getName());
  }
}
