/*
 * Screen whose servers button opens the server list as a dialog. When the dialog reports a choice
 * through onServerChosen, the screen shows that country's display name.
 */
package com.pelratro.vpnpro.vpnapp.activitys;

import android.os.Bundle;
import android.widget.TextView;

import com.anchorfree.partner.api.f.d_2;
import com.pelratro.vpnpro.vpnapp.fragmentitems.ServersFragment;
import com.pelratro.vpnpro.vpnapp.utils.BaseActivity;
import com.webihost.vpnpro.vpnapp.R;

import java.util.Locale;

public class MainActivity extends BaseActivity implements ServersFragment.ServerSelectListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.serversButton).setOnClickListener(view ->
                ServersFragment.newInstance().show(getSupportFragmentManager(), ServersFragment.TAG));
    }

    @Override
    public void onServerChosen(d_2 chosen) {
        TextView selectedServer = findViewById(R.id.selectedServer);
        // A locale with an empty language and the code from a() gives the full country name, so
        // "jp" shows "Japan" in an English default locale.
        selectedServer.setText(new Locale("", chosen.a()).getDisplayCountry());
    }
}
