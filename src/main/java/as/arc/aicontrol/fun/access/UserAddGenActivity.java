/*
 * Collects the general fields for a new user account, checks them locally and against the server,
 * and hands the result on to the rights-selection step. onCreate shows a loading dialog and starts
 * a getSidAsyncTask. Its reply either refills the form from the user kept in Global or prefills
 * the UID. Each edit of the name or UID field starts a checkAsyncTask whose reply sets checkName
 * or checkId, and goNext reads those flags through checkValue before storing a UserObject in
 * Global and opening UserAddSelRightActivity. A reply with result code 1234 from that screen is
 * passed up and this screen closes.
 */
package as.arc.aicontrol.fun.access;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import as.arc.aicontrol.Global;
import as.arc.aicontrol.R;
import as.arc.aicontrol.item.access.UserObject;
import as.arc.aicontrol.utils.Define;
import as.arc.aicontrol.utils.Tools;

import com.velveza.libraryasustorlogin.utilities.UtilTool;

import helpers.Helper_CGI;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAddGenActivity extends Helper_CGI
{
	private static final String TAG = "UserAddGenActivity";
	private Global global;
	private Tools tools;
	private TextView tvNote, tvName, tvDesc, tvUid, tvPass, tvConPass, tvEmail;
	private EditText etName, etDesc, etUid, etPass, etConPass, etEmail;
	/**
	 * Only one task of each kind is kept: starting a new one cancels the running one, and
	 * onDestroy cancels both.
	 */
	private getSidAsyncTask getSidTask;
	private checkAsyncTask checkTask;
	private ProgressDialog loading;
	/**
	 * Both start true, so a form that no server check has answered yet can still pass checkValue.
	 */
	private boolean checkName = true, checkId = true;

	private void setCheckValue(String type, boolean check)
	{
		// Any type other than "name", such as the "uid" sent by the UID watcher, sets checkId.
		if (type.equalsIgnoreCase("name"))
			checkName = check;
		else
			checkId = check;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuInflater inflater = new MenuInflater(this);
		inflater.inflate(R.menu.menu_next, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
		case android.R.id.home:
			goBack(null);
			break;
		case R.id.menu_next:
			goNext(null);
			break;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// init runs before the layout because it only reads Global. setListeners must run before
		// setDatas, so the text that the SID reply writes into the fields also fires the server
		// checks.
		init();
		setContentView(R.layout.activity_user_add_gen);
		setTitle(R.string.ADD);
		findViews();
		setListeners();
		setStyle();
		setDatas();
	}

	@Override
	protected void onDestroy()
	{
		clearAllTask();
		if (loading != null)
			loading.dismiss();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		switch (keyCode)
		{
		case KeyEvent.KEYCODE_BACK:
			this.goBack(null);
			break;
		}
		return false;
	}

	private void clearAllTask()
	{
		if (getSidTask != null && getSidTask.getStatus() != AsyncTask.Status.FINISHED)
			getSidTask.cancel(true);
		if (checkTask != null && checkTask.getStatus() != AsyncTask.Status.FINISHED)
			checkTask.cancel(true);
	}

	private void init()
	{
		global = (Global) getApplicationContext();
		tools = Global.tools;
	}

	private void findViews()
	{
		tvNote = (TextView) findViewById(R.id.tvNote);
		tvName = (TextView) findViewById(R.id.tvName);
		tvDesc = (TextView) findViewById(R.id.tvDesc);
		tvUid = (TextView) findViewById(R.id.tvUid);
		tvPass = (TextView) findViewById(R.id.tvPass);
		tvConPass = (TextView) findViewById(R.id.tvConPass);
		tvEmail = (TextView) findViewById(R.id.tvEmail);
		etName = (EditText) findViewById(R.id.etName);
		etDesc = (EditText) findViewById(R.id.etDesc);
		etUid = (EditText) findViewById(R.id.etUid);
		etPass = (EditText) findViewById(R.id.etPass);
		etConPass = (EditText) findViewById(R.id.etConPass);
		etEmail = (EditText) findViewById(R.id.etEmail);
	}

	private void setListeners()
	{
		etName.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				// Both watchers share checkTask, so a name edit cancels a pending UID check and
				// the other way round. A cancelled AsyncTask does not reach onPostExecute, so its
				// flag keeps its previous value. For example, when the SID reply sets the name and
				// then the UID in one pass, only the UID check may report back.
				if (checkTask != null && checkTask.getStatus() != AsyncTask.Status.FINISHED)
					checkTask.cancel(true);
				checkTask = new checkAsyncTask();
				checkTask.execute(new String[] { "name", s.toString() });
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{

			}

			@Override
			public void afterTextChanged(Editable s)
			{

			}
		});

		etUid.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				if (checkTask != null && checkTask.getStatus() != AsyncTask.Status.FINISHED)
					checkTask.cancel(true);
				checkTask = new checkAsyncTask();
				checkTask.execute(new String[] { "uid", s.toString() });
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{

			}

			@Override
			public void afterTextChanged(Editable s)
			{

			}
		});
	}

	private void setStyle()
	{
		String note = getString(R.string.PLEASE_FILL_OUT_FOLLOWING) + ":";
		String name = getString(R.string.NAME) + ":";
		String desc = getString(R.string.DESCRIPTION) + ":";
		String uid = getString(R.string.UID) + ":";
		String pass = getString(R.string.PASSWORD) + ":";
		String conPass = getString(R.string.CONFIRM_PASSWORD) + ":";
		String email = getString(R.string.EMAIL) + ":";

		tvNote.setText(note);
		tvName.setText(name);
		tvDesc.setText(desc);
		tvUid.setText(uid);
		tvPass.setText(pass);
		tvConPass.setText(conPass);
		tvEmail.setText(email);
	}

	private void setDatas()
	{
		// The dialog is dismissed by whichever reply arrives, from the SID task or from any check
		// task.
		loading = ProgressDialog.show(this, "", getString(R.string.LOADING), true);

		if (getSidTask != null && getSidTask.getStatus() != AsyncTask.Status.FINISHED)
			getSidTask.cancel(true);
		getSidTask = new getSidAsyncTask();
		getSidTask.execute();
	}

	public void goBack(View v)
	{
		finish();
	}

	/**
	 * Checks run in this order and stop at the first failure: name, UID, password, password match,
	 * password rules, name rules, UID rules, e-mail, then the server flags. Name and UID are only
	 * tested for being empty, without trimming. Passwords are trimmed before comparing, so "abc "
	 * and "abc" match. A failed local name or UID rule clears the matching flag, which keeps
	 * blocking later attempts until a new server check sets it again.
	 */
	private boolean checkValue()
	{
		boolean check = false;
		if (etName.getText().length() == 0)
		{
			Toast.makeText(this, getString(R.string.PLEASE_INPUIT_USER_NAME), Toast.LENGTH_LONG).show();
		}
		else if (etUid.getText().length() == 0)
		{
			Toast.makeText(this, getString(R.string.PLEASE_INPUT_UID), Toast.LENGTH_LONG).show();
		}
		else
		{
			String pass = etPass.getText().toString().trim();
			String confirmPass = etConPass.getText().toString().trim();

			if (pass.length() == 0)
			{
				Toast.makeText(this, getString(R.string.PLEASE_INPUT_PASSWORD), Toast.LENGTH_LONG).show();
			}
			else if (pass.equals(confirmPass))
			{
				// The version from the current login is compared with this fixed threshold, and
				// the outcome is passed to isPasswordValid together with the user name.
				boolean isAdmNew = UtilTool.isValidAdmVersion(
					"3.0.0.R6B1", Global.mCurrentLoginInfo.getVersion());
				if (tools.isPasswordValid(pass, isAdmNew, etName.getText().toString()))
				{
					if (tools.isNameValid(etName.getText().toString()))
					{
						// checkName and checkId hold the last finished server check's answer
						// (true before any); the local validators can only clear them.
						if (tools.isIdValid(etUid.getText().toString()))
						{
							boolean mailOk = false;
							String mail = etEmail.getText().toString().trim();
							// E-mail is optional: an empty trimmed value passes, and only a
							// non-empty one must be valid.
							if ((mail.length() == 0) || (tools.isEmailValid(mail)))
							{
								mailOk = true;
							}

							if (mailOk)
							{
								if (checkName && checkId)
									check = true;
								else
									Toast.makeText(this, getString(R.string.PLEASE_CHECK_NAME_OR_UID),
										Toast.LENGTH_LONG).show();
							}
						}
						else
							checkId = false;
					}
					else
						checkName = false;

				}
			}
			else
			{
				Toast.makeText(this, getString(R.string.PLEASE_CHECK_PASSWORD), Toast.LENGTH_LONG).show();
			}
		}
		return check;
	}

	public void goNext(View v)
	{
		// 檢查是否已存在該使用者
		if (!tools.checkExistsName(etName.getText().toString()))
		{
			// 輸入格式檢查
			if (checkValue())
			{
				UserObject newUser = new UserObject(this);
				newUser.setName(etName.getText().toString().trim());
				newUser.setDesc(etDesc.getText().toString().trim());
				newUser.setUid(etUid.getText().toString().trim());
				newUser.setPass(etPass.getText().toString().trim());
				newUser.setEmail(etEmail.getText().toString().trim());
				newUser.setConfigAdmin(true);
				// The new user travels through Global rather than the Intent, and the SID reply
				// reads Global's temporary user back to refill the form.
				global.setTmpUser(newUser);

				// go to next
				Intent intent = new Intent();
				intent.setClass(this, UserAddSelRightActivity.class);
				// Request code 1234 is not checked on return; onActivityResult only looks at the
				// result code.
				startActivityForResult(intent, 1234);
			}
		}
		else
			Toast.makeText(this, getString(R.string.USERNAME_EXISTS), Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		if (data != null)
		{
			// Only a non-null Intent with result code 1234 is forwarded to the caller before
			// closing; any other result leaves this screen open for edits.
			if (resultCode == 1234)
			{
				this.setResult(resultCode, data);
				this.finish();
			}
		}
	}

	class getSidAsyncTask extends getSidUser
	{
		public getSidAsyncTask()
		{
			super(UserAddGenActivity.this);
		}

		@Override
		protected void onPostExecute(String result)
		{
			// getOk, set by the base task, chooses between parsing result as JSON and showing it
			// as error text, or a timeout message when it is null.
			if (getOk)
			{
				try
				{
					JSONObject resObj = new JSONObject(result);
					String statusStr = resObj.getString("success");
					if (statusStr.equalsIgnoreCase("true"))
					{
						// A kept temporary user refills every field, and both password fields get
						// the same value so the match check passes. The server's uid is used only
						// when no temporary user exists.
						UserObject tUserObj = global.getTmpUser();
						if (tUserObj != null)
						{
							etName.setText(tUserObj.getName());
							etDesc.setText(tUserObj.getDesc());

							etUid.setText(tUserObj.getUid());

							String tpass = tUserObj.getPass();
							etPass.setText(tpass);
							etConPass.setText(tpass);
							etEmail.setText(tUserObj.getEmail());
						}
						else
						{
							String uid = resObj.getString("uid");
							etUid.setText(uid);
						}

						loading.dismiss();
					}
					else
					{
						loading.dismiss();
						tools.showErrorMsgInfo(Define.actErrorType.group_unused, resObj);
					}
				}
				catch (JSONException e)
				{
					loading.dismiss();
					tools.showInfo(e.getMessage(), false);
					e.printStackTrace();
				}
			}
			else
			{
				loading.dismiss();
				if (result != null)
					tools.showInfo(result, false);
				else
					tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
			}
		}
	}

	class checkAsyncTask extends checkUser
	{
		public checkAsyncTask()
		{
			super(UserAddGenActivity.this);
		}

		@Override
		protected void onPostExecute(String result)
		{
			// type, held by the base task, names the field this check was started for and decides
			// which flag changes. A "success" other than "true", a JSON error or a failed request
			// all clear that flag, so checkValue refuses to go on until a later edit passes.
			if (getOk)
			{
				try
				{
					JSONObject resObj = new JSONObject(result);
					String statusStr = resObj.getString("success");

					if (statusStr.equalsIgnoreCase("true"))
					{
						setCheckValue(type, true);
						loading.dismiss();
					}
					else
					{
						setCheckValue(type, false);
						loading.dismiss();
						if (type.equalsIgnoreCase("name"))
						{
							Toast.makeText(UserAddGenActivity.this, getString(R.string.PLEASE_CHECK_NAME_OR_UID),
								Toast.LENGTH_LONG).show();
							// The toast text is the same for both fields; only the field made
							// focusable differs.
							etName.setFocusable(true);
						}
						else
						{
							Toast.makeText(UserAddGenActivity.this, getString(R.string.PLEASE_CHECK_NAME_OR_UID),
								Toast.LENGTH_LONG).show();
							etUid.setFocusable(true);
						}
					}
				}
				catch (JSONException e)
				{
					setCheckValue(type, false);
					loading.dismiss();
					tools.showInfo(e.getMessage(), false);
					e.printStackTrace();
				}
			}
			else
			{
				setCheckValue(type, false);
				loading.dismiss();
				if (result != null)
					tools.showInfo(result, false);
				else
					tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
			}
		}
	}
}
