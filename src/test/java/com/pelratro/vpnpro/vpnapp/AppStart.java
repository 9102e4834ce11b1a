/*
 * Builds MainActivity under Robolectric, taps the servers button, and prints the dialog title. It
 * then prints one line per list row, marked as a free radio, the chosen radio, or premium. When no
 * dialog view remains, it prints a hint about the vpn.countries property instead.
 */
package com.pelratro.vpnpro.vpnapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.pelratro.vpnpro.vpnapp.activitys.MainActivity;
import com.pelratro.vpnpro.vpnapp.fragmentitems.ServersFragment;
import com.webihost.vpnpro.vpnapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as its host would: the launcher activity, a tap on its button, then prints the screens. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.serversButton).performClick();
        // Idling the main looper runs the posted backend reply and the dialog's transaction, so
        // the rows exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(ServersFragment.TAG);
        // The dialog is gone after an error reply, which the backend sends when vpn.countries
        // names no codes.
        if (dialog == null || dialog.getView() == null) {
            System.out.println("The server list closed: the backend answered with an error (is vpn.countries set?)");
            return;
        }
        View screen = dialog.getView();
        System.out.println("Dialog: " + ((TextView) screen.findViewById(R.id.activityName)).getText());
        ViewGroup rows = screen.findViewById(R.id.freeServersRecyclerview);
        // A RecyclerView holds only its attached rows as children, so rows beyond its laid-out
        // area are not printed.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            RadioButton radio = row.findViewById(R.id.countrySelectedRadioBtn);
            // A row shows either its radio or the premium image, so a hidden radio marks a premium
            // country.
            System.out.println("  " + ((TextView) row.findViewById(R.id.region_title)).getText() + ": "
                    + (radio.getVisibility() == View.VISIBLE ? (radio.isChecked() ? "radio (chosen)" : "radio") : "premium"));
        }
    }
}
