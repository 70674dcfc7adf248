/*
 * Base for the log list fragments: it gives them the shared Tools helper and one call that posts
 * form parameters to a CGI URL and reports the outcome as a map. Subclasses call onCreateView
 * first so tools is set, then inflate their own view and call cgi_return_result from background
 * tasks.
 */
package as.arc.aicontrol.fun.log;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import as.arc.aicontrol.Global;
import as.arc.aicontrol.R;
import as.arc.aicontrol.utils.Tools;

import java.util.HashMap;
import java.util.Map;

public class BaseLogFragment extends Fragment {

    private static final String TAG = "BaseLogFragment";

    protected Tools tools;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns null; subclasses call this only for init and return their own inflated view.
        init();
        return null;
    }

    private void init() {

        tools = Global.tools;
    }

    /**
     * Posts params to url through tools and returns a map with "result" and "getOk". getOk ends
     * true only for a non-null reply other than "network-error" in any case; the incoming value is
     * overwritten, and because Java passes it by value callers read the status only from the map.
     * Example: a "network-error" reply gives result = the NETWORK_ERROR string and getOk = false.
     */
    public Map<String, Object> cgi_return_result(Context c, String url, Map<String, String> params, boolean getOk) {

        Map<String, Object> result_map = new HashMap<String, Object>();
        String result = null;
        getOk = false;
        try {
            result = tools.sendPostDataToInternet(c, url, params);

            if (result != null) {
                getOk = true;
                if (result.equalsIgnoreCase("network-error")) {
                    getOk = false;
                    result = c.getResources().getString(R.string.NETWORK_ERROR);
                }
            }

        } catch (Exception e) {
            // Any exception leaves getOk false and puts the exception message, which may be null,
            // in result.
            Log.e(TAG, "Exception:" + e.getMessage());
            result = e.getMessage();
            e.printStackTrace();
        }

        result_map = buildResultMap(result_map, result, getOk);

        return result_map;
    }

    /**
     * Fills and returns the same map instance that was passed in.
     */
    protected Map<String, Object> buildResultMap(Map<String, Object> map, String result, boolean getOk) {
        map.put("result", result);
        map.put("getOk", getOk);
        return map;
    }

}
