/*
 * Subclasses TypeToken2 with a concrete type argument, so ArrayList<ConnectLogItem> stays readable
 * at runtime through the generic superclass despite erasure.
 */
package unnamed;

import com.velveza.aimaster.adm.log.bean.ConnectLogItem;

import java.util.ArrayList;

class ConnectLogListType extends TypeToken2<ArrayList<ConnectLogItem>> {
    public ConnectLogListType() {
    }
}
