// Stand-in for the VPN SDK's callback (not served by any registry): a(result) on success, b(error) on failure.
package c.a.i.m;

import c.a.i.p.o;

public interface b_2<T> {
    void a(T result);

    void b(o error);
}
