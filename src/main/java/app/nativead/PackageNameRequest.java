package app.nativead;

import com.norronor.photoeditor.photoediting.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Request whose i() override supplies the form parameters. It sends the app's package name as
 * "package_name".
 */
public class PackageNameRequest extends h.c.b.v.h_2 {
    public final MyApplication application;

    public PackageNameRequest(MyApplication app ,int method, String url, h.c.b.p_2.b listener, h.c.b.p_2.a errorListener) {
        super(method, url, listener, errorListener);
        this.application = app;
    }

    @Override
    public Map<String, String> i() {
        HashMap<String, String> params = new HashMap<>();
        params.put("package_name", this.application.getPackageName());
        return params;
    }
}
