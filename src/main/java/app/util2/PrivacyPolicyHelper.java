/*
 * Builds consent text whose policy names are clickable links. buildPolicyTags lists the tags to
 * show, each with its title, URL and shared prefix and suffix, and buildSpannable fills them into
 * a string resource's placeholders, then finds each formatted tag in the result and attaches a
 * span. Clicking a span opens the tag's URL in a web dialog and then notifies the optional
 * listener.
 */
package app.util2;

import androidx.annotation.Nullable;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.constants.ApiPaths;
import app.ui.web.WebDialogs;

import com.netc.ayhjy.R;
import com.belvinex.shejiao.model.PrivacyPolicyTagsModel;

import java.util.ArrayList;
import java.util.List;

public class PrivacyPolicyHelper {

    /**
     * Callback for extra work after the web dialog for a clicked tag has been opened.
     */
    public interface TagClickListener {
        void onTagClick(String tag, String url);
    }

    public TagClickListener tagClickListener;

    public TagClickListener getListener() {
        return tagClickListener;
    }

    /**
     * Creates a Spainnable with multiple tags clickable in a string resource
     *
     * @param context    Context
     * @param pptModels  List of PrivacyPolicyTagsModel
     * @param res        String resource
     * @param onTagClick if provided, there is additional extra work to be captured on tag click
     * @return SpannableString builted
     */
    public static SpannableString buildSpannable(final Context context,
                                                  List<PrivacyPolicyTagsModel> pptModels,
                                                  int res,
                                                  TagClickListener onTagClick) {
        String formatedString = context.getString(res);
        // pptModels must be non-null, since size is read outside the try. Only two or three tags
        // are formatted in; with any other count the raw resource text is kept, and a tag is
        // linked only if its formatted text already appears literally.
        if (pptModels.size() == 2) {
            formatedString =
                    context.getString(
                            res, formatTag(pptModels.get(0)), formatTag(pptModels.get(1)));
        } else if (pptModels.size() == 3) {
            formatedString =
                    context.getString(
                            res,
                            formatTag(pptModels.get(0)),
                            formatTag(pptModels.get(1)),
                            formatTag(pptModels.get(2)));
        }
        SpannableString spannableString = new SpannableString(formatedString);
        try {
            for (final PrivacyPolicyTagsModel pptModel : pptModels) {
                String checkedTag = formatTag(pptModel);
                // indexOf finds the first occurrence only, so when a tag's formatted text repeats,
                // just the first copy becomes clickable. For example, in "Agree to [A] and [B]"
                // the tag "[B]" starts at 17 and the span covers 17 to 20.
                int checkedTagStart = formatedString.indexOf(checkedTag, 0);
                if (checkedTagStart > -1) {
                    int checkedTagEnd = checkedTagStart + checkedTag.length();
                    spannableString.setSpan(
                            new ClickableSpan() {
                                @Override
                                public void onClick(@Nullable View widget) {
                                    WebDialogs.showWebDialog(
                                            context, pptModel.getTag(), pptModel.getUrl());
                                    // The web dialog opens whether or not a listener was given;
                                    // the listener only adds work on top of it.
                                    if (onTagClick != null) {
                                        onTagClick.onTagClick(pptModel.getTag(), pptModel.getUrl());
                                    }
                                }

                                @Override
                                public void updateDrawState(@Nullable TextPaint ds) {
                                    ds.setColor(
                                            ThemeColorUtil.getThemeColor(context, android.R.attr.colorPrimary));
                                    // Clearing the background color and underline leaves the link
                                    // marked only by the theme's primary text color.
                                    ds.bgColor = 0;
                                    ds.setUnderlineText(false);
                                }
                            },
                            checkedTagStart,
                            checkedTagEnd,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannableString;
    }

    public static String formatTag(PrivacyPolicyTagsModel pptModel) {
        // Prefix and suffix wrap the title, so the text searched for in buildSpannable is this
        // whole wrapped form, not the bare title.
        return pptModel.getPrivacyPrefix() + pptModel.getTag() + pptModel.getPrivacySuffix();
    }

    /**
     * Build list of PrivacyPolicyTagsModel to use with buildSpannable
     */
    public static List<PrivacyPolicyTagsModel> buildPolicyTags(
            Context context, String operator, int prefixRes, int suffixRes) {
        List<PrivacyPolicyTagsModel> policyTagsModels = new ArrayList<>();
        // A recognized operator code adds that carrier's authentication terms first; any other
        // value, including null, adds nothing here.
        if ("CMCC".equals(operator)) {
            policyTagsModels.add(
                    new PrivacyPolicyTagsModel(
                            "中国移动认证服务条款",
                            "https://wap.cmpassport.com/resources/html/contract.html",
                            context.getString(prefixRes),
                            context.getString(suffixRes)));
        } else if ("CUCC".equals(operator)) {
            policyTagsModels.add(
                    new PrivacyPolicyTagsModel(
                            "联通统一认证服务条款",
                            "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true",
                            context.getString(prefixRes),
                            context.getString(suffixRes)));
        } else if ("CTCC".equals(operator)) {
            policyTagsModels.add(
                    new PrivacyPolicyTagsModel(
                            "天翼账号认证服务条款",
                            "https://e.189.cn/sdk/agreement/detail.do?hidetop=true",
                            context.getString(prefixRes),
                            context.getString(suffixRes)));
        }
        // The user agreement and privacy policy are always added after, so the list holds three
        // tags for a recognized operator and two otherwise, matching the two counts buildSpannable
        // formats.
        policyTagsModels.add(
                new PrivacyPolicyTagsModel(
                        context.getString(R.string.protoco_02),
                        ApiPaths.userAgreementUrl,
                        context.getString(prefixRes),
                        context.getString(suffixRes)));
        policyTagsModels.add(
                new PrivacyPolicyTagsModel(
                        context.getString(R.string.protoco_03),
                        ApiPaths.privacyPolicyUrl,
                        context.getString(prefixRes),
                        context.getString(suffixRes)));
        return policyTagsModels;
    }
}
