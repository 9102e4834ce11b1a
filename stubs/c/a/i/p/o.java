// Stand-in for the VPN SDK's error (not served by any registry).
package c.a.i.p;

public class o extends Exception {
    public o(String message) {
        super(message);
    }
}
