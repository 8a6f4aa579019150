package app.nativead;

import android.content.SharedPreferences;

import com.android.volley.Response;
import com.norronor.photoeditor.photoediting.MyApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response listener that stores isadd_indownload=1 when the JSON "status" field equals "true" in
 * any case. commit() writes synchronously. Bad JSON is ignored.
 */
public class InDownloadStatusListener implements Response.Listener<String> {
    public final MyApplication application;

    public InDownloadStatusListener(MyApplication app) {
        this.application = app;
    }

    @Override
    public void onResponse(String strResponse) {
        try{
            JSONObject jsonObject = new JSONObject(strResponse);
            if(jsonObject.getString("status").equalsIgnoreCase("true")){

                SharedPreferences.Editor prefEditor = application.sharedPreferences.edit();
                prefEditor.putInt("isadd_indownload",1);
                prefEditor.commit();

            }
        }catch (JSONException e){

        }
    }
}
