/*
 * Shows a full-screen dialog listing VPN servers: it asks the SDK for the server list, splits the
 * servers into two lists by the country name derived from each server's code, and hands them to
 * child fragments in a ViewPager. The order of calls is onCreateView (binds the views), then
 * onViewCreated (sets the title and starts the load), then the success callback (fills the lists
 * and builds the pager). Each child fragment is wired in onAttachFragment with a list and with
 * this fragment as its listener. A tapped server comes back through onServerSelected, which stores
 * it, tells the host activity and closes the dialog.
 */
package com.pelratro.vpnpro.vpnapp.fragmentitems;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import c.a.i.p.o;

import com.airbnb.lottie.LottieAnimationView;
import com.anchorfree.sdk.l6;
import com.google.android.material.tabs.TabLayout;
import com.pixplicity.easyprefs.library.Prefs;
import com.pelratro.vpnpro.vpnapp.adapters.ServersPagerAdapter;
import com.webihost.vpnpro.vpnapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ServersFragment extends DialogFragment
        implements ServerListener {
    public static final String TAG = ServersFragment.class.getSimpleName();

    /**
     * Bound by ButterKnife in onCreateView, and made visible once the server pager is ready.
     */
    @BindView(R.id.progressBar)
    LottieAnimationView progressBar;

    @BindView(R.id.activityName)
    TextView activityName;
    /**
     * Filled in the load callback and later extended with every top server, so the first page
     * shows both lists; it is passed by reference to FreeServersFragment.
     */
    private final List<com.anchorfree.partner.api.f.d_2> freeServers = new ArrayList<>();

    /**
     * Holds servers whose country is not in the free list; it is handed to a TopServersFragment
     * only if one attaches as a child.
     */
    private final List<com.anchorfree.partner.api.f.d_2> topServers = new ArrayList<>();
    @BindView(R.id.serversViewPager)
    ViewPager serversViewPager;

    @BindView(R.id.serversTablayout)
    TabLayout serversTablayout;

    /**
     * Set only when the host context implements ServerSelectListener, and cleared again in
     * onDetach.
     */
    private ServerSelectListener listener;
    private ServersPagerAdapter pagerAdapter;

    /**
     * The back button closes the dialog without choosing a server.
     */
    @OnClick(R.id.backButton)
    public void onViewClicked() {
        dismiss();
    }

    private void loadServers() {
        // The SDK reports through the callback: b receives the error and closes the dialog, and a
        // receives the server list and builds the pager.
        l6.c().b().c(new c.a.i.m.b_2<com.anchorfree.partner.api.i.a_2>() {
            @Override
            public void b(o error) {
                dismiss();
            }


            @Override
            public void a(com.anchorfree.partner.api.i.a_2 list) {
                // The list may have been dismissed before the servers arrive
                if (!isAdded()) {
                    return;
                }


                // Each server is sorted by the display name of its country code; servers named
                // "Unknown server" go into neither list.
                for (com.anchorfree.partner.api.f.d_2 server : list.a()) {


                    // An empty language with the server's code as country yields just a country
                    // name, and getDisplayCountry gives it in the device's default language. The
                    // English names below therefore match only under an English default; for
                    // example a code shown as "Germany" matches "germany" case-insensitively and
                    // goes to freeServers.
                    Locale locale = new Locale("", server.a());
                    if (!locale.getDisplayCountry().equalsIgnoreCase("Unknown server")) {
                        // Countries named here go to the free list, all others to the top list
                        (locale.getDisplayCountry().equalsIgnoreCase("japan")
                                || locale.getDisplayCountry().equalsIgnoreCase("Canada")
                                || locale.getDisplayCountry().equalsIgnoreCase("united states")
                                || locale.getDisplayCountry().equalsIgnoreCase("taiwan")
                                || locale.getDisplayCountry().equalsIgnoreCase("switzerland")
                                || locale.getDisplayCountry().equalsIgnoreCase("germany")
                                || locale.getDisplayCountry().equalsIgnoreCase("hong kong")
                                || locale.getDisplayCountry().equalsIgnoreCase("portugal")
                                || locale.getDisplayCountry().equalsIgnoreCase("denmark")
                                || locale.getDisplayCountry().equalsIgnoreCase("lithuania")
                                || locale.getDisplayCountry().equalsIgnoreCase("luxembourg")
                                || locale.getDisplayCountry().equalsIgnoreCase("ukraine")
                                || locale.getDisplayCountry().equalsIgnoreCase("hungary")
                                || locale.getDisplayCountry().equalsIgnoreCase("indonesia")
                                || locale.getDisplayCountry().equalsIgnoreCase("ireland")
                                || locale.getDisplayCountry().equalsIgnoreCase("estonia")
                                || locale.getDisplayCountry().equalsIgnoreCase("egypt")
                                || locale.getDisplayCountry().equalsIgnoreCase("israel")
                                || locale.getDisplayCountry().equalsIgnoreCase("india")
                                || locale.getDisplayCountry().equalsIgnoreCase("south africa")
                                || locale.getDisplayCountry().equalsIgnoreCase("iceland")
                                || locale.getDisplayCountry().equalsIgnoreCase("italy")
                                || locale.getDisplayCountry().equalsIgnoreCase("mexico")
                                || locale.getDisplayCountry().equalsIgnoreCase("spain")
                                || locale.getDisplayCountry().equalsIgnoreCase("croatia")
                                || locale.getDisplayCountry().equalsIgnoreCase("monaco")
                                || locale.getDisplayCountry().equalsIgnoreCase("andorra")
                                || locale.getDisplayCountry().equalsIgnoreCase("malta")
                                || locale.getDisplayCountry().equalsIgnoreCase("argentina")
                                || locale.getDisplayCountry().equalsIgnoreCase("austria")
                                || locale.getDisplayCountry().equalsIgnoreCase("vietnam")
                                || locale.getDisplayCountry().equalsIgnoreCase("netherlands")
                                || locale.getDisplayCountry().equalsIgnoreCase("bosnia & herzegovina")
                                || locale.getDisplayCountry().equalsIgnoreCase("norway")
                                || locale.getDisplayCountry().equalsIgnoreCase("belgium")
                                || locale.getDisplayCountry().equalsIgnoreCase("russia")
                                || locale.getDisplayCountry().equalsIgnoreCase("sweden")
                                || locale.getDisplayCountry().equalsIgnoreCase("singapore")
                                || locale.getDisplayCountry().equalsIgnoreCase("slovenia")
                                || locale.getDisplayCountry().equalsIgnoreCase("slovakia")
                                || locale.getDisplayCountry().equalsIgnoreCase("united kingdom")
                                || locale.getDisplayCountry().equalsIgnoreCase("cambodia")
                                || locale.getDisplayCountry().equalsIgnoreCase("south korea")
                                || locale.getDisplayCountry().equalsIgnoreCase("chile")
                                || locale.getDisplayCountry().equalsIgnoreCase("finland")
                                || locale.getDisplayCountry().equalsIgnoreCase("ecuador")
                                || locale.getDisplayCountry().equalsIgnoreCase("greece")
                                || locale.getDisplayCountry().equalsIgnoreCase("guatemala")
                                || locale.getDisplayCountry().equalsIgnoreCase("kazakhstan")
                                || locale.getDisplayCountry().equalsIgnoreCase("costa rica")
                                || locale.getDisplayCountry().equalsIgnoreCase("thailand")
                                || locale.getDisplayCountry().equalsIgnoreCase("czechia")
                                || locale.getDisplayCountry().equalsIgnoreCase("philippines")
                                || locale.getDisplayCountry().equalsIgnoreCase("pakistan")
                                || locale.getDisplayCountry().equalsIgnoreCase("poland")
                                || locale.getDisplayCountry().equalsIgnoreCase("turkey")
                                || locale.getDisplayCountry().equalsIgnoreCase("bulgaria")
                                || locale.getDisplayCountry().equalsIgnoreCase("new zealand")
                                || locale.getDisplayCountry().equalsIgnoreCase("france")
                                || locale.getDisplayCountry().equalsIgnoreCase("brazil")
                                || locale.getDisplayCountry().equalsIgnoreCase("romania")
                                || locale.getDisplayCountry().equalsIgnoreCase("united arab emirates")
                                || locale.getDisplayCountry().equalsIgnoreCase("australia")

                                ? freeServers : topServers).add(server);
                    }

                }
                // With free servers [A, B, C] and top servers [X, Y], the free list becomes [C, B,
                // A, X, Y]. topServers itself is left unchanged.
                Collections.reverse(freeServers);
                freeServers.addAll(topServers);
                // The child fragment manager makes the pager pages children of this fragment,
                // which is what routes them through onAttachFragment.
                pagerAdapter = new ServersPagerAdapter(getChildFragmentManager());

                // Only one page is added. Its FreeServersFragment receives freeServers in
                // onAttachFragment, by which point the list is already complete.
                pagerAdapter.addFragment(FreeServersFragment.newInstance(), "Free Server");
                serversViewPager.setAdapter(pagerAdapter);
                // The tabs take their titles from the adapter, so the single tab reads "Free
                // Server".
                serversTablayout.setupWithViewPager(serversViewPager);
                progressBar.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The arguments bundle is empty, and no code here reads it.
     */
    public static ServersFragment newInstance() {
        ServersFragment fragment = new ServersFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // This drops the reference to the host activity taken in onAttach.
        listener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, so the window changes are
        // skipped then. The dialog window exists only once the dialog has started, which is why
        // this happens in onStart.
        if (dialog != null) {
            // Filling the whole screen with a transparent background lets the layout draw its own
            // background edge to edge.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activityName.setText("SERVERS");

        // The load starts after onCreateView has bound the views, because the success callback
        // touches serversViewPager, serversTablayout and progressBar.
        loadServers();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * Called by the child list fragments when a row is tapped. The server's a() value is stored
     * under both "sname" and "simage", then the host is told and the dialog closes. listener must
     * be set by then, so the host must implement ServerSelectListener.
     */
    @Override
    public void onServerSelected(com.anchorfree.partner.api.f.d_2 select) {
        Prefs.putString("sname", select.a());
        Prefs.putString("simage", select.a());
        listener.onServerChosen(select);
        dismiss();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves listener null.
        if (context instanceof ServerSelectListener) {
            listener = (ServerSelectListener) context;
        }
    }


    /**
     * The fragment manager calls this for each child that attaches to this fragment. Each child
     * gets the matching list by reference and this fragment as its click listener; the two child
     * types name their listener setter differently.
     */
    @Override
    public void onAttachFragment(Fragment childFragment) {
        if (childFragment instanceof FreeServersFragment) {
            FreeServersFragment f = (FreeServersFragment) childFragment;
            f.setServers(freeServers);
            f.setServerListener(this);
        } else if (childFragment instanceof TopServersFragment) {
            TopServersFragment f = (TopServersFragment) childFragment;
            f.setServers(topServers);
            f.setListener(this);
        }
    }

    /**
     * Implemented by the host activity, as checked in onAttach, to receive the chosen server
     * before the dialog closes.
     */
    public interface ServerSelectListener {
        void onServerChosen(com.anchorfree.partner.api.f.d_2 chosen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                   ViewGroup container,
                   Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_main_servers,
                container, false);
        // Binding fills the @BindView fields and hooks up the back button's @OnClick; every later
        // use of those views depends on this call.
        ButterKnife.bind(this, view);
        return view;
    }
}
