/*
 * Shows a list of server entries in a RecyclerView, one row each with a country name, a flag
 * image, a radio marking the stored selection, and either a selectable radio or a premium icon.
 * The host supplies the list through setServers and a ServerListener through setServerListener.
 * The adapter reads the shared servers field on every count and bind, so setServers replaces what
 * the rows show and redraws them. Tapping a row whose country is in a fixed allowed set, or any
 * row when AppFlags.isPremium is true, passes that entry to the listener; tapping any other row
 * opens PremiumActivity. Rows appear only after onCreateView has attached the adapter.
 */
package com.pelratro.vpnpro.vpnapp.fragmentitems;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.anchorfree.partner.api.f.d_2;
import com.pelratro.vpnpro.vpnapp.MainApp;
import com.pelratro.vpnpro.vpnapp.activitys.PremiumActivity;
import com.pelratro.vpnpro.vpnapp.utils.AppFlags;
import com.pixplicity.easyprefs.library.Prefs;
import com.webihost.vpnpro.vpnapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FreeServersFragment extends Fragment {

    /**
     * Filled by ButterKnife.bind in onCreateView and null before that, so it must not be touched
     * earlier.
     */
    @BindView(R.id.freeServersRecyclerview)
    RecyclerView freeServersRecyclerview;

    /**
     * Created with the fragment, so setServers can notify it even before the view exists; it keeps
     * no list of its own and reads servers directly.
     */
    private final RegionAdapter adapter = new RegionAdapter();
    /**
     * Called without a null check from the row click handler, so setServerListener must run before
     * the user can tap an allowed row.
     */
    private ServerListener serverListener;
    /**
     * Starts empty, so getItemCount returns 0 until setServers is called.
     */
    private List<d_2> servers = new ArrayList<>();

    public static Fragment newInstance() {
        return new FreeServersFragment();
    }

    public void setServerListener(ServerListener listener) {
        serverListener = listener;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show only
     * after another notify; notifyDataSetChanged rebinds every visible row.
     */
    public void setServers(List<d_2> servers) {
        this.servers = servers;
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container, because the fragment manager adds the returned
        // view itself.
        View v = inflater.inflate(R.layout.fragment_free_servers, container, false);
        ButterKnife.bind(this, v);
        // LinearLayoutManager built from a Context lays rows out vertically.
        freeServersRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        freeServersRecyclerview.setAdapter(adapter);
        return v;
    }

    /**
     * Inner class, so it reads the fragment's current servers field on each call instead of a
     * snapshot.
     */
    class RegionAdapter extends RecyclerView.Adapter<RegionViewHolder> {

        @Override
        public int getItemCount() {
            // Follows the latest list given to setServers.
            return servers.size();
        }

        @Override
        public void onBindViewHolder(RegionViewHolder holder, int position) {
            holder.bind(servers.get(position));
        }

        @Override
        public RegionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated into parent without attaching, since RecyclerView attaches each row itself.
            return new RegionViewHolder(getLayoutInflater().inflate(R.layout.region_list_item, parent, false));
        }
    }

    /**
     * Looks each child view up by id once, so rebinding a reused row skips the searches.
     */
    class RegionViewHolder extends RecyclerView.ViewHolder {
        TextView regionTitle;
        CircleImageView regionImage;
        LinearLayout itemLayout;
        ImageView premiumImage;
        RadioButton selectedRadio;

        public RegionViewHolder(View itemView) {
            super(itemView);
            regionTitle = itemView.findViewById(R.id.region_title);
            regionImage = itemView.findViewById(R.id.region_image);
            itemLayout = itemView.findViewById(R.id.itemView);
            this.premiumImage = itemView.findViewById(R.id.premiumImage);
            selectedRadio = itemView.findViewById(R.id.countrySelectedRadioBtn);
        }

        /**
         * Rows are reused for other entries, so every path sets the radio's checked state
         * explicitly rather than relying on what an earlier bind left.
         */
        public void bind(d_2 server) {

            // The string from server.a() becomes the country part of a Locale, which uppercases
            // it; for example "jp" gives country "JP" and, in an English default locale, display
            // country "Japan".
            Locale loc = new Locale("", server.a());
            regionTitle.setText(loc.getDisplayCountry());
            // The same string names the flag drawable in this app's package; getIdentifier returns
            // 0 when no drawable has that name.
            regionImage.setImageResource(MainApp.getInstance().getResources().getIdentifier("drawable/" + server.a(), null, MainApp.getInstance().getPackageName()));

            // A row can be checked only when both keys are stored; otherwise its radio is cleared.
            if (Prefs.contains("sname") && Prefs.contains("simage")) {


                String name = Prefs.getString("sname", "");
                // The stored name is run through Locale the same way, so stored "jp" yields cCode
                // "JP".
                String cCode = new Locale("", name).getCountry();

                // Both sides are lowercased before comparing, so the stored value and the row's
                // code match regardless of case.
                if (cCode.toLowerCase().equals(loc.getCountry().toLowerCase())) {
                    int color = Color.parseColor("#F60303");
                    // The tint is applied before checking, so the matching row shows its radio in
                    // this fixed color.
                    selectedRadio.setButtonTintList(ColorStateList.valueOf(color));
                    selectedRadio.setChecked(true);

                } else {
                    selectedRadio.setChecked(false);

                }
            } else {
                selectedRadio.setChecked(false);


            }


            // Visibility of the radio and premium icon is set only when the display name is not
            // "Unknown server".
            if (!loc.getDisplayCountry().equalsIgnoreCase("Unknown server")) {

                // getDisplayCountry() names the country in the default display locale, and
                // equalsIgnoreCase ignores case, so "Japan" matches "japan"; any listed name, or
                // AppFlags.isPremium being true, makes the row selectable.
                if (loc.getDisplayCountry().equalsIgnoreCase("japan") || loc.getDisplayCountry().equalsIgnoreCase("Canada")
                        || loc.getDisplayCountry().equalsIgnoreCase("united states") || loc.getDisplayCountry().equalsIgnoreCase("taiwan")
                        || loc.getDisplayCountry().equalsIgnoreCase("switzerland") || loc.getDisplayCountry().equalsIgnoreCase("germany")
                        || loc.getDisplayCountry().equalsIgnoreCase("hong kong") || loc.getDisplayCountry().equalsIgnoreCase("portugal")
                        || loc.getDisplayCountry().equalsIgnoreCase("denmark") || loc.getDisplayCountry().equalsIgnoreCase("lithuania")
                        || loc.getDisplayCountry().equalsIgnoreCase("luxembourg") || loc.getDisplayCountry().equalsIgnoreCase("ukraine")
                        || loc.getDisplayCountry().equalsIgnoreCase("hungary") || loc.getDisplayCountry().equalsIgnoreCase("indonesia")
                        || loc.getDisplayCountry().equalsIgnoreCase("ireland") || loc.getDisplayCountry().equalsIgnoreCase("estonia")
                        || loc.getDisplayCountry().equalsIgnoreCase("egypt") || loc.getDisplayCountry().equalsIgnoreCase("israel")
                        || loc.getDisplayCountry().equalsIgnoreCase("india") || loc.getDisplayCountry().equalsIgnoreCase("south africa")
                        || loc.getDisplayCountry().equalsIgnoreCase("iceland") || loc.getDisplayCountry().equalsIgnoreCase("italy")
                        || loc.getDisplayCountry().equalsIgnoreCase("mexico") || loc.getDisplayCountry().equalsIgnoreCase("spain")
                        || loc.getDisplayCountry().equalsIgnoreCase("croatia") || loc.getDisplayCountry().equalsIgnoreCase("monaco")
                        || loc.getDisplayCountry().equalsIgnoreCase("andorra") || loc.getDisplayCountry().equalsIgnoreCase("malta")
                        || loc.getDisplayCountry().equalsIgnoreCase("argentina") || loc.getDisplayCountry().equalsIgnoreCase("austria")
                        || loc.getDisplayCountry().equalsIgnoreCase("vietnam") || loc.getDisplayCountry().equalsIgnoreCase("netherlands")
                        || loc.getDisplayCountry().equalsIgnoreCase("bosnia & herzegovina") || loc.getDisplayCountry().equalsIgnoreCase("norway")
                        || loc.getDisplayCountry().equalsIgnoreCase("belgium") || loc.getDisplayCountry().equalsIgnoreCase("russia")
                        || loc.getDisplayCountry().equalsIgnoreCase("sweden") || loc.getDisplayCountry().equalsIgnoreCase("singapore")
                        || loc.getDisplayCountry().equalsIgnoreCase("slovenia") || loc.getDisplayCountry().equalsIgnoreCase("slovakia")
                        || loc.getDisplayCountry().equalsIgnoreCase("united kingdom") || loc.getDisplayCountry().equalsIgnoreCase("cambodia")
                        || loc.getDisplayCountry().equalsIgnoreCase("south korea") || loc.getDisplayCountry().equalsIgnoreCase("chile")
                        || loc.getDisplayCountry().equalsIgnoreCase("finland") || loc.getDisplayCountry().equalsIgnoreCase("ecuador")
                        || loc.getDisplayCountry().equalsIgnoreCase("greece") || loc.getDisplayCountry().equalsIgnoreCase("guatemala")
                        || loc.getDisplayCountry().equalsIgnoreCase("kazakhstan") || loc.getDisplayCountry().equalsIgnoreCase("costa rica")
                        || loc.getDisplayCountry().equalsIgnoreCase("thailand") || loc.getDisplayCountry().equalsIgnoreCase("czechia")
                        || loc.getDisplayCountry().equalsIgnoreCase("philippines") || loc.getDisplayCountry().equalsIgnoreCase("pakistan")
                        || loc.getDisplayCountry().equalsIgnoreCase("poland") || loc.getDisplayCountry().equalsIgnoreCase("turkey")
                        || loc.getDisplayCountry().equalsIgnoreCase("bulgaria") || loc.getDisplayCountry().equalsIgnoreCase("new zealand")
                        || loc.getDisplayCountry().equalsIgnoreCase("france") || loc.getDisplayCountry().equalsIgnoreCase("brazil")
                        || loc.getDisplayCountry().equalsIgnoreCase("romania") || loc.getDisplayCountry().equalsIgnoreCase("united arab emirates")
                        || loc.getDisplayCountry().equalsIgnoreCase("australia") || AppFlags.isPremium) {
                    // Selectable rows show the radio and hide the premium icon; GONE also frees
                    // the icon's space in the layout.
                    selectedRadio.setVisibility(View.VISIBLE);
                    premiumImage.setVisibility(View.GONE);

                } else {
                    // Rows outside the allowed set hide the radio and show the premium icon
                    // instead.
                    selectedRadio.setVisibility(View.GONE);
                    premiumImage.setVisibility(View.VISIBLE);
                }
            }
            // The click listener captures this bind's loc and server; each bind replaces it, so a
            // reused row acts on its current entry.
            itemLayout.setOnClickListener(view -> {
                // Taps on rows named "Unknown server" do nothing.
                if (!loc.getDisplayCountry().equalsIgnoreCase("Unknown server")) {
                    // The same allowed-set test runs again at tap time, so AppFlags.isPremium is
                    // read when the row is tapped, not only when it was bound.
                    if (loc.getDisplayCountry().equalsIgnoreCase("japan") || loc.getDisplayCountry().equalsIgnoreCase("Canada")
                            || loc.getDisplayCountry().equalsIgnoreCase("united states") || loc.getDisplayCountry().equalsIgnoreCase("taiwan")
                            || loc.getDisplayCountry().equalsIgnoreCase("switzerland") || loc.getDisplayCountry().equalsIgnoreCase("germany")
                            || loc.getDisplayCountry().equalsIgnoreCase("hong kong") || loc.getDisplayCountry().equalsIgnoreCase("portugal")
                            || loc.getDisplayCountry().equalsIgnoreCase("denmark") || loc.getDisplayCountry().equalsIgnoreCase("lithuania")
                            || loc.getDisplayCountry().equalsIgnoreCase("luxembourg") || loc.getDisplayCountry().equalsIgnoreCase("ukraine")
                            || loc.getDisplayCountry().equalsIgnoreCase("hungary") || loc.getDisplayCountry().equalsIgnoreCase("indonesia")
                            || loc.getDisplayCountry().equalsIgnoreCase("ireland") || loc.getDisplayCountry().equalsIgnoreCase("estonia")
                            || loc.getDisplayCountry().equalsIgnoreCase("egypt") || loc.getDisplayCountry().equalsIgnoreCase("israel")
                            || loc.getDisplayCountry().equalsIgnoreCase("india") || loc.getDisplayCountry().equalsIgnoreCase("south africa")
                            || loc.getDisplayCountry().equalsIgnoreCase("iceland") || loc.getDisplayCountry().equalsIgnoreCase("italy")
                            || loc.getDisplayCountry().equalsIgnoreCase("mexico") || loc.getDisplayCountry().equalsIgnoreCase("spain")
                            || loc.getDisplayCountry().equalsIgnoreCase("croatia") || loc.getDisplayCountry().equalsIgnoreCase("monaco")
                            || loc.getDisplayCountry().equalsIgnoreCase("andorra") || loc.getDisplayCountry().equalsIgnoreCase("malta")
                            || loc.getDisplayCountry().equalsIgnoreCase("argentina") || loc.getDisplayCountry().equalsIgnoreCase("austria")
                            || loc.getDisplayCountry().equalsIgnoreCase("vietnam") || loc.getDisplayCountry().equalsIgnoreCase("netherlands")
                            || loc.getDisplayCountry().equalsIgnoreCase("bosnia & herzegovina") || loc.getDisplayCountry().equalsIgnoreCase("norway")
                            || loc.getDisplayCountry().equalsIgnoreCase("belgium") || loc.getDisplayCountry().equalsIgnoreCase("russia")
                            || loc.getDisplayCountry().equalsIgnoreCase("sweden") || loc.getDisplayCountry().equalsIgnoreCase("singapore")
                            || loc.getDisplayCountry().equalsIgnoreCase("slovenia") || loc.getDisplayCountry().equalsIgnoreCase("slovakia")
                            || loc.getDisplayCountry().equalsIgnoreCase("united kingdom") || loc.getDisplayCountry().equalsIgnoreCase("cambodia")
                            || loc.getDisplayCountry().equalsIgnoreCase("south korea") || loc.getDisplayCountry().equalsIgnoreCase("chile")
                            || loc.getDisplayCountry().equalsIgnoreCase("finland") || loc.getDisplayCountry().equalsIgnoreCase("ecuador")
                            || loc.getDisplayCountry().equalsIgnoreCase("greece") || loc.getDisplayCountry().equalsIgnoreCase("guatemala")
                            || loc.getDisplayCountry().equalsIgnoreCase("kazakhstan") || loc.getDisplayCountry().equalsIgnoreCase("costa rica")
                            || loc.getDisplayCountry().equalsIgnoreCase("thailand") || loc.getDisplayCountry().equalsIgnoreCase("czechia")
                            || loc.getDisplayCountry().equalsIgnoreCase("philippines") || loc.getDisplayCountry().equalsIgnoreCase("pakistan")
                            || loc.getDisplayCountry().equalsIgnoreCase("poland") || loc.getDisplayCountry().equalsIgnoreCase("turkey")
                            || loc.getDisplayCountry().equalsIgnoreCase("bulgaria") || loc.getDisplayCountry().equalsIgnoreCase("new zealand")
                            || loc.getDisplayCountry().equalsIgnoreCase("france") || loc.getDisplayCountry().equalsIgnoreCase("brazil")
                            || loc.getDisplayCountry().equalsIgnoreCase("romania") || loc.getDisplayCountry().equalsIgnoreCase("united arab emirates")
                            || loc.getDisplayCountry().equalsIgnoreCase("australia") || AppFlags.isPremium) {

                        // Passes the tapped entry to the host's listener.
                        serverListener.onServerSelected(server);
                    } else {

                        // Other countries open PremiumActivity instead of selecting a server.
                        startActivity(new Intent(getContext(), PremiumActivity.class));
                    }

                }
            });
        }
    }

}
