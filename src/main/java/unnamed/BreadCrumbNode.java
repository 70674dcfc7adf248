package unnamed;

/** One crumb of a BreadCrumbsView: the text shown and the item it stands for (a folder FileItem in the backup picker). */
public final class BreadCrumbNode {
    public String name;
    public Object data;
}
