package com.pelratro.vpnpro.vpnapp.fragmentitems;

public interface ServerListener {
    void onServerSelected(com.anchorfree.partner.api.f.d_2 server);
}
