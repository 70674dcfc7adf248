/*
 * Builds a LibraryCollection from the JSON text in json, which must be set before loadLibraries
 * runs. Licenses are parsed first and indexed by key so the library parser can resolve them.
 * Libraries are then sorted with EntryComparator(16), and both lists are wrapped. Any Throwable
 * during parsing is logged and turns the whole result into empty lists instead of propagating.
 */
package unnamed;

import android.util.Log;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;

import org.json.JSONObject;

public final class LibraryDataParser {
    public String json;

    public final LibraryCollection loadLibraries() {
        String str = this.json;
        if (str == null) {
            throw new IllegalStateException("Please provide the required library data via the available APIs.\nDepending on the platform this can be done for example via `Libs.Builder().withJson()`.\nFor Android there exists an `Libs.Builder().withContext(context).build()`, automatically loading the `aboutlibraries.json` file from the `raw` resources folder.\nWhen using compose or other parent modules, please check their corresponding APIs.");
        }
        ExistView existView;
        try {
            JSONObject jSONObject = new JSONObject(str);
            List licenses = ConfigLoader.parseJsonObject(jSONObject.getJSONObject("licenses"), new LicenseParser(0));
            int capacity = kotlin.collections.a.e(CollectionUtils.sizeOrDefault(licenses, 10));
            int i = capacity < 16 ? 16 : capacity;
            // Licenses by key, for resolving the libraries' license references
            Map map = new LinkedHashMap<>(i);
            Iterator iterator = licenses.iterator();
            while (iterator.hasNext()) {
                Object license = iterator.next();
                // On a duplicate key the later license replaces the earlier value, while the key
                // keeps its first position in iteration order.
                map.put(((LicenseInfo) license).key, license);
            }
            // This must follow the map fill, because the library parser receives map to look up
            // licenses.
            List libraries = ConfigLoader.parseJsonArray(jSONObject.getJSONArray("libraries"), new UiUpdateContinuation(4, map));
            existView = new ExistView(libraries, licenses);
        } catch (Throwable th) {
            Log.e("AboutLibraries", "Failed to parse the meta data *.json file: " + th);
            EmptyList emptyList = EmptyList.INSTANCE;
            // Licenses that were already parsed are dropped here too, so callers see both lists
            // empty after any failure.
            existView = new ExistView(emptyList, emptyList);
        }
        List libraries = (List) existView.first;
        List licenses = (List) existView.second;
        return new LibraryCollection(CollectionConverters.wrapLibraries(ListUtils.sortedWith(libraries, new EntryComparator(16))), CollectionConverters.wrapLicenses(licenses));
    }
}
