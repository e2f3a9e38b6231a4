/*
 * Keeps a preference-stored JSON array of {nid, store_time} records and, on request, reports which
 * of those nids appear in a given notification list. storePushDataInPrefForAmplify runs under the
 * instance lock. It prunes records older than 28 days, drops any existing record for the nid and
 * appends a fresh one stamped with the current time. checkData reads the same key and keeps the
 * nids that occur in the supplied list and are absent from the separate "nv_viewed_nid_in_center"
 * array. It passes the result to the listener, or passes null when nothing usable is stored.
 */
package com.welmetix.welmetix.center;

import android.content.Context;

import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.internal.NVPreferenceManager;
import com.welmetix.welmetix.utilities.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class NVPushAmplification
{
	private final String TAG = "NV-PA";
	public  NVPreferenceManager prefsMgr;
	/**
	 * Static, so the most recent listener passed to checkData is shared by every instance.
	 */
	public static OnPushAmplifyListener listener;

	public NVPushAmplification(Context context)
	{
		prefsMgr = new NVPreferenceManager(context);
	}

	/**
	 * Calls the listener once, synchronously. It passes the filtered list, which may be empty, or
	 * passes null when the key is missing, blank or an empty array, or when parsing fails.
	 */
	public void checkData(ArrayList<NotificationsListDetails> mList, OnPushAmplifyListener listener)
	{
		boolean isError = false;

		try
		{
			NVPushAmplification.listener = listener;

			if(prefsMgr.readP().contains("nv_viewed_push_nid_list"))
			{
				String tempStg1 = prefsMgr.readP().getString("nv_viewed_push_nid_list", null);

				if(tempStg1 != null && !tempStg1.isEmpty())
				{
					JSONArray vList = new JSONArray(tempStg1);

					if(vList.length() > 0)
					{
						boolean isValid;
						ArrayList<String> pushNidList = new ArrayList<>();
						JSONArray jsa1 = null;

						if(prefsMgr.readP().contains("nv_viewed_nid_in_center"))
						{
							String tempStg2 = prefsMgr.readP().getString("nv_viewed_nid_in_center", null);

							if(tempStg2 != null && !tempStg2.isEmpty())
							{
								// Malformed stored text throws here, and the outer catch turns
								// that into onComplete(null).
								jsa1 = new JSONArray(tempStg2);
							}
						}

						// isValid is true when there is no center-viewed array or it is empty, and
						// then the exclusion loop below is skipped.
						isValid = jsa1 == null || jsa1.length() <= 0;

						// The result keeps the stored order. Example: stored [A,B,C], mList holds
						// B and C, and the center array holds C, which gives [B].
						for(int i = 0; i < vList.length(); i++)
						{
							String nid = vList.getJSONObject(i).getString("nid");
							boolean flag1 = false;

							for(int j = 0; j < mList.size(); j++)
							{
								if(nid.equals(mList.get(j).nid))
								{
									flag1 = true;
									break;
								}
							}

							if(flag1)
							{
								boolean allow = true;

								// Skip notifications already viewed in the center
								if(!isValid)
								{
									for(int j = 0; j < jsa1.length(); j++)
									{
										if(nid.equals(jsa1.getString(j)))
										{
											allow = false;
											break;
										}
									}
								}

								if(allow)
								{
									pushNidList.add(nid);
								}
							}
						}

						// Listener failures are logged here so they do not reach the outer catch
						// and cause a second callback with null.
						try
						{
							listener.onComplete(pushNidList);
						}
						catch (Exception e)
						{
							NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error1 = " + e, 1);
						}
					}
					else
					{
						isError = true;
					}
				}
				else
				{
					isError = true;
				}
			}
			else
			{
				isError = true;
			}

		}
		catch (Exception e)
		{
			isError = true;
			NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error1 = " + e, 1);
		}

		if(isError)
		{
			listener.onComplete(null);
		}
	}

	synchronized public void storePushDataInPrefForAmplify(String nid)
	{
		try
		{
			if(prefsMgr.readP().contains("nv_viewed_push_nid_list"))
			{
				String tempStg1 = prefsMgr.readP().getString("nv_viewed_push_nid_list", null);

				if(tempStg1 != null && !tempStg1.isEmpty())
				{
					JSONArray vList = new JSONArray(tempStg1);

					if(vList.length() > 0)
					{
						// Drop entries stored more than 28 days ago
						for(int a = vList.length()-1; a >= 0; a--)
						{
							// Walking from the end means remove(a) only shifts entries already
							// visited, so no entry is skipped.
							JSONObject jso1 = vList.getJSONObject(a);
							String date = jso1.getString("store_time");
							SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
							// A store_time not in this pattern makes parse throw, which aborts the
							// whole pruning pass before the write below.
							Date d1 = sdf.parse(date);
							long extraDays = 0;

							Date d2 = sdf.parse(DateUtils.getCurrentDateTime2("yyyy-MM-dd HH:mm:ss"));
							if(d2 != null && d1 != null)
							{
								// The DateUtils.compareTo value is read as milliseconds and
								// truncated to whole days. A gap of 28 days and 23 hours gives 28
								// and the entry stays; entries are dropped from 29 days on.
								extraDays = TimeUnit.MILLISECONDS.toDays(DateUtils.compareTo(d2, d1));
							}

							if(extraDays > 28)
							{
								vList.remove(a);
							}
						}

						prefsMgr.writeP("nv_viewed_push_nid_list", String.valueOf(vList));
					}
				}
			}
		}
		catch (Exception e)
		{
			NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error4 = " + e, 1);
		}

		JSONArray vList = null;

		try
		{
			if(prefsMgr.readP().contains("nv_viewed_push_nid_list"))
			{
				String tempStg1 = prefsMgr.readP().getString("nv_viewed_push_nid_list", null);

				if(tempStg1 != null && !tempStg1.isEmpty())
				{
					vList = new JSONArray(tempStg1);

					if(vList.length() > 0)
					{
						for(int a = 0; a < vList.length(); a++)
						{
							JSONObject jso1 = vList.getJSONObject(a);
							String tempNid = jso1.getString("nid");

							if(tempNid.equals(nid))
							{
								vList.remove(a);
								break;
							}
						}
					}
				}
			}
		}
		catch (Exception e)
		{
			NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error2 = " + e, 1);
		}

		try
		{
			// Still null when the key is absent, blank or unreadable, so a new array is started
			// and replaces whatever was stored.
			if(vList == null)
			{
				vList = new JSONArray();
			}

			JSONObject tempJso = new JSONObject();
			tempJso.put("nid",nid);
			tempJso.put("store_time", DateUtils.getCurrentDateTime2("yyyy-MM-dd HH:mm:ss"));
			vList.put(tempJso);

			prefsMgr.writeP("nv_viewed_push_nid_list", String.valueOf(vList));
		}
		catch (Exception e)
		{
			NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error3 = " + e, 1);
		}
	}

	public interface OnPushAmplifyListener
	{
		void onComplete(ArrayList<String> mStgNidList);
	}
}
