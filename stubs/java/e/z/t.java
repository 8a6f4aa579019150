// Stand-in for the renamed precondition helper that Google Mobile Ads ships (t.s = a null check).
package e.z;

public class t {
    public static void s(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }
}
