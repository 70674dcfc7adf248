/*
 * Collects the network settings for the initial setup wizard and, once they pass validation, opens
 * the disk setup step. The user picks either one interface from a spinner or, with bonding on,
 * several interfaces through a multi-choice dialog. Both paths write the names to
 * AppState.selectedInterfaces, and the first name there decides which interface's address, netmask
 * and gateway fill the fields. The DHCP toggle swaps between the automatic and manual layouts.
 * goNext reads the toggles and fields, stores them in AppState and checks them before moving on.
 */
package as.arc.aicontrol.initial;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import as.arc.aicontrol.BaseActivity;
import as.arc.aicontrol.R;

import java.util.ArrayList;

import unnamed.AppState;
import unnamed.DialogHelper;
import unnamed.InputValidator;

public class InitialSetupNetwork extends BaseActivity {
   public EditText ipAddress,netmask,gateway,primaryDns,secondaryDns;
   public EditText bondPrimaryDns,bondSecondaryDns;
   public LinearLayout manualLayout,autoLayout;
   public ToggleButton dhcpToggle,bondToggle;
   public Spinner bondNameSpinner,bondModeSpinner;
   public TextView bondNamesView,bondPicker,bondLabel;
   /**
    * Registered at the end of onCreate and unregistered in onDestroy, so it lives as long as the
    * activity.
    */
   public BroadcastReceiver interfaceReceiver;
   /**
    * Working buffer of comma-separated interface names; the dialog's OK handler builds it and then
    * clears it, so between selections it is normally empty.
    */
   public String selectedBondNames = "";
   public DialogHelper alertHelper;

   @Override
   public void onBackPressed() {
      closeWithAnimation();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_initial_setup_network);

      setTitle(R.string.initial_setup_network);

      // Order matters: bindViews must run before setupListeners and setupSpinners, which use the
      // views, and the bond spinner's first selection fills the address fields from the first
      // interface.
      init();
      bindViews();
      setupListeners();
      setupSpinners();
      registerInterfaceReceiver();
   }

   @Override
   public Dialog onCreateDialog(int id) {
      switch (id) {
         case 0:
            final String[] items = new String[AppState.interfaces.size()];
            final boolean[] checked = new boolean[AppState.interfaces.size()];

            for (int i = 0; i < AppState.interfaces.size(); i++) {
               items[i] = AppState.interfaces.get(i).getName();
               // Every interface starts checked, which matches applySelectedDisks selecting all of
               // them when bonding is switched on.
               checked[i] = true;
            }

            AlertDialog.Builder builder =
                  new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.interface_selector))
                  .setMultiChoiceItems(items, checked,
                        new DialogInterface.OnMultiChoiceClickListener() {
                           public void onClick(DialogInterface dialog,
                                 int which, boolean isChecked) {
                              checked[which] = isChecked;
                           }
                        });
            builder.setPositiveButton(getString(R.string.action_ok),
                  new DialogInterface.OnClickListener() {
                     @Override
                     public void onClick(DialogInterface dialog, int which) {
                        // Joins the checked names in list order, e.g. eth0 and eth2 checked out of
                        // eth0, eth1, eth2 gives "eth0,eth2".
                        for (int i = 0; i < items.length; i++) {
                           if (checked[i]) {
                              if (selectedBondNames.equalsIgnoreCase("")) {
                                 selectedBondNames = items[i];
                              } else {
                                 selectedBondNames = selectedBondNames + "," +
                                       items[i];
                              }
                           }
                        }
                        bondNamesView.setText(selectedBondNames);
                        AppState.setSelectedInterfaces(selectedBondNames);

                        // A bond needs more than one interface
                        if (!selectedBondNames.contains(",")) {
                           // One checked name, or none, leaves no comma; the alert carries the tag
                           // interface_error, the same action the receiver from
                           // registerInterfaceReceiver checks for before reopening this picker.
                           alertHelper.showActionAlert(getString(R.string.interface_select_more), "interface_error");
                        }

                        // loadBondFields reads the names just stored in AppState, so it must come
                        // after setSelectedInterfaces; clearing the buffer afterwards makes the
                        // next OK rebuild the list instead of appending to it.
                        loadBondFields();
                        selectedBondNames = "";
                     }
                  });
            return builder.create();
         default:
            return null;
      }
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      MenuInflater inflater = new MenuInflater(this);
      inflater.inflate(R.menu.menu_set_network, menu);
      return (super.onCreateOptionsMenu(menu));
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // unregisterReceiver throws IllegalArgumentException for a receiver that is not registered;
      // the catch keeps that from ending onDestroy.
      try {
         unregisterReceiver(interfaceReceiver);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      if (item.getItemId() == android.R.id.home) {
         closeWithAnimation();
      }
      return (super.onOptionsItemSelected(item));
   }

   /**
    * Runs when bonding is switched on. With the buffer empty it joins every interface name, e.g.
    * eth0 and eth1 give "eth0,eth1", stores the result and clears the buffer; a non-empty buffer
    * is stored as it is. In both cases loadBondFields then fills the address fields from the first
    * name.
    */
   public final void applySelectedDisks() {
      if (selectedBondNames.equalsIgnoreCase("")) {
         for (int i = 0; i < AppState.interfaces.size(); i++) {
            if (selectedBondNames.equalsIgnoreCase("")) {
               selectedBondNames = AppState.interfaces.get(i).getName();
            } else {
               selectedBondNames = selectedBondNames + "," +
                     AppState.interfaces.get(i).getName();
            }
         }
         bondNamesView.setText(selectedBondNames);
         AppState.setSelectedInterfaces(selectedBondNames);
         selectedBondNames = "";
         loadBondFields();
      } else {
         bondNamesView.setText(selectedBondNames);
         AppState.setSelectedInterfaces(selectedBondNames);
         loadBondFields();
      }
   }

   public final void bindViews() {
      bondToggle = findViewById(R.id.bond_toggle);
      dhcpToggle = findViewById(R.id.dhcp_toggle);
      bondNameSpinner = findViewById(R.id.bond_name_spinner);
      bondModeSpinner = findViewById(R.id.bond_mode_spinner);
      bondPicker = findViewById(R.id.bond_picker);
      manualLayout = findViewById(R.id.manual_layout);
      autoLayout = findViewById(R.id.auto_layout);
      LinearLayout bondLayout = findViewById(R.id.bond_layout);
      bondNamesView = findViewById(R.id.bond_disks);
      bondLabel = findViewById(R.id.bond_disk_label);
      ipAddress = findViewById(R.id.ip_address_value);
      netmask = findViewById(R.id.netmask_value);
      gateway = findViewById(R.id.gateway_value);
      primaryDns = findViewById(R.id.dns_primary_value);
      secondaryDns = findViewById(R.id.dns_secondary_value);
      bondPrimaryDns = findViewById(R.id.bond_dns_primary_value);
      bondSecondaryDns = findViewById(R.id.bond_dns_secondary_value);
   }

   public final void closeWithAnimation() {
      finish();
      overridePendingTransition(R.anim.interpolator_no, R.anim.slide_right_out);
   }

   /**
    * Case-insensitive lookup that copies the first matching interface's address, netmask and
    * gateway into the manual fields; an unknown name leaves the fields unchanged.
    */
   public final void fillBondFieldsByName(String s) {
      for (int i = 0; i < AppState.interfaces.size(); i++) {
         if (s.equalsIgnoreCase(AppState.interfaces.get(i).getName())) {
            ipAddress.setText(AppState.interfaces.get(i).getIpAddress());
            netmask.setText(AppState.interfaces.get(i).getNetmask());
            gateway.setText(AppState.interfaces.get(i).getGateway());
            return;
         }
      }
   }

   public void goNext(View view) {
      // The DHCP address starts as AppState.defaultAddress and is replaced below only when the
      // chosen interface already reports an address.
      AppState.setDhcpIpAddress(AppState.defaultAddress);
      AppState.setIpAddress(dhcpToggle.isChecked() ?
            AppState.defaultAddress : ipAddress.getText().toString());

      // Every known interface, not only the selected ones, goes into this comma list.
      String interfaces = "";
      for (int i = 0; i < AppState.interfaces.size(); i++) {
         if (i == 0) {
            interfaces = AppState.interfaces.get(i).getName();
         } else {
            interfaces = interfaces + "," +
                  AppState.interfaces.get(i).getName();

         }
      }
      AppState.setInterfaceNames(interfaces);

      // AppState is written before validation, so it holds the entered values even when an alert
      // stops the flow.
      if (dhcpToggle.isChecked()) {
         String interfaceName;
         // Only the first selected interface counts, e.g. "eth0,eth1" gives eth0.
         if (AppState.selectedInterfaces.contains(",")) {
            interfaceName = AppState.selectedInterfaces.substring(
                  0,AppState.selectedInterfaces.indexOf(","));
         } else {
            interfaceName = AppState.selectedInterfaces;
         }

         for (int i = 0; i < AppState.interfaces.size(); i++) {
            if (interfaceName.equalsIgnoreCase(AppState.interfaces.get(i).getName())) {
               // An interface with an empty address leaves the DHCP address, netmask and gateway
               // as they were.
               if (! AppState.interfaces.get(i).getIpAddress().equalsIgnoreCase("")) {
                  AppState.setDhcpIpAddress(AppState.interfaces.get(i).getIpAddress());
                  AppState.setNetmask(AppState.interfaces.get(i).getNetmask());
                  AppState.setGateway(AppState.interfaces.get(i).getGateway());
               }
               break;
            }
         }

         AppState.setPrimaryDns(bondPrimaryDns.getText().toString());
         AppState.setSecondaryDns(bondSecondaryDns.getText().toString());

         // In DHCP mode both DNS entries may stay empty, but a non-empty entry must still pass
         // isValidIp.
         if (! bondPrimaryDns.getText().toString().equalsIgnoreCase("") &&
               ! InputValidator.isValidIp(bondPrimaryDns.getText().toString())) {
            alertHelper.showAlert(this, getString(R.string.network), getString(R.string.dns_primary_empty), null);
         } else if (! bondSecondaryDns.getText().toString().equalsIgnoreCase("") &&
               ! InputValidator.isValidIp(bondSecondaryDns.getText().toString())) {
            alertHelper.showAlert(this, getString(R.string.network), getString(R.string.dns_secondary_empty), null);
         } else {
            openDiskSetup();
         }
      } else {
         // Manual mode. The checks below run in order and only the first failure shows an alert.
         // The gateway must also fall inside the network given by the address and netmask, and the
         // secondary DNS may stay empty.
         AppState.setDhcpIpAddress(AppState.defaultAddress);
         AppState.setIpAddress(ipAddress.getText().toString());
         AppState.setNetmask(netmask.getText().toString());
         AppState.setGateway(gateway.getText().toString());

         AppState.setPrimaryDns(primaryDns.getText().toString());
         AppState.setSecondaryDns(secondaryDns.getText().toString());

         if (primaryDns.getText().toString().equalsIgnoreCase("")) {
            alertHelper.showAlert(this, getString(R.string.network), getString(R.string.wizard_network_dns_primary_empty), null);
         } else if (ipAddress.getText().toString().equalsIgnoreCase("") ||
               ! InputValidator.isValidIp(ipAddress.getText().toString())) {
            alertHelper.showAlert(this, getString(R.string.network), getString(R.string.wizard_network_ip_address_wrong), null);
         } else if (netmask.getText().toString().equalsIgnoreCase("") ||
               ! InputValidator.isValidNetmask(netmask.getText().toString())) {
            alertHelper.showAlert(this, getString(R.string.network), getString(R.string.wizard_network_netmask_wrong, netmask.getText().toString()), null);
         } else if (gateway.getText().toString().equalsIgnoreCase("") ||
               ! InputValidator.isValidIp(gateway.getText().toString()) ||
               ! InputValidator.isValidNetwork(ipAddress.getText().toString(),netmask.getText().toString(),gateway.getText().toString())) {
            alertHelper.showAlert(this, getString(R.string.network), getString(R.string.wizard_network_gateway_wrong), null);
         } else if (primaryDns.getText().toString().equalsIgnoreCase("") ||
               ! InputValidator.isValidIp(primaryDns.getText().toString())) {
            alertHelper.showAlert(this, getString(R.string.network), getString(R.string.dns_primary_empty), null);
         } else if (!secondaryDns.getText().toString().equalsIgnoreCase("") &&
               ! InputValidator.isValidIp(secondaryDns.getText().toString())) {
            alertHelper.showAlert(this, getString(R.string.network), getString(R.string.dns_secondary_empty), null);
         } else {
            openDiskSetup();
         }
      }
   }

   /**
    * Starts AppState with bonding off and DHCP on; after this the toggle listeners keep both flags
    * in step with the toggles.
    */
   public final void init() {
      alertHelper = new DialogHelper(this);

      AppState.setBondState("no");
      AppState.setDhcpState("yes");
   }

   /**
    * Uses the same first-name rule as goNext: with "eth1,eth2" stored, eth1's address, netmask and
    * gateway fill the fields, and a name with no match leaves them as they are.
    */
   public final void loadBondFields() {
      String interfaceName;
      if (AppState.selectedInterfaces.contains(",")) {
         interfaceName = AppState.selectedInterfaces.substring(
               0,AppState.selectedInterfaces.indexOf(","));
      } else {
         interfaceName = AppState.selectedInterfaces;
      }

      for (int i = 0; i < AppState.interfaces.size(); i++) {
         if (interfaceName.equalsIgnoreCase(AppState.interfaces.get(i).getName())) {
            ipAddress.setText(AppState.interfaces.get(i).getIpAddress());
            netmask.setText(AppState.interfaces.get(i).getNetmask());
            gateway.setText(AppState.interfaces.get(i).getGateway());
            break;
         }
      }
   }

   /**
    * This activity is not finished, so going back from disk setup returns here.
    */
   public final void openDiskSetup() {
      Intent intent = new Intent();
      intent.setClass(this, InitialSetupDisk.class);
      startActivity(intent);
      overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
   }

   public final void registerInterfaceReceiver() {
      // Listens for dialog_action broadcasts; only the extra action interface_error reopens the
      // picker so the user can choose more interfaces.
      IntentFilter filter = new IntentFilter("dialog_action");
      interfaceReceiver = new BroadcastReceiver() {
         @Override
         public void onReceive(Context context, Intent intent) {
            String action = intent.getStringExtra("action");

            if (action.equalsIgnoreCase("interface_error")) {
               showDialog(0);
            }
         }
      };
      registerReceiver(interfaceReceiver, filter);
   }

   /**
    * Rebuilds the single-interface spinner from AppState.interfaces with a fresh adapter on each
    * call. Selecting an entry fills the address fields and stores that one name as the selected
    * interfaces, replacing any bond list.
    */
   public final void setupBondSpinner() {
      ArrayList<String> nics = new ArrayList<>();
      ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.initial_setup_list_row);
      adapter.setDropDownViewResource(R.layout.initial_setup_list_dropdown);
      for (int i = 0; i < AppState.interfaces.size(); i++) {
         nics.add(AppState.interfaces.get(i).name);
         adapter.add(AppState.interfaces.get(i).name);
      }
      bondNameSpinner.setAdapter(adapter);
      bondNameSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
         @Override
         public void onItemSelected (AdapterView < ? > parent, View view,
               int position, long id){
            fillBondFieldsByName(bondNameSpinner.getSelectedItem().toString());
            AppState.setSelectedInterfaces(bondNameSpinner.getSelectedItem().toString());
         }
         @Override
         public void onNothingSelected (AdapterView < ? > parent){
         }
      });
      // Selects the index whose name equals the first interface's name, which is index 0 unless a
      // later entry has the same name.
      for (int i = 0; i < AppState.interfaces.size(); i++) {
         if (nics.get(i).equals(AppState.interfaces.get(0).name)) {
            bondNameSpinner.setSelection(i);
         }
      }
   }

   public final void setupListeners() {
      // A bond needs at least two interfaces, so with zero or one the bond controls are dimmed to
      // half opacity and disabled.
      if (AppState.interfaces.size() <= 1) {
         bondLabel.setAlpha((float) 0.5);
         bondToggle.setEnabled(false);
         bondToggle.setAlpha((float) 0.5);
         bondModeSpinner.setVisibility(View.GONE);
         bondPicker.setAlpha((float) 0.5);
         bondPicker.setEnabled(false);
         bondPicker.setVisibility(View.VISIBLE);
      }
      Typeface.createFromAsset(this.getAssets(), "fonts/roboto/Roboto-Light.ttf");

      bondNamesView.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            showDialog(0);
         }
      });
      // The mode spinner stays disabled until bonding is switched on.
      bondModeSpinner.setEnabled(false);
      bondToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
         @Override
         public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Switching bonding on swaps the spinner for the name list, resets the mode to
            // Round-Robin through setupModeSpinner and selects every interface. Switching it off
            // rebuilds the spinner, whose selection stores a single interface again.
            if(isChecked) {
               bondModeSpinner.setEnabled(true);
               AppState.setBondState("yes");
               bondNameSpinner.setVisibility(View.GONE);
               bondNamesView.setVisibility(View.VISIBLE);
               setupModeSpinner();
               applySelectedDisks();
            } else {
               bondModeSpinner.setEnabled(false);
               AppState.setBondState("no");
               bondNameSpinner.setVisibility(View.VISIBLE);
               bondNamesView.setVisibility(View.GONE);
               setupBondSpinner();
            }
         }
      });

      dhcpToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
         @Override
         public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if(isChecked) {
               AppState.setDhcpState("yes");
               autoLayout.setVisibility(View.VISIBLE);
               manualLayout.setVisibility(View.GONE);
            } else {
               AppState.setDhcpState("no");
               autoLayout.setVisibility(View.GONE);
               manualLayout.setVisibility(View.VISIBLE);
            }
         }
      });
      bondSecondaryDns.setOnEditorActionListener(new TextView.OnEditorActionListener() {
         @Override
         public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // 6 is EditorInfo.IME_ACTION_DONE, so pressing Done in the bond secondary DNS field
            // submits the page; returning false leaves the action unconsumed.
            if(actionId == 6) {
               goNext(null);
            }
            return false;
         }
      });
   }

   /**
    * Bond modes are stored by list position as a string, e.g. XOR becomes "2" and 802.3ad becomes
    * "4".
    */
   public final void setupModeSpinner() {
      String[] bondModes = new String[] {
            "Round-Robin",
            "Active-Backup",
            "XOR",
            "Broadcast",
            "802.3ad",
            "Adaptive Transmit Load Balancing",
            "Adaptive Load Balancing"
      };
      ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.initial_setup_list_row);
      adapter.setDropDownViewResource(R.layout.initial_setup_list_dropdown);
      for (int i = 0; i < bondModes.length; i++) {
         adapter.add(bondModes[i]);
      }
      bondModeSpinner.setAdapter(adapter);
      bondModeSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
         @Override
         public void onItemSelected (AdapterView < ? > parent, View view,
               int position, long id){
            AppState.setBondMode(String.valueOf(position));
         }
         @Override
         public void onNothingSelected (AdapterView < ? > parent){
         }
      });
      // Preselects Round-Robin at index 0 and writes "0" to AppState at once, so a mode is stored
      // even before the listener fires.
      for (int i = 0; i < bondModes.length; i++) {
         if (bondModes[i].equals("Round-Robin")) {
            bondModeSpinner.setSelection(i);
            AppState.setBondMode(String.valueOf(i));
         }
      }
   }

   /**
    * setupModeSpinner runs again each time bonding is switched on, which resets the mode to
    * Round-Robin.
    */
   public final void setupSpinners() {
      setupBondSpinner();
      setupModeSpinner();
   }
}
