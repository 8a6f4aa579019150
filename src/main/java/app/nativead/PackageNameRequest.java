/*
 * A Volley string request that adds the host application's package name as form data. The method,
 * URL and both listeners go straight to StringRequest.
 */
package app.nativead;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.norronor.photoeditor.photoediting.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Request whose getParams() override supplies the form parameters. It sends the app's package name as
 * "package_name".
 */
public class PackageNameRequest extends StringRequest {
    /**
     * Read each time Volley asks for the parameters, not at construction.
     */
    public final MyApplication application;

    public PackageNameRequest(MyApplication app ,int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.application = app;
    }

    @Override
    public Map<String, String> getParams() {
        // A new map on every call, holding the single key package_name.
        HashMap<String, String> params = new HashMap<>();
        params.put("package_name", this.application.getPackageName());
        return params;
    }
}
