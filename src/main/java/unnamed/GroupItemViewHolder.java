/*
 * Holds a GroupItemBinding created once from the view given to the constructor.
 */
package unnamed;

import android.view.View;

public final class GroupItemViewHolder extends androidx.recyclerview.widget.o {
    public final GroupItemBinding binding;

    public GroupItemViewHolder(View view) {
        super(view);

        binding = GroupItemBinding.bind(view);
    }
}
