/*
 * Request carrying an owner, key and item list; each delivery builds a new ErrorResponseCallback
 * around this request and the callback, then hands the response to it.
 */
package unnamed;

import java.util.ArrayList;

public final class GroupFetchRequest extends BaseRequest {

  public final ApiRequestContext owner;

  public final TaggedWrapper callback;

  public final String key;

  public final ArrayList items;

  public GroupFetchRequest(
      ApiRequestContext owner, TaggedWrapper superCallback, TaggedWrapper callback, String key, ArrayList items
  ) {
    // Only the second wrapper is kept here; the first goes to the base request.
    super(superCallback);
    this.owner = owner;
    this.callback = callback;
    this.key = key;
    this.items = items;
  }


  @Override
  public final void deliver(ApiResponse response) {
    TaggedWrapper target = this.callback;
    ErrorResponseCallback cb = new ErrorResponseCallback(this, target, 5);
    cb.handle(response);
  }
}
