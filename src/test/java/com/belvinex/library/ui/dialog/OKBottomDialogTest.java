package com.belvinex.library.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OKBottomDialogTest {

    @Test
    public void eitherButtonClosesTheSheetAndOnlyOkRunsTheConfirmation() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> clicks = new ArrayList<>();

        OKBottomDialog single = new OKBottomDialog(activity).setMessage("Saved").setConfirmText("OK");
        assertEquals(View.GONE, single.binding.cancelButton.getVisibility());
        assertEquals(View.GONE, single.binding.titleView.getVisibility());

        OKBottomDialog dialog = new OKBottomDialog(activity)
                .setTitle("Delete?")
                .setContent("This cannot be undone")
                .setCancelText("Cancel")
                .setOkText("Delete")
                .setOnOkClickListener(v -> clicks.add("ok"));
        dialog.show();
        assertEquals("This cannot be undone", dialog.binding.contentView.getText().toString());
        assertEquals(View.VISIBLE, dialog.binding.cancelButton.getVisibility());
        dialog.binding.cancelButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        dialog.show();
        dialog.binding.okButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("ok"), clicks);
        assertEquals("Delete", dialog.binding.okButton.getText().toString());
    }
}
