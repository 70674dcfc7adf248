/*
 * Static helpers load settings from app metadata and resources. loadQuirkSettings reads a
 * default-enabled flag and two string-array resources named in the metadata bundle, logs what it
 * read, and turns the class names into sets of classes that implement Quirk. readQuirkClassNames
 * and loadQuirkClasses carry out those two steps and return empty results for the cases they
 * handle instead of throwing. Two JSON helpers map arrays and objects into lists, and
 * readLibraryDefinitions copies the text of a raw resource into a builder.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ConfigLoader implements LoaderSpec {

    private static final String TAG = "QuirkSettingsLoader";

    /**
     * Loads the QuirkSettings from the given metadata bundle.
     */
    public static QuirkSettings loadQuirkSettings(Context context, Bundle metaData) {
        // A missing key defaults to true, so quirks stay enabled unless the metadata turns them
        // off.
        boolean defaultQuirksEnabled = metaData.getBoolean(
                "androidx.camera.core.quirks.DEFAULT_QUIRK_ENABLED",
                true
        );

        String[] forceEnabledClassNames = readQuirkClassNames(
                context,
                metaData,
                "androidx.camera.core.quirks.FORCE_ENABLED"
        );
        String[] forceDisabledClassNames = readQuirkClassNames(
                context,
                metaData,
                "androidx.camera.core.quirks.FORCE_DISABLED"
        );

        Logger2.info(
                TAG,
                "Loaded quirk settings from metadata:"
        );

        Logger2.info(
                TAG,
                "  KEY_DEFAULT_QUIRK_ENABLED = " + defaultQuirksEnabled
        );
        Logger2.info(
                TAG,
                "  KEY_QUIRK_FORCE_ENABLED = "
                        + Arrays.toString(forceEnabledClassNames)
        );
        Logger2.info(
                TAG,
                "  KEY_QUIRK_FORCE_DISABLED = "
                        + Arrays.toString(forceDisabledClassNames)
        );

        // Both sets are built independently, so a class named in both resources appears in both
        // sets.
        HashSet forceEnabledQuirks = new HashSet<>(loadQuirkClasses(forceEnabledClassNames));
        HashSet forceDisabledQuirks = new HashSet<>(loadQuirkClasses(forceDisabledClassNames));

        return new QuirkSettings(
                defaultQuirksEnabled,
                forceEnabledQuirks,
                forceDisabledQuirks
        );
    }

    /**
     * Maps each object of the array; results that are null are left out.
     */
    public static final List mapJsonArray(JSONArray array, ElementMapper mapper) throws JSONException {
        // A null array yields the shared immutable Kotlin empty list rather than a new ArrayList,
        // so callers must not add to the result in that case.
        if (array == null) {
            return EmptyList.INSTANCE;
        }
        ArrayList list = new ArrayList<>();
        int length = array.length();
        for (int i = 0; i < length; i++) {
            // getJSONObject throws JSONException when an element is not an object, for example the
            // 5 in [{"a":1}, 5], and that aborts the whole mapping.
            JSONObject item = array.getJSONObject(i);
            Object mapped = mapper.apply(item);
            // Example: for three objects where the mapper returns null for the second, the list
            // holds two results.
            if (mapped != null) {
                list.add(mapped);
            }
        }
        return list;
    }

    /**
     * Maps each entry of the object, passing the nested object together with its key.
     */
    public static final List mapJsonObject(JSONObject object, EntryMapper mapper) throws JSONException {
        if (object == null) {
            return EmptyList.INSTANCE;
        }
        ArrayList list = new ArrayList<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Every value must be an object, and a single non-object value throws JSONException.
            // Unlike mapJsonArray, null mapper results are kept, and results follow the order of
            // object.keys().
            JSONObject value = object.getJSONObject(key);
            list.add(mapper.apply(value, key));
        }
        return list;
    }

    public static String[] readQuirkClassNames(Context context, Bundle metaData, String key) {
        // An absent key means nothing was configured, which is not an error, so an empty array is
        // returned without logging.
        if (!metaData.containsKey(key)) {
            return new String[0];
        }

        // The metadata value must be an int resource ID; a value of another type also makes getInt
        // return the -1 default, which is logged as a warning.
        int metadataResId = metaData.getInt(key, -1);
        if (metadataResId == -1) {
            Logger2.warn(TAG, "Resource ID not found for key: ".concat(key));
            return new String[0];
        }


        try {
            // Only a missing resource is caught here; any other exception propagates to the
            // caller.
            return context.getResources().getStringArray(metadataResId);
        } catch (Resources.NotFoundException e) {
            Logger2.error(
                    TAG,
                    "Quirk class names resource not found: " + metadataResId,
                    e
            );
            return new String[0];
        }
    }

    public static HashSet<Class<?>> loadQuirkClasses(String[] quirkClassNames) {
        HashSet<Class<?>> quirkClasses = new HashSet<>();
        for (String quirkClassName : quirkClassNames) {
            Class<?> quirkClass;
            try {
                // A class that cannot be found, or one that does not implement Quirk, is logged
                // and set to null, so a bad name of either kind is skipped without stopping the
                // remaining names.
                quirkClass = Class.forName(quirkClassName);
                if (!Quirk.class.isAssignableFrom(quirkClass)) {
                    Logger2.warn(
                            TAG,
                            quirkClassName + " does not implement the Quirk interface."
                    );
                    quirkClass = null;
                }
            } catch (ClassNotFoundException e) {
                Logger2.error(
                        TAG,
                        "Class not found: " + quirkClassName,
                        e
                );
                quirkClass = null;
            }

            if (quirkClass != null) {
                quirkClasses.add(quirkClass);
            }
        }
        return quirkClasses;
    }

    /**
     * Reads the library definitions from a raw resource into the builder; any failure is only logged.
     */
    public static final void readLibraryDefinitions(LibraryDataBuilder builder, Context ctx, int rawResId) {
        try {
            InputStream stream = ctx.getResources().openRawResource(rawResId);
            // The reader is read in 8192-char chunks into a StringWriter until read returns -1, so
            // the whole resource becomes one string.
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, TextCharsets.DEFAULT), 8192);
            String json;
            try {
                StringWriter writer = new StringWriter();
                char[] buffer = new char[8192];
                for (int read = reader.read(buffer); read >= 0; read = reader.read(buffer)) {
                    writer.write(buffer, 0, read);
                }
                json = writer.toString();
            } catch (Throwable e) {
                // The reader is closed before the failure is rethrown, so the outer catch still
                // receives it.
                CloseableUtils.closeAfterFailure(reader, e);
                throw e;
            }
            reader.close();
            // jsonData is assigned only after a full read and close; on any failure it keeps its
            // previous value.
            builder.jsonData = json;
        } catch (Throwable e) {
            // Any Throwable, including a missing resource, is only logged, so the caller cannot
            // tell that the load failed except through jsonData.
            Log.e("AboutLibraries",
                    "Unable to retrieve library information given the `raw` resource identifier. \nPlease make sure either the gradle plugin is properly set up, or the file is manually provided. ");
            System.out.println("Could not retrieve libraries");
        }
    }

}
