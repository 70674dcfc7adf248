/*
 * Collects, as string constants, the JSON keys used to read replies, so every parser spells each
 * key the same way. BaseParserStrategy reads SUCCESS, ERROR_CODE and ERROR_MSG to choose between
 * the success and failure paths. The other keys name fields of archives, disks, volumes and
 * service ports.
 */
package as.arc.aicontrol.utils.connection;

public class JsonDefine {

    public static final String NAME = "name";
    public static final String ARCHIVES = "archives";
    public static final String AID = "aid";
    public static final String ALIAS = "alias";
    public static final String BAY = "bay";
    public static final String DISKS = "disks";
    public static final String LEVEL = "level";
    public static final String FS_TYPE = "fstype";
    public static final String VOLUMES = "volumes";
    public static final String USED = "used";
    public static final String STATE = "state";
    public static final String DATAS = "datas";
    public static final String VID = "vid";
    public static final String CAPACITY = "capacity";

    /**
     * These three keys form the reply envelope that BaseParserStrategy checks before any subclass
     * handling runs.
     */
    public static final String SUCCESS = "success";
    public static final String ERROR_CODE = "error_code";
    public static final String ERROR_MSG = "error_msg";

    public static final String HTTP_ENABLE = "http_enable";
    public static final String HTTP_PORT = "http_port";
    public static final String HTTPS_ENABLE = "https_enable";
    public static final String HTTPS_PORT = "https_port";
    public static final String FINISH = "finish";
    public static final String TOTAL = "total";
}
