/*
 * Runs two functions on the same argument, one after the other, and returns NoResult.INSTANCE,
 * dropping both results.
 */
package unnamed;

public final class ChainedMapper implements SingleArgFunction {
    public final int kind;
    public final SingleArgFunction first;
    public final SingleArgFunction second;

    public ChainedMapper(SingleArgFunction first, SingleArgFunction second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply3(Object obj) {
        // Every kind takes the same steps, first and then second; an exception thrown in first
        // stops second from running.
        switch (this.kind) {
            case 0:
                this.first.apply3(obj);
                this.second.apply3(obj);
                break;
            default:
                this.first.apply3(obj);
                this.second.apply3(obj);
                break;
        }
        return NoResult.INSTANCE;
    }
}
