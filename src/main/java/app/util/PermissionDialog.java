/*
 * Shows a modal popup with two buttons: setup dismisses it and opens this app's system settings
 * page, and cancel dismisses it and ends the process. The popup is 800 by 500 pixels and centered.
 * It ignores outside touches, so the user must pick a button. Any failure while inflating or
 * showing it is printed and otherwise ignored.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import com.yby.live.v12.xinghe.R;

public class PermissionDialog {


    public static void showPermissionDialog(final Activity activity) {

        // With no activity there is nothing to inflate into or show on, so the method returns at
        // once.
        if (activity == null) return;

        try {
            LayoutInflater inflater = LayoutInflater.from(activity);
            View view = inflater.inflate(R.layout.permission_dialog, null);
            final PopupWindow popupWindow = new PopupWindow(view, 800, 500, true);

            Button setup = (Button) view.findViewById(R.id.setup);
            Button cancel = (Button) view.findViewById(R.id.cancel);

            setup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    // ACTION_APPLICATION_DETAILS_SETTINGS with a package: URI opens the details
                    // screen of the named package, here the current app.
                    Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    localIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(localIntent);
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        // The exit runs only while the popup is showing, so a tap that arrives
                        // after dismissal does nothing.
                        System.exit(0);
                    }
                }
            });

            popupWindow.setOutsideTouchable(false);
            popupWindow.setFocusable(true);

            // Focus goes to setup, so key or D-pad navigation starts on that button.
            setup.requestFocus();

            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
            popupWindow.setBackgroundDrawable(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
