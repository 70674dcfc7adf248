package unnamed;

import java.util.ArrayList;

/**
 * The rows a log search found (used by the log search screens and their result
 * fragments): the log list's rows and footer, with the keyword the rows were searched for.
 * setState sets the footer (1: more rows are coming, 2: all rows are in).
 */
public class ResultAdapter extends StorageAdapter {
    public String keyword;

    public ResultAdapter(int kind) {
        super(kind);
    }

    public void submitEntries(ArrayList entries) {
        submitRecords(entries);
    }

    public void setState(int state) {
        setLoadState(state);
    }

    public void setSystemKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setConnectionKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setFileKeyword(String keyword) {
        this.keyword = keyword;
    }
}
