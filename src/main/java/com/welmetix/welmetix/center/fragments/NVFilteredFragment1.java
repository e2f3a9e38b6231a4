/*
 * onCreateView reads the tab's list from the arguments. It shows either the activity's empty view
 * or a RecyclerView with NotificationRV_CustomAdapter and a swipe-to-delete button. It also stores
 * an empty-view callback in a static slot chosen by tab(). showEmptyView(tab) calls that slot from
 * outside, and onDestroyView clears it.
 */
package com.welmetix.welmetix.center.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmetix.welmetix.R;
import com.welmetix.welmetix.center.NotificationRV_CustomAdapter;
import com.welmetix.welmetix.center.NotificationsListActivity;
import com.welmetix.welmetix.center.NotificationsListDetails;
import com.welmetix.welmetix.internal.SwipeHelper;
import com.welmetix.welmetix.utilities.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * First tab of the notification centre: the list under "tabOne" of its arguments, swipe to delete,
 * the centre's empty view once nothing is left. The other tabs only change the index.
 */
public class NVFilteredFragment1 extends Fragment {
    /**
     * Indexed by tab(): index 0 is "tabOne".
     */
    private static final String[] TAB_KEYS = {"tabOne", "tabTwo", "tabThree"};
    /**
     * Static, so every instance shares one slot per tab. A newly created view of a tab takes over
     * its slot.
     */
    private static final NotificationsListActivity.ShowEmptyNCInterface[] showEmptyNCInterfaces = new NotificationsListActivity.ShowEmptyNCInterface[3];
    private NotificationsListActivity.ShowEmptyNCInterface emptyNCInterface;

    /**
     * Reaches only the first tab's slot.
     */
    public static void ShowEmptyNCCallback() {
        showEmptyView(0);
    }

    static void showEmptyView(int tab) {
        // An empty slot (view not built, or destroyed) does nothing.
        if (showEmptyNCInterfaces[tab] != null) {
            showEmptyNCInterfaces[tab].showEmptyView();
        }
    }

    // 0, 1 or 2
    int tab() {
        return 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final NotificationsListActivity activity = (NotificationsListActivity) requireActivity();
        final LinearLayout mainLL = new LinearLayout(activity);
        mainLL.setOrientation(LinearLayout.VERTICAL);
        final ArrayList<NotificationsListDetails> list = (ArrayList<NotificationsListDetails>) requireArguments().getSerializable(TAB_KEYS[tab()]);
        // A missing or empty list shows only the empty view and registers no callback, so
        // showEmptyView for this tab then does nothing.
        if (list == null || list.isEmpty()) {
            mainLL.addView(activity.setEmptyView());
            return mainLL;
        }
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        final NotificationRV_CustomAdapter adapter = new NotificationRV_CustomAdapter(activity, list, recyclerView);
        recyclerView.setAdapter(adapter);
        mainLL.addView(recyclerView);

        // Same delete button as the untabbed list.
        UIUtils uiUtils = new UIUtils(activity);
        int removeIcon = uiUtils.checkForDrawableResource(uiUtils.getString("nv_center_removeIconName", "nv_delbtn"));
        // A resource name that resolves to 0 falls back to the bundled nv_delbtn drawable.
        final int removeIconId = removeIcon != 0 ? removeIcon : R.drawable.nv_delbtn;
        final int removeIconBg = uiUtils.getColor("nv_center_removeIconBg", "#00000000");
        new SwipeHelper(activity, recyclerView) {
            @Override
            public void instantiateUnderlayButton(final RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons) {
                underlayButtons.add(new SwipeHelper.UnderlayButton("Delete", removeIconId, removeIconBg,
                        new SwipeHelper.UnderlayButtonClickListener() {
                            @Override
                            public void onClick(int pos) {
                                // The adapter's removal callback belongs to the last bound row of any
                                // tab; binding this row again points it at this tab's list.
                                adapter.bindViewHolder((NotificationRV_CustomAdapter.MyViewHolder) viewHolder, pos);
                                NotificationRV_CustomAdapter.removeNotifCallback(pos);
                            }
                        }, activity.getResources()));
            }
        };
        // The callback captures this view's list and layout, so it checks the list this view
        // shows.
        showEmptyNCInterfaces[tab()] = emptyNCInterface = new NotificationsListActivity.ShowEmptyNCInterface() {
            @Override
            public void showEmptyView() {
                // the adapter calls every tab when any list runs empty
                if (list.isEmpty()) {
                    mainLL.removeAllViews();
                    mainLL.addView(activity.setEmptyView());
                }
            }
        };
        return mainLL;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared only if the slot still holds this view's callback, so a newer view of the same
        // tab that took the slot keeps it.
        if (showEmptyNCInterfaces[tab()] == emptyNCInterface) {
            showEmptyNCInterfaces[tab()] = null;
        }
        emptyNCInterface = null;
    }
}
