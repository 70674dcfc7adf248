package unnamed

import androidx.lifecycle.ViewModel

/** View model of the create-user wizard's account-type step (its caller keeps no state in it). */
class UserCreateTypeViewModel : ViewModel()
