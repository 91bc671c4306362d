package app.widget;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DecimalInputFilterTest {

    private static String type(EditText field, String keys) {
        for (char c : keys.toCharArray()) {
            field.getText().insert(field.getSelectionEnd(), String.valueOf(c));
        }
        return field.getText().toString();
    }

    @Test
    public void anAmountKeepsTwoDecimalsEightCharactersAndNoLeadingZero() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setFilters(new InputFilter[]{new DecimalInputFilter()});

        assertEquals("0.5", type(field, ".5"));
        field.setText("");
        assertEquals("12.34", type(field, "12.345"));
        field.setText("");
        assertEquals("12345678", type(field, "123456789"));
        field.setText("");
        assertEquals("0", type(field, "01"));
        field.setText("");
        assertEquals("123", type(field, "12a3"));
    }
}
