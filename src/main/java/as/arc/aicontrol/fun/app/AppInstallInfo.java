/*
 * Displays the install requirements a server reports for one app, and lets the user confirm or
 * cancel installing or updating it. onCreate reads the AppItem and the update flag from the
 * intent, then starts two background tasks in parallel. One reads the router forwarding status
 * into isEZRouterEnabled. The other calls the app-central install-info endpoint and flattens each
 * app object in the reply into typed ItemAppInstallInfo rows (header, share_folder, limit, ports,
 * depends, reference, none, forward), placing the chosen app's rows first. InfoAdapter renders
 * these rows inside a slide-expandable wrapper, adding one child line per entry in each row's
 * list. Rendering an entry with a blocking error code records the row position and disables the
 * confirm footer, which otherwise returns the item with RESULT_OK.
 */
package as.arc.aicontrol.fun.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import as.arc.aicontrol.Global;
import as.arc.aicontrol.R;
import as.arc.aicontrol.item.app.AppItem;
import as.arc.aicontrol.item.app.ItemAppInstallInfo;
import as.arc.aicontrol.item.app.ItemDepends;
import as.arc.aicontrol.item.app.ItemMemoryLimit;
import as.arc.aicontrol.item.app.ItemPorts;
import as.arc.aicontrol.item.app.ItemReference;
import as.arc.aicontrol.item.app.ItemShareFolder;
import as.arc.aicontrol.utils.VelvezaTool;
import as.arc.aicontrol.utils.EllipsizingTextView;
import as.arc.aicontrol.utils.Tools;
import as.arc.aicontrol.utils.UITool;

import com.velveza.libraryasustorlogin.login.AbstractAsyncTask;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tjerkw.slideexpandable.library.SlideExpandableListAdapter;

import helpers.CGI_Controler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppInstallInfo extends Activity {

    private ImageView mIcon;
    private TextView mTitle;
    private ListView mListView;
    private TextView mFooterConfirm;
    private TextView mTextWarningMsg;

    /**
     * Kept so a fetch that is still running can be cancelled before a new one starts, and again
     * when the activity is destroyed.
     */
    private TaskGetAppInstallInfo mTaskGetAppInstallInfo;
    private AppItem mItem;
    private InfoAdapter mInfoAdapter;
    private Tools mTools;
    /**
     * Adapter positions of rows that rendered an entry with a blocking error code. getView fills
     * it through insertErrorPosition, and it is handed to the expandable wrapper. Entries are not
     * deduplicated, so a position is added again each time its row is redrawn.
     */
    private ArrayList<Integer> mErrorPositionList;
    private CGI_Controler mCGIController;
    private TaskGetEZRouterStatus mTaskGetEZRouterStatus;
    /**
     * Starts true, so no router hint shows unless the status task reads an enabled value other
     * than "1". A failed or unparsable status reply leaves it true. The task writes it on its
     * background thread and getView reads it.
     */
    private boolean isEZRouterEnabled = true;
    /**
     * Set from the intent. When true, the confirm footer shows the update label instead of its
     * layout text.
     */
    private boolean isUpdate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.layout_app_info);

        // init must run first because setInfos and the install-info request both read mItem.
        // findViews must come before setInfos, which writes into the views.
        init();
        findViews();
        setInfos();
        // Both requests go to the thread pool and run concurrently. The install-info result does
        // not wait for the router status; the status task refreshes the list afterwards if the
        // adapter already exists.
        getEZStatus();
        getAppInstallInfo(mItem.getId());
    }

    private void getEZStatus() {
        // A status request that is still running is cancelled before the field is replaced, so
        // only the newest task's result is applied.
        if (mTaskGetEZRouterStatus != null && mTaskGetEZRouterStatus.getStatus().equals(AbstractAsyncTask.Status.RUNNING))
            mTaskGetEZRouterStatus.cancel(true);
        mTaskGetEZRouterStatus = new TaskGetEZRouterStatus();
        // executeOnExecutor with the pool lets this task run alongside the install-info task
        // instead of queuing behind it.
        mTaskGetEZRouterStatus.executeOnExecutor(AbstractAsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void getAppInstallInfo(String id) {
        // Same replace-and-cancel pattern as getEZStatus. id is sent as the request's id
        // parameter.
        if (mTaskGetAppInstallInfo != null && mTaskGetAppInstallInfo.getStatus().equals(AbstractAsyncTask.Status.RUNNING))
            mTaskGetAppInstallInfo.cancel(true);
        mTaskGetAppInstallInfo = new TaskGetAppInstallInfo(id);
        mTaskGetAppInstallInfo.executeOnExecutor(AbstractAsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    protected void onDestroy() {
        // Cancelling both tasks makes their onPostExecute return early on isCancelled, so neither
        // touches the views or adapter of the destroyed activity.
        if (mTaskGetEZRouterStatus != null && mTaskGetEZRouterStatus.getStatus().equals(AbstractAsyncTask.Status.RUNNING))
            mTaskGetEZRouterStatus.cancel(true);
        if (mTaskGetAppInstallInfo != null && mTaskGetAppInstallInfo.getStatus().equals(AbstractAsyncTask.Status.RUNNING))
            mTaskGetAppInstallInfo.cancel(true);
        super.onDestroy();
    }

    private void init() {
        mCGIController = new CGI_Controler(this);
        // Prepares the CGI helper against this activity before either task calls it from
        // doInBackground.
        mCGIController.initialSetting(this, null, null);
        mTools = Global.tools;
        // The caller must supply extras holding a serializable AppItem under "mItem"; missing
        // extras throw here. isUpdate defaults to false when its key is absent.
        mItem = (AppItem) getIntent().getExtras().getSerializable("mItem");
        isUpdate = getIntent().getExtras().getBoolean("isUpdate");
        mErrorPositionList = new ArrayList<Integer>();
    }

    private void findViews() {
        mIcon = (ImageView) findViewById(R.id.icon);
        mTitle = (TextView) findViewById(R.id.text_title);
        mListView = (ListView) findViewById(R.id.listview);
        mFooterConfirm = (TextView) findViewById(R.id.footer_confirm);
        mTextWarningMsg = (TextView) findViewById(R.id.text_warning_msg);
    }

    private void setInfos() {
        String imageUrl = "";
        // An icon value that contains "http" is used as a full URL. Any other value is treated as
        // a path on the logged-in server, so "/icons/app.png" becomes the current ip URL followed
        // by that path.
        if (mItem.getIcon().contains("http"))
            imageUrl = mItem.getIcon();
        else
            imageUrl = Global.mCurrentLoginInfo.getIpUrl() + mItem.getIcon();

        // The icon's layout params are edited in place into a square of the app_info_size90
        // dimension. The same pixel size goes to the bitmap options, so the decoded image matches
        // the view, with 20 dp converted to pixels as the third option.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mIcon.getLayoutParams();
        int wd = getResources().getDimensionPixelSize(R.dimen.app_info_size90);
        params.height = wd;
        params.width = wd;
        ImageLoader.getInstance().displayImage(imageUrl, mIcon, UITool.setBitmapOptions(wd, wd, UITool.convertDpToPixel(20, this)), new UITool.AnimateFirstDisplayListener());
        // The plain name shows first. onPostExecute replaces it with the name plus " (beta)" when
        // the reply marks the app as beta.
        mTitle.setText(mItem.getName());
        mTools.setTextTypeface(mTitle, "fonts/roboto/Roboto-Light.ttf");

        // The dependency hint is formatted with the app name and shown after a leading " : "
        // separator.
        String msg = " : " + getString(R.string.APP_INSTALL_DEPENDENCY_HINT, mItem.getName());
        mTextWarningMsg.setText(msg);

        if (isUpdate)
            mFooterConfirm.setText(R.string.APP_UPDATE);

    }

    private void insertErrorPosition(int position) {
        // Every recorded position also disables the confirm footer, and no code path enables it
        // again.
        mErrorPositionList.add(position);
        disableFooterOk();
    }

    private void disableFooterOk() {
        // Acts only while the footer is enabled, so repeated errors skip redundant view and colour
        // updates. Besides disabling the footer, it greys the text and makes the footer
        // unfocusable.
        if (mFooterConfirm.isEnabled()) {
            mFooterConfirm.setEnabled(false);
            mFooterConfirm.setFocusable(false);
            mFooterConfirm.setTextColor(getResources().getColor(R.color.color_appinfo_text_disable));

        }
    }


    @Override
    public void onBackPressed() {
        // Back goes through goCancel, which finishes without calling setResult, so the caller
        // receives the default cancelled result.
        goCancel(null);
    }

    public void goCancel(View v) {
        finish();
    }

    public void goOk(View v) {
        // Sends the chosen AppItem back with RESULT_OK and an empty change_setting extra.
        Intent intent = new Intent();
        intent.putExtra("mItem", mItem);
        intent.putExtra("change_setting", "");
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private boolean isError(String code) {
        // Decides whether a row gets the warning icon. Only these five codes count, compared
        // case-insensitively. 6004, and any other non-empty code, leave the row marked done. A
        // null code would throw here; the parser passes values it read with optString.
        if (code.equalsIgnoreCase("5004") || code.equalsIgnoreCase("5008") || code.equalsIgnoreCase("5032") || code.equalsIgnoreCase("5050") || code.equalsIgnoreCase("6012"))
            return true;
        else
            return false;
    }


    private void setListViewHeightBasedOnChildren(ListView listView) {
        // Sizes the ListView, which sits inside a ScrollView, to the summed row heights from
        // getSize, but never shorter than the screen. For example, rows that sum to less than the
        // screen height give the list exactly the screen height. mInfoAdapter must already be
        // assigned, because getSize is called on it.
        int totalHeight = mInfoAdapter.getSize();
        if (totalHeight < UITool.getScreenHeight()) {
            totalHeight = UITool.getScreenHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight;
        listView.setLayoutParams(params);

        ScrollView scrollView = (ScrollView) findViewById(R.id.scroll_view);
        // fullScroll jumps to the top at once, and smoothScrollTo(0, 0) also brings the container
        // back to the origin after the list height change.
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        scrollView.smoothScrollTo(0, 0);
    }

    /**
     * Renders the flattened rows. Each row's type string chooses its title, icon and height, and
     * which child lines are inflated into its expandable area.
     */
    private class InfoAdapter extends BaseAdapter {

        ArrayList<ItemAppInstallInfo> mList;
        private LayoutInflater inflater;
        /**
         * Running pixel total built by getSize. It starts at zero and getSize adds to it without
         * resetting it. The shown code calls getSize once for each new adapter.
         */
        private int mSize;
        /**
         * Applied to every row's text. It is set once from the reply's is_beta value as it stood
         * after the last app key was parsed.
         */
        private boolean isBeta;

        public InfoAdapter(ArrayList<ItemAppInstallInfo> list) {
            inflater = LayoutInflater.from(AppInstallInfo.this);
            this.mList = list;
        }

        public int getSize() {
            // Estimates the list height from row types. A header adds size40 plus size20, none and
            // forward rows each add size50 plus size20, and each list-backed type adds one size56
            // per entry. For example, a header, a ports row with two ports and a forward row sum
            // to size40 + size20 + 2 × size56 + size50 + size20. Any other type adds nothing.
            for (int i = 0; i < mList.size(); i++) {
                ItemAppInstallInfo item = mList.get(i);
                if (item.getType().equalsIgnoreCase("header")) {
                    mSize = mSize + getResources().getDimensionPixelSize(R.dimen.app_info_size40);
                    mSize = mSize + getResources().getDimensionPixelSize(R.dimen.app_info_size20);
                } else if (item.getType().equalsIgnoreCase("none")) {
                    mSize = mSize + getResources().getDimensionPixelSize(R.dimen.app_info_size50);
                    mSize = mSize + getResources().getDimensionPixelSize(R.dimen.app_info_size20);
                } else if (item.getType().equalsIgnoreCase("forward")) {
                    mSize = mSize + getResources().getDimensionPixelSize(R.dimen.app_info_size50);
                    mSize = mSize + getResources().getDimensionPixelSize(R.dimen.app_info_size20);
                } else if (item.getType().equalsIgnoreCase("share_folder")) {
                    for (int j = 0; j < item.getListShareFolder().size(); j++) {
                        mSize = mSize + getResources().getDimensionPixelSize(R.dimen.app_info_size56);
                    }
                } else if (item.getType().equalsIgnoreCase("limit")) {
                    for (int j = 0; j < item.getListMemoryLimit().size(); j++) {
                        mSize = mSize + getResources().getDimensionPixelSize(R.dimen.app_info_size56);
                    }
                } else if (item.getType().equalsIgnoreCase("ports")) {
                    for (int j = 0; j < item.getListPorts().size(); j++) {
                        mSize = mSize + getResources().getDimensionPixelSize(R.dimen.app_info_size56);
                    }
                } else if (item.getType().equalsIgnoreCase("depends")) {
                    for (int j = 0; j < item.getListDepends().size(); j++) {
                        mSize = mSize + getResources().getDimensionPixelSize(R.dimen.app_info_size56);
                    }
                } else if (item.getType().equalsIgnoreCase("reference")) {
                    for (int j = 0; j < item.getListReference().size(); j++) {
                        mSize = mSize + getResources().getDimensionPixelSize(R.dimen.app_info_size56);
                    }
                }
            }
            return mSize;
        }

        public void setBeta(boolean isBeta) {
            this.isBeta = isBeta;
        }

        /**
         * Caches one recycled row's child views, so getView skips findViewById when it reuses the
         * row.
         */
        class ItemHolder {
            ImageView mIcon;
            EllipsizingTextView mTitle;
            ImageView mIconExpand;
            RelativeLayout mLayoutContent;
            LinearLayout mLayoutExpandContent;
            LinearLayout mSep;
            TextView mTermOfUse;
            TextView mEzRouterHint;
            ImageView mIconForwardCheckBox;
        }

        @Override
        public int getCount() {
            // A null list reports zero rows; getItem likewise returns null for it.
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList == null ? null : mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // This local mItem shadows the activity's AppItem field. Within getView and its
            // listeners it means the row, not the app being installed.
            final ItemAppInstallInfo mItem = mList.get(position);
            ItemHolder holder = null;
            View view = convertView;

            // New rows are inflated without attaching to the parent. Recycled rows bring their
            // holder back through the tag.
            if (convertView == null) {
                holder = new ItemHolder();
                view = inflater.inflate(R.layout.layout_app_info_expanditem, parent, false);
                holder.mLayoutContent = (RelativeLayout) view.findViewById(R.id.layout_content);
                holder.mIcon = (ImageView) view.findViewById(R.id.icon);
                holder.mIconExpand = (ImageView) view.findViewById(R.id.icon_expand);
                holder.mTitle = (EllipsizingTextView) view.findViewById(R.id.text_title);
                holder.mTermOfUse = (TextView) view.findViewById(R.id.license);
                holder.mLayoutExpandContent = (LinearLayout) view.findViewById(R.id.layout_content_expand);
                holder.mSep = (LinearLayout) view.findViewById(R.id.sep);
                holder.mEzRouterHint = (TextView) view.findViewById(R.id.text_ez_hint);
                holder.mIconForwardCheckBox = (ImageView) view.findViewById(R.id.icon_forward_check_box);

                view.setTag(holder);
            } else {
                holder = (ItemHolder) view.getTag();
            }

            // Properties that a branch below may change are reset first, because a recycled view
            // keeps the settings of the row it last showed.
            holder.mTermOfUse.setTextColor(getResources().getColor(R.color.blue));

            holder.mEzRouterHint.setVisibility(View.GONE);
            holder.mIconForwardCheckBox.setVisibility(View.GONE);

            // isName rows are headers and forward rows. For them the expand toggle is hidden, and
            // the terms link appears only when a non-empty license was attached, which in the
            // parser only headers receive.
            if (mItem.isName()) {
                holder.mIconExpand.setVisibility(View.GONE);
                if (mItem.getLicense() != null && !mItem.getLicense().equalsIgnoreCase(""))
                    holder.mTermOfUse.setVisibility(View.VISIBLE);
                else
                    holder.mTermOfUse.setVisibility(View.GONE);
            } else {
                // Detail rows keep the toggle so their child lines can slide open. none rows have
                // nothing to expand.
                holder.mTermOfUse.setVisibility(View.GONE);
                if (mItem.getType().equalsIgnoreCase("header"))
                    holder.mIconExpand.setVisibility(View.GONE);
                else if (mItem.getType().equalsIgnoreCase("none"))
                    holder.mIconExpand.setVisibility(View.GONE);
                else
                    holder.mIconExpand.setVisibility(View.VISIBLE);
            }

            ((RelativeLayout.LayoutParams) holder.mTitle.getLayoutParams()).setMargins(0, 0, 0, 0);

            // params is edited in place. The height set in the branches below takes effect on the
            // row's next layout pass without a setLayoutParams call.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.mLayoutContent.getLayoutParams();

            holder.mLayoutContent.setBackgroundColor(getResources().getColor(R.color.white));

            // Default status icon, chosen from the row's error flag. The header and none branches
            // hide it, and the forward branch replaces the image.
            if (mItem.isError())
                holder.mIcon.setImageResource(R.drawable.ic_appinfo_warning);
            else
                holder.mIcon.setImageResource(R.drawable.ic_appinfo_done);

            // Header rows show the app key as a larger title, with a separator and a left indent
            // of size20.
            if (mItem.getType().equalsIgnoreCase("header")) {
                holder.mIcon.setVisibility(View.GONE);
                holder.mTitle.setText(mItem.getName());
                holder.mSep.setVisibility(View.VISIBLE);
                holder.mTitle.setTextSize(20);
                ((RelativeLayout.LayoutParams) holder.mTitle.getLayoutParams()).setMargins(getResources().getDimensionPixelSize(R.dimen.app_info_size20), 0, 0, 0);
                mTools.setTextTypeface(holder.mTitle, "fonts/roboto/Roboto-Regular.ttf");
                params.height = getResources().getDimensionPixelSize(R.dimen.app_info_size40);
            } else if (mItem.getType().equalsIgnoreCase("none")) {
                holder.mIcon.setVisibility(View.GONE);
                holder.mTitle.setText(getString(R.string.APP_INSTALL_INFO_NONE));
                holder.mSep.setVisibility(View.GONE);
                holder.mTitle.setTextSize(18);
                ((RelativeLayout.LayoutParams) holder.mTitle.getLayoutParams()).setMargins(getResources().getDimensionPixelSize(R.dimen.app_info_size40), 0, 0, 0);
                mTools.setTextTypeface(holder.mTitle, "fonts/roboto/Roboto-Light.ttf");
                params.height = getResources().getDimensionPixelSize(R.dimen.app_info_size56);
            } else if (mItem.getType().equalsIgnoreCase("forward")) {
                // Forward rows carry the checkbox. Its image follows isCheck, which starts as true
                // when any port in the reply ended with "@".
                holder.mIcon.setImageResource(R.drawable.ic_appinfo_setting);
                holder.mIcon.setVisibility(View.VISIBLE);
                holder.mTitle.setText(getString(R.string.APP_INSTALL_ENABLE_FORWARDING, mItem.getName() + (isBeta ? " (beta)" : "")));
                holder.mSep.setVisibility(View.GONE);
                holder.mTitle.setTextSize(18);
                mTools.setTextTypeface(holder.mTitle, "fonts/roboto/Roboto-Regular.ttf");
                holder.mIconForwardCheckBox.setVisibility(View.VISIBLE);
                // The hint shows only after the router status task has read a disabled state.
                // Until then, the default true keeps it hidden.
                if (isEZRouterEnabled == false)
                    holder.mEzRouterHint.setVisibility(View.VISIBLE);
                if (mItem.isCheck())
                    holder.mIconForwardCheckBox.setImageResource(R.drawable.ic_file_checked);
                else
                    holder.mIconForwardCheckBox.setImageResource(R.drawable.ic_file_unchecked);

                holder.mLayoutContent.setBackgroundColor(getResources().getColor(R.color.color_appinfo_subitem));
            } else {
                // The remaining types show their section label from getTypeName at the size56
                // height. The status icon stays as isError chose it.
                holder.mIcon.setVisibility(View.VISIBLE);
                holder.mTitle.setText(getTypeName(mItem.getType()));
                holder.mSep.setVisibility(View.GONE);
                mTools.setTextTypeface(holder.mTitle, "fonts/roboto/Roboto-Regular.ttf");
                params.height = getResources().getDimensionPixelSize(R.dimen.app_info_size56);
                holder.mTitle.setTextSize(18);
                holder.mLayoutContent.setBackgroundColor(getResources().getColor(R.color.color_appinfo_subitem));

            }

            // Each shared folder becomes one inflated child line. The container is emptied first
            // because a recycled view may still hold lines from another row.
            if (mItem.getType().equalsIgnoreCase("share_folder")) {

                ArrayList<ItemShareFolder> list = mItem.getListShareFolder();
                holder.mLayoutExpandContent.removeAllViews();

                for (int i = 0; i < list.size(); i++) {

                    View baseView = getBaseView();
                    ImageView icon = getBaseIcon((baseView));
                    TextView name = getBaseText(baseView);
                    final ItemShareFolder item = list.get(i);

                    // Within this branch only code 6004 gets the info icon, since null and empty
                    // codes go to the else branch. getErrorMsg also records this row's position
                    // when the code is blocking.
                    if (item.getErrorCode() != null && !item.getErrorCode().equalsIgnoreCase("")) {
                        icon.setImageResource(isValidInstall(item.getErrorCode()) ? R.drawable.ic_appinfo_info : R.drawable.ic_appinfo_error);
                        name.setText(getErrorMsg(mItem.getName(), item.getName(), "", item.getExist(), item.getErrorCode(), position));
                    } else {
                        icon.setImageResource(R.drawable.ic_appinfo_done);
                        name.setText(getString(R.string.APP_INSTALL_SHARE_FOLDER, item.getName()));
                    }

                    mTools.setTextTypeface(name, "fonts/roboto/Roboto-Light.ttf");

                    // baseView was inflated with a null parent, so it has no layout params until
                    // addView supplies default LinearLayout ones. That is why the margin is read
                    // after adding.
                    holder.mLayoutExpandContent.addView(baseView);

                    LinearLayout.LayoutParams pa = (LinearLayout.LayoutParams) baseView.getLayoutParams();
                    // Only the last line gets a 20 pixel bottom margin, which separates the group
                    // from the next row.
                    if (i == list.size() - 1) {
                        pa.setMargins(0, 0, 0, 20);
                    } else {
                        pa.setMargins(0, 0, 0, 0);
                    }
                }
            }

            if (mItem.getType().equalsIgnoreCase("limit")) {

                ArrayList<ItemMemoryLimit> list = mItem.getListMemoryLimit();
                holder.mLayoutExpandContent.removeAllViews();

                for (int i = 0; i < list.size(); i++) {

                    View baseView = getBaseView();
                    ImageView icon = getBaseIcon((baseView));
                    TextView name = getBaseText(baseView);
                    final ItemMemoryLimit item = list.get(i);

                    // calculateMemory formats the size string for both the hard limit and the
                    // advice entry.
                    String memory = VelvezaTool.calculateMemory(item.getSize());
                    // An entry with an error code shows the error icon and message. Limit and
                    // advice entries without an error both show the same advice text, with the
                    // icon INVISIBLE so it still keeps its space.
                    if (item.getErrorCode() != null && !item.getErrorCode().equalsIgnoreCase("")) {
                        icon.setVisibility(View.VISIBLE);
                        name.setText(getErrorMsg(mItem.getName(), memory, "", "", item.getErrorCode(), position));
                        icon.setImageResource(R.drawable.ic_appinfo_error);
                        mTools.setTextTypeface(name, "fonts/roboto/Roboto-Light.ttf");

                        holder.mLayoutExpandContent.addView(baseView);
                    } else {
                        icon.setVisibility(View.INVISIBLE);
                        name.setText(getString(R.string.APP_INSTALL_MEM_ADVICE, memory));

                        mTools.setTextTypeface(name, "fonts/roboto/Roboto-Light.ttf");

                        holder.mLayoutExpandContent.addView(baseView);
                    }

                    // Unlike the other groups, this one checks for null layout params before
                    // casting.
                    if (baseView.getLayoutParams() != null) {
                        LinearLayout.LayoutParams pa = (LinearLayout.LayoutParams) baseView.getLayoutParams();
                        if (i == list.size() - 1) {
                            pa.setMargins(0, 0, 0, 20);
                        } else {
                            pa.setMargins(0, 0, 0, 0);
                        }
                    }
                }

            }

            if (mItem.getType().equalsIgnoreCase("ports")) {
                ArrayList<ItemPorts> list = mItem.getListPorts();
                holder.mLayoutExpandContent.removeAllViews();

                for (int i = 0; i < list.size(); i++) {

                    View baseView = getBaseView();
                    ImageView icon = getBaseIcon((baseView));
                    TextView name = getBaseText(baseView);
                    final ItemPorts item = list.get(i);

                    // Only the digits are kept, by stripping the letters T, t, U, B, b and the "@"
                    // marker, so "T8080@" is shown as "8080". The stored port string keeps its
                    // markers.
                    String p = item.getPort().replace("T", "").replace("t", "").replace("U", "").replace("B", "").replace("b", "").replace("@", "");
                    if (item.getErrorCode() != null && !item.getErrorCode().equalsIgnoreCase("")) {
                        icon.setImageResource(isValidInstall(item.getErrorCode()) ? R.drawable.ic_appinfo_info : R.drawable.ic_appinfo_error);
                        // When the code is 5032, the stripped port and the exist value feed the
                        // invalid-port message.
                        name.setText(getErrorMsg(mItem.getName(), "", p, item.getExist(), item.getErrorCode(), position));
                    } else {
                        icon.setImageResource(R.drawable.ic_appinfo_done);
                        name.setText(getString(R.string.APP_DEFAULT_PORT, mItem.getName() + (isBeta ? " (beta)" : ""), p));
                    }

                    mTools.setTextTypeface(name, "fonts/roboto/Roboto-Light.ttf");

                    holder.mLayoutExpandContent.addView(baseView);

                    LinearLayout.LayoutParams pa = (LinearLayout.LayoutParams) baseView.getLayoutParams();
                    if (i == list.size() - 1) {
                        pa.setMargins(0, 0, 0, 20);
                    } else {
                        pa.setMargins(0, 0, 0, 0);
                    }
                }

            }

            if (mItem.getType().equalsIgnoreCase("depends")) {
                ArrayList<ItemDepends> list = mItem.getListDepends();
                holder.mLayoutExpandContent.removeAllViews();

                for (int i = 0; i < list.size(); i++) {

                    View baseView = getBaseView();
                    ImageView icon = getBaseIcon((baseView));
                    TextView name = getBaseText(baseView);
                    final ItemDepends item = list.get(i);

                    // Same rule as share folders: only 6004 gets the info icon here, and blocking
                    // codes record the position through getErrorMsg.
                    if (item.getErrorCode() != null && !item.getErrorCode().equalsIgnoreCase("")) {
                        icon.setImageResource(isValidInstall(item.getErrorCode()) ? R.drawable.ic_appinfo_info : R.drawable.ic_appinfo_error);
                        name.setText(getErrorMsg(mItem.getName(), item.getName(), "", "", item.getErrorCode(), position));
                    } else {
                        icon.setImageResource(R.drawable.ic_appinfo_done);
                        name.setText(getString(R.string.APP_INSTALL_DEPEND, mItem.getName() + (isBeta ? " (beta)" : ""), item.getName()));
                    }

                    mTools.setTextTypeface(name, "fonts/roboto/Roboto-Light.ttf");

                    holder.mLayoutExpandContent.addView(baseView);

                    LinearLayout.LayoutParams pa = (LinearLayout.LayoutParams) baseView.getLayoutParams();
                    if (i == list.size() - 1) {
                        pa.setMargins(0, 0, 0, 20);
                    } else {
                        pa.setMargins(0, 0, 0, 0);
                    }
                }
            }

            // References are merged into one info line, with names joined by ", ". For example,
            // ["a", "b"] gives "a, b". No per-entry error code is read.
            if (mItem.getType().equalsIgnoreCase("reference")) {
                ArrayList<ItemReference> list = mItem.getListReference();
                holder.mLayoutExpandContent.removeAllViews();

                String app = "";
                for (int i = 0; i < list.size(); i++) {
                    ItemReference item = list.get(i);
                    if (app.equalsIgnoreCase(""))
                        app = item.getName();
                    else
                        app = app + ", " + item.getName();
                }

                View baseView = getBaseView();
                ImageView icon = getBaseIcon((baseView));
                TextView name = getBaseText(baseView);
                icon.setImageResource(R.drawable.ic_appinfo_info);
                name.setText(getString(R.string.APP_INSTALL_TEMP_DISABLE, mItem.getName(), app));
                mTools.setTextTypeface(name, "fonts/roboto/Roboto-Light.ttf");
                holder.mLayoutExpandContent.addView(baseView);
            }

            // The listener is attached to every row, but the checkbox is visible only on forward
            // rows. Checking appends "@" to each port and unchecking removes every "@", so "T8080"
            // becomes "T8080@" and back. In the parser, the forward row and its app's ports row
            // received the same listPorts list. notifyDataSetChanged redraws the rows from the
            // edited ports.
            holder.mIconForwardCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItem.setCheck(!mItem.isCheck());
                    ArrayList<ItemPorts> list = mItem.getListPorts();
                    for (int i = 0; i < list.size(); i++) {
                        if (mItem.isCheck()) {
                            list.get(i).setPort(list.get(i).getPort() + "@");
                        } else {
                            list.get(i).setPort(list.get(i).getPort().replace("@", ""));
                        }
                    }
                    notifyDataSetChanged();
                }
            });

            // Shows the row's license text in a plain dialog with a single OK button.
            holder.mTermOfUse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(AppInstallInfo.this);
                    builder.setTitle(R.string.APP_INSTALL_TERM_OF_USE);
                    builder.setMessage(mItem.getLicense());
                    builder.setPositiveButton(R.string.OK, null);
                    AlertDialog dlg = builder.create();
                    dlg.show();
                }
            });

            return view;
        }

        private boolean isValidInstall(String code) {
            // Null, empty and 6004 count as installable and choose the info icon over the error
            // icon. 6004 is also the only handled code in getErrorMsg that does not record an
            // error position.
            if (code == null || code.equalsIgnoreCase("") || code.equalsIgnoreCase("6004"))
                return true;
            else
                return false;
        }

        private View getBaseView() {
            // Inflates a fresh child line on every call, with no parent, so its layout params are
            // assigned when it is added to a container.
            return inflater.inflate(R.layout.layout_app_info_baseitem, null);
        }

        private ImageView getBaseIcon(View v) {
            return (ImageView) v.findViewById(R.id.icon);
        }

        private TextView getBaseText(View v) {
            return (TextView) v.findViewById(R.id.text_name);
        }

        /**
         * Maps list-backed types to their section labels. header, none, forward and unknown types
         * get an empty string.
         */
        private String getTypeName(String type) {

            if (type.equalsIgnoreCase("share_folder")) {
                return getString(R.string.APP_SHARE_FOLDER);
            } else if (type.equalsIgnoreCase("limit")) {
                return getString(R.string.APP_MEMORY);
            } else if (type.equalsIgnoreCase("ports")) {
                return getString(R.string.APP_PORT_NUMBER);
            } else if (type.equalsIgnoreCase("depends")) {
                return getString(R.string.APP_INSTALL_DEPENDENCIES);
            } else if (type.equalsIgnoreCase("reference")) {
                return getString(R.string.APP_INSTALL_REFERENCES);
            } else {
                return "";
            }
        }

        /**
         * Builds an entry's message and, for blocking codes, records position so the confirm
         * footer is disabled. 5004 records the position but has no message of its own, so it falls
         * through to the no-info text. An unrecognised code also yields that text without
         * recording anything. Parameters a code does not use are ignored; for example, port
         * matters only for 5032.
         */
        private String getErrorMsg(String name, String errorValue, String port, String exist, String code, int position) {
            if (code.equalsIgnoreCase("5004")) {
                insertErrorPosition(position);
            } else if (code.equalsIgnoreCase("5008")) {
                insertErrorPosition(position);

                return getString(R.string.APP_INSTALL_SHARE_FOLDER_CASE_ERROR, errorValue);
            } else if (code.equalsIgnoreCase("5032")) {
                insertErrorPosition(position);

                return getString(R.string.APP_PORT_INVALID, port, name + (isBeta ? " (beta)" : ""), exist);
            } else if (code.equalsIgnoreCase("5050")) {
                insertErrorPosition(position);

                return getString(R.string.APP_INSTALL_FOLDERS_REQUIRES, errorValue);
            } else if (code.equalsIgnoreCase("6004")) {
                // 6004 combines the normal dependency line with the dependency hint in parentheses
                // on a second line, and does not block confirming.
                return getString(R.string.APP_INSTALL_DEPEND, name + (isBeta ? " (beta)" : ""), errorValue) + "\n" + "(" + getString(R.string.APP_INSTALL_DEPENDENCY_HINT, name + (isBeta ? " (beta)" : "")) + ")";
            } else if (code.equalsIgnoreCase("6012")) {
                insertErrorPosition(position);
                return getString(R.string.APP_INSTALL_NOT_ENOUGH_MEM, errorValue);
            }
            return getString(R.string.APP_INSTALL_INFO_NONE);
        }


    }

    /**
     * Fetches install-info for one app id and turns the reply into rows on a background thread;
     * onPostExecute then builds the adapter on the UI thread. Rows from reply objects whose
     * package matches the chosen app's name go to mMainAppList, and all others to mList. The two
     * are joined with the main app first.
     */
    private class TaskGetAppInstallInfo extends AbstractAsyncTask<Void, Void, String> {
        String mId;
        ProgressDialog mDialog;
        ArrayList<ItemAppInstallInfo> mList, mMainAppList;
        boolean mIsBeta = false;
        /**
         * Read by onPostExecute to choose between the list path and the error path. It stays false
         * if the reply cannot be parsed.
         */
        boolean success = false;
        String mErrorMsg = "";
        String mErrorCode = "";
        /**
         * Comma-separated app keys seen in the reply, for example "a" and then "a, b".
         */
        String mKeys = "";

        public TaskGetAppInstallInfo(String id) {
            this.mId = id;
            mList = new ArrayList<ItemAppInstallInfo>();
            mMainAppList = new ArrayList<ItemAppInstallInfo>();
        }

        @Override
        protected String doInBackground(Void... params) {
            // The request sends act=install-info, type=install, the session id and the app id to
            // the app-central CGI of the logged-in server.
            String url = Global.mCurrentLoginInfo.getIpUrl() + "/portal/apis/appCentral/appcentral.cgi";
            Map<String, String> param = new HashMap<String, String>();
            param.put("act", "install-info");
            param.put("sid", Global.mCurrentLoginInfo.getSid());
            param.put("id", mId);
            param.put("type", "install");

            // The helper returns a map whose "result" entry is turned into a string. A missing
            // entry becomes the text "null", which fails JSON parsing and leaves success false.
            String result = String.valueOf(mCGIController.cgi_return_result(AppInstallInfo.this, url, param, success).get("result"));

            try {

                JSONObject object = new JSONObject(result);
                success = object.getBoolean("success");
                if (success) {
                    // Each top-level key other than the status fields is treated as one app.
                    // Values that are not JSON objects, such as the success flag, throw from
                    // getJSONObject and are skipped, so the key filter below only matters for
                    // status keys whose values are objects.
                    Iterator<String> keys = object.keys();
                    String app_key = "";
                    while (keys.hasNext()) {
                        app_key = String.valueOf(keys.next());
                        JSONObject mObj;
                        try {
                            mObj = object.getJSONObject(app_key);
                        } catch (Exception e) {
                            e.printStackTrace();
                            continue;
                        }
                        if (!app_key.equalsIgnoreCase("success") && !app_key.equalsIgnoreCase("error_code")) {
                            if (!app_key.equalsIgnoreCase("error_msg")) {
                                // Overwritten for every app, so after the loop it holds the last
                                // app's flag. The adapter and the title use that value.
                                mIsBeta = mObj.optBoolean("is_beta");
                                String packageName = mObj.optString("package");

                                if (mKeys.equalsIgnoreCase(""))
                                    mKeys = app_key;
                                else
                                    mKeys += ", " + app_key;

                                // set once any detail row has been shown for this app
                                boolean needForward = false;
                                boolean forwardValid = false;
                                boolean forwardEnable = false;

                                // Each app starts with a header row. Later sections attach the
                                // license, memory limit and memory advice to it.
                                ItemAppInstallInfo header = new ItemAppInstallInfo();
                                header.setName(true);
                                header.setName(app_key);
                                header.setPackage(packageName);
                                header.setBeta(mIsBeta);
                                header.setType("header");
                                // Placement rule repeated for every row of this app: a package
                                // equal to the chosen app's name, ignoring case, sends the row to
                                // the front list.
                                if (mItem.getName().equalsIgnoreCase(packageName))
                                    mMainAppList.add(header);
                                else {
                                    mList.add(header);
                                }

                                // Created outside the ports block so the forward row built at the
                                // end can be given the same list.
                                ArrayList<ItemPorts> listPorts = new ArrayList<ItemPorts>();

                                {
                                    // share-folder adds one row whose entries each keep a name, an
                                    // error code and an exist value. The row is flagged as an
                                    // error once any entry has one of the isError codes.
                                    JSONArray array = mObj.optJSONArray("share-folder");
                                    if (array != null) {
                                        needForward = true;
                                        ItemAppInstallInfo item = new ItemAppInstallInfo();
                                        ArrayList<ItemShareFolder> mListShareFolder = new ArrayList<ItemShareFolder>();
                                        item.setName(false);
                                        item.setName(app_key);
                                        item.setPackage(packageName);
                                        item.setType("share_folder");
                                        boolean isError = false;
                                        for (int i = 0; i < array.length(); i++) {
                                            JSONObject obj = array.getJSONObject(i);
                                            ItemShareFolder i_folder = new ItemShareFolder();
                                            i_folder.setName(obj.optString("name"));
                                            i_folder.setErrorCode(obj.optString("error_code"));
                                            i_folder.setExist(obj.optString("exist"));
                                            mListShareFolder.add(i_folder);

                                            if (!isError)
                                                isError = isError(i_folder.getErrorCode());
                                        }
                                        item.setError(isError);
                                        item.setListShareFolder(mListShareFolder);
                                        if (mItem.getName().equalsIgnoreCase(packageName))
                                            mMainAppList.add(item);
                                        else {
                                            mList.add(item);
                                        }
                                    }
                                }

                                {
                                    // One limit row holds up to two entries: the hard limit with
                                    // its error code, and the memory advice flagged as advice. The
                                    // row is added only if at least one of them exists, and its
                                    // error flag comes from the limit entry alone.
                                    ItemAppInstallInfo item = new ItemAppInstallInfo();
                                    ArrayList<ItemMemoryLimit> mListItem = new ArrayList<ItemMemoryLimit>();

                                    JSONObject limitObject = mObj.optJSONObject("memory-limit");
                                    if (limitObject != null) {
                                        needForward = true;
                                        header.setLimit(limitObject.optString("size"));

                                        item.setName(false);
                                        item.setName(app_key);
                                        item.setPackage(packageName);
                                        item.setType("limit");
                                        ItemMemoryLimit memoryLimit = new ItemMemoryLimit();
                                        memoryLimit.setSize(limitObject.optString("size"));
                                        memoryLimit.setErrorCode(limitObject.optString("error_code"));
                                        memoryLimit.setAdvice(false);
                                        mListItem.add(memoryLimit);
                                        item.setError(isError(memoryLimit.getErrorCode()));
                                    }
                                    // optString returns an empty string for a missing key, so the
                                    // empty check decides whether advice exists. Advice alone does
                                    // not set needForward.
                                    String advice = mObj.optString("memory-advice");
                                    if (advice != null && !advice.equalsIgnoreCase("")) {
                                        header.setMemoryAdvice(advice);
                                        item.setName(false);
                                        item.setName(app_key);
                                        item.setPackage(packageName);
                                        item.setType("limit");
                                        ItemMemoryLimit memoryLimit = new ItemMemoryLimit();
                                        memoryLimit.setSize(advice);
                                        memoryLimit.setAdvice(true);
                                        mListItem.add(memoryLimit);
                                    }
                                    if (limitObject != null || (advice != null && !advice.equalsIgnoreCase(""))) {
                                        item.setListMemoryLimit(mListItem);
                                        if (mItem.getName().equalsIgnoreCase(packageName))
                                            mMainAppList.add(item);
                                        else {
                                            mList.add(item);
                                        }
                                    }
                                }

                                {
                                    // Each port string is checked as received. A leading T, U or B
                                    // marks it forwardValid, and a trailing "@" marks it
                                    // forwardEnable; "U5000@" sets both. Either flag on any port
                                    // sets the matching app-level flag.
                                    JSONArray array = mObj.optJSONArray("ports");
                                    if (array != null) {
                                        ItemAppInstallInfo item = new ItemAppInstallInfo();
                                        boolean isError = false;
                                        item.setName(false);
                                        item.setName(app_key);
                                        item.setPackage(packageName);
                                        item.setType("ports");
                                        for (int i = 0; i < array.length(); i++) {
                                            JSONObject obj = array.getJSONObject(i);
                                            ItemPorts ports = new ItemPorts();
                                            String port = obj.optString("port");
                                            ports.setErrorCode(obj.optString("error_code"));
                                            ports.setExist(obj.optString("exist"));
                                            if (port != null && (port.startsWith("T") || port.startsWith("U") || port.startsWith("B"))) {
                                                ports.setForwardValid(true);
                                                forwardValid = true;
                                            } else
                                                ports.setForwardValid(false);

                                            if (port != null && port.endsWith("@")) {
                                                ports.setForwardEnable(true);
                                                forwardEnable = true;
                                            } else
                                                ports.setForwardEnable(false);
                                            ports.setPort(port);
                                            listPorts.add(ports);

                                            if (!isError)
                                                isError = isError(ports.getErrorCode());
                                        }
                                        item.setError(isError);
                                        item.setListPorts(listPorts);
                                        if (mItem.getName().equalsIgnoreCase(packageName))
                                            mMainAppList.add(item);
                                        else {
                                            mList.add(item);
                                        }
                                        needForward = true;
                                    }
                                }

                                {
                                    // Each dependency keeps its name and error code. The row is
                                    // flagged as an error once any entry has one of the isError
                                    // codes.
                                    JSONArray array = mObj.optJSONArray("depends");
                                    if (array != null) {
                                        ArrayList<ItemDepends> mListDepends = new ArrayList<ItemDepends>();
                                        ItemAppInstallInfo item = new ItemAppInstallInfo();
                                        item.setName(false);
                                        item.setName(app_key);
                                        item.setPackage(packageName);
                                        item.setType("depends");
                                        boolean isError = false;
                                        for (int i = 0; i < array.length(); i++) {
                                            JSONObject obj = array.getJSONObject(i);
                                            ItemDepends depends = new ItemDepends();
                                            depends.setName(obj.optString("name"));
                                            depends.setErrorCode(obj.optString("error_code"));
                                            mListDepends.add(depends);
                                            if (!isError)
                                                isError = isError(depends.getErrorCode());
                                        }
                                        item.setError(isError);
                                        item.setListDepends(mListDepends);
                                        if (mItem.getName().equalsIgnoreCase(packageName))
                                            mMainAppList.add(item);
                                        else {
                                            mList.add(item);
                                        }
                                        needForward = true;
                                    }
                                }

                                {
                                    // A license object adds no row of its own. It is stored on the
                                    // header, where getView shows the terms link.
                                    JSONObject licenseObject = mObj.optJSONObject("license");
                                    if (licenseObject != null) {
                                        header.setLicense(licenseObject.optString("license"));
                                        header.setLicenseName(licenseObject.optString("name"));
                                        needForward = true;
                                    }
                                }

                                {

                                    // Reference entries are plain strings, not objects, so they
                                    // are read with getString.
                                    JSONArray array = mObj.optJSONArray("reference");
                                    ArrayList<ItemReference> list = new ArrayList<ItemReference>();
                                    if (array != null) {
                                        ItemAppInstallInfo references_item = new ItemAppInstallInfo();
                                        references_item.setName(false);
                                        references_item.setName(app_key);
                                        references_item.setPackage(packageName);
                                        references_item.setType("reference");
                                        for (int i = 0; i < array.length(); i++) {
                                            ItemReference reference = new ItemReference();
                                            reference.setName(array.getString(i));
                                            list.add(reference);
                                        }
                                        references_item.setListReference(list);
                                        if (mItem.getName().equalsIgnoreCase(packageName))
                                            mMainAppList.add(references_item);
                                        else {
                                            mList.add(references_item);
                                        }
                                        needForward = true;
                                    }
                                }

                                // An app with none of the sections above gets a single none row
                                // after its header.
                                if (needForward == false) {
                                    ItemAppInstallInfo item = new ItemAppInstallInfo();
                                    item.setName(false);
                                    item.setName(app_key);
                                    item.setPackage(packageName);
                                    item.setType("none");
                                    if (mItem.getName().equalsIgnoreCase(packageName))
                                        mMainAppList.add(item);
                                    else {
                                        mList.add(item);
                                    }
                                }

                                // A forward row is added last, and only when at least one port
                                // began with T, U or B. It is an isName row, so its expand toggle
                                // is hidden, and it starts checked when any port ended with "@".
                                if (forwardValid) {
                                    ItemAppInstallInfo item = new ItemAppInstallInfo();
                                    item.setName(true);
                                    item.setName(app_key);
                                    item.setPackage(packageName);
                                    item.setType("forward");
                                    item.setListPorts(listPorts);
                                    item.setCheck(forwardEnable);
                                    if (mItem.getName().equalsIgnoreCase(packageName))
                                        mMainAppList.add(item);
                                    else {
                                        mList.add(item);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // On failure the reply's message and code are kept, and two codes get
                    // localized replacement messages. Returning null leaves onPostExecute to
                    // decide from success.
                    mErrorMsg = object.optString("error_msg");
                    mErrorCode = object.optString("error_code");

                    if (mErrorCode.equals("6201"))
                        mErrorMsg = String.format(getString(R.string.nas_firmware_version_not_compatible), mItem.getName());

                    if (mErrorCode.equals("5022"))
                        mErrorMsg = getString(R.string.APP_IS_BUSY);
                    return null;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loading dialog is shown on the UI thread before the request starts.
            mDialog = ProgressDialog.show(AppInstallInfo.this, "", getString(R.string.LOADING));
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Dismissed before the cancel check, so a cancelled task does not leave the dialog on
            // screen.
            if (mDialog != null && mDialog.isShowing())
                mDialog.dismiss();
            if (isCancelled()) {
                return;
            }

            if (success) {
                // Joins the lists with the chosen app's rows first. Row positions, and therefore
                // mErrorPositionList, refer to this combined order.
                mMainAppList.addAll(mList);
                mInfoAdapter = new InfoAdapter(mMainAppList);
                mInfoAdapter.setBeta(mIsBeta);
                String title = mItem.getName() + (mIsBeta ? " (beta)" : "");
                mTitle.setText(title);
                // The wrapper uses the expand icon as the toggle and layout_content_expand as the
                // sliding part of each row.
                CustomSlideExpandableListAdapter slideAdapter = new CustomSlideExpandableListAdapter(mInfoAdapter, R.id.icon_expand,
                        R.id.layout_content_expand);
                // Must come after mInfoAdapter is assigned, because getSize is called on it.
                setListViewHeightBasedOnChildren(mListView);
                // Hands over the error position list that getView fills as rows render.
                slideAdapter.setShownList(mErrorPositionList);
                mListView.setAdapter(slideAdapter);
            } else {
                // 5022 shows only its replacement message. Other failures show the code and the
                // message joined by " : ".
                if (mErrorCode.equals("5022") && mErrorMsg != null) {
                    Toast.makeText(AppInstallInfo.this, mErrorMsg, Toast.LENGTH_SHORT).show();
                } else if (mErrorMsg != null)
                    Toast.makeText(AppInstallInfo.this, mErrorCode + " : " + mErrorMsg, Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(AppInstallInfo.this, mErrorCode, Toast.LENGTH_SHORT).show();

                // A failed request also disables confirm, leaving cancel as the only way out.
                disableFooterOk();

            }
        }
    }


    private class CustomSlideExpandableListAdapter extends SlideExpandableListAdapter {

        public CustomSlideExpandableListAdapter(ListAdapter wrapped, int toggle_button_resid, int expandable_view_resid) {
            super(wrapped, toggle_button_resid, expandable_view_resid);
        }
    }

    /**
     * Reads the enabled flag of the router setting. Only a successful reply changes
     * isEZRouterEnabled: "1" means enabled and any other value means disabled.
     */
    private class TaskGetEZRouterStatus extends AbstractAsyncTask<Void, Void, String> {
        boolean success = false;

        @Override
        protected String doInBackground(Void... params) {
            String url = Global.mCurrentLoginInfo.getIpUrl() + "/portal/apis/settings/ezrouter.cgi";
            Map<String, String> param = new HashMap<String, String>();
            param.put("act", "get");
            param.put("sid", Global.mCurrentLoginInfo.getSid());
            String result = String.valueOf(mCGIController.cgi_return_result(AppInstallInfo.this, url, param, success).get("result"));

            try {
                JSONObject object = new JSONObject(result);

                success = object.getBoolean("success");
                if (success) {
                    isEZRouterEnabled = object.getString("enabled").equalsIgnoreCase("1") ? true : false;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (isCancelled()) {
                return;
            }
            // If install-info has already built the adapter, the list is redrawn so forward rows
            // pick up the hint. Otherwise the adapter built later reads the flag directly.
            if(mInfoAdapter!=null)
                mInfoAdapter.notifyDataSetChanged();
        }
    }
}
