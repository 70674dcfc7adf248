/*
 * Loads the category list and passes it, reordered, to categoryCallback. load sends the request,
 * and onCategoriesLoaded parses the reply into CategoryData objects. It then moves ids 24 to 27 to
 * the front in id order and keeps the rest in the order the server sent.
 */
package unnamed;

import com.velveza.aimaster.adm.appcentral.bean.CategoryData;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The categories of App Central's category tab (MultiCallback case 15
 * parses the answer into categoryCallback).
 */
public class CategoryViewModel extends AppViewModel {
    public Consumer<ArrayList> categoryCallback;

    /** Asks the NAS for the categories; the answer goes to categoryCallback. */
    public final void load() {
        AppCentralApi api = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), AppCentralApi.class, null);
        api.listCategories("list-category", LoginSession.getSid()).enqueue(new AppCentralCallback(null, this::onCategoriesLoaded));
    }

    /** What MultiCallback case 15 does: categories 24 to 27 first, by id, then the others as listed. */
    public final void onCategoriesLoaded(JSONObject response) {
        ArrayList categories = new ArrayList<>();
        JSONArray items = response.optJSONArray("items");
        // A missing items array yields an empty list, which is still delivered.
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject entry = items.optJSONObject(i);
            // A non-object entry stops parsing, so entries after it are dropped as well.
            if (entry == null) {
                break;
            }
            CategoryData category = new CategoryData();
            category.setId(entry.optInt("id"));
            category.setName(entry.optString("name"));
            category.setDescription(entry.optString("description"));
            category.setIcon(entry.optString("icon"));
            categories.add(category);
        }
        ArrayList ordered = new ArrayList<>();
        for (Object element : categories) {
            int id = ((CategoryData) element).getId();
            if (id >= 24 && id <= 27) {
                ordered.add(element);
            }
        }
        // For example, ids 5, 26, 24, 9 become 24, 26, 5, 9. List.sort is stable, so entries with
        // the same id keep their order.
        ordered.sort(Comparator.comparingInt(c -> ((CategoryData) c).getId()));
        // Takes the moved categories out of the remainder so that none is listed twice.
        categories.removeAll(ordered);
        ordered.addAll(categories);
        // With no callback set, the result is discarded.
        if (categoryCallback != null) {
            categoryCallback.accept(ordered);
        }
    }
}
