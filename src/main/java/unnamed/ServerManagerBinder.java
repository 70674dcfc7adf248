/*
 * Provider for the server manager screen, with action choosing what it builds. Action 0 inflates
 * the screen's layout without a parent and checks six required views in a fixed order, returning a
 * binding over the root and four of them; any other action builds the screen's view model for the
 * activity.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.libraryasustorlogin.ui.kt.ServerManagerActivity;

public final class ServerManagerBinder implements ValueProvider {
   public final int action;
   public final ServerManagerActivity activity;

   public ServerManagerBinder(ServerManagerActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final Object provide() {
      ServerManagerActivity activity = this.activity;
      switch (this.action) {
         case 0: {
            int code = ServerManagerActivity.DEFAULT_CODE;
            View root = activity.getLayoutInflater().inflate(LayoutIds.activity_server_manager, null, false);
            // id is set before each lookup, so on failure it holds the first missing view's id and
            // the exception names that resource.
            int id = ViewIds.custom_toolbar;
            Toolbar toolbar = (Toolbar)ViewFinder.findById(root, id);
            if (toolbar != null) {
               id = ViewIds.recyclerView_serverList;
               RecyclerView serverList = (RecyclerView)ViewFinder.findById(root, id);
               if (serverList != null) {
                  id = ViewIds.serverList_sync_description;
                  // Both text views must exist even though neither is passed to the binding.
                  if ((TextView)ViewFinder.findById(root, id) != null) {
                     id = ViewIds.serverList_sync_layout;
                     ConstraintLayout syncLayout = (ConstraintLayout)ViewFinder.findById(root, id);
                     if (syncLayout != null) {
                        id = ViewIds.serverList_sync_switch;
                        SwitchCompat syncSwitch = (SwitchCompat)ViewFinder.findById(root, id);
                        if (syncSwitch != null) {
                           id = ViewIds.serverList_sync_title;
                           if ((TextView)ViewFinder.findById(root, id) != null) {
                              // The root is cast to LinearLayout, so the layout's root element
                              // must be one.
                              return new ActivityServerManagerBinding((LinearLayout)root, toolbar, serverList, syncLayout, syncSwitch);
                           }
                        }
                     }
                  }
               }
            }

            // Reached only when a lookup returned null and every remaining nested check was
            // skipped.
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }
         default: {
            int code = ServerManagerActivity.DEFAULT_CODE;
            return new ServerManagerViewModel(activity);
         }
      }
   }
}
