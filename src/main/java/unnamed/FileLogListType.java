/*
 * Type token subclass that captures the generic type ArrayList<FileLogItem>.
 */
package unnamed;

import com.velveza.aimaster.adm.log.bean.FileLogItem;

import java.util.ArrayList;

class FileLogListType extends TypeToken2<ArrayList<FileLogItem>> {
    public FileLogListType() {}
}
