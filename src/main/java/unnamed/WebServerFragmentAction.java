/*
 * Runs one of three actions on a WebServerFragment, chosen by kind: 0 finishes the hosting
 * activity, 1 reloads the server view model, and any other value returns the result of
 * requireOwner.
 */
package unnamed;

import android.app.Activity;

import com.velveza.aimaster.adm.web.center.web.server.v1.WebServerFragment;

public final class WebServerFragmentAction implements ActionCallback
{
  public final int kind;
  public final WebServerFragment fragment;

  public WebServerFragmentAction(WebServerFragment fragment,int kind)
  {
    this.kind=kind;
    this.fragment=fragment;
  }

  @Override
  public final Object invoke(){
    switch(this.kind){
      case 0:
        Activity activity = this.fragment.getActivity();
        // A detached fragment has no activity, so nothing is finished in that case.
        if(activity!=null){
          activity.finish();
        }
        return UnitValue.INSTANCE;
      case 1:
        this.fragment.getServerViewModel().reload();
        return UnitValue.INSTANCE;
      default:
        return this.fragment.requireOwner();
    }
  }
}
