/*
 * Gson TypeToken subclass that captures the full generic type ArrayList<AppCentralLog>, so JSON
 * can be read back as a typed list of that bean.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.velveza.aimaster.adm.appcentral.bean.AppCentralLog;

import java.util.ArrayList;

class AppCentralLogListToken extends TypeToken<ArrayList<AppCentralLog>> {
    public AppCentralLogListToken() {
        super();
    }
}
