/*
 * Captures ArrayList<TabData> as a Gson type, so a JSON array parses into that list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.velveza.aimaster.adm.appcentral.bean.TabData;

import java.util.ArrayList;

class TabListTypeToken extends TypeToken<ArrayList<TabData>> {
    public TabListTypeToken() {
        super();
    }
}
