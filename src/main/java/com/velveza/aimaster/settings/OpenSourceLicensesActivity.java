/*
 * Reads a raw JSON resource listing bundled libraries and builds the licence list from it.
 * onCreate copies the whole resource into memory, decodes it as UTF-8 and passes the parsed object
 * to LicensesContent, which returns the view tree used as content. A read or parse failure stops
 * creation with an IllegalStateException.
 */
package com.velveza.aimaster.settings;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.velveza.aimaster.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Screen that lists open-source licences. onCreate installs LicensesContent as the window
 * content: a title bar over the list of bundled libraries (res/raw/aboutlibraries.json: name,
 * version and licences of each library); tapping a library shows its licences.
 * Plain views stand in for the original Compose screen, showing the same list.
 */
public final class OpenSourceLicensesActivity extends ComponentActivity {
    public final View LicensesContent(JSONObject libraries) throws JSONException {
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        // 16dp converted to pixels for this display and truncated to int; rows use half of it
        // vertically. At a density of 2.625 this is 42 px, so each row gets 21 px above and below.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());

        TextView topBar = new TextView(this);
        topBar.setText(R.string.open_source_licenses_title);
        topBar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        topBar.setPadding(padding, padding, padding, padding);
        content.addView(topBar);

        LinearLayout list = new LinearLayout(this);
        list.setId(R.id.open_source_licenses);
        list.setOrientation(LinearLayout.VERTICAL);
        JSONObject licenses = libraries.optJSONObject("licenses");
        // The libraries array is required: getJSONArray throws when it is absent, and onCreate
        // turns that into an IllegalStateException.
        JSONArray items = libraries.getJSONArray("libraries");
        for (int i = 0; i < items.length(); i++) {
            JSONObject library = items.getJSONObject(i);
            JSONArray ids = library.optJSONArray("licenses");
            StringBuilder names = new StringBuilder();
            StringBuilder detail = new StringBuilder();
            for (int j = 0; ids != null && j < ids.length(); j++) {
                // Licence ids are resolved through the top-level licenses map. For ids [a, b]
                // where only b is in the map, names is "a, " followed by b's name. detail holds
                // "a", a blank line, then b's name, plus b's url line if that url is not empty.
                JSONObject license = licenses == null ? null : licenses.optJSONObject(ids.getString(j));
                String name = license == null ? ids.getString(j) : license.optString("name", ids.getString(j));
                names.append(j == 0 ? "" : ", ").append(name);
                detail.append(j == 0 ? "" : "\n\n").append(name);
                if (license != null && !license.optString("url").isEmpty()) {
                    detail.append('\n').append(license.optString("url"));
                }
            }
            TextView row = new TextView(this);
            // A library with no name falls back to uniqueId; missing values, the version included,
            // become empty strings.
            String title = library.optString("name", library.optString("uniqueId"));
            row.setText(title + "\n" + getString(R.string.open_source_licenses_version, library.optString("artifactVersion")) + "\n" + names);
            row.setPadding(padding, padding / 2, padding, padding / 2);
            String message = detail.toString();
            // title and message are fresh locals in each iteration, so each row's dialog shows its
            // own library.
            row.setOnClickListener(v -> new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show());
            list.addView(row);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        // Height 0 with weight 1 gives the scroll view all the space left under the title bar.
        content.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        return content;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try (InputStream in = getResources().openRawResource(R.raw.aboutlibraries)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            setContentView(LicensesContent(new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8))));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Can't read the library list", e);
        }
    }
    public static final int DEFAULT_VALUE = 0;
}
