package unnamed;

/**
 * What GridPageRecyclerView holds to report its size changes to: the
 * recycler view casts it to AdmFragmentWrapper and lays the grid out again.
 */
public interface SizeChangeListener {
}
