package as.arc.aicontrol.initial;

import android.content.Context;
import android.webkit.JavascriptInterface;

public class WebAppInterface
{
	Context mContext;

	private OnEncryptedListener listener;

	/* Instantiate the interface and set the context */
	public WebAppInterface(Context c)
	{
		mContext = c;
	}

	/* Callback invoked with the user name and the encrypted password */
	public interface OnEncryptedListener
	{
		void onEncrypted(String username, String newpw);
	}

	public void setListener(OnEncryptedListener listener)
	{
		this.listener = listener;
	}

	@JavascriptInterface
	public void setEncryptedPw(String enpw)
	{
		InitialConfig.setEncryptedPassword(enpw);
	}

	/**
	 * Also calls the listener, if one is set, on that same thread. The one-argument overload only
	 * stores the password.
	 */
	@JavascriptInterface
	public void setEncryptedPw(String username, String enpw)
	{
		InitialConfig.setEncryptedPassword(enpw);
		if(listener != null)
			listener.onEncrypted(username, enpw);
	}
}
