package unnamed;

import com.velveza.aimaster.overview.bean.LogItem;

import java.util.ArrayList;

// Subclass that captures the generic type ArrayList<LogItem>.
class LogListTypeToken extends ln5<ArrayList<LogItem>> {
    /**
     * Takes no arguments. The captured type comes only from the declared superclass argument.
     */
    public LogListTypeToken() {}
}
