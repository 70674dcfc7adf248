package unnamed

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

/** View binding of fragment_user_create_confirmation (used by the create-user wizard's summary step). */
class UserCreateConfirmationBinding(
    @JvmField val root: NestedScrollView,
    @JvmField val recyclerView: RecyclerView
)
