/*
 * Abstract callback that receives either a FontTable result or a Throwable error.
 */
package unnamed;

public abstract class ResultCallback6 {
    public abstract void onError(Throwable th);

    public abstract void onResult(FontTable fontTable);
}
