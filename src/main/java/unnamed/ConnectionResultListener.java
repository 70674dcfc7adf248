/*
 * Callback contract that delivers a Play services ConnectionResult to one method.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionResultListener {
    void onConnectionResult(ConnectionResult connectionResult);
}
