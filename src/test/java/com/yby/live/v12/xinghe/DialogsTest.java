/*
 * Robolectric tests of the permission popup, the password dialog and the password store, each
 * built on a TextSkinActivity.
 */
package com.yby.live.v12.xinghe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.player.PasswordDatabase;
import app.player.PasswordDialog;
import app.util.PermissionDialog;

import com.ev.player.TextSkinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    @Test
    public void thePermissionPopupOpensThisAppsSettings() {
        // Called first with null, so the test fails if a null activity throws.
        PermissionDialog.showPermissionDialog(null);
        Activity activity = Robolectric.buildActivity(TextSkinActivity.class).setup().get();
        PermissionDialog.showPermissionDialog(activity);
        // Robolectric's shadow application keeps the most recently shown popup.
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        Button setup = (Button) popup.getContentView().findViewById(R.id.setup);
        assertEquals("Cancel", ((Button) popup.getContentView().findViewById(R.id.cancel)).getText().toString());
        assertEquals("Settings", setup.getText().toString());
        // Clicking Settings must both dismiss the popup and start the app-details screen for this
        // package.
        setup.performClick();
        assertFalse(popup.isShowing());
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.yby.live.v12.xinghe", settings.getDataString());
    }

    @Test
    public void thePasswordDialogTakesTwoPasswordsAndCancels() {
        Activity activity = Robolectric.buildActivity(TextSkinActivity.class).setup().get();
        PasswordDialog dialog = PasswordDialog.create(activity);
        boolean[] submitted = {false};
        // The setters return the dialog, so they chain.
        dialog.setSubmitListener(v -> submitted[0] = true).setModifyListener(v -> { });
        dialog.setTitle(android.R.string.ok);
        dialog.show();
        // The title is set from a resource id and read back as text.
        assertEquals(activity.getString(android.R.string.ok), ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        ((EditText) dialog.findViewById(R.id.password_01)).setText("1234");
        ((EditText) dialog.findViewById(R.id.password_02)).setText("5678");
        assertEquals("1234", dialog.getPassword01());
        assertEquals("5678", dialog.getPassword02());
        // Submit must reach the listener set above.
        dialog.findViewById(R.id.submit).performClick();
        assertTrue(submitted[0]);
        // Both hide calls chain and set their views to GONE.
        dialog.hideModifyButton().hidePassword02();
        assertEquals(View.GONE, dialog.findViewById(R.id.modify).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.password_02).getVisibility());
        // Cancel must dismiss the dialog.
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void thePasswordStoreChecksAndClears() {
        // The store is given a context from an activity that was built but not set up.
        PasswordDatabase store = new PasswordDatabase(Robolectric.buildActivity(TextSkinActivity.class).get());
        assertTrue(store.isPasswordEmpty());
        store.insertPassword("1234");
        store.insertPassword("5678");
        assertFalse(store.isPasswordEmpty());
        // After two inserts, the later password must check true and an unknown one false.
        assertTrue(store.checkPassword("5678"));
        assertFalse(store.checkPassword("0000"));
        // Once cleared, the store is empty again and the first password no longer matches.
        store.clearPasswords();
        assertTrue(store.isPasswordEmpty());
        assertFalse(store.checkPassword("1234"));
    }
}
