/*
 * Turns intent-supplied tab settings into up to three lists of notifications for a tabbed center.
 * checkForTabsConfig must run first, because it loads the NVCenterStyleConfig parcelable that the
 * other methods read; it also counts the tabs that have both a label and a title.
 * filterDataAccordingToTags then sorts notifications into per-tab lists by campaign label and
 * collects unmatched ones for an "other"/"others" tab. checkForAllAndOthersTabData points "all"
 * tabs at the full list and other tabs at the collected list. getDataForFragments packs the
 * non-null lists into a Bundle under consecutive keys.
 */
package com.welmetix.welmetix.center;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.welmetix.welmetix.internal.NVLogger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class NVTabConfig
{
	private Bundle bundle;
	private final String TAG = "NV-TC";
	/**
	 * Set only by checkForTabsConfig; until then the methods that read it fail with a
	 * NullPointerException.
	 */
	private NVCenterStyleConfig config;
	/**
	 * Created lazily by addDataToFilteredList and never cleared here, so repeated filtering
	 * appends to the same lists.
	 */
	private ArrayList<NotificationsListDetails> mainTab1List, mainTab2List, mainTab3List, otherList;
	/**
	 * Filled by getDataForFragments after it shifts null tab lists out, so the first of these
	 * holds the first non-null tab list.
	 */
	private ArrayList<NotificationsListDetails> modifiedTab1List = null, modifiedTab2List = null, modifiedTab3List = null;

	/**
	 * bundle stays null when there is no intent or no extras, and checkForTabsConfig then reports
	 * no data.
	 */
	public NVTabConfig(Activity activity)
	{
		if(activity.getIntent() != null)
		{
			bundle = activity.getIntent().getExtras();
		}
	}
	public NVTabConfig(Intent intent)
	{
		if(intent != null)
		{
			bundle = intent.getExtras();
		}
	}

	public String firstTabLabel()
	{
		return config.firstTabLabel;
	}
	public String firstTabTitle()
	{
		return config.firstTabTitle;
	}
	public String secondTabLabel()
	{
		return config.secondTabLabel;
	}
	public String secondTabTitle()
	{
		return config.secondTabTitle;
	}
	public String thirdTabLabel()
	{
		return config.thirdTabLabel;
	}
	public String thirdTabTitle()
	{
		return config.thirdTabTitle;
	}

	/**
	 * A null, empty or literal "null" color falls back to the default. Color.parseColor throws
	 * IllegalArgumentException for any other unparseable string, and that is not caught here.
	 */
	public int getSelectTabCol()
	{
		String tempStg = config.selectedTabColor;

		if(tempStg == null || tempStg.isEmpty() || config.selectedTabColor.equals("null"))
		{
			tempStg = "#0000ff";
		}
		else
		{
			tempStg = config.selectedTabColor;
		}

		return Color.parseColor(tempStg);
	}
	public int getUnSelectTabCol()
	{
		String tempStg = config.unSelectedTabColor;

		if(tempStg == null || tempStg.isEmpty() || config.unSelectedTabColor.equals("null"))
		{
			tempStg = "#779ecb";
		}
		else
		{
			tempStg = config.unSelectedTabColor;
		}

		return Color.parseColor(tempStg);
	}
	public int getSelectTabIndicatorCol()
	{
		String tempStg = config.selectedTabIndicatorColor;

		if(tempStg == null || tempStg.isEmpty() || config.selectedTabIndicatorColor.equals("null"))
		{
			tempStg = "#0000ff";
		}
		else
		{
			tempStg = config.selectedTabIndicatorColor;
		}

		return Color.parseColor(tempStg);
	}

	/**
	 * Returns {isDataFound, totalTabCount}. Example: first tab "all"/"All", second tab with a
	 * label but an empty title, third "offers"/"Offers" gives isDataFound true and totalTabCount
	 * 2.
	 */
	public JSONObject checkForTabsConfig()
	{
		boolean isDataFound = false;
		int totalTabCount = 0;
		JSONObject jso = new JSONObject();

		try
		{
			if(bundle != null && bundle.containsKey("nv_center_tab_configs"))
			{
				config = bundle.getParcelable("nv_center_tab_configs");

				if(config != null)
				{
					String firstTabLabel = config.firstTabLabel;
					String firstTabTitle = config.firstTabTitle;
					String secondTabLabel = config.secondTabLabel;
					String secondTabTitle = config.secondTabTitle;
					String thirdTabLabel = config.thirdTabLabel;
					String thirdTabTitle = config.thirdTabTitle;

					// True unless all three tabs lack a label or a title; a tab counts only when
					// both are non-empty.
					if(!((firstTabLabel == null || firstTabLabel.isEmpty() || firstTabTitle == null || firstTabTitle.isEmpty()) && (secondTabLabel == null || secondTabLabel.isEmpty() || secondTabTitle == null || secondTabTitle.isEmpty()) && (thirdTabLabel == null || thirdTabLabel.isEmpty() || thirdTabTitle == null || thirdTabTitle.isEmpty())))
					{
						isDataFound = true;

						if(firstTabLabel != null && !firstTabLabel.isEmpty() && firstTabTitle != null && !firstTabTitle.isEmpty())
						{
							totalTabCount = 1;
						}
						if(secondTabLabel != null && !secondTabLabel.isEmpty() && secondTabTitle != null && !secondTabTitle.isEmpty())
						{
							totalTabCount++;
						}
						if(thirdTabLabel != null && !thirdTabLabel.isEmpty() && thirdTabTitle != null && !thirdTabTitle.isEmpty())
						{
							totalTabCount++;
						}
					}
				}
			}
		}
		catch (Exception e)
		{
			NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error1 = " + e, 0);
		}

		try
		{
			jso.put("isDataFound", isDataFound);
			jso.put("totalTabCount", totalTabCount);
		}
		catch (Exception e)
		{
			NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error2 = " + e, 0);
		}

		return jso;
	}

	/**
	 * Returns false if config or the list is null, or if reading a label fails. Items routed
	 * before the failure stay in the lists.
	 */
	public boolean filterDataAccordingToTags(ArrayList<NotificationsListDetails> apiResList)
	{
		boolean isDataFilteredSuccessfully = false;

		try
		{
			for (int a = 0; a < apiResList.size(); a++)
			{
				JSONArray labelJsa = apiResList.get(a).campaignLabel;

				if (labelJsa != null && labelJsa.length() > 0)
				{
					for (int j = 0; j < labelJsa.length(); j++)
					{
						// Each label is routed separately, so an item whose labels name two tabs
						// lands in both lists. A label is tried against the first, second, then
						// third tab and stops at the first match.
						String tempCampLabel = labelJsa.getString(j);

						if (tempCampLabel != null && !tempCampLabel.isEmpty())
						{
							if (config.firstTabLabel != null && !config.firstTabLabel.isEmpty() && tempCampLabel.equals(config.firstTabLabel) && !config.firstTabLabel.equals("all"))
							{
								addDataToFilteredList("first", apiResList.get(a));
							}
							else if (config.secondTabLabel != null && !config.secondTabLabel.isEmpty() && tempCampLabel.equals(config.secondTabLabel) && !config.secondTabLabel.equals("all"))
							{
								addDataToFilteredList("second", apiResList.get(a));
							}
							else if (config.thirdTabLabel != null && !config.thirdTabLabel.isEmpty() && tempCampLabel.equals(config.thirdTabLabel) && !config.thirdTabLabel.equals("all"))
							{
								addDataToFilteredList("third", apiResList.get(a));
							}
							else if (isPrepareOthersTabList())
							{
								addDataToFilteredList("others", apiResList.get(a));
							}
						}
						else if (isPrepareOthersTabList())
						{
							addDataToFilteredList("others", apiResList.get(a));
						}
					}
				}
				else if (isPrepareOthersTabList())
				{
					addDataToFilteredList("others", apiResList.get(a));
				}
			}

			isDataFilteredSuccessfully = true;
		}
		catch (Exception e)
		{
			NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error3 = " + e, 0);
		}

		return isDataFilteredSuccessfully;
	}

	private void addDataToFilteredList(String tabNo, NotificationsListDetails data)
	{
		try
		{
			ArrayList<NotificationsListDetails> listToAdd = null;
			boolean isAllowToStore = true;

			// Only the others branch checks for duplicates, by nid. The three tab lists accept
			// repeats: an item whose labels contain the tab's label twice is added twice. An
			// unknown tabNo leaves listToAdd null, so nothing is added.
			switch (tabNo)
			{
				case "first":

					if (mainTab1List == null)
					{
						mainTab1List = new ArrayList<>();
					}

					listToAdd = mainTab1List;
					break;

				case "second":

					if (mainTab2List == null)
					{
						mainTab2List = new ArrayList<>();
					}

					listToAdd = mainTab2List;
					break;

				case "third":

					if (mainTab3List == null)
					{
						mainTab3List = new ArrayList<>();
					}

					listToAdd = mainTab3List;
					break;

				case "others":

					if (otherList == null)
					{
						otherList = new ArrayList<>();
					}

					// Avoid adding the same notification twice to the others tab
					if (otherList.size() > 0)
					{
						for (int i = 0; i < otherList.size(); i++)
						{
							if (otherList.get(i).nid.equals(data.nid))
							{
								isAllowToStore = false;
								break;
							}
						}
					}

					listToAdd = otherList;
					break;
			}

			if (isAllowToStore && listToAdd != null)
			{
				listToAdd.add(data);
			}
		}
		catch (Exception e)
		{
			NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error4 = " + e, 0);
		}
	}

	private boolean isPrepareOthersTabList()
	{
		boolean flag = false;

		try
		{
			String firstLabel = config.firstTabLabel;
			String secondLabel = config.secondTabLabel;
			String thirdLabel = config.thirdTabLabel;

			// && binds tighter than ||, so this reads as three alternatives, one per tab. Each
			// needs a non-empty label equal to other or others, and titles are not checked.
			if ((firstLabel != null && !firstLabel.isEmpty() && (config.firstTabLabel.equals("other") || config.firstTabLabel.equals("others"))) || (secondLabel != null && !secondLabel.isEmpty()) && (config.secondTabLabel.equals("other") || config.secondTabLabel.equals("others")) || (thirdLabel != null && !thirdLabel.isEmpty()) && (config.thirdTabLabel.equals("other") || config.thirdTabLabel.equals("others")))
			{
				flag = true;
			}
		}
		catch (Exception e)
		{
			NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error5 = " + e, 0);
		}

		return flag;
	}

	// An "all" tab gets the full list, an "other(s)" tab gets the collected others list
	public void checkForAllAndOthersTabData(ArrayList<NotificationsListDetails> apiResList)
	{
		// Must run after filterDataAccordingToTags, since it replaces whatever that method put in
		// the tab list. Either assignment needs a non-empty title. The apiResList reference is
		// shared, not copied, and otherList may still be null, which leaves that tab null.
		if (!(config.firstTabLabel == null || config.firstTabLabel.isEmpty() || !config.firstTabLabel.equals("all") || config.firstTabTitle == null || config.firstTabTitle.isEmpty()))
		{
			mainTab1List = apiResList;
		}
		else if (config.firstTabLabel != null && !config.firstTabLabel.isEmpty() && (config.firstTabLabel.equals("other") || config.firstTabLabel.equals("others")) && (config.firstTabTitle != null && !config.firstTabTitle.isEmpty()))
		{
			mainTab1List = otherList;
		}

		if (!(config.secondTabLabel == null || config.secondTabLabel.isEmpty() || !config.secondTabLabel.equals("all") || config.secondTabTitle == null || config.secondTabTitle.isEmpty()))
		{
			mainTab2List = apiResList;
		}
		else if (config.secondTabLabel != null && !config.secondTabLabel.isEmpty() && (config.secondTabLabel.equals("other") || config.secondTabLabel.equals("others")) && (config.secondTabTitle != null && !config.secondTabTitle.isEmpty()))
		{
			mainTab2List = otherList;
		}

		if (!(config.thirdTabLabel == null || config.thirdTabLabel.isEmpty() || !config.thirdTabLabel.equals("all") || config.thirdTabTitle == null || config.thirdTabTitle.isEmpty()))
		{
			mainTab3List = apiResList;
		}
		else if (config.thirdTabLabel != null && !config.thirdTabLabel.isEmpty() && (config.thirdTabLabel.equals("other") || config.thirdTabLabel.equals("others")) && (config.thirdTabTitle != null && !config.thirdTabTitle.isEmpty()))
		{
			mainTab3List = otherList;
		}
	}

	/**
	 * Returns a fixed-position list: index 0 is the Bundle, 1 to 3 are the main lists and 4 to 6
	 * the modified lists. Entries may be null, and after an exception the list is shorter.
	 */
	public ArrayList<Object> getDataForFragments()
	{
		ArrayList<Object> objList = new ArrayList<>();
		Bundle b = new Bundle();

		try
		{
			// Non-null lists move up to fill gaps. With tab 1 null and tabs 2 and 3 set, tabOne
			// gets tab 2's list and tabTwo gets tab 3's.
			if (mainTab1List != null)
			{
				modifiedTab1List = mainTab1List;
				b.putSerializable("tabOne", mainTab1List);

				if (mainTab2List != null)
				{
					modifiedTab2List = mainTab2List;
					b.putSerializable("tabTwo", mainTab2List);
				}
				else if (mainTab3List != null)
				{
					modifiedTab2List = mainTab3List;
					b.putSerializable("tabTwo", mainTab3List);
				}

				if (mainTab3List != null)
				{
					modifiedTab3List = mainTab3List;
					b.putSerializable("tabThree", mainTab3List);
				}
			}
			else
			{
				if (mainTab2List != null)
				{
					b.putSerializable("tabOne", mainTab2List);
					modifiedTab1List = mainTab2List;

					if (mainTab3List != null)
					{
						modifiedTab2List = mainTab3List;
						b.putSerializable("tabTwo", mainTab3List);
					}
				}
				else if (mainTab3List != null)
				{
					b.putSerializable("tabOne", mainTab3List);
					modifiedTab1List = mainTab3List;
				}
			}

			objList.add(b);
			objList.add(mainTab1List);
			objList.add(mainTab2List);
			objList.add(mainTab3List);
			objList.add(modifiedTab1List);
			objList.add(modifiedTab2List);
			objList.add(modifiedTab3List);
		}
		catch (Exception e)
		{
			NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error6 = " + e, 0);
		}

		return objList;
	}

	/**
	 * An empty but non-null list passes; only null data or a missing label or title fails.
	 */
	public boolean authenticateTab(String label, String title, ArrayList<NotificationsListDetails> data)
	{
		boolean flag = false;

		if (label != null && !label.isEmpty() && title != null && !title.isEmpty() && data != null)
		{
			flag = true;
		}

		return flag;
	}
}
