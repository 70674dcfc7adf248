package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.PowerManager;
import android.text.format.DateUtils;
import android.util.Log;

import java.util.Calendar;

/**
 * Night-mode source with two modes: mode 0 follows power-save state and mode 1 follows local
 * twilight. Both report 2 for night and 1 for day.
 */
public final class TwilightReceiver extends TextIteratorBase {
    public final int mode ;
    public final ThemeDelegate owner;
    public final Object payload;

    /**
     * Mode 1: payload is the record holding the cached twilight state, the location manager and
     * the context.
     */
    public TwilightReceiver(ThemeDelegate delegate, MetricsRecord record) {
        super(delegate);
        mode = 1;
        owner = delegate;
        payload = record;
    }

    /**
     * Mode 0: payload is the system PowerManager taken from the application context.
     */
    public TwilightReceiver(ThemeDelegate delegate, Context context) {
        super(delegate);
        mode = 0;
        owner = delegate;
        payload = ((PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE));
    }

    /**
     * Both modes react the same way, re-applying day/night.
     */
    @Override
    public final void onChange() {
        switch (mode) {
            default:
                owner.applyDayNight(true, true);
                break;
            case 0:
                owner.applyDayNight(true, true);
                break;
        }
    }

    @Override
    public final IntentFilter createIntentFilter() {

        // Mode 0 listens only for power-save changes. Other modes listen for clock and zone
        // changes, and also the minute tick, so an expired cache is noticed.
        switch (mode) {
            case 0: {
                final IntentFilter filter = new IntentFilter();
                filter.addAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED);
                return filter;
            }
            default: {
                final IntentFilter filter1 = new IntentFilter();
                filter1.addAction(Intent.ACTION_TIME_CHANGED);
                filter1.addAction(Intent.ACTION_TIMEZONE_CHANGED);
                filter1.addAction(Intent.ACTION_TIME_TICK);
                return filter1;
            }
        }
    }

    @Override
    public final int getNightMode() {
        switch (mode) {
            default: {
                final MetricsRecord state = (MetricsRecord) payload;
                final TwilightState twilightState = (TwilightState) state.twilightState;
                final LocationManager lm = (LocationManager) state.locationManager;
                final long now = System.currentTimeMillis();
                final boolean isNight;
                // The cached answer is reused until nextUpdate, so recomputation happens at most
                // around each sunrise or sunset.
                if (twilightState.nextUpdate > now) {
                    // The cached state is still valid
                    isNight = twilightState.isNight;
                } else {
                    // Expired, so lets calculate a new state based on the new millis
                    final Context context = (Context) state.context;
                    Location location = null;

                    // Check if we have a coarse permission. If we do, try and get the last
                    // known location
                    int coarsePerm = AtomicHelperBase.checkPermission(
                            context, Manifest.permission.ACCESS_COARSE_LOCATION);

                    // Any lookup failure is only logged and leaves location null, which leads to
                    // the fixed-hours fallback.
                    if (coarsePerm == PackageManager.PERMISSION_GRANTED) {
                        try {
                            location = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                                    ? lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) : null;
                        } catch (Exception e) {
                            Log.d("TwilightManager", "Failed to get last known location", e);
                        }
                    }

                    // Check if we have a fine permission. If we do, try and get the last
                    // known location from the GPS provider
                    Location gpsLocation = null;
                    int finePerm = AtomicHelperBase.checkPermission(
                            context, Manifest.permission.ACCESS_FINE_LOCATION);

                    if (finePerm == PackageManager.PERMISSION_GRANTED) {
                        try {
                            if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                gpsLocation = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            }
                        } catch (Exception e) {
                            Log.d("TwilightManager", "Failed to get last known location", e);
                        }
                    }

                    // Use the more recent of the two locations
                    if (gpsLocation != null
                            && (location == null || gpsLocation.getTime() > location.getTime())) {
                        location = gpsLocation;
                    }

                    boolean result;
                    long nextUpdate;

                    if (location != null) {

                        // If we have a location, calculate sunrise and sunset
                        final long currentTime = System.currentTimeMillis();
                        if (WindowCounter.sharedInstance == null) {
                            WindowCounter.sharedInstance = new WindowCounter();
                        }

                        final WindowCounter twilight = WindowCounter.sharedInstance;
                        twilight.updateSunWindow(location.getLatitude(), location.getLongitude(),
                                currentTime - DateUtils.DAY_IN_MILLIS);
                        twilight.updateSunWindow(location.getLatitude(), location.getLongitude(),
                                currentTime);

                        // If result is true, it is night
                        result = twilight.streamId == 1;

                        // Remember today's values before calculating tomorrow's
                        final long tomorrowSunrise = twilight.acknowledged;
                        final long yesterdaySunset = twilight.total;

                        twilight.updateSunWindow(location.getLatitude(), location.getLongitude(),
                                currentTime + DateUtils.DAY_IN_MILLIS);

                        // -1 marks a time that was not computed; without both times, a fixed
                        // half-day wait is used.
                        if (tomorrowSunrise != -1 && yesterdaySunset != -1) {
                            // Past total, the next update comes from the next-day computation's
                            // acknowledged value.
                            if (currentTime > yesterdaySunset) {
                                // After sunset, and before midnight
                                nextUpdate = twilight.acknowledged;
                            } else if (currentTime > tomorrowSunrise) {
                                // After sunrise and before sunset
                                nextUpdate = yesterdaySunset;
                            } else {
                                // After midnight and before the sunrise
                                nextUpdate = tomorrowSunrise;
                            }
                            // Add our delta to the nextUpdate so we make sure that we'll
                            // update
                            // just after the sunrise/sunset
                            nextUpdate += 60000L;
                        } else {
                            // If we don't have the last computed sunrise/sunset, then make the
                            // next update half a day from now
                            nextUpdate = currentTime + (12 * DateUtils.HOUR_IN_MILLIS);
                        }

                        // Update the twilight state
                        twilightState.isNight = result;
                        twilightState.nextUpdate = nextUpdate;
                    } else {
                        // The cached state is not updated here, so the next call recomputes again.
                        Log.i("TwilightManager", "Could not get last known location. This is probably"
                                + " because the app does not have any location permissions."
                                + " Falling back to hardcoded sunrise/sunset values.");

                        // If we don't have a location is night between 10pm and 6am
                        final int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                        // Night is 22:00 through 05:59 local time.
                        result = hour < 6 || hour >= 22;
                    }

                    isNight = result;
                }

                if (isNight) {
                    return 2;
                } else {
                    return 1;
                }
            }
            case 0: {
                // In power-save mode, night (2) is reported.
                if (PowerManagerHelper.isPowerSaveMode((PowerManager) payload)) {
                    return 2;
                }
                return 1;
            }
        }
    }
}
