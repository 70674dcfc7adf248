package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.velveza.aimaster.R;

/**
 * One location row of the GeoIP location settings (layout item_geo_location_row), used by
 * LocationSettingsActivity: the continent spinner in its container, the country spinner under the header.
 */
public final class GeoLocationRowBinding {
    public final LinearLayout root;
    public final LinearLayout container;
    public final Spinner continentSpinner;
    public final LinearLayout header;
    public final Spinner spinner;

    public GeoLocationRowBinding(LinearLayout root, LinearLayout container, Spinner continentSpinner, LinearLayout header, Spinner spinner) {
        this.root = root;
        this.container = container;
        this.continentSpinner = continentSpinner;
        this.header = header;
        this.spinner = spinner;
    }

    public static GeoLocationRowBinding bind(View view) {
        return new GeoLocationRowBinding((LinearLayout) view, view.findViewById(R.id.geo_row_container),
                view.findViewById(R.id.geo_row_continent_spinner), view.findViewById(R.id.geo_row_header),
                view.findViewById(R.id.geo_row_spinner));
    }
}
