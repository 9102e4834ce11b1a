// Stand-in for the VPN SDK's entry point (not served by any registry), written from its callers:
// c() gives the SDK, b() its backend, whose c(callback) lists the countries that the system property
// vpn.countries names (comma-separated ISO codes), answered on the main looper as a network reply would.
package com.anchorfree.sdk;

import android.os.Handler;
import android.os.Looper;

import c.a.i.m.b_2;
import c.a.i.p.o;
import com.anchorfree.partner.api.f.d_2;
import com.anchorfree.partner.api.i.a_2;

import java.util.ArrayList;
import java.util.List;

public class l6 {
    private static final l6 instance = new l6();
    private final Backend backend = new Backend();

    public static l6 c() {
        return instance;
    }

    public Backend b() {
        return backend;
    }

    public static class Backend {
        public void c(b_2<a_2> callback) {
            String codes = System.getProperty("vpn.countries", "").trim();
            List<d_2> countries = new ArrayList<>();
            for (String code : codes.split(",")) {
                if (!code.trim().isEmpty()) {
                    countries.add(new d_2(code.trim()));
                }
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                if (countries.isEmpty()) {
                    callback.b(new o("no servers: vpn.countries is not set"));
                } else {
                    callback.a(new a_2(countries));
                }
            });
        }
    }
}
