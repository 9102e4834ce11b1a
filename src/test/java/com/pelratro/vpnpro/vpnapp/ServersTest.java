/*
 * Robolectric tests of the server list dialog opened from MainActivity. Each test sets the
 * vpn.countries property that the backend reads on every request, then clicks the servers button.
 * The helper idles the main looper so the posted reply arrives. The test then checks the rows, the
 * saved preferences, the main screen, and whether the dialog is still attached. Helpers find rows
 * by their shown region title.
 */
package com.pelratro.vpnpro.vpnapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.pelratro.vpnpro.vpnapp.activitys.MainActivity;
import com.pelratro.vpnpro.vpnapp.activitys.PremiumActivity;
import com.pelratro.vpnpro.vpnapp.fragmentitems.ServersFragment;
import com.pelratro.vpnpro.vpnapp.fragmentitems.TopServersFragment;
import com.pelratro.vpnpro.vpnapp.utils.AppFlags;
import com.pelratro.vpnpro.vpnapp.utils.BaseActivity;
import com.pixplicity.easyprefs.library.Prefs;
import com.webihost.vpnpro.vpnapp.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServersTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets a freshly built
     * activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @After
    public void reset() {
        // The property, the premium flag and the back-press count are static and outlive the test
        // instance, so leftovers would change later tests.
        System.clearProperty("vpn.countries");
        AppFlags.isPremium = false;
        BaseActivity.backPressCount = 0;
    }

    /**
     * Sets the countries before the click, because the backend reads them when the list asks for
     * servers. Returns null if the dialog has already closed.
     */
    private ServersFragment open(String countries) {
        System.setProperty("vpn.countries", countries);
        click(activity.findViewById(R.id.serversButton));
        return (ServersFragment) activity.getSupportFragmentManager().findFragmentByTag(ServersFragment.TAG);
    }

    private static void click(View view) {
        view.performClick();
        // Idling drains work posted to the main looper, such as fragment transactions and the
        // backend reply, so the caller sees the settled screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ViewGroup rows(Fragment list) {
        return list.getView().findViewById(R.id.freeServersRecyclerview);
    }

    /**
     * Matches the shown country name, not its code, and fails the test when no row carries it.
     */
    private static View row(ViewGroup rows, String country) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row.findViewById(R.id.region_title)).getText().toString().equals(country)) {
                return row;
            }
        }
        throw new AssertionError("no row " + country);
    }

    private static String titles(ViewGroup rows) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each title is followed by ';', so two rows give for example "Japan;China;".
            titles.append(((TextView) rows.getChildAt(i).findViewById(R.id.region_title)).getText()).append(';');
        }
        return titles.toString();
    }

    private boolean isShown() {
        return activity.getSupportFragmentManager().findFragmentByTag(ServersFragment.TAG) != null;
    }

    @Test
    public void listOpensWithFreeCountriesReversedThenPremiumOnes() {
        ServersFragment servers = open("jp,cn,de,co,us");
        TabLayout tabs = servers.getView().findViewById(R.id.serversTablayout);
        assertEquals("SERVERS", ((TextView) servers.getView().findViewById(R.id.activityName)).getText().toString());
        assertEquals(1, tabs.getTabCount());
        assertEquals("Free Server", tabs.getTabAt(0).getText().toString());
        assertEquals("United States;Germany;Japan;China;Colombia;", titles(rows(servers)));
    }

    @Test
    public void rowsShowRadioOrPremiumAndTheSavedChoiceChecked() {
        // Japan is expected free with a radio and China premium with its image. No radio is
        // checked before a choice is saved.
        ViewGroup rows = rows(open("jp,cn"));
        View japan = row(rows, "Japan");
        View china = row(rows, "China");
        assertEquals(View.VISIBLE, japan.findViewById(R.id.countrySelectedRadioBtn).getVisibility());
        assertEquals(View.GONE, japan.findViewById(R.id.premiumImage).getVisibility());
        assertEquals(View.GONE, china.findViewById(R.id.countrySelectedRadioBtn).getVisibility());
        assertEquals(View.VISIBLE, china.findViewById(R.id.premiumImage).getVisibility());
        assertFalse(((RadioButton) japan.findViewById(R.id.countrySelectedRadioBtn)).isChecked());

        // The click saves jp, so reopening with jp,us checks Japan's radio, tinted #F60303, and
        // leaves United States unchecked.
        click(japan);
        ViewGroup reopened = rows(open("jp,us"));
        RadioButton radio = row(reopened, "Japan").findViewById(R.id.countrySelectedRadioBtn);
        assertTrue(radio.isChecked());
        assertEquals(Color.parseColor("#F60303"), radio.getButtonTintList().getDefaultColor());
        assertFalse(((RadioButton) row(reopened, "United States").findViewById(R.id.countrySelectedRadioBtn)).isChecked());
    }

    @Test
    public void choosingAFreeCountrySavesItShowsItAndClosesTheList() {
        click(row(rows(open("jp,cn")), "Japan"));
        // Both the sname and simage keys are expected to hold the country code.
        assertEquals("jp", Prefs.getString("sname", ""));
        assertEquals("jp", Prefs.getString("simage", ""));
        assertEquals("Japan", ((TextView) activity.findViewById(R.id.selectedServer)).getText().toString());
        assertFalse(isShown());
    }

    @Test
    public void premiumCountryOpensPremiumActivityUnlessPremium() {
        View china = row(rows(open("jp,cn")), "China");
        // Without the premium flag the click only starts PremiumActivity: nothing is saved and the
        // dialog stays open.
        click(china);
        assertEquals(PremiumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(Prefs.contains("sname"));
        assertTrue(isShown());

        // With the flag set, the same premium row is saved like a free one and starts no activity.
        AppFlags.isPremium = true;
        click(china);
        assertEquals("cn", Prefs.getString("sname", ""));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backendErrorClosesTheList() {
        // A blank value yields no codes after trimming, so the backend answers with an error and
        // the dialog is expected to close.
        open(" ");
        assertFalse(isShown());
    }

    @Test
    public void backButtonClosesTheList() {
        click(open("jp").getView().findViewById(R.id.backButton));
        assertFalse(isShown());

        // Back before the servers arrive: no idle between the two clicks, so open() is not used
        activity.findViewById(R.id.serversButton).performClick();
        // This attaches the dialog's view without idling the looper, so the backend reply is still
        // queued when back is pressed.
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.getSupportFragmentManager().findFragmentByTag(ServersFragment.TAG).getView().findViewById(R.id.backButton).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        // Idling now delivers the reply after the dialog was closed, and the assertion checks that
        // it stays closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(isShown());
    }

    @Test
    public void topServersListGetsPremiumCountriesAndChoosesOne() {
        ServersFragment servers = open("jp,cn,co");
        TopServersFragment top = new TopServersFragment();
        // commitNow attaches the top list synchronously as a child of the dialog, so its view
        // exists for the next lines.
        servers.getChildFragmentManager().beginTransaction().add(top, "top").commitNow();
        ViewGroup rows = rows(top);
        // The top list has no window to lay it out, and a RecyclerView attaches no rows until
        // measured and laid out, so a fixed 480 by 800 size is forced.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        // From jp,cn,co only China and Colombia appear, the same countries the main list marks
        // premium.
        assertEquals("China;Colombia;", titles(rows));

        // A choice in the top list is expected to save, show and close just as a free row in the
        // main list does.
        click(row(rows, "Colombia"));
        assertEquals("co", Prefs.getString("sname", ""));
        assertEquals("Colombia", ((TextView) activity.findViewById(R.id.selectedServer)).getText().toString());
        assertFalse(isShown());
    }

    @Test
    public void backPressesAreCountedUpToThree() {
        // Each press raises the static counter, yet four presses are expected to leave it at 3, so
        // it stops at three.
        activity.onBackPressed();
        assertEquals(1, BaseActivity.backPressCount);
        activity.onBackPressed();
        activity.onBackPressed();
        activity.onBackPressed();
        assertEquals(3, BaseActivity.backPressCount);
    }
}
