/*
 * Binds a shared list of AppItem objects into grid cells, choosing between two layouts by whether
 * a PullToRefreshGridView was supplied: app cells with status-driven action bars, or plain
 * category cells. getView inflates or recycles a cell, caches its child views in an ItemHolder
 * tag, loads the icon through the shared ImageLoader and sets the text and visibility. Taps never
 * change an item here; they send broadcasts ("toggle_enable", "app_action") or start
 * AppInstallInfo and AppContent for a result, so the hosting Activity must update the list and
 * refresh the adapter. The adapter keeps the caller's list reference, so changes made through
 * getItems() show on the next redraw.
 */
package as.arc.aicontrol.adapter.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import as.arc.aicontrol.Global;
import as.arc.aicontrol.R;
import as.arc.aicontrol.fun.app.AppContent;
import as.arc.aicontrol.fun.app.AppInstallInfo;
import as.arc.aicontrol.item.app.AppItem;
import as.arc.aicontrol.utils.BundleKey;
import as.arc.aicontrol.utils.UITool;

import com.velveza.libraryasustorlogin.utilities.UtilTool;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

public class AppItemAdapter extends BaseAdapter{

  /**
   * Suppresses the unused warning so the log tag can stay in place for debugging.
   */
  @SuppressWarnings("unused")
  private static final String TAG="AppItemAdapter";
  /**
   * Used for inflation, resources, fonts and broadcasts, and cast to Activity when a
   * result-returning screen is started, so it must be an Activity for those taps to work.
   */
  private Context context;
  private LayoutInflater inflater;
  /**
   * The caller's list itself, not a copy; getCount and getView read it live.
   */
  private ArrayList<AppItem> items;
  /**
   * Only checked for null, never used as a view: non-null selects the app-cell layout, null
   * selects the category layout.
   */
  private PullToRefreshGridView listView;
  /**
   * List mode passed on to AppContent; the value "list-installed" (case-insensitive) changes how
   * statuses 3 and 4 are shown.
   */
  private String action;
  /**
   * Built in the constructor but replaced for every cell in getView, so the constructor values
   * only stand until the first bind.
   */
  private DisplayImageOptions options;
  private ImageLoadingListener animateFirstListener;  

  /**
   * Fields must be set before the two helper calls, because setBitmapOptions reads listView and
   * context.
   */
  public AppItemAdapter(Context c, ArrayList<AppItem> items, PullToRefreshGridView listView, ListView categoryList, String action) {
    context = c;
    inflater = LayoutInflater.from(context);
    this.items = items;
    this.listView = listView;
    this.action = action;
    setBitmapOptions();
    setAnimateFirstDisplayListener();
  }

  /**
   * Builds square 90 dp icon options, with 20 dp padding only in app-cell mode and none for
   * categories.
   */
  private void setBitmapOptions() {
    int pad = 0;
    if (listView!= null){
      pad = UITool.convertDpToPixel(20, context);
    }        
    options = UITool.setBitmapOptions(UITool.convertDpToPixel(90, context),UITool.convertDpToPixel(90, context), pad);
  }

  private void setAnimateFirstDisplayListener() {
    animateFirstListener =  new UITool.AnimateFirstDisplayListener();
  }
  /**
   * Reads the live list size, so a caller that changes the list must call notifyDataSetChanged
   * before the view asks again.
   */
  @Override
  public int getCount() {
    return items.size();
  }
  
  public ArrayList<AppItem> getItems(){
    return items;
  }

  /**
   * Throws IndexOutOfBoundsException for a position outside the current list.
   */
  @Override
  public Object getItem(int location) {
    return items.get(location);
  }

  /**
   * The position doubles as the id, so ids are not stable when items are inserted or removed.
   */
  @Override
  public long getItemId(int position) {
    return position;
  }

  /**
   * Framework entry point; it binds the same way as the four-argument overload with isUpdate
   * false.
   */
  @Override
  public View getView(final int position, View convertView, final ViewGroup parent) {
    return getView(position,convertView, parent,false);
  }

  public View getView(final int position, View convertView, final ViewGroup parent,boolean isUpdate) {
    ItemHolder holder;
    // A fresh cell is inflated only when there is nothing to recycle; the branch matches the
    // layout to the mode, and since the mode is fixed per adapter, a recycled tag always holds the
    // matching set of views.
    if (convertView == null){      
      if (listView != null){
        convertView = inflater.inflate(R.layout.adapter_app_central, null);
        holder = new ItemHolder();
        holder.content                    = (RelativeLayout) convertView.findViewById(R.id.content);
        holder.app_bottom_layout_update   = (LinearLayout) convertView.findViewById(R.id.app_bottom_layout_update);
        holder.app_bottom_layout_normal   = (LinearLayout) convertView.findViewById(R.id.app_bottom_layout_normal);
        holder.app_bottom_layout_installing = (LinearLayout) convertView.findViewById(R.id.app_bottom_layout_installing);
        holder.app_bottom_layout_notinstall = (LinearLayout) convertView.findViewById(R.id.app_bottom_layout_notinstall);
        holder.icon                       = (ImageView) convertView.findViewById(R.id.app_icon);
        holder.name                       = (TextView) convertView.findViewById(R.id.app_name);
        holder.version                    = (TextView) convertView.findViewById(R.id.app_version);
        holder.enable                     = (ToggleButton) convertView.findViewById(R.id.app_toggle);
        holder.delete                     = (ImageView) convertView.findViewById(R.id.app_delete);
        holder.delete_disable             = (ImageView) convertView.findViewById(R.id.app_delete_disable);
        holder.app_install                = (TextView) convertView.findViewById(R.id.app_install);        
        holder.app_update                 = (TextView) convertView.findViewById(R.id.app_update);      
        holder.progressBar                = (ProgressBar) convertView.findViewById(R.id.app_progress);
        holder.app_delete_can_update      = (ImageView) convertView.findViewById(R.id.app_delete_can_update);
        convertView.setTag(holder);
      }else {
        convertView = inflater.inflate(R.layout.adapter_app_central_category, null);
        holder = new ItemHolder();
        holder.content                    = (RelativeLayout) convertView.findViewById(R.id.content);
        holder.icon                       = (ImageView) convertView.findViewById(R.id.app_icon);
        holder.category                   = (TextView) convertView.findViewById(R.id.app_category);
        holder.counts                     = (TextView) convertView.findViewById(R.id.app_counts);
        convertView.setTag(holder);
      }      
    }else {
      holder =  (ItemHolder) convertView.getTag();
    }
    final ItemHolder itemHolder = holder;
    final AppItem item = items.get(position);
    String icon = item.getIcon();
    // Any icon string without "http" in it is treated as a path on the device and prefixed with
    // the current login URL, e.g. "/icons/a.png" becomes getIpUrl() + "/icons/a.png". A null icon
    // throws a NullPointerException here.
    if (!icon.contains("http")){
      icon  = Global.mCurrentLoginInfo.getIpUrl() + item.getIcon();        
    }
    int width = context.getResources().getDimensionPixelSize(R.dimen.app_category_width);
    int height = context.getResources().getDimensionPixelSize(R.dimen.app_category_height);
    // App cells use a square of the category height with 20 dp padding; category cells use the
    // full width-by-height size with no padding.
    if (listView!= null){
      options = UITool.setBitmapOptions(height, height, UITool.convertDpToPixel(20, context));
    }else{
      options = UITool.setBitmapOptions(width, height,0);
    }
    ImageLoader.getInstance().displayImage(icon,holder.icon, options, animateFirstListener);

    // Reset on every bind, because a recycled cell may still carry the colour or visible
    // delete-for-update icon of the item it showed before.
    holder.content.setBackgroundColor(context.getResources().getColor(R.color.list_one));
    if (holder.app_delete_can_update != null)
      holder.app_delete_can_update.setVisibility(View.GONE); 


    if (listView != null ){
      holder.version.setText(item.getVersion());
      setTypeFace(holder.version, "fonts/roboto/Roboto-Light.ttf");
      holder.name.setText(item.getName());
      setTypeFace(holder.name, "fonts/roboto/Roboto-Regular.ttf");
      // Each listed status sets all four bottom bars, so exactly one is visible. A status outside
      // 1 to 8 changes none of them, and a recycled cell then keeps the bars of its previous item.
      switch (item.getStatus()) {
        case 1 :
          holder.app_bottom_layout_update.setVisibility(View.GONE);
          holder.app_bottom_layout_normal.setVisibility(View.GONE);
          holder.app_bottom_layout_notinstall.setVisibility(View.VISIBLE);
          holder.app_bottom_layout_installing.setVisibility(View.GONE);
          holder.app_install.setText(R.string.APP_INSTALL_QUEUE);
          holder.app_install.setBackground(context.getResources().getDrawable(R.drawable.rounded_layout_app_installed));          
          break;
        case 2 :
          holder.app_bottom_layout_update.setVisibility(View.GONE);
          holder.app_bottom_layout_normal.setVisibility(View.GONE);
          holder.app_bottom_layout_notinstall.setVisibility(View.VISIBLE);
          holder.app_bottom_layout_installing.setVisibility(View.GONE);
          holder.app_install.setText(R.string.APP_INSTALL);
          holder.app_install.setBackground(context.getResources().getDrawable(R.drawable.selector_app_install_action));          
          break;
        // In the installed list, statuses 3 and 4 both show the normal bar with toggle and delete;
        // elsewhere 3 shows the update button and 4 shows the installed label.
        case 3 :
          if (action.equalsIgnoreCase("list-installed")){
            holder.app_bottom_layout_update.setVisibility(View.GONE);
            holder.app_bottom_layout_normal.setVisibility(View.VISIBLE);
            holder.app_bottom_layout_notinstall.setVisibility(View.GONE);
            holder.app_bottom_layout_installing.setVisibility(View.GONE);
          }else {
            holder.app_bottom_layout_update.setVisibility(View.VISIBLE);
            holder.app_bottom_layout_normal.setVisibility(View.GONE);
            holder.app_bottom_layout_notinstall.setVisibility(View.GONE);
            holder.app_bottom_layout_installing.setVisibility(View.GONE);
            holder.app_update.setText(R.string.APP_UPDATE);
            holder.app_update.setBackground(context.getResources().getDrawable(R.drawable.selector_app_install_action));
          }                    
          break;
        case 4 :
          if (action.equalsIgnoreCase("list-installed")){
            holder.app_bottom_layout_update.setVisibility(View.GONE);
            holder.app_bottom_layout_normal.setVisibility(View.VISIBLE);
            holder.app_bottom_layout_notinstall.setVisibility(View.GONE);
            holder.app_bottom_layout_installing.setVisibility(View.GONE);
          }else {
            holder.app_bottom_layout_normal.setVisibility(View.GONE);
            holder.app_bottom_layout_update.setVisibility(View.GONE);
            holder.app_bottom_layout_notinstall.setVisibility(View.VISIBLE);
            holder.app_bottom_layout_installing.setVisibility(View.GONE);          
            holder.app_install.setText(R.string.APP_INSTALLED);
            holder.app_install.setBackground(context.getResources().getDrawable(R.drawable.rounded_layout_app_installed));
          }              
          break;
        case 5 :
          holder.app_bottom_layout_update.setVisibility(View.GONE);
          holder.app_bottom_layout_normal.setVisibility(View.GONE);
          holder.app_bottom_layout_notinstall.setVisibility(View.VISIBLE);
          holder.app_bottom_layout_installing.setVisibility(View.GONE);
          holder.app_install.setText(R.string.APP_DOWNLOADING);
          holder.app_install.setBackground(context.getResources().getDrawable(R.drawable.rounded_layout_app_installed));
          // Statuses 6 and 7 both show the installing bar; its progress bar is filled below from
          // item.getProgress().
          break;                      
        case 6 :
          holder.app_bottom_layout_update.setVisibility(View.GONE);
          holder.app_bottom_layout_normal.setVisibility(View.GONE);
          holder.app_bottom_layout_notinstall.setVisibility(View.GONE);
          holder.app_bottom_layout_installing.setVisibility(View.VISIBLE);

          break;           
        case 7:
          holder.app_bottom_layout_update.setVisibility(View.GONE);
          holder.app_bottom_layout_normal.setVisibility(View.GONE);
          holder.app_bottom_layout_notinstall.setVisibility(View.GONE);
          holder.app_bottom_layout_installing.setVisibility(View.VISIBLE);

          break;
        case 8:
          holder.app_bottom_layout_update.setVisibility(View.GONE);
          holder.app_bottom_layout_normal.setVisibility(View.GONE);
          holder.app_bottom_layout_notinstall.setVisibility(View.VISIBLE);
          holder.app_bottom_layout_installing.setVisibility(View.GONE);
          holder.app_install.setText(R.string.APP_UNINSTALLING);
          holder.app_install.setBackground(context.getResources().getDrawable(R.drawable.rounded_layout_app_installed));
          break;
      }
      // With a maximum of 100, the item progress reads as a percentage, e.g. 40 fills two fifths
      // of the bar.
      holder.progressBar.setMax(100);
      holder.progressBar.setProgress(item.getProgress());
      
      // Restores the toggle from the item on every bind, so a recycled cell does not keep the
      // previous item's checked state.
      holder.enable.setChecked(item.isEnable());
      holder.enable.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          Intent i = new Intent("toggle_enable");
          i.putExtra("action", "toggle_enable");
          // The button has already flipped when onClick runs, so checked means the user just
          // turned the app on. The listener only reports the request; item.isEnable() is not
          // changed here.
          if (itemHolder.enable.isChecked())
            i.putExtra("AppAction", BundleKey.appAct.ENABLE.name());
          else
            i.putExtra("AppAction", BundleKey.appAct.DISABLE.name());

          // Position and item are captured at bind time; if the list changes before the tap
          // without a rebind, the broadcast index can point at a different row.
          i.putExtra("listview_index", position);
          i.putExtra("package", item.getPkg());
          context.sendBroadcast(i);
        }
      });

      holder.app_install.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
          // Acts only while the label reads the localized install or update string, so taps on
          // queued, installed, downloading or uninstalling labels do nothing.
          if (itemHolder.app_install.getText().toString().equalsIgnoreCase(context.getString(R.string.APP_INSTALL)) ||
              itemHolder.app_install.getText().toString().equalsIgnoreCase(context.getString(R.string.APP_UPDATE))){
            // When UtilTool.isValidAdmVersion accepts the logged-in version against "2.5.2.RDP1",
            // the AppInstallInfo screen opens with request code 2234; otherwise an install
            // broadcast is sent at once carrying only the item id.
            if (UtilTool.isValidAdmVersion("2.5.2.RDP1",Global.mCurrentLoginInfo.getVersion())){
              Intent i = new Intent(context,AppInstallInfo.class);
              i.putExtra("mItem", item);
              i.putExtra("isUpdate", false);
              ((Activity) context).startActivityForResult(i, 2234);
            }else{
              Intent i = new Intent("app_action");
              i.putExtra("action", "install");
              i.putExtra("msg", "null");
              i.putExtra("id", item.getId());
              context.sendBroadcast(i);
            }
          }
        }
      });

      holder.app_update.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
          // Same flow as the install button, except AppInstallInfo receives isUpdate true so it
          // can tell an update from a first install.
          if (itemHolder.app_update.getText().toString().equalsIgnoreCase(context.getString(R.string.APP_INSTALL)) ||
              itemHolder.app_update.getText().toString().equalsIgnoreCase(context.getString(R.string.APP_UPDATE))){
            if (UtilTool.isValidAdmVersion("2.5.2.RDP1",Global.mCurrentLoginInfo.getVersion())){
              Intent i = new Intent(context,AppInstallInfo.class);
              i.putExtra("mItem", item);
              i.putExtra("isUpdate", true);
              ((Activity) context).startActivityForResult(i, 2234);
            }else{
              Intent i = new Intent("app_action");
              i.putExtra("action", "install");
              i.putExtra("msg", "null");
              i.putExtra("id", item.getId());
              context.sendBroadcast(i);
            }
          }
        }
      });

      holder.delete.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          // Sends a confirmation message built from the package name, so the receiver can ask
          // before removing; removal is not forced.
          Intent i = new Intent("app_action");
          i.putExtra("action", "remove");
          i.putExtra("forceMode",false);
          i.putExtra("msg", context.getString(R.string.APP_REMOVE_CONFIRM,item.getPkg()));
          i.putExtra("name", item.getPkg());
          context.sendBroadcast(i);
        }
      });
      holder.app_delete_can_update.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
          // Same remove request with no "msg" extra, so how this case is confirmed depends on the
          // receiver.
          Intent i = new Intent("app_action");
          i.putExtra("action", "remove");
          i.putExtra("forceMode",false);
          i.putExtra("name", item.getPkg());
          context.sendBroadcast(i);
        }
      });
      // An empty listener still makes the icon clickable, so its taps are consumed and do not open
      // the app details through the row listener below.
      holder.delete_disable .setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
        }
      });        

      // Opens the detail screen with request code 999, passing the item and its bind-time position
      // so the result can be matched to a row in onActivityResult.
      convertView.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          Intent i = new Intent();
          i.setClass(context, AppContent.class);
          i.putExtra("mItem", item);
          i.putExtra("index", position);
          i.putExtra("title", item.getName());
          i.putExtra("name", item.getPkg());
          i.putExtra("id", item.getId());
          i.putExtra("enable", item.isEnable());
          i.putExtra("action", action);
          ((Activity) context).startActivityForResult(i,999);
        }
      });
    }else {
      // Category cells reuse the item name as the category label and clear the count text on each
      // bind.
      holder.category.setText(item.getName()); 
      setTypeFace(holder.category, "fonts/roboto/Roboto-Regular.ttf");
      holder.counts.setText("");  
      setTypeFace(holder.counts, "fonts/roboto/Roboto-Light.ttf");
    }
    return convertView;
  }

  /**
   * Loads the font from the assets folder on every call, so each bound cell reads the font file
   * again; the path is relative to assets.
   */
  private void setTypeFace(TextView v , String fontName){
    Typeface font = Typeface.createFromAsset(context.getAssets(), fontName);
    v.setTypeface(font);
  }

  /**
   * Caches one cell's child views in its tag, so recycled cells skip findViewById; which fields
   * are set depends on the layout inflated for the adapter's mode.
   */
  public class ItemHolder{
    RelativeLayout        content;
    LinearLayout          app_bottom_layout_normal;
    LinearLayout          app_bottom_layout_update;
    LinearLayout          app_bottom_layout_installing;
    LinearLayout          app_bottom_layout_notinstall;
    TextView              version;
    ToggleButton          enable;
    ImageView             icon;
    ImageView             delete;
    ImageView             delete_disable;
    TextView              app_install;
    TextView              app_update;    
    ProgressBar           progressBar;
    TextView              counts;
    TextView              category;
    TextView              name;
    ImageView             app_delete_can_update;
  }



}
