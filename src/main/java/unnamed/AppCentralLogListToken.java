package unnamed;

import com.velveza.aimaster.adm.appcentral.bean.AppCentralLog;

import java.util.ArrayList;

class AppCentralLogListToken extends TypeReference<ArrayList<AppCentralLog>> {
    public AppCentralLogListToken() {
        super();
    }
}
