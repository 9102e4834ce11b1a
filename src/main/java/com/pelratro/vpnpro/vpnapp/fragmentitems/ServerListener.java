/*
 * Callback through which a listener receives the server the user selected.
 */
package com.pelratro.vpnpro.vpnapp.fragmentitems;

import com.anchorfree.partner.api.f.d_2;

public interface ServerListener {
    void onServerSelected(d_2 server);
}
