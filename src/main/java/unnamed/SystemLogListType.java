/*
 * Subclass of TypeToken2 with its type argument fixed to an ArrayList of SystemLogItem; it adds no
 * members of its own.
 */
package unnamed;

import com.velveza.aimaster.adm.log.bean.SystemLogItem;

import java.util.ArrayList;

class SystemLogListType extends TypeToken2<ArrayList<SystemLogItem>> {
    public SystemLogListType() {
    }
}
