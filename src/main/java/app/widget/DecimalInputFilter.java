/*
 * Restricts an amount field to a plain decimal of at most eight characters and two fraction
 * digits, by checking the text as it would look after each edit; a lone "." becomes "0.".
 */
package app.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 金额输入框输入过滤
 * 1.过滤除整数和小数之外的所有输入
 * 2. 如果首字符是小数点，就改成 0.
 * 3. 整体最多8位
 * 4. 小数点后，保留2位
 */

public class DecimalInputFilter implements InputFilter {

    public Pattern pattern = Pattern.compile("(0|[1-9]+[0-9]*)?(\\.[0-9]{0,2})?");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String newText = dest.subSequence(0, dstart) +source.toString() + dest.subSequence(dend, dest.length());
        if (!TextUtils.isEmpty(newText)&&newText.equals(".")) return "0.";
        // Returning the replaced part of dest rejects the edit, null accepts it; "12.345" or "012"
        // fails the pattern.
        if (!TextUtils.isEmpty(newText)&&newText.length()>8) return dest.subSequence(dstart, dend);
        Matcher matcher = pattern.matcher(newText);
        if(!matcher.matches()){
            return  dest.subSequence(dstart, dend);
        }
        return null;
    }
}
