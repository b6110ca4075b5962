/*
 * Static helpers that gather facts about the app, device, locale and network, mostly as strings.
 * Several read Android system services or Build fields directly, while getClientId keeps its
 * result in the app's SharedPreferences so later calls return the stored value.
 * getAdvertisingIdSafe returns null on any failure, and getClientId returns null when it gets a
 * null id and nothing is stored yet. getAppName, getAppVersion, getClientId and getDeviceId
 * rethrow any failure as a RuntimeException naming the method, while the mobile code getters
 * return an empty string instead.
 */
package app.tracking2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.Locale;
import java.util.UUID;

/**
 * device information
 */
public class DeviceInfoUtils
{
	/**
	 * Tag that getClientId and getDeviceId pass to Logger.debug.
	 */
	private static final String logTag = "e";

    public static String getAppName(Context context)
    {
        try
        {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return (String)pm.getApplicationLabel(info);
        }
        catch(Exception e)
        {
        	throw new RuntimeException("failed to get " + "getAppName", e);
        }
    }

    public static String getAppVersion(Context context)
    {
        try
        {
        	return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA).versionName;
        }
        catch(Exception e)
        {
        	throw new RuntimeException("failed to get " + "getAppVersion", e);
        }
    }

    public static String getManufacturer()
    {
    	return Build.MANUFACTURER;
    }

    public static String getClientId(Context context, String advertisingId)
    {
    	try
    	{
        	final String CLIENT_INFO_STORE="TrackingService";
        	final String CLIENT_ID_KEY="ClientID";

			SharedPreferences sharedPrefs = context.getSharedPreferences(CLIENT_INFO_STORE, Context.MODE_PRIVATE);
			// An empty stored value, including the default when nothing is stored, means no client
			// id has been made yet.
			String clientId = sharedPrefs.getString(CLIENT_ID_KEY, "");

			if(clientId.isEmpty())
			{
				// Nothing is stored on this path, so a later call that has an advertising id can
				// still create the client id.
				if(advertisingId == null)
					return null;

				// nameUUIDFromBytes gives a name-based UUID, so the same advertising id always
				// yields the same client id; removing the dashes leaves 32 hex characters.
				clientId = UUID.nameUUIDFromBytes(advertisingId.getBytes()).toString().replaceAll("-", "");
				// commit writes synchronously, so the id is on disk before it is returned.
				sharedPrefs.edit().putString(CLIENT_ID_KEY, clientId).commit();
				Logger.debug(logTag, "new Client ID : " + clientId);
			}

			return clientId;
    	}
        catch(Exception e)
        {
        	throw new RuntimeException("failed to get " + "getClientId", e);
        }
    }

    public static String getCountryCode()
    {
    	final Locale locale = Locale.getDefault();
		String country = locale.getCountry();
		country = country.toUpperCase(Locale.ENGLISH);
		if(country == null) {
			country = "";
		}
		
    	return country;
    }

    public static String getDeviceId(Context context)
    {
        try
        {
	    	String androidId = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
	
	    	if(androidId == null)
	    		androidId = "";
	
	    	// The literal "unknown" is treated like a missing serial.
	    	String serialNumber = Build.SERIAL;
	        if(serialNumber == null || serialNumber.equals("unknown") == true)
	            serialNumber = "";
	
	        // When both parts are present, they are joined with no separator, android id first.
	        String deviceIdSource = new StringBuffer().append(androidId).append(serialNumber).toString();
	
	        if(deviceIdSource.isEmpty() == true)
	        {
	        	Logger.debug(logTag, "source string is empty.");
	        	return null;
	        }
	
	    	// The "n" prefix is put before the hex string that Md5Hasher.md5Hex makes from the
	    	// joined source.
	    	return "n" + Md5Hasher.md5Hex(deviceIdSource);
        }
        catch(Exception e)
        {
        	throw new RuntimeException("failed to get " + "getDeviceId", e);
        }
    }

    public static String getLanguage()
    {
    	String language = Locale.getDefault().getLanguage();

    	if(language == null)
    		language = "";

    	return language;
    }

    public static String getMobileCountryCode(Context context)
    {
    	try
    	{
    		TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
    		// The network operator string is split here into its first three characters;
    		// getMobileNetworkCode takes the rest.
    		String mcc = telephonyManager.getNetworkOperator();
    		// A non-empty string shorter than three characters makes substring throw; the empty
    		// catch then leads to the empty result below.
    		if(mcc != null && mcc.isEmpty() == false)
    			return mcc.substring(0,3);
    	}
    	catch(Exception e)
    	{
    	}

    	return "";
    }

    public static String getMobileNetworkCode(Context context)
    {
    	try
    	{
    		TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
    		String mnc = telephonyManager.getNetworkOperator();
    		// On a string such as "52001", this returns "01"; a string shorter than three
    		// characters throws and ends in "".
    		if(mnc != null && mnc.isEmpty() == false)
    			return mnc.substring(3);
    	}
    	catch(Exception e)
    	{
    	}

    	return "";
    }

    public static String getModel()
    {
        return Build.MODEL;
    }

    public static String getSdkVersion()
    {
        return "2.1.1";
    }

    public static String getPlatform()
    {
        return "ANDROID";
    }

    public static String getOsVersion()
    {
        return Build.VERSION.RELEASE;
    }

    public static String getAdvertisingIdSafe(Context context)
    {
    	try
    	{
    		// Any exception from the client, such as when the id cannot be read, becomes null,
    		// which getClientId then treats as having no id.
    		return AdvertisingIdClient.getAdvertisingInfo(context).id;
    	}
    	catch(Exception e)
    	{
    		return null;
    	}
    }

    public static String generateUuid()
    {
		// A random UUID without its four dashes: 32 hex characters, different on each call.
		return UUID.randomUUID().toString().replace("-", "");
    }

	public static boolean isNetworkConnected(Context context)
	{
		ConnectivityManager connectivityManager =
				(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
		// With no active network, the result is false.
		return (activeNetwork != null) && activeNetwork.isConnected();
	}
}
