/*
 * Handles clicks on FileLogItem rows of an owning ListFragment2 by showing a message dialog with
 * the item's date plus its access label and source. On destroy it passes 0 to h on the owner's
 * view model.
 */
package unnamed;

import com.velveza.aimaster.adm.log.bean.FileLogItem;

public final class FileLogWriter implements ActionListener, Stoppable2 {
    public final ListFragment2 owner;

    public FileLogWriter(ListFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(int position, Object item) {
        // Items must be FileLogItem; any other type throws ClassCastException.
        FileLogItem logItem = (FileLogItem) item;
        ListFragment2 context = this.owner;
        // The click is ignored unless r() is non-null and G() is true.
        if (context.r() != null && context.G()) {
            String message = AccessLabels.getLabel(context.r(), logItem.getAccess()) + " : " + logItem.getSource();
            DialogUtils.showMessage(context.r(), logItem.getDate(), message);
        }
    }

    @Override
    public void onDestroy() {
        this.owner.viewModel.h(0);
    }
}
