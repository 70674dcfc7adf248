/*
 * Single callback that receives a user-creation activity to bind.
 */
package unnamed;

import com.velveza.aimaster.adm.access.control.v2.user.create.UserCreateActivity;

public interface UserCreateBinder {
    void bind(UserCreateActivity activity);
}
