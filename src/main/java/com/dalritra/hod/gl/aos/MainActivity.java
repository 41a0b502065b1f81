/*
 * Hosts the Unity player and ties the Xigncode client to its lifecycle: onCreate initializes the
 * shared client, registers this activity as its callback receiver, and pause, resume and destroy
 * are forwarded to the same singleton. The other public methods are helpers for Unity. Country
 * code and the test string are delivered asynchronously through UnitySendMessage to the
 * PlatformService object, while the vibration, cookie and time zone helpers return their values
 * directly.
 */
package com.dalritra.hod.gl.aos;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.WindowManager;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.wellbia.xigncode.XigncodeClient;
import com.wellbia.xigncode.XigncodeClientSystem;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class MainActivity extends UnityPlayerActivity implements XigncodeClientSystem.Callback {
	
	protected void onCreate(Bundle savedInstanceState)
	{
		Log.i("native","MainActivity onCreate");
		super.onCreate(savedInstanceState);
		XigncodeClient xigncodeInstance = null;
		int result = 0;
		xigncodeInstance = XigncodeClient.getInstance();
		// The activity is passed as both the context and the callback target, so a nonzero result
		// reaches OnHackDetected with the tag InitFail.
		result = xigncodeInstance.initialize(this, "YOUR_XIGNCODE_LICENSE_KEY","", this);
		if( result != 0 ) {
			OnHackDetected(result, "InitFail");
		}
		// Keeps the display awake for as long as this activity's window is shown.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

	}
	
	@Override
	public void OnHackDetected(int code, String info) {

	}

	@Override
	public void OnLog(String msg) {

	}

	@Override
	public int SendPacket(byte[] buffer) {
		return 0;
	}

	@Override
	protected void onDestroy() {
    	super.onDestroy();
    	XigncodeClient.getInstance().cleanup();
    }

    @Override
    public void onPause() {
	    super.onPause();
		XigncodeClient.getInstance().onPause();

    }

    @Override
    public void onResume() {
	    super.onResume();
		XigncodeClient.getInstance().onResume(); 
    }
    
    public static String getXignCodeHash(String seed)
    {
    	// Static, so callers need no activity reference; it uses the same singleton that onCreate
    	// initialized.
    	return XigncodeClient.getInstance().getCookie2(seed);
    }
	
    public boolean Vibrate(long milliseconds)
	{
		// Below Honeycomb nothing vibrates, yet the method still returns true.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			if (v == null ||
					!v.hasVibrator()) {
				return false;
			}
			v.vibrate(milliseconds);
		}
		
		return true;
	}

	
	public void funcTest(String test) 
    {
    	Log.i("native","funcTest " + test);
    	String strFuncTest = " Hello Unity3D";
		// The result goes back by message, so the caller gets nothing from the return.
		UnityPlayer.UnitySendMessage("PlatformService", "CallBack_FuncTest", strFuncTest);
    }
    
    //COUNTRY CODE
    public void getCountryCode() 
    {
		String countryCodeValue = "";
		
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE); 
		countryCodeValue = tm.getNetworkCountryIso();
		 
		if ((countryCodeValue != null) && !countryCodeValue.isEmpty()) 
		{
		    Log.d("AndroidNative", "countryCodeValue1 " + countryCodeValue);
		    // For example, a network ISO of "kr" becomes "KR".
		    countryCodeValue = countryCodeValue.toUpperCase();
		} 

		// The locale's country, when available, replaces the network country
		Locale locale = getResources().getConfiguration().locale;
		    
		if (locale != null) 
		{
		    countryCodeValue = locale.getCountry().toUpperCase();
		    Log.d("AndroidNative", "countryCodeValue2 " + countryCodeValue);
		}

		UnityPlayer.UnitySendMessage("PlatformService", "CallBack_CountryCode", countryCodeValue);
    }
    
    //TimeZone
    public String getTimeZoneID()
    {
    	Calendar cal = Calendar.getInstance();   
    	TimeZone tz = cal.getTimeZone();  
    	Log.i("AndroidNative", "getTimeZoneID = " + tz.getID());
    	  
    	return tz.getID();
    }
    
    public long getTimeZoneOffset()
    {
    	Calendar cal = Calendar.getInstance();   
    	TimeZone tz = cal.getTimeZone();  
    	// Raw offset is in milliseconds and ignores daylight saving; for example, UTC+9 gives
    	// 32400000.
    	Log.i("AndroidNative", "getTimeZoneOffset = " + tz.getRawOffset());

    	return tz.getRawOffset();
    }

}
