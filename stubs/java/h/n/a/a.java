// Stand-in for BitPermission (its permission listener, renamed h.n.a.a): b() when every permission
// is granted, a(denied) with the ones that were not.
package h.n.a;

import java.util.ArrayList;

public interface a {
    void b();

    void a(ArrayList<String> deniedPermissions);
}
