/*
 * Fixes TypeToken2's type argument as ArrayList<SystemLogItem>, for reflection on the generic
 * superclass.
 */
package unnamed;

import com.velveza.aimaster.adm.log.bean.SystemLogItem;

import java.util.ArrayList;

class SystemLogListTypeToken extends TypeToken2<ArrayList<SystemLogItem>> {

    public SystemLogListTypeToken() {
    }
}
