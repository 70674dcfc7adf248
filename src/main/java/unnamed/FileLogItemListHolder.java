/*
 * Subclass that fixes ArrayList<FileLogItem> as the type argument of TypeToken2.
 */
package unnamed;

import com.velveza.aimaster.adm.log.bean.FileLogItem;

import java.util.ArrayList;

class FileLogItemListHolder extends TypeToken2<ArrayList<FileLogItem>> {
    public FileLogItemListHolder() {
        super();
    }
}
