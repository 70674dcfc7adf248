/*
 * Shows what installing or updating one app will involve and lets the user confirm or back out.
 * onCreate reads the AppItem from the launching Intent and fills the header, then starts two
 * background requests without waiting for either. SettingsTask reads a router setting into
 * settingEnabled. InstallInfoTask posts an install-info request and turns the JSON into
 * ItemAppInstallInfo rows, which InfoAdapter binds inside a slide-expandable wrapper. While
 * binding, rows with blocking error codes are added to checked and the install button is disabled;
 * goOk returns the item with RESULT_OK, while cancel or back only finishes.
 */
package com.velveza.aimaster.adm.appcentral;

import android.app.Activity;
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

import androidx.media.R;

import as.arc.aicontrol.Global;
import as.arc.aicontrol.utils.EllipsizingTextView;
import as.arc.aicontrol.utils.UITool;

import com.velveza.aimaster.adm.appcentral.bean.AppItem;
import com.velveza.aimaster.adm.appcentral.bean.ItemAppInstallInfo;
import com.velveza.aimaster.adm.appcentral.bean.ItemDepends;
import com.velveza.aimaster.adm.appcentral.bean.ItemMemoryLimit;
import com.velveza.aimaster.adm.appcentral.bean.ItemPorts;
import com.velveza.aimaster.adm.appcentral.bean.ItemReference;
import com.velveza.aimaster.adm.appcentral.bean.ItemShareFolder;
import com.tjerkw.slideexpandable.library.AbstractSlideExpandableListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccountApi;
import unnamed.BaseTask;
import unnamed.CheckClickListener;
import unnamed.CornerTransform;
import unnamed.DiskCacheStrategy;
import unnamed.FileSizeFormatter;
import unnamed.ImageLoader;
import unnamed.InfoClickListener;
import unnamed.RegisterManager;
import unnamed.SlideExpandableWrapper;
import unnamed.TransformUtils;

/**
 * Activity that needs an Intent extra "mItem" holding an AppItem and may take an "isUpdate"
 * boolean; it keeps its view and task references in public fields that the inner adapter and tasks
 * read and write directly.
 */
public class AppInstallInfo extends Activity {
    public RegisterManager registerManager;
    public AccountApi accountApi;
    public InstallInfoTask installInfoTask;
    public SettingsTask settingsTask;
    public AppItem item;
    public ListView listView;
    /**
     * Created only after a successful install-info response, so it is null before that and after a
     * failure; SettingsTask checks for null before notifying it.
     */
    public InfoAdapter adapter;
    public TextView subtitle;
    public TextView title;
    public TextView installButton;
    /**
     * Adapter positions of rows whose entries carry a blocking error code.
     * InfoAdapter.errorMessage adds to it through addChecked while rows are bound, so it grows as
     * the list is drawn and can hold the same position more than once.
     */
    public ArrayList<Integer> checked;
    /**
     * Starts true, so forward rows keep their version view hidden until SettingsTask reports
     * otherwise; getView shows that view only when this is false.
     */
    public boolean settingEnabled = true;
    /**
     * When true, populateHeader gives the install button its alternate label; the rest of the flow
     * does not change.
     */
    public boolean isUpdate = false;
    public ImageView icon;

    /**
     * Finishes without calling setResult, so the caller gets RESULT_CANCELED and no item back.
     */
    public void goCancel(View view){
        finish();
    }

    @Override
    public void onBackPressed(){
        goCancel(null);
    }

    /**
     * Hands the same AppItem back under "mItem", together with an empty "change_setting" extra,
     * and closes with RESULT_OK.
     */
    public void goOk(View view){
        Intent intent = new Intent();
        intent.putExtra("mItem", item);
        intent.putExtra("change_setting", "");
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or Android throws, so the window
        // flags come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(2131427497);

        // Order matters here. initState sets item and accountApi, which populateHeader and
        // loadInstallInfo use. bindViews has to fill the view fields before populateHeader writes
        // to them.
        initState();
        bindViews();
        populateHeader();
        // The two requests are started one after the other and are not synchronised, so
        // settingEnabled may arrive before or after the list adapter exists.
        startSettingsTask();
        loadInstallInfo(item.getId());
    }

    @Override
    public void onDestroy(){
        // Running tasks are cancelled before teardown; each task's onPostExecute also returns
        // early when isCancelled() is true, so neither touches this Activity's views afterwards.
        if( settingsTask!=null && settingsTask.getStatus().equals(BaseTask.Status.RUNNING)) {
            settingsTask.cancel(true);
        }
        if( installInfoTask!=null && installInfoTask.getStatus().equals(BaseTask.Status.RUNNING)) {
            installInfoTask.cancel(true);
        }
        super.onDestroy();
    }

    /**
     * Caches the header views and the list in fields; populateHeader, updateInstallButton,
     * resizeList and the tasks dereference these, so this has to run before any of them.
     */
    public final void bindViews() {
        icon = findViewById(R.id.icon);
        title = findViewById(2131232161);
        listView = findViewById(2131231636);
        installButton = findViewById(2131231285);
        subtitle = findViewById(2131232163);
    }

    /**
     * Cancels a still-running SettingsTask before starting a new one, so only the newest request
     * writes settingEnabled.
     */
    public final void startSettingsTask(){
        if( settingsTask!=null && settingsTask.getStatus().equals(BaseTask.Status.RUNNING)) {
            settingsTask.cancel(true);
        }
        settingsTask = new SettingsTask();
        settingsTask.executeOn(BaseTask.EXECUTOR);
    }

    /**
     * Precondition: the Intent has extras containing a Serializable AppItem under "mItem". If
     * there are no extras, getExtras() returns null and this method throws. A missing "isUpdate"
     * reads as false through Bundle.getBoolean.
     */
    public final void initState() {
        registerManager = new RegisterManager(this);
        registerManager.init(this, null, null);
        accountApi = Global.accountApi;
        item = (AppItem)getIntent().getExtras().getSerializable("mItem");
        isUpdate =  getIntent().getExtras().getBoolean("isUpdate");

        // A new empty list for each Activity instance, so blocking positions never carry over from
        // an earlier screen.
        checked = new ArrayList<>();
    }

    public final void populateHeader(){
        // An icon path containing "http" is used as it is. Any other path is appended to the
        // server base URL, e.g. "/img/a.png" becomes base URL + "/img/a.png".
        String iconUrl = item.getIcon().contains("http") ? item.getIcon() : Global.server.getBaseUrl() + item.getIcon();
        RelativeLayout.LayoutParams iconLp = (RelativeLayout.LayoutParams) icon.getLayoutParams();
        // Width and height come from the same dimension, so the icon is always square whatever the
        // layout declared.
        iconLp.height = iconLp.width = (int) getResources().getDimensionPixelSize(2131099739);
        final int radius = (int) getResources().getDimension(2131099928);
        // Loads the icon asynchronously, with corners rounded to the radius read above and the
        // placeholder shown until the image arrives.
        ImageLoader.with(AppInstallInfo.this).load(iconUrl).placeholder(2131165456).apply(TransformUtils.bitmapTransform(new CornerTransform(radius))).diskCacheStrategy(DiskCacheStrategy.STANDARD).into(icon);
        title.setText(item.getName());
        accountApi.setFont(title, "fonts/roboto/Roboto-Light.ttf");

        // The app name fills the format slot of the string resource, and the result is prefixed
        // with " : ".
        String subtitle_str = " : " + getString(2131755052, item.getName());
        subtitle.setText(subtitle_str);

        if( isUpdate ) {
            installButton.setText(2131755092);
        }
    }

    /**
     * Uses the same cancel-then-start pattern as startSettingsTask, so a repeated call drops a
     * running fetch before it requests the given app id again.
     */
    public final void loadInstallInfo(String id) {
        if( installInfoTask!=null && installInfoTask.getStatus().equals(BaseTask.Status.RUNNING)) {
            installInfoTask.cancel(true);
        }
        installInfoTask = new InstallInfoTask(id);
        installInfoTask.executeOn(BaseTask.EXECUTOR);
    }

    /**
     * Returns true only for the five listed codes. These are the same codes for which
     * InfoAdapter.errorMessage calls addChecked, so a row's error flag and the disabled install
     * button come from one set. Callers must pass a non-null code; org.json optString returns ""
     * for missing keys, and "" counts as non-blocking.
     */
    public final boolean isBlockingError(String errorCode){
        if(errorCode.equalsIgnoreCase("5004") || errorCode.equalsIgnoreCase("5008") || errorCode.equalsIgnoreCase("5032") || errorCode.equalsIgnoreCase("5050") || errorCode.equalsIgnoreCase("6012")) {
            return true;
        }

        return false;
    }

    /**
     * Binds ItemAppInstallInfo rows by their type string: header, none and forward rows, plus the
     * detail types share_folder, limit, ports, depends and reference. Each detail type refills the
     * row's container with one inflated sub-row per entry. Binding a row can also disable the
     * install button through errorMessage.
     */
    public class InfoAdapter extends BaseAdapter {
        /**
         * Set from the response's is_beta flag. When true, " (beta)" is appended to the app name
         * in titles and messages.
         */
        public boolean beta;

        /**
         * Holds a row's child views so recycled rows skip findViewById. A recycled row still shows
         * the previous row's state, which is why getView resets visibility, colours and margins
         * before every bind.
         */
        class ViewHolder {
            public RelativeLayout root;
            public ImageView icon;
            public ImageView check;
            public LinearLayout container;
            public TextView error;
            public EllipsizingTextView title;
            public TextView version;
            public LinearLayout header;
            public ImageView arrow;
        }

        public ArrayList<ItemAppInstallInfo> items;
        public LayoutInflater inflater;

        public InfoAdapter(ArrayList<ItemAppInstallInfo> items ) {
            this.items = items;
            inflater = LayoutInflater.from(AppInstallInfo.this);
        }

        public void setBeta(boolean beta ){
            this.beta = beta;
        }

        /**
         * Pixel total used by resizeList; it starts at 0, and computeHeight adds onto it.
         */
        public int totalHeight;
        /**
         * Adds a fixed height plus a spacing dimension for each header, none or forward row, and
         * one sub-row height per entry for each detail type. For example, a share_folder row with
         * 3 folders adds that sub-row dimension three times. Unknown types add nothing.
         */
        public int computeHeight() {
            for (int i = 0; i < items.size(); i++) {
                ItemAppInstallInfo e = items.get(i);
                if( e.getType().equalsIgnoreCase("header") ){
                    totalHeight += (int) getResources().getDimensionPixelSize(2131099734);
                    totalHeight += (int) getResources().getDimensionPixelSize(2131099733);

                }else if( e.getType().equalsIgnoreCase("none")) {
                    totalHeight += (int) getResources().getDimensionPixelSize(2131099735);
                    totalHeight += (int) getResources().getDimensionPixelSize(2131099733);
                }else if(e.getType().equalsIgnoreCase("forward")) {
                    totalHeight += (int) getResources().getDimensionPixelSize(2131099735);
                    totalHeight += (int) getResources().getDimensionPixelSize(2131099733);
                }else if( e.getType().equalsIgnoreCase("share_folder")){
                    ArrayList<ItemShareFolder> folder = e.getListShareFolder();
                    for( int j=0; j<folder.size(); j++) {
                        totalHeight += (int) getResources().getDimensionPixelSize(2131099736);
                    }
                }else if( e.getType().equalsIgnoreCase("limit")){
                    ArrayList<ItemMemoryLimit> limit = e.getListMemoryLimit();
                    for( int j=0; j<limit.size(); j++) {
                        totalHeight += (int) getResources().getDimensionPixelSize(2131099736);
                    }
                }else if( e.getType().equalsIgnoreCase("ports")){
                    ArrayList<ItemPorts> port = e.getListPorts();
                    for( int j=0; j<port.size(); j++) {
                        totalHeight += (int) getResources().getDimensionPixelSize(2131099736);
                    }
                }else if( e.getType().equalsIgnoreCase("depends")){
                    ArrayList<ItemDepends> depends = e.getListDepends();
                    for( int j=0; j<depends.size(); j++) {
                        totalHeight += (int) getResources().getDimensionPixelSize(2131099736);
                    }
                }else if( e.getType().equalsIgnoreCase("reference")){
                    ArrayList<ItemReference> depends = e.getListReference();
                    for( int j=0; j<depends.size(); j++) {
                        totalHeight += (int) getResources().getDimensionPixelSize(2131099736);
                    }
                }
            }

            return totalHeight;
        }

        @Override
        public int getCount() {
            // A null list is reported as empty rather than throwing, so the list view can query
            // the adapter safely.
            if (items == null) {
                return 0;
            }
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            if (items == null) {
                return null;
            }
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates a sub-row with no parent, so it has no layout params until a LinearLayout
         * container adds it; for that reason margins are only set after addView.
         */
        public final View newRow(){
            return inflater.inflate(2131427498, null);
        }

        public final ImageView findRowIcon(View row){
            return row.findViewById(R.id.icon);
        }

        public final TextView findRowText(View row){
            return row.findViewById(2131232157);
        }

        /**
         * Resets shared state first. It then picks icon, title, text size, font and height by
         * type, rebuilds the container for detail types, and finally attaches the check and error
         * click listeners for this item.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder mViewHolder;
            final ItemAppInstallInfo item = items.get(position);

            View v = convertView;

            // A new row gets its children cached in a ViewHolder stored as the tag. A recycled row
            // reads that tag back, so the tag must always be set on first inflation.
            if (convertView == null) {
                mViewHolder = new ViewHolder();
                v = inflater.inflate(2131427499, parent, false);
                mViewHolder.root = v.findViewById(2131231564);
                mViewHolder.icon = v.findViewById(R.id.icon);
                mViewHolder.arrow = v.findViewById(2131231349);
                mViewHolder.title = v.findViewById(2131232161);
                mViewHolder.error = v.findViewById(2131231628);
                mViewHolder.container = v.findViewById(2131231565);
                mViewHolder.header = v.findViewById(2131231984);
                mViewHolder.version = v.findViewById(2131232153);
                mViewHolder.check = v.findViewById(2131231350);
                v.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }

            // Resets the error colour and hides the version and check views, because a recycled
            // forward row may have left them visible.
            mViewHolder.error.setTextColor(getResources().getColor(2131034160));
            mViewHolder.version.setVisibility(View.GONE);
            mViewHolder.check.setVisibility(View.GONE);

            // Name rows, which doInBackground builds with setName(true) for headers and forward
            // rows, never show the arrow; their error view appears only when a license string is
            // set. Other rows hide the error view and show the arrow, except header and none rows,
            // which have nothing to expand.
            if( item.isName() ){
                mViewHolder.arrow.setVisibility(View.GONE);
                if( item.getLicense()!=null && !item.getLicense().equalsIgnoreCase("") ){
                    mViewHolder.error.setVisibility(View.VISIBLE);
                }else{
                    mViewHolder.error.setVisibility(View.GONE);
                }
            }else{
                mViewHolder.error.setVisibility(View.GONE);
                if( item.getType().equalsIgnoreCase("header") || item.getType().equalsIgnoreCase("none") ) {
                    mViewHolder.arrow.setVisibility(View.GONE);
                }else {
                    mViewHolder.arrow.setVisibility(View.VISIBLE);
                }
            }

            // Clears any left margin that a header or none binding left on a recycled title view.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mViewHolder.title.getLayoutParams();
            lp.setMargins(0, 0, 0, 0);
            LinearLayout.LayoutParams rootLp = (LinearLayout.LayoutParams) mViewHolder.root.getLayoutParams();

            // Default background for header and none rows; the forward and detail branches
            // override it below.
            mViewHolder.root.setBackgroundColor(getResources().getColor(2131034440));

            // Chooses between two icons by the row's error flag. The forward branch replaces this
            // image, and header and none rows hide the icon.
            if( item.isError() ){
                mViewHolder.icon.setImageResource(2131165372);
            }else{
                mViewHolder.icon.setImageResource(2131165368);
            }

            // Header rows show the package display name in larger text, inset by the spacing
            // dimension, and use the header height that computeHeight also counts.
            if( item.getType().equalsIgnoreCase("header") ){
                mViewHolder.icon.setVisibility(View.GONE);
                mViewHolder.title.setText(item.getName());
                mViewHolder.header.setVisibility(View.VISIBLE);
                mViewHolder.title.setTextSize(20);
                RelativeLayout.LayoutParams titleLp = (RelativeLayout.LayoutParams) mViewHolder.title.getLayoutParams();
                titleLp.setMargins(getResources().getDimensionPixelSize(2131099733), 0, 0, 0);
                accountApi.setFont(mViewHolder.title, "fonts/roboto/Roboto-Regular.ttf");
                rootLp.height = (int) (getResources().getDimensionPixelSize(2131099734));
            }else if( item.getType().equalsIgnoreCase("none") ){
                mViewHolder.icon.setVisibility(View.GONE);
                mViewHolder.title.setText(getString(2131755057));
                mViewHolder.header.setVisibility(View.GONE);
                mViewHolder.title.setTextSize(18);
                RelativeLayout.LayoutParams titleLp = (RelativeLayout.LayoutParams) mViewHolder.title.getLayoutParams();
                titleLp.setMargins(getResources().getDimensionPixelSize(2131099734), 0, 0, 0);
                accountApi.setFont(mViewHolder.title, "fonts/roboto/Roboto-Light.ttf");
                rootLp.height = (int) (getResources().getDimensionPixelSize(2131099736));
            }else if( item.getType().equalsIgnoreCase("forward")){
                mViewHolder.icon.setImageResource(2131165371);
                mViewHolder.icon.setVisibility(View.VISIBLE);
                String port_in_use_title = getString(2131755053, item.getName() + (beta ? " (beta)" : ""));
                mViewHolder.title.setText(port_in_use_title);
                mViewHolder.header.setVisibility(View.GONE);
                mViewHolder.title.setTextSize(18);
                accountApi.setFont(mViewHolder.title, "fonts/roboto/Roboto-Regular.ttf");
                mViewHolder.check.setVisibility(View.VISIBLE);
                if( !settingEnabled ) {
                    mViewHolder.version.setVisibility(View.VISIBLE);
                }
                if( item.isCheck() ){
                    mViewHolder.check.setImageResource(2131165380);
                }else{
                    mViewHolder.check.setImageResource(2131165381);
                }
                mViewHolder.root.setBackgroundColor(getResources().getColor(2131034203));
            }else{
                mViewHolder.icon.setVisibility(View.VISIBLE);
                mViewHolder.title.setText(typeTitle(item.getType()));
                mViewHolder.header.setVisibility(View.GONE);
                accountApi.setFont(mViewHolder.title, "fonts/roboto/Roboto-Regular.ttf");
                rootLp.height = (int) (getResources().getDimensionPixelSize(2131099736));
                mViewHolder.title.setTextSize(18);
                mViewHolder.root.setBackgroundColor(getResources().getColor(2131034203));
            }

            // Refills the container with one sub-row per folder. An entry with an error code gets
            // one of two icons chosen by isNoError and its text from errorMessage, which may mark
            // this position as blocking. The last sub-row gets a 20-pixel bottom margin.
            if( item.getType().equalsIgnoreCase("share_folder") ){
                ArrayList<ItemShareFolder> folder = item.getListShareFolder();
                mViewHolder.container.removeAllViews();
                for( int i=0; i<folder.size(); i++) {
                    View row = newRow();
                    ImageView icon = findRowIcon(row);
                    TextView text = findRowText(row);
                    ItemShareFolder e = folder.get(i);

                    if( e.getErrorCode()!=null && !e.getErrorCode().equalsIgnoreCase("") ) {
                        icon.setImageResource(isNoError(e.getErrorCode()) ? 2131165370 : 2131165369 );
                        text.setText(errorMessage(item.getName(), "", e.getName(), e.getExist(), e.getErrorCode(), position));
                    }else{
                        icon.setImageResource(2131165368);
                        text.setText(getString(2131755062, e.getName()));
                    }
                    accountApi.setFont(text, "fonts/roboto/Roboto-Light.ttf");
                    mViewHolder.container.addView(row);

                    // The cast is valid because addView on the LinearLayout container gave the
                    // parentless row LinearLayout params.
                    LinearLayout.LayoutParams lparams = (LinearLayout.LayoutParams) row.getLayoutParams();
                    if( i==folder.size()-1 ) {
                        lparams.setMargins(0,0,0,20 );
                    }else {
                        lparams.setMargins(0,0,0,0 );
                    }
                }
            }

            // Memory-advice entries never get setErrorCode in doInBackground, so they take the
            // branch that hides the icon. INVISIBLE rather than GONE keeps the text aligned with
            // error entries. Sizes are shown through FileSizeFormatter.
            if( item.getType().equalsIgnoreCase("limit") ){
                ArrayList<ItemMemoryLimit> limit = item.getListMemoryLimit();
                mViewHolder.container.removeAllViews();
                for( int i=0; i<limit.size(); i++) {
                    View row = newRow();
                    ImageView icon = findRowIcon(row);
                    TextView text = findRowText(row);
                    ItemMemoryLimit e = limit.get(i);

                    String size = FileSizeFormatter.format(e.getSize());
                    if( e.getErrorCode()!=null && !e.getErrorCode().equalsIgnoreCase("") ) {
                        icon.setVisibility(View.VISIBLE);
                        text.setText(errorMessage(item.getName(), size, "", "", e.getErrorCode(), position));
                        icon.setImageResource(2131165369);
                        accountApi.setFont(text, "fonts/roboto/Roboto-Light.ttf");
                        mViewHolder.container.addView(row);
                    }else {
                        icon.setVisibility(View.INVISIBLE);
                        text.setText(getString(2131755058, size));
                        accountApi.setFont(text, "fonts/roboto/Roboto-Light.ttf");
                        mViewHolder.container.addView(row);
                    }

                    // Guards the cast in case the row has no layout params.
                    if( row.getLayoutParams()!=null ) {
                        LinearLayout.LayoutParams lparams = (LinearLayout.LayoutParams) row.getLayoutParams();
                        if (i == limit.size() - 1) {
                            lparams.setMargins(0, 0, 0, 20);
                        } else {
                            lparams.setMargins(0, 0, 0, 0);
                        }
                    }
                }
            }

            if( item.getType().equalsIgnoreCase("ports") ){
                ArrayList<ItemPorts> port = item.getListPorts();
                mViewHolder.container.removeAllViews();
                for( int i=0; i<port.size(); i++) {
                    View row = newRow();
                    ImageView icon = findRowIcon(row);
                    TextView text = findRowText(row);
                    ItemPorts e = port.get(i);

                    // Strips the marker letters and "@" for display only, e.g. "T8080@" becomes
                    // "8080". The ItemPorts keeps the raw value with its markers.
                    String portNumber = e.getPort().replace("T", "").replace("t","").replace("U","").replace("B","").replace("b","").replace("@","");
                    if( e.getErrorCode()!=null && !e.getErrorCode().equalsIgnoreCase("") ) {
                        icon.setImageResource(isNoError(e.getErrorCode()) ? 2131165370 : 2131165369 );
                        text.setText(errorMessage(item.getName(), "", portNumber, e.getExist(), e.getErrorCode(), position));
                    }else{
                        icon.setImageResource(2131165368);
                        String port_number_title = getString(2131755040, item.getName() + (beta ? " (beta)" : ""), portNumber);
                        text.setText(port_number_title);
                    }
                    accountApi.setFont(text, "fonts/roboto/Roboto-Light.ttf");
                    mViewHolder.container.addView(row);

                    LinearLayout.LayoutParams lparams = (LinearLayout.LayoutParams) row.getLayoutParams();
                    if( i==port.size()-1 ) {
                        lparams.setMargins(0,0,0,20 );
                    }else {
                        lparams.setMargins(0,0,0,0 );
                    }
                }
            }

            // Works like the share_folder loop, but the dependency name goes into errorMessage's
            // env slot; env is the slot that codes such as 5008 format.
            if( item.getType().equalsIgnoreCase("depends") ){
                ArrayList<ItemDepends> depends = item.getListDepends();
                mViewHolder.container.removeAllViews();

                for( int i=0; i<depends.size(); i++) {
                    View row = newRow();
                    ImageView icon = findRowIcon(row);
                    TextView text = findRowText(row);
                    ItemDepends e = depends.get(i);
                    if( e.getErrorCode()!=null && !e.getErrorCode().equalsIgnoreCase("") ) {
                        icon.setImageResource(isNoError(e.getErrorCode()) ? 2131165370 : 2131165369 );
                        text.setText(errorMessage(item.getName(), e.getName(), "", "", e.getErrorCode(), position));
                    }else{
                        icon.setImageResource(2131165368);
                        String depends_title = getString(2131755050, item.getName() + (beta ? " (beta)" : ""), e.getName());
                        text.setText(depends_title);
                    }
                    accountApi.setFont(text, "fonts/roboto/Roboto-Light.ttf");
                    mViewHolder.container.addView(row);

                    LinearLayout.LayoutParams lparams = (LinearLayout.LayoutParams) row.getLayoutParams();
                    if( i==depends.size()-1 ) {
                        lparams.setMargins(0,0,0,20 );
                    }else {
                        lparams.setMargins(0,0,0,0 );
                    }
                }
            }

            // Joins all reference names into one sub-row, e.g. entries a and b give "a, b". This
            // branch always uses one fixed icon and never calls errorMessage, so references never
            // mark a row as blocking.
            if( item.getType().equalsIgnoreCase("reference") ){
                ArrayList<ItemReference> depends = item.getListReference();
                mViewHolder.container.removeAllViews();
                String arr = "";
                for( int i=0; i<depends.size(); i++) {
                    ItemReference e = depends.get(i);
                    if( arr.equalsIgnoreCase("") ){
                        arr = e.getName();
                    }else{
                        arr = arr + ", " + e.getName();
                    }
                }

                View row = newRow();
                ImageView icon = findRowIcon(row);
                TextView text = findRowText(row);
                icon.setImageResource(2131165370);
                String depends_title = getString(2131755064, item.getName(), arr);
                text.setText(depends_title);
                accountApi.setFont(text, "fonts/roboto/Roboto-Light.ttf");
                mViewHolder.container.addView(row);
            }

            // New listeners are created on every bind, so a recycled row's check and error views
            // act on the item at this position.
            mViewHolder.check.setOnClickListener(new CheckClickListener(this, item));

            mViewHolder.error.setOnClickListener(new InfoClickListener(this, item));

            return v;
        }

        /**
         * Maps a detail type to its section title. Any other type, including header, none and
         * forward, gets "".
         */
        public final String typeTitle(String type){
            if( type.equalsIgnoreCase("share_folder") ){
                return getString(2131755088);
            }else if( type.equalsIgnoreCase("limit") ){
                return getString(2131755070);
            }else if( type.equalsIgnoreCase("ports") ){
                return getString(2131755082);
            }else if( type.equalsIgnoreCase("depends") ){
                return getString(2131755051);
            }else if( type.equalsIgnoreCase("reference") ){
                return getString(2131755061);
            }else{
                return "";
            }
        }

        /**
         * Turns an error code into a message and records position via addChecked for the blocking
         * codes. 5008, 5050 and 6012 format env; 5032 formats value, the app name and app. 5004
         * records the position but returns the fallback string at the end, as any unlisted code
         * does. 6004 is the only handled code that does not block.
         */
        public final String errorMessage(String app_name, String env, String value, String app, String type, int position){
            if(type.equalsIgnoreCase("5004")) {
                addChecked(position);
            }else if(type.equalsIgnoreCase("5008")) {
                addChecked(position);
                return getString(2131755063, env);
            }else if(type.equalsIgnoreCase("5032")) {
                addChecked(position);
                return getString(2131755081, value, app_name + (beta ? " (beta)" : ""), app);
            }else if(type.equalsIgnoreCase("5050")) {
                addChecked(position);
                return getString(2131755056, env);
            }else if(type.equalsIgnoreCase("6004")) {
                // Builds two strings, one under the other: the dependency message, then a second
                // line in parentheses with the app-name message.
                return getString(2131755050, app_name + (beta ? " (beta)" : ""), env) + "\n(" + getString(2131755052, app_name + (beta ? " (beta)" : "")) + ")";
            }else if(type.equalsIgnoreCase("6012")) {
                addChecked(position);
                return getString(2131755059, env);
            }
            return getString(2131755057);
        }

        /**
         * True for null, empty or "6004", the codes that errorMessage does not record as blocking.
         * Sub-rows use it to choose between their two error icons.
         */
        public final boolean isNoError(String type){
            if( type==null || type.equalsIgnoreCase("") || type.equalsIgnoreCase("6004") ){
                return true;
            }
            return false;
        }
    }

    /**
     * Appends the position and disables the install button. No code in this class ever removes a
     * position.
     */
    public final void addChecked(int position){
        checked.add(position);
        updateInstallButton();
    }

    /**
     * The isEnabled guard turns repeat calls into no-ops. Nothing in this class re-enables the
     * button, so once disabled it stays that way for this Activity.
     */
    public final void updateInstallButton(){
        if( installButton.isEnabled() ) {
            installButton.setEnabled(false);
            installButton.setFocusable(false);
            installButton.setTextColor(getResources().getColor(2131034206));
        }
    }

    /**
     * Sets the list's height to at least the screen height. For example, with a computed 900 px
     * and a 1920 px screen the list gets 1920; with 2500 it gets 2500.
     */
    public final void resizeList(ListView mListView){
        int height = (int)adapter.computeHeight();
        if( height<UITool.getScreenHeight() ){
            height = UITool.getScreenHeight();
        }
        ViewGroup.LayoutParams params = mListView.getLayoutParams();
        params.height = height;
        mListView.setLayoutParams(params);
        // After resizing, the surrounding scroll view jumps to the top and then smooth-scrolls to
        // (0, 0), so the header is visible first.
        ScrollView scrollView = findViewById(2131231964);
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        scrollView.smoothScrollTo(0, 0);
    }

    /**
     * Adds nothing to SlideExpandableWrapper. onPostExecute builds it with the arrow view's id as
     * the toggle and the container's id as the expanding part, the same ids getView binds.
     */
    private class SlideWrapper extends SlideExpandableWrapper {

        public SlideWrapper(ListAdapter adapter, int toggleViewResId, int expandableViewResId) {
            super(adapter, toggleViewResId, expandableViewResId);
        }
    }

    /**
     * Fetches install info for one app id in doInBackground and sorts the resulting rows into
     * ownItems and otherItems. onPostExecute then publishes them on the UI thread, with the
     * current app's package rows first.
     */
    private class InstallInfoTask extends BaseTask<Void, Void, String> {
        /**
         * Rows for packages whose "package" value differs from the current app's name; they are
         * appended after ownItems on success.
         */
        public ArrayList<ItemAppInstallInfo> otherItems;
        public ArrayList<ItemAppInstallInfo> ownItems;

        public ProgressDialog progressDialog;
        public String appId;
        /**
         * Overwritten for each package object, so the value of the last object iterated is the one
         * onPostExecute applies to the adapter and title.
         */
        public boolean isBeta = false;
        /**
         * onPostExecute branches on this field rather than on the returned string; it is only set
         * true by the response's "success".
         */
        public boolean success = false;
        public String errorMessage = "";
        public String errorCode = "";
        public String names = "";

        public InstallInfoTask(String appId){
            this.appId = appId;
            otherItems = new ArrayList<>();
            ownItems = new ArrayList<>();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Shown on the UI thread before the request and dismissed in onPostExecute, even if
            // the task was cancelled.
            progressDialog = ProgressDialog.show(AppInstallInfo.this, "", AppInstallInfo.this.getString(2131755356));
        }

        @Override
        public String doInBackground(Void... params) {
            // POSTs act, sid, id and type through registerManager, using the session id and base
            // URL held in Global.server.
            String requestUrl = Global.server.getBaseUrl() + "/portal/apis/appCentral/appcentral.cgi";
            Map<String, String> mPostParams = new HashMap<>();
            {
                mPostParams.put("act", "install-info");
                mPostParams.put("sid", Global.server.getSid());
                mPostParams.put("id", appId);
                mPostParams.put("type", "install");
            }
            Map<String, Object> mResponse = registerManager.request(AppInstallInfo.this, requestUrl, mPostParams, success);
            // A missing result becomes the string "null", which JSONObject rejects. The
            // JSONException is caught, success stays false and onPostExecute shows the failure
            // toast.
            String jsonStr = String.valueOf( mResponse.get("result") );
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                success = jsonObject.getBoolean("success");
                if (!success) {
                    errorMessage = jsonObject.optString("error_msg");
                    errorCode = jsonObject.optString("error_code");
                    // Two codes replace the server message with local strings; 6201 formats the
                    // app name into its string.
                    if( errorCode.equals("6201") ){
                        errorMessage = String.format(getString(2131755860), item.getName());
                    }
                    if( errorCode.equals("5022") ){
                        errorMessage = getString(2131755066);
                    }
                    // Returning null is fine here, because onPostExecute reads success, errorCode
                    // and errorMessage instead of the result.
                    return null;
                } else {
                    // Each top-level key whose value is a JSON object is one package: the key is
                    // its display name and "package" its identifier. Non-object values such as
                    // "success" throw in getJSONObject and are skipped by the catch.
                    Iterator<String> keys = jsonObject.keys();
                    while(keys.hasNext()) {
                        String key = String.valueOf(keys.next());
                        JSONObject object = null;
                        try {
                            object = jsonObject.getJSONObject(key);
                        }catch (Exception e){
                            e.printStackTrace();
                            continue;
                        }

                        if (key.equalsIgnoreCase("success")) {
                            continue;
                        } else if (key.equalsIgnoreCase("error_code")) {
                            continue;
                        } else if (key.equalsIgnoreCase("error_msg")) {
                            continue;
                        } else {
                            isBeta = object.optBoolean("is_beta");
                            String name = object.optString("package");
                            if (names.equalsIgnoreCase("")) {
                                names = key;
                            } else {
                                names = names + ", " + key;
                            }
                            ItemAppInstallInfo itemHeader = new ItemAppInstallInfo();
                            itemHeader.setName(true);
                            itemHeader.setName(key);
                            itemHeader.setPackage(name);
                            itemHeader.setBeta(isBeta);
                            itemHeader.setType("header");
                            // Here item still refers to the Activity's field, because the
                            // block-local item is declared further down. The later blocks use
                            // AppInstallInfo.this.item because that local shadows the field.
                            if( item.getName().equalsIgnoreCase(name) ) {
                                ownItems.add(itemHeader);
                            }else{
                                otherItems.add(itemHeader);
                            }

                            // Stays true only if none of share-folder, memory-limit, ports,
                            // depends, license or reference is present. memory-advice alone does
                            // not clear it, so a package with only advice gets both a limit row
                            // and a none row.
                            boolean showNone = true;
                            if (object.optJSONArray("share-folder") != null) {
                                showNone = false;
                                JSONArray value = object.optJSONArray("share-folder");
                                JSONObject share;
                                ArrayList<ItemShareFolder> folders = new ArrayList<>();
                                ItemAppInstallInfo item = new ItemAppInstallInfo();
                                item.setName(false);
                                item.setName(key);
                                item.setPackage(name);
                                item.setType("share_folder");
                                boolean error = false;
                                // The first blocking code sets error, and later entries cannot
                                // clear it. This way one bad folder marks the whole share_folder
                                // row.
                                for (int i = 0; i < value.length(); i++) {
                                    share = value.getJSONObject(i);
                                    ItemShareFolder folder = new ItemShareFolder();
                                    folder.setName(share.optString("name"));
                                    folder.setErrorCode(share.optString("error_code"));
                                    folder.setExist(share.optString("exist"));
                                    folders.add(folder);
                                    if (!error) {
                                        error = isBlockingError(folder.getErrorCode());
                                    }
                                }
                                item.setError(error);
                                item.setListShareFolder(folders);
                                if( AppInstallInfo.this.item.getName().equalsIgnoreCase(name) ) {
                                    ownItems.add(item);
                                }else{
                                    otherItems.add(item);
                                }
                            }

                            // One limit row can hold two entries: the memory-limit entry first,
                            // then a memory-advice entry flagged as advice. Only memory-limit sets
                            // the row's error flag.
                            boolean block = false;
                            ItemAppInstallInfo item = new ItemAppInstallInfo();
                            ArrayList<ItemMemoryLimit> limits = new ArrayList<>();
                            JSONObject obj = object.optJSONObject("memory-limit");
                            if (obj != null) {
                                showNone = false;
                                itemHeader.setLimit(obj.optString("size"));
                                item.setName(false);
                                item.setName(key);
                                item.setPackage(name);
                                item.setType("limit");
                                ItemMemoryLimit limit = new ItemMemoryLimit();
                                limit.setSize(obj.optString("size"));
                                limit.setErrorCode(obj.optString("error_code"));
                                limit.setAdvice(false);
                                limits.add(limit);
                                block = isBlockingError(limit.getErrorCode());
                                item.setError(block);
                            }
                            String memoryAdvice = object.optString("memory-advice");
                            if (memoryAdvice != null && !memoryAdvice.equalsIgnoreCase("")) {
                                itemHeader.setMemoryAdvice(memoryAdvice);
                                item.setName(false);
                                item.setName(key);
                                item.setPackage(name);
                                item.setType("limit");
                                ItemMemoryLimit limit = new ItemMemoryLimit();
                                limit.setSize(memoryAdvice);
                                limit.setAdvice(true);
                                limits.add(limit);
                            }
                            // The row is added only if at least one of the two memory entries was
                            // found, so a package with neither has no limit row.
                            if( obj != null || (memoryAdvice != null && !memoryAdvice.equalsIgnoreCase("")) ) {
                                item.setListMemoryLimit(limits);
                                if( AppInstallInfo.this.item.getName().equalsIgnoreCase(name) ) {
                                    ownItems.add(item);
                                }else{
                                    otherItems.add(item);
                                }
                            }

                            ArrayList<ItemPorts> ports = new ArrayList<>();
                            JSONArray array = object.optJSONArray("ports");
                            boolean forward = false;
                            boolean enable = false;
                            if (array != null) {
                                showNone = false;
                                JSONObject port;
                                item = new ItemAppInstallInfo();
                                item.setName(false);
                                item.setName(key);
                                item.setPackage(name);
                                item.setType("ports");
                                boolean error = false;
                                for (int i = 0; i < array.length(); i++) {
                                    port = array.getJSONObject(i);
                                    ItemPorts p = new ItemPorts();
                                    String port_number = port.optString("port");
                                    p.setErrorCode(port.optString("error_code"));
                                    p.setExist(port.optString("exist"));
                                    // A port starting with T, U or B is marked forward-valid, and
                                    // any such port makes this package also get a forward row
                                    // after its other rows.
                                    if (port_number!= null && (port_number.startsWith("T") || port_number.startsWith("U") || port_number.startsWith("B")) ) {
                                        forward = true;
                                        p.setForwardValid(true);
                                    }else{
                                        p.setForwardValid(false);
                                    }
                                    // A trailing "@" marks forwarding as enabled. If any port has
                                    // it, enable is true and the forward row's check starts on.
                                    if (port_number!= null && port_number.endsWith("@")) {
                                        enable = true;
                                        p.setForwardEnable(true);
                                    }else{
                                        p.setForwardEnable(false);
                                    }
                                    p.setPort(port_number);
                                    ports.add(p);
                                    if( !error ){
                                        error = isBlockingError(p.getErrorCode());
                                    }
                                }
                                item.setError(error);
                                item.setListPorts(ports);
                                if( AppInstallInfo.this.item.getName().equalsIgnoreCase(name) ) {
                                    ownItems.add(item);
                                }else{
                                    otherItems.add(item);
                                }
                            }
                            array = object.optJSONArray("depends");
                            if (array != null) {
                                showNone = false;
                                ArrayList<ItemDepends> depends = new ArrayList<>();
                                JSONObject dep;
                                item = new ItemAppInstallInfo();
                                item.setName(false);
                                item.setName(key);
                                item.setPackage(name);
                                item.setType("depends");
                                boolean error = false;
                                for (int i = 0; i < array.length(); i++) {
                                    dep = array.getJSONObject(i);
                                    ItemDepends depend = new ItemDepends();
                                    depend.setName(dep.optString("name"));
                                    depend.setErrorCode(dep.optString("error_code"));
                                    depends.add(depend);
                                    if( !error ){
                                        error = isBlockingError(depend.getErrorCode());
                                    }
                                }
                                item.setError(error);
                                item.setListDepends(depends);
                                if( AppInstallInfo.this.item.getName().equalsIgnoreCase(name) ) {
                                    ownItems.add(item);
                                }else{
                                    otherItems.add(item);
                                }
                            }

                            // License data adds no row of its own. It only fills the header fields
                            // that make getView show the header's error view.
                            obj = object.optJSONObject("license");
                            if( obj != null ){
                                showNone = false;
                                itemHeader.setLicense(obj.optString("license"));
                                itemHeader.setLicenseName(obj.optString("name"));
                            }

                            array = object.optJSONArray("reference");
                            ArrayList<ItemReference> references = new ArrayList<>();
                            if (array != null) {
                                showNone = false;
                                ItemReference reference;
                                item = new ItemAppInstallInfo();
                                item.setName(false);
                                item.setName(key);
                                item.setPackage(name);
                                item.setType("reference");
                                for (int i = 0; i < array.length(); i++) {
                                    reference = new ItemReference();
                                    reference.setName(array.getString(i));
                                    references.add(reference);
                                }
                                item.setListReference(references);
                                if( AppInstallInfo.this.item.getName().equalsIgnoreCase(name) ) {
                                    ownItems.add(item);
                                }else{
                                    otherItems.add(item);
                                }
                            }

                            // Added after the detail rows, so a package with no details gets a
                            // header followed by a single none row.
                            if( showNone ){
                                item = new ItemAppInstallInfo();
                                item.setName(false);
                                item.setName(key);
                                item.setPackage(name);
                                item.setType("none");
                                if( AppInstallInfo.this.item.getName().equalsIgnoreCase(name) ) {
                                    ownItems.add(item);
                                }else{
                                    otherItems.add(item);
                                }
                            }

                            // Always added last for its package. It shares the same ports list as
                            // the ports row and is built with setName(true), so it binds like a
                            // name row.
                            if(forward) {
                                item = new ItemAppInstallInfo();
                                item.setName(true);
                                item.setName(key);
                                item.setPackage(name);
                                item.setType("forward");
                                item.setListPorts(ports);
                                item.setCheck(enable);
                                if( AppInstallInfo.this.item.getName().equalsIgnoreCase(name) ) {
                                    ownItems.add(item);
                                }else{
                                    otherItems.add(item);
                                }
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonStr;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // The dialog is dismissed before the cancellation check, so it never stays on screen
            // after the task ends.
            if( progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            if( isCancelled() ) {
                return;
            }

            if( success ){
                // Own-package rows come first, so the current app's details sit at the top of the
                // list.
                ownItems.addAll(otherItems);
                adapter = new InfoAdapter(ownItems);
                adapter.setBeta(isBeta);
                String t = item.getName() + (isBeta ? " (beta)" : "");
                title.setText(t);
                AbstractSlideExpandableListAdapter mWrapper = new SlideWrapper(adapter, 2131231349, 2131231565);
                // Resizing before setAdapter works because computeHeight reads only item data, not
                // views.
                resizeList(listView);
                mWrapper.a(checked);
                listView.setAdapter(mWrapper);
            }else{
                // For 5022 the toast shows only the local message; other failures show "code :
                // message".
                if( errorCode.equals("5022") && errorMessage!=null ){
                    Toast.makeText(AppInstallInfo.this, errorMessage, Toast.LENGTH_SHORT).show();
                }else if(errorMessage != null)
                    Toast.makeText(AppInstallInfo.this, errorCode + " : " + errorMessage, Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(AppInstallInfo.this, errorCode, Toast.LENGTH_SHORT).show();

                // Any failed response disables the install button, so the user can only cancel or
                // go back.
                updateInstallButton();
            }
        }
    }

    /**
     * Reads the router settings. If the response succeeds, settingEnabled becomes true when
     * "enabled" equals "1" and false for any other value. A failed or unparsable response leaves
     * settingEnabled as it was, which is true at start.
     */
    private class SettingsTask extends BaseTask<Void, Void, String> {
        public boolean success = false;

        @Override
        public String doInBackground(Void... params) {
            String requestUrl = Global.server.getBaseUrl() + "/portal/apis/settings/ezrouter.cgi";
            Map<String, String> mPostParams = new HashMap<>();
            {
                mPostParams.put("act", "get");
                mPostParams.put("sid", Global.server.getSid());
            }
            Map<String, Object> mResponse = registerManager.request(AppInstallInfo.this, requestUrl, mPostParams, success);
            String jsonStr = String.valueOf( mResponse.get("result") );
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                success = jsonObject.getBoolean("success");
                if (success) {
                    // A missing "enabled" key throws JSONException here, which is caught and
                    // leaves settingEnabled unchanged.
                    String port_forwarding_status = jsonObject.getString("enabled");
                    settingEnabled = port_forwarding_status.equalsIgnoreCase("1") ? true : false;
                }
            }catch(JSONException e){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            if( isCancelled() ) {
                return;
            }

            // Rebinds the rows so forward rows pick up the new settingEnabled. If install info has
            // not arrived yet, the adapter is null and those rows read the current value when they
            // are first bound.
            if( adapter!=null ){
                adapter.notifyDataSetChanged();
            }
        }
    }
}
