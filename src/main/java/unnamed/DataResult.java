/*
 * Success variant of ApiResult that holds a payload; a null payload fails the non-null check in
 * the constructor.
 */
package unnamed;

public class DataResult extends ApiResult {

    public final Object data;

    public DataResult(Object obj) {
        super();
        Intrinsics.checkNotNullParameter(obj, "data");
        this.data = obj;

    }

}
