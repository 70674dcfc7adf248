/*
 * Holds one app row and loads that app's icon from the logged-in server. The constructor looks up
 * the checkbox, icon and name views by fixed resource IDs and throws if any lookup fails, so
 * bindApp can rely on a complete binding. bindApp builds the icon address from the session's
 * server address, with trailing slashes removed, plus the app's package name. The app's editable
 * flag picks a plain or gray rounded-corner transformation for the image request.
 */
package unnamed;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.adm.access.control.v2.data.App;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

public final class AppViewHolder extends androidx.recyclerview.widget.o {
    public static final int DEFAULT_TYPE = 0;
    /**
     * Holds the checkbox, icon and name views found at construction; bindApp loads the icon
     * through it.
     */
    public final GroupItemBinding binding;

    public AppViewHolder(View view) {
        super(view);
        // missingId is set before each lookup, so a null result reports the ID being sought, not
        // an earlier one that was found.
        int missingId = 2131296579;
        AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewLookup.findChildViewById(view, 2131296579);
        if (checkBox != null) {
            missingId = 2131297095;
            ImageView iconView = (ImageView) ViewLookup.findChildViewById(view, 2131297095);
            if (iconView != null) {
                missingId = 2131297456;
                TextView nameView = (TextView) ViewLookup.findChildViewById(view, 2131297456);
                if (nameView != null) {
                    missingId = 2131298247;
                    // The fourth child must exist for construction to succeed, but it is not
                    // stored in the binding.
                    if ((TextView) ViewLookup.findChildViewById(view, 2131298247) != null) {
                        // The cast throws ClassCastException if the row's root view is not a
                        // ConstraintLayout.
                        ConstraintLayout root = (ConstraintLayout) view;
                        binding = new GroupItemBinding(checkBox, iconView, nameView, 11, false);
                        return;
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null; getResourceName turns missingId
        // into a readable name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * A null package name is replaced with an empty string before it goes into the icon address.
     */
    public void bindApp(App app) {
        String packageName = app.getPackageName();
        CharSequence baseUrl = "";
        if (packageName == null) {
            packageName = "";
        }
        // The session is prepared before its server address is read and trimmed.
        LoginSession.instance.ensureInitialized();
        String ipUrl2 = StringHelpers.trim(LoginSession.getIpUrl2()).toString();
        char[] chars = {'/'};
        Intrinsics.checkNotNullParameter(ipUrl2, "<this>");
        // Strip trailing slashes from the server address
        int length = ipUrl2.length() - 1;
        // Walks back from the last character. At the first character that is not a slash, baseUrl
        // takes everything up to and including it, so a value like host// gives host. An empty or
        // all-slash address leaves baseUrl empty because the loop exits without assigning it.
        if (length >= 0) {
            while (true) {
                int previous = length - 1;
                if (!ListUtils2.contains(chars, ipUrl2.charAt(length))) {
                    baseUrl = ipUrl2.subSequence(0, length + 1);
                    break;
                } else if (previous < 0) {
                    break;
                } else {
                    length = previous;
                }
            }
        }
        // Joins the stripped base, the icon endpoint path and the package name as the app_id
        // value; stripping first keeps a single slash at the join.
        String iconUrl = TextConcat.concat(baseUrl.toString(), "/portal/apis/appCentral/icon.cgi?app_id=", packageName);
        View itemView = this.itemView;
        // Unit 1 is TypedValue's dip unit, so 4 dp becomes pixels and the int cast truncates, for
        // example 8 px at density 2.0.
        int applyDimension = (int) TypedValue.applyDimension(1, 4.0f, itemView.getContext().getResources().getDisplayMetrics());
        ImageOptions options;
        // Both transformations get the same corner radius; only apps that are not editable get the
        // gray variant.
        if (app.getEditable()) {
            options = ImageOptions.forTransformation(new RoundedCornersTransformation(applyDimension));
        } else {
            options = ImageOptions.forTransformation(new GrayRoundedCornersTransformation(applyDimension));
        }
        Intrinsics.checkNotNull(options);
        // One drawable serves as placeholder, error and fallback image; the listener receives this
        // holder and the app being bound.
        ImageRequest request = (ImageRequest) ((ImageRequest) ((ImageRequest) ((ImageRequest) com.bumptech.glide.a.c(itemView.getContext().getApplicationContext()).n(iconUrl).placeholder(2131231019)).error(2131231019)).fallback(2131231019)).listener(new AppAccessPair(this, app)).apply(options).diskCacheStrategy(CacheStrategy.DEFAULT);
        request.into((ImageView) this.binding.icon);
    }
}
