/*
 * Holds the data source, start/stop scheduler and page state for paging, plus a static pool and a
 * default factory.
 */
package unnamed;

public final class PagedSource {
    /**
     * Both statics are created once at class load and shared by every instance.
     */
    public static final SharedHelpers POOL = new SharedHelpers(12);
    public static final DefaultFactory DEFAULT_FACTORY = new DefaultFactory();
    public final PageState pageState;
    public final StartStopListener scheduler;
    public final SuspendCallback dataSource;

    public PagedSource(
        SuspendCallback dataSource,
        StartStopListener scheduler,
        PageState pageState,
        Supplier cachedPageEvent)
    {
        this.dataSource = dataSource;
        this.scheduler = scheduler;
        this.pageState = pageState;
    }
}
