/*
 * Base class for the backup page fragments: creating the view builds a CGI_Controler bound to the
 * host activity and a "refresh" IntentFilter, while the receiver field is left for subclasses to
 * create and register. It returns null, so subclasses call super first and then inflate their own
 * view.
 */
package as.arc.aicontrol.fun.backup;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import helpers.CGI_Controler;

public class BaseBackupRestoreFragment extends Fragment
{
    private static final String TAG = "BaseBackupRestoreFragment";
    
    IntentFilter filter;
    BroadcastReceiver receiver;
    
    protected CGI_Controler cgi;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) 
    {
        
        init();
        
        return null;
    }

    private void init()
    {
        cgi = new CGI_Controler(getActivity());
        
        filter = new IntentFilter("refresh");
    }
}
