package unnamed;

/** One account of a NAS in the account picker: when it last logged in, its name and the NAS's logo URL. */
public final class AccountItem {
    public final long time;
    public final String account;
    public final String url;

    public AccountItem(long time, String account, String url) {
        this.time = time;
        this.account = account;
        this.url = url;
    }
}
