/*
 * Shows a list of servers, one row each with the country name for the server's code and a drawable
 * looked up by that code, and passes a tapped server to a ServerListener. The parent calls
 * setServers and setListener on it. The adapter reads the servers field every time it counts or
 * binds rows, so swapping the list and notifying is all an update needs.
 */
package com.pelratro.vpnpro.vpnapp.fragmentitems;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelratro.vpnpro.vpnapp.MainApp;
import com.webihost.vpnpro.vpnapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TopServersFragment extends Fragment  {


    @BindView(R.id.freeServersRecyclerview)
    RecyclerView VIPServersRecyclerview;
    /**
     * The adapter is created with the fragment, so setServers can notify it even before the view
     * exists.
     */
    private final RegionAdapter adapter = new RegionAdapter();

    private ServerListener listener;
    /**
     * Starts empty, so the list shows no rows until setServers replaces it; the list passed in is
     * kept by reference, not copied.
     */
    private List<com.anchorfree.partner.api.f.d_2> servers = new ArrayList<>();

    public void setListener(ServerListener listener) {
        this.listener = listener;
    }

    public void setServers(List<com.anchorfree.partner.api.f.d_2> servers) {
        this.servers = servers;
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                   ViewGroup container,
                   Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_top_servers,
                container, false);
        ButterKnife.bind(this, view);
        // The LinearLayoutManager defaults to a vertical list.
        VIPServersRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        VIPServersRecyclerview.setAdapter(adapter);
        return view;
    }

    /**
     * Looks up the row's views once, so rebinding a recycled row needs no further searches.
     */
    class RegionViewHolder extends RecyclerView.ViewHolder {

        private final TextView regionTitle;
        private final CircleImageView regionImage;
        private final LinearLayout itemLayout;

        public RegionViewHolder(View itemView) {
            super(itemView);

            regionTitle = itemView.findViewById(R.id.region_title);
            regionImage = itemView.findViewById(R.id.region_image);
            itemLayout = itemView.findViewById(R.id.itemView);

        }


        public void bind(final com.anchorfree.partner.api.f.d_2 server) {
            Locale locale = new Locale("", server.a());
            String countryName = locale.getDisplayCountry();
            regionTitle.setText(countryName);
            // getIdentifier looks for a drawable named exactly after the code and returns 0 when
            // none exists.
            int res = MainApp.getInstance().getResources().getIdentifier("drawable/" + server.a(), null, MainApp.getInstance().getPackageName());
            regionImage.setImageResource(res);
            // The click listener is set anew on every bind, so a recycled row always reports the
            // server it currently shows.
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap before setListener has been called finds listener null.
                    listener.onServerSelected(server);
                }
            });
        }

    }

    class RegionAdapter extends RecyclerView.Adapter<RegionViewHolder> {

        @Override
        public int getItemCount() {
            return servers.size();
        }


        @Override
        public void onBindViewHolder(RegionViewHolder holder, int position) {
            holder.bind(servers.get(position));
        }

        @Override
        public RegionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


            // Rows are inflated without being attached; the RecyclerView adds them itself.
            View itemView = getLayoutInflater().inflate(R.layout.region_list_item, parent, false);
            return new RegionViewHolder(itemView);
        }
    }

}
