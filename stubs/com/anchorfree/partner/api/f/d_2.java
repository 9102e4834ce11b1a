// Stand-in for the VPN SDK's country (not served by any registry): a() is its ISO country code.
package com.anchorfree.partner.api.f;

public class d_2 {
    private final String country;

    public d_2(String country) {
        this.country = country;
    }

    public String a() {
        return country;
    }
}
