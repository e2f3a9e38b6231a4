/*
 * Builds every notification row's view tree in code and fills it from a NotificationsListDetails
 * item. onCreateViewHolder appends icon, card, media, text, call-to-action and time views to the
 * inflated row, and MyViewHolder finds them again by ID. onBindViewHolder then chooses a media
 * layout from the item's type string ("2" rich image, "5" GIF, "3" slider, "6" carousel, anything
 * else none), starts AsyncTask downloads and caches the resulting bitmaps back on the item so
 * later binds reuse them. Row, button and image taps all launch NVClickHandler with a similar set
 * of extras. Removal runs through the static removeNotifCallback, which reaches the listener
 * registered by the latest bind; the slider and carousel page indices are adapter fields shared by
 * every row.
 */
package com.welmetix.welmetix.center;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.text.Html;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.welmetix.welmetix.R;
import com.welmetix.welmetix.center.fragments.NVFilteredFragment1;
import com.welmetix.welmetix.center.fragments.NVFilteredFragment2;
import com.welmetix.welmetix.center.fragments.NVFilteredFragment3;
import com.welmetix.welmetix.downloaders.DownloadCrousal;
import com.welmetix.welmetix.downloaders.DownloadGif;
import com.welmetix.welmetix.downloaders.DownloadSliderImage;
import com.welmetix.welmetix.interfaces.BitmapAsyncResponse;
import com.welmetix.welmetix.interfaces.RemoveNotificationOnClickInterface;
import com.welmetix.welmetix.internal.HttpConnector;
import com.welmetix.welmetix.internal.NVClickHandler;
import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.internal.NVLogger.LogLevel;
import com.welmetix.welmetix.internal.TopRoundCornerBitmap;
import com.welmetix.welmetix.utilities.NVUtils;
import com.welmetix.welmetix.utilities.UIUtils;

import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationRV_CustomAdapter extends RecyclerView.Adapter<NotificationRV_CustomAdapter.MyViewHolder> implements View.OnClickListener {

    public NVUtils nvUtils;
    public ArrayList<NotificationsListDetails> notificationList ;
    /**
     * Static, so one listener serves the whole process; each onBindViewHolder call replaces it,
     * and removeNotifCallback is a no-op until the first bind.
     */
    private static RemoveNotificationOnClickInterface removeNotificationInterface ;
    public Typeface nv_customFont ;

    public Context context;
    public Bitmap nv_appIcon ;
    public NotificationsListActivity listActivity ;

    public int nv_icon_width  ;
    public UIUtils uiUtils  ;
    public int nv_icon_height;

    public RecyclerView recyclerView;
    /**
     * Current carousel page for type "6" rows; one value shared by all rows of this adapter,
     * clamped to the current row's list size before each use.
     */
    private int index = 0 ;
    private int maxIndex  ;
    /**
     * Current slider page for type "3" rows; shared by all rows the same way as index, so paging
     * one row changes the starting page shown by the next bind.
     */
    private int sliderIndex = 0 ;
    private int maxSliderindex  ;
    private final String TAG = "NV-NRCA";


    /**
     * The context is cast to NotificationsListActivity, so this adapter can only be built from
     * that activity; any other context throws ClassCastException here.
     */
    public NotificationRV_CustomAdapter(Context context , ArrayList<NotificationsListDetails> notificationList, RecyclerView recyclerView) {
        this.notificationList = notificationList;
        this.context = context ;
        this.nvUtils = new NVUtils(context);
        this.recyclerView = recyclerView ;
        this.listActivity = (NotificationsListActivity) context ;
        this.uiUtils = new UIUtils(context) ;
        // The icon is a 46 dp square; at density 2.0 dpToPx gives 92 px for both sides, which
        // getRoundedShape and the icon ImageView both use.
        nv_icon_width =  uiUtils.dpToPx(46) ;
        nv_icon_height =  uiUtils.dpToPx(46) ;
    }

    /**
     * Every ID looked up here is assigned in onCreateViewHolder to a view it creates and adds
     * under the inflated row, which is why these lookups find views that are not declared in the
     * row layout.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconIV, richIV, firstBtnIV, secondBtnIV, gifIV, thumbnail;
        public Button nextBtn , previousBtn ;
        public TextView dateTV, titleTV, messageTV, summaryTV, couponCodeTV, actionBtnTV_1, actionBtnTV_2 ;
        public LinearLayout mainLL, mainSubLL, descriptionLL, actionLL;
        public LinearLayout firstBtnLL, secBtnLL, cardviewLL;
        public RelativeLayout timeRL, richImageRL;
        public View actionViewDivider, midView;
        public ProgressBar progressBar, richImagePB ;
        public FrameLayout gifLL ;
        public NotificationsListDetails notificationDetails;

        public MyViewHolder(@NonNull View view) {
            super(view);
            mainLL = view.findViewById(R.id.row_mainLayout);
            mainSubLL = view.findViewById(R.id.nv_row_subMainLL);
            descriptionLL = view.findViewById(R.id.nv_row_descriptionLL);
            cardviewLL = view.findViewById(R.id.nv_row_cardViewLL);
            actionLL = view.findViewById(R.id.nv_row_actionBtnMainLL);
            firstBtnLL = view.findViewById(R.id.nv_row_btnLL1);
            secBtnLL = view.findViewById(R.id.nv_row_btnLL2);
            timeRL = view.findViewById(R.id.nv_row_timeRL);
            richImageRL  = view.findViewById(R.id.nv_row_richRL);

            iconIV = view.findViewById(R.id.nv_row_iconIV);
            richIV = view.findViewById(R.id.nv_row_richIV);
            firstBtnIV = view.findViewById(R.id.nv_row_btnIV1);
            secondBtnIV = view.findViewById(R.id.nv_row_btnIV2);
            midView = view.findViewById(R.id.nv_row_actionBtnDivider);
            actionViewDivider = view.findViewById(R.id.nv_row_line);

            dateTV = view.findViewById(R.id.nv_row_timeTV);
            titleTV = view.findViewById(R.id.nv_row_titleTV);
            messageTV = view.findViewById(R.id.nv_row_msgTV);
            summaryTV = view.findViewById(R.id.nv_row_summaryTV);
            couponCodeTV = view.findViewById(R.id.nv_row_couponTV);

            actionBtnTV_1 = view.findViewById(R.id.nv_row_abTV1);
            actionBtnTV_2 = view.findViewById(R.id.nv_row_abTV2);
            progressBar = view.findViewById(R.id.nv_progressBar);
            richImagePB = view.findViewById(R.id.nv_richImagePB);

            gifIV = view.findViewById(R.id.nv_gifIv);
            thumbnail = view.findViewById(R.id.nv_thumbnail);
            gifLL = view.findViewById(R.id.nv_gifLL);
            nextBtn = view.findViewById(R.id.nv_nextBtn);
            previousBtn = view.findViewById(R.id.nv_prevBtn);
        }
    }

    /**
     * Returns a new ARGB_8888 bitmap of the target size holding the source stretched to fill it
     * and clipped to a centred circle. For 92 x 92 the centre is (45.5, 45.5) and the radius 46. A
     * null source yields a fully transparent bitmap of the target size instead of failing.
     */
    private Bitmap getRoundedShape(Bitmap scaleBitmapImage, int targetWidth, int targetHeight) {
        Bitmap targetBitmap = Bitmap.createBitmap(targetWidth, targetHeight,Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(targetBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Path path = new Path();
        path.addCircle(((float)targetWidth - 1) / 2, ((float)targetHeight - 1) / 2, (Math.min(((float)targetWidth), ((float)targetHeight)) / 2), Path.Direction.CCW);
        // The clip must be set before drawing; pixels outside the circle stay transparent because
        // the new bitmap starts empty.
        canvas.clipPath(path);
        paint.setAntiAlias(true);
        if(scaleBitmapImage != null) {
            canvas.drawBitmap(scaleBitmapImage, new Rect(0, 0, scaleBitmapImage.getWidth(), scaleBitmapImage.getHeight()),
                    new Rect(0, 0, targetWidth, targetHeight), paint);
        }
        return targetBitmap;
    }

    /**
     * A null list counts as empty, so RecyclerView binds nothing instead of throwing.
     */
    @Override
    public int getItemCount() {
        return notificationList == null ? 0 : notificationList.size();
    }


    /**
     * Returning the position gives every row its own view type, so RecyclerView only reuses a
     * holder for the same position. onCreateViewHolder therefore runs once per new position, and
     * visibility and layout-param changes made while binding stay with that row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * All removal records live in the private "WelmeTix" preferences file.
     */
    private SharedPreferences getSharedPrefs(Context context) {
        // Both the read and the later edit go through this same file name, so the stored array is
        // read and rewritten in one place.
        return context.getSharedPreferences("WelmeTix", Context.MODE_PRIVATE);
    }

    /**
     * Applies one item to its holder: registers the removal listener, sets text, coupon and
     * visibility, arranges the call-to-action buttons, loads the icon and then builds the media
     * area for the item's type. Several steps write back into the item (visibilities, cached
     * bitmaps), so a later bind sees those values rather than the originals.
     */
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        holder.notificationDetails = notificationList.get(position);
        // Keeps the GIF views on the item itself, so code that holds only the list entry (the GIF
        // tap handler below reads thumbnail through notificationList) can toggle them.
        holder.notificationDetails.thumbnail = holder.thumbnail ;
        holder.notificationDetails.gifImageView = holder.gifIV ;

        // Re-registered on every bind; the listener closes over this adapter's list and
        // RecyclerView, so removeNotifCallback always acts on the adapter that bound a row most
        // recently, and pos is an index into that list, not this holder's position.
        removeNotifListener(new RemoveNotificationOnClickInterface(){
            // pos must be a valid index: reading its nid comes before anything is saved, so an
            // out-of-range pos throws and nothing is stored or removed.
            @Override
            public void removeNotification(int pos) {

                // Records the removed notification's nid and removal time under
                // "nv_removed_notifications" in the "WelmeTix" preferences. Each element is
                // {nv_stored_nid, nv_stored_time}.
                JSONArray t_jsonArray = new JSONArray();
                // The new record is placed first and the stored records appended after it, so the
                // saved array runs newest first: stored [A] plus removal of B becomes [B, A].
                JSONObject jsonObject = new JSONObject();
                Calendar c = Calendar.getInstance();
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                String formattedDate = df.format(c.getTime());

                String nv_storedNID = notificationList.get(pos).nid ;
                try {
                    jsonObject.put("nv_stored_nid", nv_storedNID);
                    jsonObject.put("nv_stored_time", formattedDate);
                    t_jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    NVLogger.nv_log(LogLevel.ERROR,TAG,"Error3 = " + e, 0);
                }

                // A missing or empty value means this is the first removal, and only the new
                // record is written. If the stored text is not a JSON array, the parse error is
                // logged and the older records are left out of the array written below.
                final String stored_notif = getSharedPrefs(context).getString("nv_removed_notifications", null) ;
                if(stored_notif != null && !stored_notif.isEmpty()){
                    try{
                        JSONArray temp_jsonArray = new JSONArray(stored_notif) ;
                        for (int i=0 ; i< temp_jsonArray.length() ; i++){
                            t_jsonArray.put(temp_jsonArray.getJSONObject(i));
                        }
                    }catch (JSONException e){
                        NVLogger.nv_log(LogLevel.ERROR,TAG,"Error4 = " + e, 0);
                    }

                }

                SharedPreferences.Editor editor = getSharedPrefs(context).edit() ;
                editor.putString("nv_removed_notifications", t_jsonArray.toString());
                // apply writes the preference asynchronously, so the record is saved in memory at
                // once while the disk write may finish after the list update below.
                editor.apply();

                // The list entry is removed before the notify calls so RecyclerView's next
                // getItemCount and binds already see the shorter list.
                notificationList.remove(pos);
                recyclerView.getAdapter().notifyItemRemoved(pos);
                recyclerView.getAdapter().notifyItemChanged(pos);
                recyclerView.getAdapter().notifyDataSetChanged();
                NVLogger.nv_log(LogLevel.INFO,TAG,"NC-Adapter List Size = " + notificationList.size(),2);
                // When the last item is gone, the activity and all three filtered fragments are
                // told to show their empty state through their static callbacks.
                if(notificationList.size() == 0) {
                    NotificationsListActivity.ShowEmptyNCCallback();
                }
                if(notificationList.size() == 0){
                    NVFilteredFragment1.ShowEmptyNCCallback();
                    NVFilteredFragment2.ShowEmptyNCCallback();
                    NVFilteredFragment3.ShowEmptyNCCallback();
                }
            }
        });

        // The holder is stored as the row's tag so the adapter-wide onClick can recover the item
        // that was tapped.
        holder.mainLL.setTag(holder);
        holder.mainLL.setOnClickListener(this);

        // Looks up a "coupon_code" string by name at run time; getIdentifier returns 0 when the
        // app defines none, which keeps the built-in label.
        int resourceId =  this.context.getResources().getIdentifier("coupon_code", "string", context.getPackageName()) ;
        String codeText = "Coupon Code :     ";
        if(resourceId != 0){
            codeText = String.valueOf(context.getResources().getString(resourceId));
            if(codeText.isEmpty() || codeText.equals(null)){
                codeText = "Coupon Code :     ";
            }
        }

        // The coupon value is wrapped in a font color tag and appended to the label, and
        // Html.fromHtml turns the combined markup into styled text.
        final String htmlTxt = "<font color='#FFA500'>" + "  " + holder.notificationDetails.actionExtra +"</font>" ;
        holder.couponCodeTV.setText(Html.fromHtml(codeText+htmlTxt));
        holder.couponCodeTV.setVisibility(holder.notificationDetails.couponCodeVisibility);
        holder.couponCodeTV.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Copies the raw actionExtra, not the styled label, and only while the coupon view
                // is visible, then confirms with a long toast.
                if(holder.couponCodeTV.getVisibility() == View.VISIBLE){
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    final String copy_text = holder.notificationDetails.actionExtra;
                    ClipData clip = ClipData.newPlainText("label",copy_text);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(context,R.string.coupon_code_copied, Toast.LENGTH_LONG).show();
                }
            }
        });

        holder.messageTV.setText(holder.notificationDetails.message);
        holder.titleTV.setText(holder.notificationDetails.title);
        holder.dateTV.setText(holder.notificationDetails.date);
        holder.summaryTV.setText(holder.notificationDetails.summary);
        // Summary and rich image visibility come straight from the item; the type-specific blocks
        // below may override the rich image area again.
        holder.summaryTV.setVisibility(holder.notificationDetails.summaryVisibility);

        holder.richIV.setVisibility(holder.notificationDetails.richVisibility);
        holder.richImageRL.setVisibility(holder.notificationDetails.richVisibility);

        //remove message if null found
        if( holder.notificationDetails.message.equals(null) || holder.notificationDetails.message.equals("null") || holder.notificationDetails.message.isEmpty() ){
            // A message that is the literal string "null" or empty is hidden, and zero layout
            // params also collapse it so it takes no space.
            holder.messageTV.setVisibility(View.GONE);
            holder.messageTV.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        }

        try{
            // checkForDrawableResource returns 0 when the named drawable is not found; the icon
            // then keeps the GONE state given in onCreateViewHolder. Any exception while resolving
            // it is only logged.
            final int resource_nv_action_btn_1 = uiUtils.checkForDrawableResource(notificationList.get(position).btnResourceOne) ;
            if((resource_nv_action_btn_1 != 0)){
                holder.firstBtnIV.setImageResource(resource_nv_action_btn_1) ;
                holder.firstBtnIV.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            NVLogger.nv_log(LogLevel.ERROR,TAG,"Error5 = " + e, 0);
        }
        try{
            final int resource_nv_action_btn_2 = uiUtils.checkForDrawableResource(notificationList.get(position).btnResourceTwo) ;
            if((resource_nv_action_btn_2 != 0)){
                holder.secondBtnIV.setImageResource(resource_nv_action_btn_2) ;
                holder.secondBtnIV.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            NVLogger.nv_log(LogLevel.ERROR,TAG,"Error6 = " + e, 0);
        }

        // If target 5 , make button GONE
        if(holder.notificationDetails.btnTargetOne.equals("5")){
            // A button target of "5" hides that button by changing the item's own visibility
            // field, so the hidden state also holds for every later bind of this item.
            holder.notificationDetails.actionOneVisibility = View.GONE ;
        }
        if(holder.notificationDetails.btnTargetTwo.equals("5")){
            holder.notificationDetails.actionTwoVisibility = View.GONE ;
        }

        // The action row and its divider first take the item's setting; the two checks below can
        // still hide them.
        holder.actionLL.setVisibility(holder.notificationDetails.actionViewVisibility);
        holder.actionViewDivider.setVisibility(holder.notificationDetails.actionViewVisibility);

        if (holder.notificationDetails.btnTargetTwo.equals("5") && holder.notificationDetails.actionOneVisibility == View.GONE ){
            // When the second target is "5" its button is already hidden above, so with the first
            // button also hidden nothing is left and the whole action row, its divider and its
            // space are removed.
            holder.notificationDetails.actionTwoVisibility = View.GONE ;
            holder.actionViewDivider.setVisibility(View.GONE);
            holder.actionLL.setVisibility(View.GONE);
            holder.actionLL.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        }
        if (holder.notificationDetails.btnTargetOne.equals("5") && holder.notificationDetails.actionTwoVisibility == View.GONE ){
            // Mirror case: the first target is "5" and the second button is hidden, so the action
            // row collapses the same way.
            holder.notificationDetails.actionOneVisibility = View.GONE ;
            holder.actionViewDivider.setVisibility(View.GONE);
            holder.actionLL.setVisibility(View.GONE);
            holder.actionLL.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        }

        // Weight 2 against the action row's weightSum of 2, so a single remaining button spans the
        // full width.
        LinearLayout.LayoutParams shareBtn = new LinearLayout.LayoutParams( 0, LinearLayout.LayoutParams.WRAP_CONTENT,2f);
        // Default corner radius 9, replaced by the "nv_center_cardview_radius" integer resource
        // when it exists and is not negative; onCreateViewHolder reads the same resource for the
        // card, so the button corners match the card corners.
        float nv_cardRadius = 9f ;
        final int value_radius = this.context.getResources().getIdentifier("nv_center_cardview_radius", "integer", context.getPackageName());
        if(value_radius != 0){
            int nv_card_Radius = context.getResources().getInteger(value_radius);
            nv_cardRadius = (nv_card_Radius < 0) ? nv_cardRadius : nv_card_Radius ;
        }

        /*------------- 1st Button ------------*/
        if(holder.notificationDetails.actionOneVisibility == View.VISIBLE && holder.notificationDetails.actionTwoVisibility == View.GONE ){
            // Only the first button remains: it takes the full-width params and the second is
            // hidden and collapsed to zero size.
            holder.firstBtnLL.setLayoutParams(shareBtn);
            holder.firstBtnLL.setVisibility(View.VISIBLE);

            holder.secBtnLL.setVisibility(View.GONE);
            holder.secBtnLL.setLayoutParams(new LinearLayout.LayoutParams(0, 0));

            GradientDrawable firstDrawable = new GradientDrawable();
            // Radii come in top-left, top-right, bottom-right, bottom-left pairs, so the four
            // zeros keep the top corners square and only the bottom corners follow the card
            // radius.
            firstDrawable.setCornerRadii(new float[] { 0, 0, 0, 0, uiUtils.dpToPx(nv_cardRadius) , uiUtils.dpToPx(nv_cardRadius) , uiUtils.dpToPx(nv_cardRadius), uiUtils.dpToPx(nv_cardRadius) });

            final int nv_bg_color_1 = context.getResources().getIdentifier("nv_center_cta_firstBgColor", "color", context.getPackageName()) ;
            // A missing color resource falls back to white.
            final int col_1 = (nv_bg_color_1 != 0) ? context.getResources().getColor(nv_bg_color_1) : Color.parseColor("#ffffff");
            firstDrawable.setColor(col_1);
            holder.firstBtnLL.setBackground(firstDrawable);
        }

        /*------------- 2nd Button ------------*/
        if(holder.notificationDetails.actionTwoVisibility == View.VISIBLE && holder.notificationDetails.actionOneVisibility == View.GONE){
            // Only the second button remains: the divider between the buttons is hidden, the
            // second takes the full width and the first collapses.
            holder.midView.setVisibility(View.GONE);

            holder.secBtnLL.setLayoutParams(shareBtn);
            holder.secBtnLL.setVisibility(View.VISIBLE);

            holder.firstBtnLL.setVisibility(View.GONE);
            holder.firstBtnLL.setLayoutParams(new LinearLayout.LayoutParams(0, 0));

            GradientDrawable secDrawable = new GradientDrawable();
            secDrawable.setCornerRadii(new float[] { 0, 0, 0, 0, uiUtils.dpToPx(nv_cardRadius) , uiUtils.dpToPx(nv_cardRadius) , uiUtils.dpToPx(nv_cardRadius), uiUtils.dpToPx(nv_cardRadius) });
            final Integer nv_bg_color_2 = context.getResources().getIdentifier("nv_center_cta_secondBgColor", "color", context.getPackageName()) ;
            final int col_2 = (nv_bg_color_2 != 0) ? context.getResources().getColor(nv_bg_color_2) : Color.parseColor("#ffffff");
            secDrawable.setColor(col_2);
            holder.secBtnLL.setBackground(secDrawable);
        }

        /*------------- Multiple Buttons ------------*/
        if(holder.notificationDetails.actionTwoVisibility == View.VISIBLE && holder.notificationDetails.actionOneVisibility == View.VISIBLE ){
            // Both buttons shown: the divider is shown again and each button keeps the weights set
            // in onCreateViewHolder.
            holder.midView.setVisibility(View.VISIBLE);
            holder.secBtnLL.setVisibility(View.VISIBLE);
            holder.firstBtnLL.setVisibility(View.VISIBLE);
        }

        /*------------- Action Button 1 Title ------------*/

        if(holder.notificationDetails.type.equals("3")){
            // For slider rows (type "3") the two buttons page through images, so empty titles
            // default to "Previous" and "Next"; for other types an empty title leaves the text
            // view as it is.
            if(holder.notificationDetails.btnTitleOne == null || holder.notificationDetails.btnTitleOne.isEmpty()){
                holder.actionBtnTV_1.setText("Previous");
            }else{
                holder.actionBtnTV_1.setText(holder.notificationDetails.btnTitleOne);
            }
        }else{
            if((holder.notificationDetails.btnTitleOne != null) && (!holder.notificationDetails.btnTitleOne.isEmpty())){
                holder.actionBtnTV_1.setText(holder.notificationDetails.btnTitleOne);
            }
        }

        /*------------- 1st Button Click ------------*/
        holder.firstBtnLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    Intent intent = new Intent(context, NVClickHandler.class) ;
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("activityToLaunch", holder.notificationDetails.btnUrlOne);
                    intent.putExtra("actionParamsArray",holder.notificationDetails.actionParams.toString());
                    intent.putExtra("type",holder.notificationDetails.type);

                    intent.putExtra("actionExtra",holder.notificationDetails.actionExtra);
                    intent.putExtra("nid",holder.notificationDetails.nid);
                    intent.putExtra("sid",holder.notificationDetails.nid);
                    intent.putExtra("isFromNC",true);
                    intent.putExtra("clickType","1");
                    intent.putExtra("callToAction","1");
                    intent.putExtra("tag", holder.notificationDetails.tag);
                    intent.putExtra("target", holder.notificationDetails.btnTargetOne);
                    intent.putExtra("url", holder.notificationDetails.btnUrlOne);
                    intent.putExtra("statsType", "inbox_click");
                    try{
                        context.startActivity(intent);
                    }catch (Exception e4){
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR,TAG,"Error01 = " + e4, 1);
                    }

                    // The dismiss rule reads the item's row-level target, not the button's: the
                    // list activity finishes only when that target is "0" and its dismiss field is
                    // 1.
                    if(holder.notificationDetails.target.equals("0")) {
                        if (listActivity.dismiss == 1) {
                            listActivity.finish();
                        }
                    }
                }catch(Exception e){
                    NVLogger.nv_log(LogLevel.ERROR,TAG,"Error1 = " + e, 1);
                }
            }
        });

        /*------------- Action Button 2 Title ------------*/
        if(holder.notificationDetails.type.equals("3")){
            // Same defaulting as the first title, with "Next" for slider rows.
            if(holder.notificationDetails.btnTitleTwo == null || holder.notificationDetails.btnTitleTwo.isEmpty()){
                holder.actionBtnTV_2.setText("Next");
            }else{
                holder.actionBtnTV_2.setText(holder.notificationDetails.btnTitleTwo);
            }
        }else{
            if((holder.notificationDetails.btnTitleTwo != null) && (!holder.notificationDetails.btnTitleTwo.isEmpty())){
                holder.actionBtnTV_2.setText(holder.notificationDetails.btnTitleTwo);
            }
        }

        /*------------- 2nd Button Click ------------*/
        holder.secBtnLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    Intent intent = new Intent(context, NVClickHandler.class) ;
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("activityToLaunch", holder.notificationDetails.btnUrlTwo);
                    intent.putExtra("actionParamsArray",holder.notificationDetails.actionParams.toString());
                    intent.putExtra("type",holder.notificationDetails.type);
                    intent.putExtra("actionExtra",holder.notificationDetails.actionExtra);
                    intent.putExtra("nid",holder.notificationDetails.nid);
                    intent.putExtra("sid",holder.notificationDetails.nid);
                    intent.putExtra("isFromNC",true);
                    intent.putExtra("clickType","2");
                    intent.putExtra("callToAction","2");
                    intent.putExtra("tag", holder.notificationDetails.tag);
                    intent.putExtra("target", holder.notificationDetails.btnTargetTwo);
                    intent.putExtra("url", holder.notificationDetails.btnUrlTwo);
                    intent.putExtra("statsType", "inbox_click");
                    try{
                        context.startActivity(intent);
                    }catch (Exception e4){
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR,TAG,"Error01 = " + e4, 1);
                    }

                    if(holder.notificationDetails.target.equals("0")) {
                        if (listActivity.dismiss == 1) {
                            listActivity.finish();
                        }
                    }

                }catch(Exception e){
                    NVLogger.nv_log(LogLevel.ERROR,TAG,"Error1 = " + e, 1);
                }
            }
        });


        /*------------- Icon Bitmap ------------*/


        if(holder.notificationDetails.iconBitmap == null){

            // No icon is cached yet. A real URL ending in .jpg, .jpeg or .png is downloaded by
            // ImageAsync; any other non-empty value uses the app icon. The literal "null" is
            // treated like a missing icon.
            if(holder.notificationDetails.icon != null && !holder.notificationDetails.icon.equals("null") && !holder.notificationDetails.icon.isEmpty()){
                if( holder.notificationDetails.icon.endsWith(".jpg") || holder.notificationDetails.icon.endsWith(".jpeg") || holder.notificationDetails.icon.endsWith(".png")){
                    new ImageAsync(holder.iconIV, position, holder.notificationDetails.icon, holder.notificationDetails, holder.progressBar).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, holder.notificationDetails.icon);
                }
                else{
                    // The app icon is cached on the item, so later binds take the cached branch
                    // and round it again without reloading it.
                    nv_appIcon = uiUtils.getAppIcon(context.getPackageManager(), context.getPackageName());
                    holder.iconIV.setImageBitmap(getRoundedShape(nv_appIcon, nv_icon_width, nv_icon_height));
                    holder.notificationDetails.iconBitmap  = nv_appIcon ;
                }
            }else{
                // Set Default Icon Here
                holder.progressBar.setVisibility(View.INVISIBLE);
                // With no icon URL the spinner is both hidden and collapsed to 0 x 0 so it cannot
                // take space beside the icon.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(0,0);
                holder.progressBar.setLayoutParams(params);

                nv_appIcon = uiUtils.getAppIcon(context.getPackageManager(), context.getPackageName());
                holder.iconIV.setImageBitmap(getRoundedShape(nv_appIcon, nv_icon_width, nv_icon_height));
                holder.notificationDetails.iconBitmap  = nv_appIcon ;
            }
            if( holder.notificationDetails.icon != null && (holder.notificationDetails.icon.endsWith(".jpg") || holder.notificationDetails.icon.endsWith(".jpeg") || holder.notificationDetails.icon.endsWith(".png"))){
                new ImageAsync(holder.iconIV, position, holder.notificationDetails.icon, holder.notificationDetails, holder.progressBar).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, holder.notificationDetails.icon);
            }
            else{
                nv_appIcon = uiUtils.getAppIcon(context.getPackageManager(), context.getPackageName());
                holder.iconIV.setImageBitmap(getRoundedShape(nv_appIcon, nv_icon_width, nv_icon_height));
                holder.notificationDetails.iconBitmap  = nv_appIcon ;
            }
        }else{
            // The cached icon is stored unrounded, so it is rounded again on every bind.
            holder.iconIV.setImageBitmap(getRoundedShape(holder.notificationDetails.iconBitmap, nv_icon_width, nv_icon_height));
        }

          /*-------------------------------------------------*/
         // TYPE 2 === Rich Image Push //
        if(holder.notificationDetails != null && !holder.notificationDetails.type.isEmpty() && holder.notificationDetails.type.equals("2")){

            // Type "2" shows a single rich image: the slider, carousel and GIF views are hidden
            // first because a holder's earlier state could have left them visible.
            holder.nextBtn.setVisibility(View.GONE);
            holder.previousBtn.setVisibility(View.GONE);
            holder.gifIV.setVisibility(View.GONE);
            holder.gifLL.setVisibility(View.GONE);
            holder.thumbnail.setVisibility(View.GONE);

            if(holder.notificationDetails.bigBitmap == null){
                // With no cached image, bigUrl is downloaded off the main thread; on success the
                // image is shown through TopRoundCornerBitmap and cached on the item, and a null
                // result hides the whole image area.
                new RichBitmapImageTask(new BitmapAsyncResponse() {
                    @Override
                    public void processFinish(Bitmap bigBitmap) {
                        if(bigBitmap != null){
                            holder.richIV.setImageBitmap(new TopRoundCornerBitmap(NotificationRV_CustomAdapter.this.context).getRoundedTopLeftCornerBitmap(bigBitmap));
                            holder.notificationDetails.bigBitmap = bigBitmap ;
                        }else{
                            holder.richIV.setVisibility(View.GONE);
                            holder.richImageRL.setVisibility(View.GONE);
                        }
                    }
                }, holder.richImagePB).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, holder.notificationDetails.bigUrl);
            }else{
                // A cached image skips the download but is passed through TopRoundCornerBitmap
                // again on each bind.
                holder.richIV.setImageBitmap(new TopRoundCornerBitmap(this.context).getRoundedTopLeftCornerBitmap(holder.notificationDetails.bigBitmap));
            }
        }
        /*-------------------------------------------------*/
        // TYPE 5 === GIF Implementation //
        else if(holder.notificationDetails != null && !holder.notificationDetails.type.isEmpty() && holder.notificationDetails.type.equals("5")){

            // Type "5" shows a GIF in the frame layout, hiding the plain rich image and the paging
            // buttons.
            holder.richIV.setVisibility(View.GONE);
            holder.nextBtn.setVisibility(View.GONE);
            holder.previousBtn.setVisibility(View.GONE);
            holder.richImageRL.setVisibility(View.VISIBLE);
            holder.gifLL.setVisibility(View.VISIBLE);
            holder.gifIV.setVisibility(View.VISIBLE);
            if(holder.notificationDetails.animationDrawable == null){
                // With no animation cached, DownloadGif receives the GIF view, spinner and item
                // and runs on the thread pool.
                new DownloadGif(holder.gifIV, position, holder.richImagePB, (NotificationsListDetails) holder.notificationDetails).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }else{
                // With a cached animation it is attached and started at once, and the play
                // thumbnail is hidden while it runs.
                holder.gifIV.setBackgroundDrawable(notificationList.get(position).animationDrawable);
                notificationList.get(position).animationDrawable.start();
                notificationList.get(position).thumbnail.setVisibility(View.INVISIBLE);
                holder.gifIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap toggles: a running animation stops and shows the play
                        // thumbnail, a stopped one restarts and hides it.
                        if(notificationList.get(position).animationDrawable.isRunning()){
                            notificationList.get(position).animationDrawable.stop();
                            notificationList.get(position).thumbnail.setVisibility(View.VISIBLE);
                        }else{
                            notificationList.get(position).animationDrawable.start();
                            notificationList.get(position).thumbnail.setVisibility(View.INVISIBLE);
                        }
                    }
                });
            }
        }
        /*-------------------------------------------------*/
        // TYPE 3 === Carousel Implementation //

        else if(holder.notificationDetails != null && !holder.notificationDetails.type.isEmpty() && holder.notificationDetails.type.equals("3")) {

            // Type "3" is the slider: both call-to-action buttons and the rich image are forced
            // visible because they act as the pager and its display.
            holder.nextBtn.setVisibility(View.GONE);
            holder.previousBtn.setVisibility(View.GONE);
            holder.gifLL.setVisibility(View.GONE);
            holder.gifIV.setVisibility(View.GONE);
            holder.thumbnail.setVisibility(View.GONE);
            holder.firstBtnLL.setVisibility(View.VISIBLE);
            holder.secBtnLL.setVisibility(View.VISIBLE);
            holder.richIV.setVisibility(View.VISIBLE);
            holder.richImageRL.setVisibility(View.VISIBLE);

            if(holder.notificationDetails.sliderBitMapList == null){

                // With no slider images cached, DownloadSliderImage receives the views and the
                // whole list and runs on the thread pool.
                new DownloadSliderImage(holder.richIV, position, holder.firstBtnLL, holder.secBtnLL, holder.richImagePB, holder.richImageRL, notificationList).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            }else{
                try{

                    // The shared sliderIndex may come from another row, so it is clamped to this
                    // row's last page: index 4 with 3 images becomes 2. An empty list gives -1,
                    // which makes get throw; the outer catch logs it.
                    maxSliderindex = notificationList.get(position).sliderBitMapList.size() ;

                    if(sliderIndex >= maxSliderindex) {
                        sliderIndex = maxSliderindex - 1;
                    }
                    Bitmap sliderBM = notificationList.get(position).sliderBitMapList.get(sliderIndex) ;
                    holder.richIV.setImageBitmap(sliderBM);

                    // Replaces the launch listener set earlier on the second button, so in a
                    // loaded slider it pages forward instead. With 3 images the index goes 0 to 1
                    // to 2 and then stays at 2.
                    holder.secBtnLL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The size is read again at tap time because the list entry can change
                            // between bind and tap.
                            maxSliderindex = notificationList.get(position).sliderBitMapList.size() ;
                            if(sliderIndex >= maxSliderindex){ sliderIndex = maxSliderindex - 1; }
                            if(sliderIndex < maxSliderindex){

                                sliderIndex = sliderIndex + 1 ;

                                if(sliderIndex >= maxSliderindex-1){
                                    sliderIndex = maxSliderindex - 1;
                                }

                                Bitmap sliderBM = notificationList.get(position).sliderBitMapList.get(sliderIndex) ;
                                holder.richIV.setImageBitmap(sliderBM);
                            }
                        }
                    });

                    // Replaces the first button's launch listener to page backward, with a floor
                    // of 0: from 0 the decrement gives -1, which is reset to 0.
                    holder.firstBtnLL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            maxSliderindex = notificationList.get(position).sliderBitMapList.size() ;
                            if(sliderIndex >= maxSliderindex){ sliderIndex = maxSliderindex - 1; }
                            if(sliderIndex >= 0 && sliderIndex < maxSliderindex){

                                sliderIndex = sliderIndex - 1 ;
                                if(sliderIndex == -1){
                                    sliderIndex = 0 ;
                                }
                                Bitmap sliderBM = notificationList.get(position).sliderBitMapList.get(sliderIndex) ;
                                holder.richIV.setImageBitmap(sliderBM);
                            }

                        }
                    });


                    try{
                        // Image taps are enabled only when the nv_NC_stopSliderImagesClick integer
                        // is 0; if the resource lookup throws, the error is logged and no tap
                        // listener is set.
                        final Integer stopSliderImageClick = Integer.valueOf(context.getResources().getInteger(R.integer.nv_NC_stopSliderImagesClick));
                        if(stopSliderImageClick == 0){

                            holder.richIV.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Reads the shared index at tap time, maps it to the image's
                                    // URL position and dispatches only for positions 0, 1 and 2.
                                    // sliderTarget and sliderTargetValue must hold an entry at that
                                    // position, otherwise get throws and the error is logged.
                                    final ArrayList<Integer> urlPositions = notificationList.get(position).sliderUrlPositions;
                                    // Example: with urlPositions [0, 2] and sliderIndex 1 the tap
                                    // resolves to URL position 2 and reads entry 2 of
                                    // sliderTarget; without the list, or past its end, the page
                                    // index itself is used.
                                    final int curriedIndex = urlPositions != null && sliderIndex < urlPositions.size() ? urlPositions.get(sliderIndex) : sliderIndex ;

                                    if(curriedIndex == 0){

                                        // Each branch sends the matching position as the button
                                        // string, so "0", "1" and "2" line up with the entries
                                        // read.
                                        String sliderTarget = notificationList.get(position).sliderTarget.get(0);
                                        String sliderTargetValue = notificationList.get(position).sliderTargetValue.get(0);

                                        try {
                                            handlesClick(notificationList,position,sliderTarget,sliderTargetValue, "0");
                                        }catch (Exception e){
                                            NVLogger.nv_log(LogLevel.ERROR,TAG,"Error9 = " + e, 0);
                                        }

                                    } else if (curriedIndex == 1) {

                                        String sliderTarget = notificationList.get(position).sliderTarget.get(1);
                                        String sliderTargetValue = notificationList.get(position).sliderTargetValue.get(1);

                                        try {
                                            handlesClick(notificationList,position,sliderTarget,sliderTargetValue, "1");
                                        }catch (Exception e){
                                            NVLogger.nv_log(LogLevel.ERROR,TAG,"Error10 = " + e, 0);
                                        }

                                    } else if (curriedIndex == 2) {

                                        String sliderTarget = notificationList.get(position).sliderTarget.get(2);
                                        String sliderTargetValue = notificationList.get(position).sliderTargetValue.get(2);

                                        try {
                                            handlesClick(notificationList,position,sliderTarget,sliderTargetValue, "2");
                                        }catch (Exception e){
                                            NVLogger.nv_log(LogLevel.ERROR,TAG,"Error10 = " + e, 0);
                                        }

                                    }else {
                                        // Positions of 3 or above launch nothing; they are only
                                        // logged.
                                        NVLogger.nv_log(LogLevel.ERROR,TAG,"Found Wrong Index",2);
                                    }
                                }
                            });

                        }
                    }catch(Exception e4){
                        NVLogger.nv_log(NVLogger.LogLevel.ERROR,TAG,"Error12 = " + e4, 0);
                    }

                }catch (Exception e){
                    NVLogger.nv_log(LogLevel.ERROR,TAG,"Error13 = " + e, 0);
                }
            }
        }
        /*-------------------------------------------------*/

        // TYPE 6 === Crousal Implementation //

        else if(holder.notificationDetails != null && !holder.notificationDetails.type.isEmpty() && holder.notificationDetails.type.equals("6")) {

            // Type "6" is the carousel with overlay previous and next buttons on the image, and
            // the GIF views hidden.
            holder.richIV.setVisibility(View.VISIBLE);
            holder.richImageRL.setVisibility(View.VISIBLE);
            holder.previousBtn.setVisibility(View.VISIBLE);
            holder.nextBtn.setVisibility(View.VISIBLE);
            holder.gifIV.setVisibility(View.GONE);
            holder.gifLL.setVisibility(View.GONE);
            holder.thumbnail.setVisibility(View.GONE);

            if(holder.notificationDetails.crousalList == null){

                // With no carousel images cached, DownloadCrousal receives the image view, both
                // overlay buttons, spinner, image area and the whole list.
                new DownloadCrousal(holder.richIV, position, holder.nextBtn, holder.previousBtn, holder.richImagePB, holder.richImageRL, notificationList).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }else{
                try{

                    // Previous starts hidden, then the checks below set the buttons for lists of 2
                    // or 3 images. Example: 3 images at index 2 shows previous and hides next; at
                    // index 1 both show. Other sizes keep previous hidden and next shown.
                    holder.previousBtn.setVisibility(View.INVISIBLE);

                    // The shared index is clamped to this row's last image for the same reason as
                    // the slider; an empty list leads to get(-1), which the outer catch logs.
                    maxIndex  = notificationList.get(position).crousalList.size() ;

                    if(index >= maxIndex) {

                        index = maxIndex - 1;
                    }

                    if(maxIndex == 2){
                        if(index == 1){
                            holder.previousBtn.setVisibility(View.VISIBLE);
                            holder.nextBtn.setVisibility(View.INVISIBLE);
                        }else{
                            holder.previousBtn.setVisibility(View.INVISIBLE);
                            holder.nextBtn.setVisibility(View.VISIBLE);
                        }
                    }
                    if(maxIndex == 3){
                        if(index == 1){
                            holder.previousBtn.setVisibility(View.VISIBLE);
                        }
                        if(index == 2){
                            holder.previousBtn.setVisibility(View.VISIBLE);
                            holder.nextBtn.setVisibility(View.INVISIBLE);
                        }
                    }

                    Bitmap crousalBM = notificationList.get(position).crousalList.get(index) ;
                    holder.richIV.setImageBitmap(crousalBM);

                    // Next steps forward and stops at the last image, hiding itself there and
                    // always showing previous. Example: 3 images at index 1 go to 2 and hide next.
                    holder.nextBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            maxIndex = notificationList.get(position).crousalList.size() ;
                            if(index >= maxIndex){ index = maxIndex - 1; }
                            if(index < maxIndex){

                                index = index + 1 ;

                                if(index >= maxIndex - 1){
                                    index = maxIndex - 1;
                                }

                                if(index == maxIndex - 1){
                                    holder.nextBtn.setVisibility(View.INVISIBLE);
                                }

                                holder.previousBtn.setVisibility(View.VISIBLE);
                                Bitmap crousalBM2 = notificationList.get(position).crousalList.get(index) ;
                                holder.richIV.setImageBitmap(crousalBM2);
                            }
                        }
                    });

                    // Previous always shows next again, steps back with a floor of 0, and hides
                    // itself on reaching the first image.
                    holder.previousBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            maxIndex = notificationList.get(position).crousalList.size() ;
                            if(index >= maxIndex){ index = maxIndex - 1; }
                            if(index >= 0 && index < maxIndex){

                                holder.nextBtn.setVisibility(View.VISIBLE);
                                index = index - 1 ;

                                if(index == -1){
                                    index = 0 ;
                                }

                                if(index == 0){
                                    holder.previousBtn.setVisibility(View.INVISIBLE);
                                }

                                Bitmap crousalBM3 = notificationList.get(position).crousalList.get(index) ;
                                holder.richIV.setImageBitmap(crousalBM3);
                            }
                        }
                    });


                    try{

                        // Same switch as the slider: image taps are wired only when
                        // nv_NC_stopSliderImagesClick is 0.
                        final Integer stopIm = Integer.valueOf(context.getResources().getInteger(R.integer.nv_NC_stopSliderImagesClick));
                        if(stopIm == 0){

                            holder.richIV.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Same dispatch rule as the slider: URL positions 0 to 2 map
                                    // to crousalTarget and crousalTargetValue at that position, and
                                    // the position string is passed along as the button.
                                    final ArrayList<Integer> urlPositions = notificationList.get(position).crousalUrlPositions;
                                    // Same mapping as the slider through crousalUrlPositions;
                                    // unlike the slider, a position of 3 or more simply does
                                    // nothing and logs nothing.
                                    final int curriedIndex = urlPositions != null && index < urlPositions.size() ? urlPositions.get(index) : index ;

                                    if(curriedIndex == 0){

                                        String crousalTarget = notificationList.get(position).crousalTarget.get(0);
                                        String crousalTargetValue = notificationList.get(position).crousalTargetValue.get(0);

                                        try {
                                            handlesClick(notificationList,position,crousalTarget,crousalTargetValue, "0");
                                        }catch (Exception e){
                                            NVLogger.nv_log(LogLevel.ERROR,TAG,"Error14 = " + e, 0);
                                        }

                                    } else if (curriedIndex == 1) {

                                        String crousalTarget = notificationList.get(position).crousalTarget.get(1);
                                        String crousalTargetValue = notificationList.get(position).crousalTargetValue.get(1);

                                        try {
                                            handlesClick(notificationList,position,crousalTarget,crousalTargetValue, "1");
                                        }catch (Exception e){
                                            NVLogger.nv_log(LogLevel.ERROR,TAG,"Error15 = " + e, 0);
                                        }

                                    } else if (curriedIndex == 2) {

                                        String crousalTarget = notificationList.get(position).crousalTarget.get(2);
                                        String crousalTargetValue = notificationList.get(position).crousalTargetValue.get(2);

                                        try {
                                            handlesClick(notificationList,position, crousalTarget, crousalTargetValue, "2" );
                                        }catch (Exception e){
                                            NVLogger.nv_log(LogLevel.ERROR,TAG,"Error16 = " + e, 0);
                                        }

                                    }
                                }
                            });

                        }
                    }catch(Exception e4){
                        NVLogger.nv_log(LogLevel.ERROR,TAG,"Error17 = " + e4, 0);
                    }

                }catch (Exception e){
                    NVLogger.nv_log(LogLevel.ERROR,TAG,"Error18 = " + e, 0);
                }
            }
        } else {

            // Any other type has no media: every image, GIF and paging view plus the image area
            // are hidden.
            holder.nextBtn.setVisibility(View.GONE);
            holder.previousBtn.setVisibility(View.GONE);
            holder.richIV.setVisibility(View.GONE);
            holder.gifIV.setVisibility(View.GONE);
            holder.gifLL.setVisibility(View.GONE);
            holder.thumbnail.setVisibility(View.GONE);
            holder.richImageRL.setVisibility(View.GONE);
          }
    }

    /**
     * Launches NVClickHandler for a slider or carousel image tap. The target value serves as both
     * activityToLaunch and url, the position string as both actionType and callToAction, and the
     * tag extra is the fixed text "tag". Building the intent reads actionParams.toString(), so a
     * null value there is caught and logged by the outer catch, and a failed launch by the inner
     * one.
     */
    private void handlesClick(final ArrayList<NotificationsListDetails> notificationDetails, final int pos, String target, String targetValue, String button){
        try{
            Intent intent = new Intent(context, NVClickHandler.class) ;
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("activityToLaunch", targetValue) ;
            intent.putExtra("actionParamsArray", notificationDetails.get(pos).actionParams.toString()) ;
            intent.putExtra("type", notificationDetails.get(pos).type);
            intent.putExtra("actionExtra", notificationDetails.get(pos).actionExtra);
            intent.putExtra("nid", notificationDetails.get(pos).nid);
            intent.putExtra("sid", notificationDetails.get(pos).nid);
            intent.putExtra("isFromNC",true);
            intent.putExtra("actionType",button);
            intent.putExtra("callToAction",button);
            intent.putExtra("tag", "tag");
            intent.putExtra("target", target);
            intent.putExtra("url", targetValue);
            intent.putExtra("statsType", "inbox_click");
            try{
                context.startActivity(intent);
            }catch (Exception e4){
                NVLogger.nv_log(NVLogger.LogLevel.ERROR,TAG,"Error22 = " + e4, 0);
            }
        }catch (Exception e){
            NVLogger.nv_log(NVLogger.LogLevel.ERROR,TAG,"Error23 = " + e, 0);
        }

    }


    /**
     * Whole-row tap. The tag set while binding gives the holder and its item, whose url is sent as
     * both activityToLaunch and url with clickType and callToAction "0". After the launch attempt
     * the list activity finishes under the same target "0" and dismiss rule as the buttons.
     */
    @Override
    public void onClick(View view) {
        final MyViewHolder holder = (MyViewHolder) view.getTag();
        try{
            Intent intent = new Intent(context, NVClickHandler.class) ;
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("activityToLaunch", holder.notificationDetails.url);
            intent.putExtra("actionParamsArray", holder.notificationDetails.actionParams.toString());
            intent.putExtra("type", holder.notificationDetails.type);
            intent.putExtra("actionExtra", holder.notificationDetails.actionExtra);
            intent.putExtra("nid", holder.notificationDetails.nid);
            intent.putExtra("sid", holder.notificationDetails.nid);
            intent.putExtra("isFromNC",true);
            intent.putExtra("clickType","0");
            intent.putExtra("callToAction","0");
            intent.putExtra("tag", holder.notificationDetails.tag);
            intent.putExtra("target", holder.notificationDetails.target);
            intent.putExtra("url", holder.notificationDetails.url);
            intent.putExtra("statsType", "inbox_click");
            try{
                context.startActivity(intent);
            }catch (Exception e4){
                NVLogger.nv_log(NVLogger.LogLevel.ERROR,TAG,"Error01 = " + e4, 1);
            }
            if(holder.notificationDetails.target.equals("0")) {
                if (listActivity.dismiss == 1) {
                    listActivity.finish();
                }
            }

        }catch(Exception e){
            NVLogger.nv_log(LogLevel.ERROR,TAG,"Error1 = " + e, 1);
        }
    }

    /**
     * Inflates the row layout and appends the rest in code: a horizontal row with the circular
     * icon and spinner, then a vertical column holding a bordered frame, a CardView and a content
     * column (media area, title, message, summary, coupon, divider line, two call-to-action
     * buttons), and below it the time. Sizes, colors, fonts and text sizes come from resources
     * looked up by name, each with a built-in default when getIdentifier returns 0. Runs once per
     * position because getItemViewType returns the position.
     */
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_row_layout, parent, false);

        int mainLinearLayoutPaddingLeftRight = 10;
        int mainLinearLayoutPaddingTopBottom = 1;
        int couponPadding = 5;

        // Density is used only for the paging buttons' 40 dp size; all other sizes go through
        // dpToPx.
        float density = context.getResources().getDisplayMetrics().density;

        // The font asset name is a string resource; a missing resource, an empty or "null" value,
        // or an asset that fails to load all give Typeface.DEFAULT. The result is kept in a field
        // shared by all rows.
        final int customFont = context.getResources().getIdentifier("nv_fontAsset", "string", context.getPackageName()) ;
        if(customFont != 0){
            String nv_fontAsset = context.getString(customFont) ;
            if(nv_fontAsset != null && !nv_fontAsset.equals("null") && !nv_fontAsset.isEmpty()){
                try{
                    nv_customFont = Typeface.createFromAsset(context.getAssets(), nv_fontAsset) ;
                }catch (Exception ex){
                    nv_customFont =  Typeface.DEFAULT;
                    NVLogger.nv_log(NVLogger.LogLevel.ERROR,TAG,"Error2 = " + ex, 0);
                }
            }else{
                nv_customFont =  Typeface.DEFAULT;
            }
        }else{
            nv_customFont =  Typeface.DEFAULT;
        }

        final LinearLayout view_mainLinearLayout = view.findViewById(R.id.row_mainLayout);
        view_mainLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        view_mainLinearLayout.setBackgroundColor(Color.TRANSPARENT);
        // 10 dp on the left and right, 1 dp on top and no bottom padding.
        view_mainLinearLayout.setPadding(uiUtils.dpToPx(mainLinearLayoutPaddingLeftRight), uiUtils.dpToPx(mainLinearLayoutPaddingTopBottom), uiUtils.dpToPx(mainLinearLayoutPaddingLeftRight), 0);

        RelativeLayout relativeLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        relativeLayout.setLayoutParams(params);
        relativeLayout.setId(R.id.nv_row_iconRL);
        view_mainLinearLayout.addView(relativeLayout);

        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params2.addRule(RelativeLayout.CENTER_IN_PARENT);
        progressBar.setIndeterminate(true);
        progressBar.setLayoutParams(params2);
        progressBar.setId(R.id.nv_progressBar);
        progressBar.setVisibility(View.INVISIBLE);
        progressBar.setMax(100);

        ImageView iconImageView = new ImageView(context);
        // The icon view uses the same 46 dp square as getRoundedShape, so the rounded bitmap fills
        // it without scaling.
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(nv_icon_width, nv_icon_height);
        iconImageView.setLayoutParams(params3);
        iconImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        iconImageView.setId(R.id.nv_row_iconIV);
        GradientDrawable iconDrawable = new GradientDrawable();
        iconDrawable.setCornerRadius(uiUtils.dpToPx(25));
        iconDrawable.setStroke(uiUtils.dpToPx(1), Color.TRANSPARENT);
        int nv_iconBG_color = this.context.getResources().getIdentifier("nv_center_iconBgColor", "color", context.getPackageName());
        int iconColor = (nv_iconBG_color != 0) ? context.getResources().getColor(nv_iconBG_color) : Color.parseColor("#EBEBEB") ;
        // A color resource that resolves to 0, fully transparent, is treated like a missing one
        // and falls back to the same light grey.
        if(iconColor == 0){iconColor = Color.parseColor("#EBEBEB") ;}
        iconDrawable.setColor(iconColor);
        iconImageView.setBackground(iconDrawable);

        relativeLayout.addView(iconImageView);
        relativeLayout.addView(progressBar);

        LinearLayout subMainLayout = new LinearLayout(context);
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params4.leftMargin = uiUtils.dpToPx(10);
        subMainLayout.setLayoutParams(params4);
        subMainLayout.setOrientation(LinearLayout.VERTICAL);
        subMainLayout.setId(R.id.nv_row_subMainLL);
        view_mainLinearLayout.addView(subMainLayout);

        LinearLayout descriptionLayout = new LinearLayout(context);
        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        descriptionLayout.setLayoutParams(params5);
        descriptionLayout.setId(R.id.nv_row_descriptionLL);
        // The border width defaults to 3 dp and a negative resource value keeps it; the same width
        // is used as padding and as the stroke, so the card sits inside the stroke rather than
        // under it.
        final int getRV_borderWidth = this.context.getResources().getIdentifier("nv_center_cardview_borderWidth", "integer", context.getPackageName());
        int rv_borderWidth = 3;
        if(getRV_borderWidth != 0){
            int rv_width = context.getResources().getInteger(getRV_borderWidth);
            rv_borderWidth = (rv_width < 0) ? rv_borderWidth : rv_width ;
        }
        int borderWidth = rv_borderWidth ;
        descriptionLayout.setPadding(uiUtils.dpToPx(borderWidth),uiUtils.dpToPx(borderWidth),uiUtils.dpToPx(borderWidth),uiUtils.dpToPx(borderWidth));

        descriptionLayout.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable descriptionDrawable = new GradientDrawable();
        descriptionDrawable.setColor(Color.TRANSPARENT);
        final int nv_border_color = context.getResources().getIdentifier("nv_center_cardview_borderColor", "color", context.getPackageName());
        final int cornerColorLL = (nv_border_color != 0) ? context.getResources().getColor(nv_border_color) : Color.parseColor("#94989F") ;
        descriptionDrawable.setStroke(uiUtils.dpToPx(borderWidth), cornerColorLL);
        // border radius, also used for the content background corners
        int borderRadius = 10;
        // A negative resource value falls back to 10 and a value of 0 gives square corners; with
        // no resource all eight radii are 10 dp.
        final int nv_cardRadius = context.getResources().getIdentifier("nv_center_cardview_borderRadius", "integer", context.getPackageName());
        if(nv_cardRadius != 0){
            int rv_cardRadius = context.getResources().getInteger(nv_cardRadius);
            rv_cardRadius = (rv_cardRadius < 0) ? 10 : rv_cardRadius;
            borderRadius = rv_cardRadius;
            descriptionDrawable.setCornerRadii(new float[] { uiUtils.dpToPx(rv_cardRadius), uiUtils.dpToPx(rv_cardRadius), uiUtils.dpToPx(rv_cardRadius),uiUtils.dpToPx(rv_cardRadius),uiUtils.dpToPx(rv_cardRadius),uiUtils.dpToPx(rv_cardRadius),uiUtils.dpToPx(rv_cardRadius),uiUtils.dpToPx(rv_cardRadius) });
        }else{
            descriptionDrawable.setCornerRadii(new float[] { uiUtils.dpToPx(10), uiUtils.dpToPx(10), uiUtils.dpToPx(10),uiUtils.dpToPx(10),uiUtils.dpToPx(10),uiUtils.dpToPx(10),uiUtils.dpToPx(10),uiUtils.dpToPx(10) });
        }

        descriptionLayout.setBackgroundDrawable(descriptionDrawable);
        subMainLayout.addView(descriptionLayout);

        CardView cardView = new CardView(context);
        LinearLayout.LayoutParams cardParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        cardView.setLayoutParams(cardParam);
        cardView.setPadding( uiUtils.dpToPx(25), uiUtils.dpToPx(25), uiUtils.dpToPx(25), uiUtils.dpToPx(25));
        cardView.setId(R.id.nv_row_cardView);
        cardView.setBackgroundColor(Color.TRANSPARENT);
        // The card radius reads the same resource as the button corners in onBindViewHolder, with
        // the same default of 9, and getRadius is also reused for the button backgrounds below.
        final int getCardViewRadius = context.getResources().getIdentifier("nv_center_cardview_radius", "integer", context.getPackageName());
        int getRadius = 9;
        if(getCardViewRadius != 0){
            int rv_cardViewRadius = context.getResources().getInteger(getCardViewRadius);
            getRadius = (rv_cardViewRadius < 0) ? 9 : rv_cardViewRadius ;
        }
        cardView.setRadius(uiUtils.dpToPx(getRadius));
        descriptionLayout.addView(cardView);

        LinearLayout cardViewLayout = new LinearLayout(context);
        LinearLayout.LayoutParams cardLinearParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        cardViewLayout.setOrientation(LinearLayout.VERTICAL);
        cardViewLayout.setId(R.id.nv_row_cardViewLL);
        cardViewLayout.setLayoutParams(cardLinearParam);
        cardView.addView(cardViewLayout);

        GradientDrawable padiagonalDrawable = new GradientDrawable() ;
        // borderRadius holds the resource value or 10, so the content background follows the
        // frame's corners.
        padiagonalDrawable.setCornerRadii(new float[] { uiUtils.dpToPx(borderRadius), uiUtils.dpToPx(borderRadius), uiUtils.dpToPx(borderRadius),uiUtils.dpToPx(borderRadius),uiUtils.dpToPx(borderRadius),uiUtils.dpToPx(borderRadius),uiUtils.dpToPx(borderRadius),uiUtils.dpToPx(borderRadius) });
        final int nv_content_bg = context.getResources().getIdentifier("nv_center_contentBgColor", "color", context.getPackageName()) ;
        final int contentColor = (nv_content_bg != 0) ? context.getResources().getColor(nv_content_bg) : Color.WHITE ;

        padiagonalDrawable.setColor(contentColor);

        cardViewLayout.setBackgroundDrawable(padiagonalDrawable);

        int displayWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Media height is half the screen width in pixels: a 1080 px wide screen gives 540 px for
        // the rich image, the GIF view and its frame.
        int displayRichWidth = displayWidth / 2; //rich image width Half

        LinearLayout richlinearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams richParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        richlinearLayout.setLayoutParams(richParams);

        richlinearLayout.setBackgroundColor(Color.WHITE);

        RelativeLayout relativeLayout3 = new RelativeLayout(context);
        RelativeLayout.LayoutParams params7 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        relativeLayout3.setLayoutParams(params7);
        relativeLayout3.setId(R.id.nv_row_richRL);
        // The image area is the first child of the content column, so any media shows above the
        // title.
        cardViewLayout.addView(relativeLayout3);

        ProgressBar richProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        RelativeLayout.LayoutParams pbParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        pbParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        richProgressBar.setLayoutParams(pbParams);
        richProgressBar.setId(R.id.nv_richImagePB);
        richProgressBar.setVisibility(View.INVISIBLE);
        richProgressBar.setMax(100);

        ImageView rich_imageView = new ImageView(context);
        LinearLayout.LayoutParams params8 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, displayRichWidth);
        rich_imageView.setLayoutParams(params8);
        rich_imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        rich_imageView.setId(R.id.nv_row_richIV);
        relativeLayout3.addView(rich_imageView);
        relativeLayout3.addView(richProgressBar);

        float px = 40 * (density);
        // 40 dp rounded to the nearest pixel: at density 2.75 this is 110 + 0.5, cast to 110 px.
        int butSize = (int) (px + 0.5f);

        Button previousButton = new Button(context);
        previousButton.setId(R.id.nv_prevBtn);
        RelativeLayout.LayoutParams params9 = new RelativeLayout.LayoutParams(butSize, butSize);
        params9.addRule(RelativeLayout.CENTER_VERTICAL);
        params9.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        previousButton.setLayoutParams(params9);
        previousButton.setBackgroundResource(R.drawable.nv_previous_btn);
        // Both paging buttons start GONE and only the carousel branch shows them.
        previousButton.setVisibility(View.GONE);

        Button nextButton = new Button(context);
        nextButton.setId(R.id.nv_nextBtn);
        RelativeLayout.LayoutParams params10 = new RelativeLayout.LayoutParams(butSize, butSize);
        params10.addRule(RelativeLayout.CENTER_VERTICAL);
        params10.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        nextButton.setLayoutParams(params10);
        nextButton.setBackgroundResource(R.drawable.nv_next_btn);
        nextButton.setVisibility(View.GONE);

        relativeLayout3.addView(previousButton);
        relativeLayout3.addView(nextButton);

        ImageView gifImageView = new ImageView(context);
        ViewGroup.LayoutParams gifHeightParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, displayRichWidth);
        gifImageView.setId(R.id.nv_gifIv);
        gifImageView.setLayoutParams(gifHeightParams);
        gifImageView.setVisibility(View.GONE);

        FrameLayout gifFL = new FrameLayout(context);
        gifFL.setId(R.id.nv_gifLL);
        FrameLayout.LayoutParams gifImageParam = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, displayRichWidth);
        gifImageParam.gravity = Gravity.CENTER;
        gifFL.setLayoutParams(gifImageParam);
        gifFL.setVisibility(View.GONE);

        ImageView thumbnail_imageView = new ImageView(context);
        thumbnail_imageView.setId(R.id.nv_thumbnail);
        // The play thumbnail is 150 x 150 raw pixels, not dp, and is centred over the GIF in the
        // frame layout.
        FrameLayout.LayoutParams frameImageParam = new FrameLayout.LayoutParams(150, 150);
        frameImageParam.gravity = Gravity.CENTER;
        thumbnail_imageView.setLayoutParams(frameImageParam);
        thumbnail_imageView.setBackgroundResource(R.drawable.playgificon);
        thumbnail_imageView.setVisibility(View.INVISIBLE);

        gifFL.addView(gifImageView);
        gifFL.addView(thumbnail_imageView);
        relativeLayout3.addView(gifFL);

        TextView textView = new TextView(context);
        LinearLayout.LayoutParams params11 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params11.topMargin = uiUtils.dpToPx(5);
        textView.setLayoutParams(params11);
        textView.setId(R.id.nv_row_titleTV);
        textView.setPadding(uiUtils.dpToPx(15), 0, uiUtils.dpToPx(15), uiUtils.dpToPx(5));
        Integer nv_title_color = this.context.getResources().getIdentifier("nv_center_push_titleColor", "color", context.getPackageName());
        int nv_title_color2 = (nv_title_color != 0) ? context.getResources().getColor(nv_title_color) : Color.parseColor("#696E79") ;
        textView.setTextColor(nv_title_color2);
        int titleTextStyle = uiUtils.getTextStyle("nv_center_TitleTextStyle", Typeface.BOLD);
        textView.setTypeface(nv_customFont, titleTextStyle);

        final Integer ti1 = this.context.getResources().getIdentifier("nvCenterTitleFontSize", "integer", context.getPackageName()) ;
        // setTextSize with a single number uses sp, so the default title size is 18 sp; the
        // message and summary sizes follow the same rule.
        int titleFontSize = (ti1 != 0) ? context.getResources().getInteger(ti1) : 18;
         textView.setTextSize(titleFontSize);


        cardViewLayout.addView(textView);

        TextView contentTextView = new TextView(context);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        contentTextView.setLayoutParams(contentParams);
        contentTextView.setId(R.id.nv_row_msgTV);
        contentTextView.setText("");
        contentTextView.setPadding(uiUtils.dpToPx(15), 0, uiUtils.dpToPx(15), uiUtils.dpToPx(5));

        Integer nv_Message_color = this.context.getResources().getIdentifier("nv_center_push_messageColor", "color", context.getPackageName());
        int nv_Message_color2 = (nv_Message_color != 0) ? context.getResources().getColor(nv_Message_color) : Color.parseColor("#B4B4B4") ;
        contentTextView.setTextColor(nv_Message_color2);
        final Integer fontSize1 = this.context.getResources().getIdentifier("nvCenter_push_Message_fontSize", "integer", context.getPackageName());
        int fontSize2 = (fontSize1 != 0) ? context.getResources().getInteger(fontSize1) : 18;
        contentTextView.setTextSize(fontSize2);
        int messageTextStyle = uiUtils.getTextStyle("nv_center_push_MsgStyle", Typeface.NORMAL);
        contentTextView.setTypeface(nv_customFont, messageTextStyle);


        cardViewLayout.addView(contentTextView);

        TextView summaryTextView = new TextView(context);
        LinearLayout.LayoutParams summaryParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        summaryTextView.setLayoutParams(summaryParams);
        summaryTextView.setId(R.id.nv_row_summaryTV);
        summaryTextView.setText("");
        summaryTextView.setPadding(uiUtils.dpToPx(15), 0, uiUtils.dpToPx(15), uiUtils.dpToPx(5));
        int summaryTextStyle = uiUtils.getTextStyle("nv_center_push_SummaryStyle", Typeface.NORMAL);
        summaryTextView.setTypeface(nv_customFont, summaryTextStyle);

        Integer su1 = this.context.getResources().getIdentifier("nv_center_pushSummaryColor", "color", context.getPackageName());
        int summaryColor1 = (su1 != 0) ? context.getResources().getColor(su1) : Color.parseColor("#B4B4B4") ;

        summaryTextView.setTextColor(summaryColor1);

        final Integer ts1 = context.getResources().getIdentifier("nvCenterSummaryFontSize", "integer", context.getPackageName()) ;
        int textSizeNav2 = (ts1 != 0) ? context.getResources().getInteger(ts1) : 14;
        summaryTextView.setTextSize(textSizeNav2);

        cardViewLayout.addView(summaryTextView);


        TextView couponTextView = new TextView(context);
        LinearLayout.LayoutParams couponParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        couponTextView.setLayoutParams(couponParams);
        couponTextView.setId(R.id.nv_row_couponTV);
        couponTextView.setText("");

        couponTextView.setPadding(uiUtils.dpToPx(15), 0, uiUtils.dpToPx(15), uiUtils.dpToPx(couponPadding));
        final int couponCode1 = this.context.getResources().getIdentifier("nv_center_coupon_codeColor", "color", context.getPackageName()) ;
        int couponColorResource = (couponCode1 != 0) ? context.getResources().getColor(couponCode1) : Color.parseColor("#000000") ;
        couponTextView.setTextColor(couponColorResource);
        // The coupon text uses the default family in bold, not the custom font.
        couponTextView.setTypeface(null, Typeface.BOLD);
        cardViewLayout.addView(couponTextView);

        View view10 = new View(context);
        int height = uiUtils.dpToPx(1) ;
        view10.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height));
        view10.setId(R.id.nv_row_line);
        final int line1 = this.context.getResources().getIdentifier("nv_center_lineAboveCTAColor", "color", context.getPackageName()) ;
        int line2 = (line1 != 0) ? context.getResources().getColor(line1) : Color.GRAY ;
        view10.setBackgroundColor(line2);

        cardViewLayout.addView(view10);

        LinearLayout actionLayout = new LinearLayout(context);
        LinearLayout.LayoutParams actionParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        actionLayout.setLayoutParams(actionParams);
        actionLayout.setId(R.id.nv_row_actionBtnMainLL);
        actionLayout.setGravity(Gravity.CENTER);
        // The weights add up to the sum: 0.9975 for each button plus 0.005 for the divider make 2,
        // so two buttons share the row with a thin line between them.
        actionLayout.setWeightSum(2f);
        cardViewLayout.addView(actionLayout);

        LinearLayout actionFirstLayout = new LinearLayout(context);
        LinearLayout.LayoutParams actionFirstParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, .9975f);
        actionFirstLayout.setLayoutParams(actionFirstParams);
        actionFirstLayout.setId(R.id.nv_row_btnLL1);
        actionFirstLayout.setOrientation(LinearLayout.HORIZONTAL);
        actionFirstLayout.setGravity(Gravity.CENTER);

        int btnPad = 8;
        actionFirstLayout.setPadding(uiUtils.dpToPx(btnPad),uiUtils.dpToPx(btnPad),uiUtils.dpToPx(btnPad),uiUtils.dpToPx(btnPad));

        GradientDrawable actionFirstDrawable = new GradientDrawable();

        actionFirstDrawable.setCornerRadii(new float[] { 0, 0, 0, 0, uiUtils.dpToPx(getRadius), uiUtils.dpToPx(getRadius) , uiUtils.dpToPx(getRadius), uiUtils.dpToPx(getRadius) });
        final int nv_bg_color_1 = context.getResources().getIdentifier("nv_center_cta_firstBgColor", "color", context.getPackageName()) ;
        final int col_1 = (nv_bg_color_1 != 0) ? context.getResources().getColor(nv_bg_color_1) : Color.parseColor("#ffffff");

        actionFirstDrawable.setColor(col_1);
        actionFirstLayout.setBackground(actionFirstDrawable);
        actionLayout.addView(actionFirstLayout);

        int cta_btn_size = 50 ;
        final int nv_cta_btn_size = context.getResources().getIdentifier("nv_center_cta_BtnIconSize", "integer", context.getPackageName()) ;
        if(nv_cta_btn_size != 0){
            int nv_size = context.getResources().getInteger(nv_cta_btn_size) ;
            // The icon size in pixels keeps a resource value only when it is at least 45; 0 or
            // anything smaller gives 50. Example: 40 gives 50, 60 stays 60.
            cta_btn_size = (nv_size != 0) ? ((nv_size >= 45) ? nv_size : 50 ) : 50 ;
        }

        ImageView b1ImageView = new ImageView(context);
        LinearLayout.LayoutParams buttonIV_params = new LinearLayout.LayoutParams(cta_btn_size, cta_btn_size);
        b1ImageView.setLayoutParams(buttonIV_params);
        b1ImageView.setId(R.id.nv_row_btnIV1);
        b1ImageView.setPadding(10, 2, 10, 5);
        b1ImageView.setVisibility(View.GONE);

        final int cta_btn_color_1 = context.getResources().getIdentifier("nv_center_cta_first_IconTintColor", "color", context.getPackageName()) ;
        if(cta_btn_color_1 != 0){
            b1ImageView.setColorFilter(context.getResources().getColor(cta_btn_color_1));
        }

        actionFirstLayout.addView(b1ImageView);

        TextView buttonTV1 = new TextView(context);
        LinearLayout.LayoutParams buttonTV_params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buttonTV1.setLayoutParams(buttonTV_params);

        buttonTV1.setText("");

        buttonTV1.setId(R.id.nv_row_abTV1);
        int cta_textStyle = uiUtils.getTextStyle("nv_center_push_ctaStyle", Typeface.NORMAL);
        buttonTV1.setTypeface(nv_customFont, cta_textStyle);

        final Integer nvCTAtext = this.context.getResources().getIdentifier("nv_center_cta_TextFontSize", "integer", context.getPackageName());
        int ctaFontSize = (nvCTAtext != 0) ? context.getResources().getInteger(nvCTAtext) : 12;
        // A font size resource of 0 falls back to 12 sp, the same as a missing one.
        if(ctaFontSize == 0){ctaFontSize =12;}
        buttonTV1.setTextSize(ctaFontSize);
        final Integer nvCTATextColor = this.context.getResources().getIdentifier("nv_center_cta_first", "color", context.getPackageName()) ;
        int nvCTATextColor1 = (nvCTATextColor != 0) ? context.getResources().getColor(nvCTATextColor) : Color.parseColor("#696E79") ;
        buttonTV1.setTextColor(nvCTATextColor1);

        buttonTV1.setPadding(0, 2, 10, 5);
        actionFirstLayout.addView(buttonTV1);


        LinearLayout actionDevider = new LinearLayout(context);
        LinearLayout.LayoutParams divider_param = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, .005f);

        actionDevider.setLayoutParams(divider_param);
        actionDevider.setId(R.id.nv_row_actionBtnDivider);
        final int nvDivider1 = context.getResources().getIdentifier("nv_center_cta_BtnDividerColor", "color", context.getPackageName()) ;
        int nvDivider2 = (nvDivider1 != 0) ? context.getResources().getColor(nvDivider1) :  Color.parseColor("#696E79") ;

        actionDevider.setBackgroundColor(nvDivider2);

        actionLayout.addView(actionDevider);

        LinearLayout actionSecondLayout = new LinearLayout(context);
        LinearLayout.LayoutParams actionSecondParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, .9975f);

        actionSecondLayout.setLayoutParams(actionSecondParams);
        actionSecondLayout.setId(R.id.nv_row_btnLL2);
        actionSecondLayout.setOrientation(LinearLayout.HORIZONTAL);
        actionSecondLayout.setGravity(Gravity.CENTER);

        actionSecondLayout.setPadding(uiUtils.dpToPx(btnPad),uiUtils.dpToPx(btnPad),uiUtils.dpToPx(btnPad),uiUtils.dpToPx(btnPad));

        GradientDrawable actionSecondDrawable = new GradientDrawable();
        actionSecondDrawable.setCornerRadii(new float[] { 0, 0, 0, 0, uiUtils.dpToPx(getRadius), uiUtils.dpToPx(getRadius), uiUtils.dpToPx(getRadius), uiUtils.dpToPx(getRadius) });
        final int nv_bg_color_2 = context.getResources().getIdentifier("nv_center_cta_secondBgColor", "color", context.getPackageName()) ;
        final int col_2 = (nv_bg_color_2 != 0) ? context.getResources().getColor(nv_bg_color_2) : Color.parseColor("#ffffff");

        actionSecondDrawable.setColor(col_2);
        actionSecondLayout.setBackground(actionSecondDrawable);

        actionLayout.addView(actionSecondLayout);

        ImageView b2ImageView = new ImageView(context);
        LinearLayout.LayoutParams buttonIV_params2 = new LinearLayout.LayoutParams(cta_btn_size, cta_btn_size);
        b2ImageView.setLayoutParams(buttonIV_params2);
        b2ImageView.setId(R.id.nv_row_btnIV2);
        b2ImageView.setPadding(10, 2, 10, 5);
        b2ImageView.setVisibility(View.GONE);

        final int cta_btn_color_2 = context.getResources().getIdentifier("nv_center_cta_second_IconTintColor", "color", context.getPackageName()) ;
        if(cta_btn_color_2 != 0){
            b2ImageView.setColorFilter(context.getResources().getColor(cta_btn_color_2));
        }
        actionSecondLayout.addView(b2ImageView);

        TextView buttonTV2 = new TextView(context);
        LinearLayout.LayoutParams buttonTV2_params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buttonTV2.setLayoutParams(buttonTV2_params);
        buttonTV2.setText("");

        int cta_textStyle2 = uiUtils.getTextStyle("nv_center_push_ctaStyle", Typeface.NORMAL);
        buttonTV2.setTypeface(nv_customFont, cta_textStyle2);

        final Integer nvCTATextColor3 = this.context.getResources().getIdentifier("nv_center_cta_second", "color", context.getPackageName()) ;
        int nvCTATextColor4 = (nvCTATextColor3 != 0) ? context.getResources().getColor(nvCTATextColor3) : Color.parseColor("#696E79") ;
        buttonTV2.setTextColor(nvCTATextColor4);

        buttonTV2.setId(R.id.nv_row_abTV2);
        buttonTV2.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        buttonTV2.setPadding(0, 2, 10, 5);
        actionSecondLayout.addView(buttonTV2);

        RelativeLayout relativeLayoutTime = new RelativeLayout(context);
        RelativeLayout.LayoutParams relativeLayoutTimeParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        relativeLayoutTimeParams.topMargin = uiUtils.dpToPx(5);
        relativeLayoutTime.setLayoutParams(relativeLayoutTimeParams);
        relativeLayoutTime.setGravity(Gravity.RIGHT);
        relativeLayoutTime.setId(R.id.nv_row_timeRL);
        subMainLayout.addView(relativeLayoutTime);

        TextView timeTextView = new TextView(context);
        RelativeLayout.LayoutParams timeParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        timeTextView.setLayoutParams(timeParam);
        timeTextView.setText("");
        // The time color comes from a color name with a hex fallback, resolved by UIUtils.
        timeTextView.setTextColor(uiUtils.getColor("nvCenterTimeColor","#94989F"));

        final Integer nvTimeTextSize = context.getResources().getIdentifier("nvCenterTimeFontSize", "integer", context.getPackageName());
        int timeTextSize = (nvTimeTextSize != 0) ? context.getResources().getInteger(nvTimeTextSize) : 14;
        timeTextView.setTextSize(timeTextSize);
        int timeTextStyle = uiUtils.getTextStyle("nv_center_push_DateStyle", Typeface.NORMAL);
        timeTextView.setTypeface(nv_customFont, timeTextStyle);
        timeTextView.setId(R.id.nv_row_timeTV);
        timeTextView.setPadding(uiUtils.dpToPx(15), 0, uiUtils.dpToPx(15), uiUtils.dpToPx(9));
        relativeLayoutTime.addView(timeTextView);


        // Every view added above carries an ID that the MyViewHolder constructor looks up, so an
        // ID changed here must change there too.
        return new MyViewHolder(view);
    }


    /**
     * ImageAsync Class
     */
    public class ImageAsync extends AsyncTask<String, Integer, Bitmap> {

        public ImageView imageView;
        public NotificationsListDetails notificationDetails ;
        public int iconID = 0 ;
        public int count = 0 ;
        public int position ;
        public String urls ;
        public ProgressBar progressBar ;
        public InputStream in = null;
        public Bitmap imgBitmap = null;

        /**
         * Downloads one icon URL on the thread pool through HttpConnector.connectB and, back on
         * the main thread, shows it rounded and caches it on the item. Any exception during the
         * download gives null, which falls back to the app icon, so the row always ends with an
         * icon once the task finishes.
         */
        public ImageAsync(ImageView imageView, int position, String url, NotificationsListDetails notificationDetail,  ProgressBar progressBar) {
            this.imageView = imageView;
            this.position = position ;
            this.urls = url ;
            this.notificationDetails = notificationDetail ;
            this.progressBar = progressBar ;

        }

        @Override
        public Bitmap doInBackground(String... strings) {

            try {
                // The URL comes from the execute arguments, not from the urls field, so the value
                // passed to executeOnExecutor is the one fetched.
                URL url = new URL(strings[0]);
                HttpConnector conn_client = new HttpConnector(context, url);
                imgBitmap = conn_client.connectB();
            } catch (Exception e) {
                imgBitmap = null;
            }
            return imgBitmap;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // The spinner is hidden first, so the visibility check that follows is always true and
            // both result cases are handled.
            progressBar.setVisibility(View.INVISIBLE);
            if(progressBar.getVisibility() == View.INVISIBLE){
                if(bitmap != null){
                    imageView.setImageBitmap(getRoundedShape(bitmap,nv_icon_width, nv_icon_height));
                    // The raw bitmap is cached, not the rounded one, which is why binds round the
                    // cached icon again.
                    notificationDetails.iconBitmap  = bitmap ;
                }
                if(bitmap == null){
                    // Set Default Icon Here
                    Bitmap appIcon = uiUtils.getAppIcon(context.getPackageManager(), context.getPackageName());
                    imageView.setImageBitmap(getRoundedShape(appIcon, nv_icon_width, nv_icon_height));
                    notificationDetails.iconBitmap  = appIcon ;

                }
            }
        }
        /**
         * Shows the spinner before the download starts; the null check lets a task built without a
         * spinner skip it.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            if(progressBar != null){
                progressBar.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * RichBitmapImageTask Class
     */
    @SuppressLint("StaticFieldLeak")
    public class RichBitmapImageTask extends AsyncTask<String, Integer, Bitmap> {
        public Bitmap bmImage;
        public BitmapAsyncResponse delegate = null;
        public int count = 0 ;
        public ProgressBar progressBar ;

        /**
         * Downloads the rich image and hands the result to the delegate on the main thread. A
         * failed download is logged and leaves bmImage null, so the delegate receives null and
         * decides what to hide.
         */
        public RichBitmapImageTask(BitmapAsyncResponse delegate, ProgressBar progressBar){
            this.delegate = delegate;
            this.progressBar = progressBar;
        }

        @Override
        public Bitmap doInBackground(String... urls) {
            String urldisplay = urls[0];
            try {
                URL url = new URL(urldisplay);
                HttpConnector conn_client = new HttpConnector(context, url);
                bmImage = conn_client.connectB();
            } catch (Exception e) {
                NVLogger.nv_log(LogLevel.ERROR,TAG,"Error19 = " + e, 1);
            }
            return bmImage;
        }

        @Override
        public void onPostExecute(Bitmap result) {
            // The spinner is hidden before the delegate runs, so the delegate sees it already gone
            // whether or not an image arrived.
            progressBar.setVisibility(View.INVISIBLE);
            delegate.processFinish(result);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            if(progressBar != null){
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Static entry point for removing the item at pos in the list of the adapter that bound a row
     * most recently; does nothing when no listener has been registered yet.
     */
    public static void removeNotifCallback(int pos){
        if(removeNotificationInterface != null){
            removeNotificationInterface.removeNotification(pos);
        }
    }


    /**
     * Stores the listener in the static field, replacing any earlier one, including one from
     * another adapter instance.
     */
    public void removeNotifListener(RemoveNotificationOnClickInterface removeNotificationOnClickInterface) {
        NotificationRV_CustomAdapter.removeNotificationInterface = removeNotificationOnClickInterface;
    }

}
