/*
 * Mutable holder for a RecyclerView plus its anchor position, offset, flag and scroll state.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerAnchorState {
  public RecyclerView recyclerView;
  public int anchorPosition;
  public int anchorOffset;
  public boolean hasAnchor;
  public int scrollState;
}
