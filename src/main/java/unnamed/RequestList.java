/*
 * Holds a list of requests as an OptionType2 value; the list is checked with Checks.checkParameter
 * in the constructor.
 */
package unnamed;

import java.util.List;

public final class RequestList implements OptionType2 {
  public final List requests;

  public RequestList(List requests) {
    Checks.checkParameter(requests, "requests");
    this.requests = requests;
  }
}
