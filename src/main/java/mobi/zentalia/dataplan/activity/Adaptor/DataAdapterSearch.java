/*
 * Turns a list of DataModel plans into alternating-colored show_item rows for a ListView, and
 * opens SecondActivity with all of a plan's fields when its row or buy button is tapped. The
 * adapter displays the caller's list object itself, and keeps a copy made at construction as the
 * full set that filter() searches. filter() clears the displayed list, refills it with matching
 * items from that copy, and notifies the ListView, so each later getCount, getItem and getView
 * sees the filtered set. The constructor also builds a PrefManager from the given context, and it
 * stores an image id and table name that are forwarded into each launched screen.
 */
package mobi.zentalia.dataplan.activity.Adaptor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mobi.zentalia.dataplan.R;
import mobi.zentalia.dataplan.activity.SecondActivity;
import mobi.zentalia.dataplan.activity.helper.PrefManager;

public class DataAdapterSearch extends BaseAdapter{


    Context mContext;
    LayoutInflater inflater;
    /**
     * This is the caller's own list rather than a copy, so filter() changes what the caller holds
     * as well.
     */
    private List<DataModel> dataObjectlist = null;

    /**
     * Full item set captured in the constructor; filter() always rebuilds the displayed list from
     * here, so removed items can come back when the query is cleared.
     */
    private ArrayList<DataModel> arraylist;
    /**
     * Not drawn; forwarded as the "tableNmae" and "imgId" extras to SecondActivity.
     */
    private String tableName;
    private int imgID;
    /**
     * Child views of one row, stored as the row's tag so that recycled rows skip findViewById.
     */
    private static class ViewHolder {
        Button btnBuy;
        TextView tvOthers;
        TextView tvDataVolume;
        TextView tvTaka;
        TextView tvPackage;
        TextView tvVat;
        TextView tvValidity;
        ImageView imgViewNewOld;
    }

    private PrefManager prefManager;
    public DataAdapterSearch(Context context, List<DataModel> operatorObjectlist,int imgId,String tableName) {
        mContext = context;
        this.dataObjectlist = operatorObjectlist;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<DataModel>();
        this.arraylist.addAll(dataObjectlist);
        this.imgID=imgId;
        this.tableName=tableName;

        prefManager = new PrefManager(mContext);

    }

    @Override
    public int getCount() {
        return dataObjectlist.size();
    }

    @Override
    public DataModel getItem(int position) {
        return dataObjectlist.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position in the currently filtered list, not a stable identity for the
        // plan.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        final ViewHolder holder;
        // Inflate and build a holder only when the ListView offers no old row to reuse; a reused
        // row brings its holder back through getTag.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.show_item, null);

            holder.tvDataVolume = (TextView) view.findViewById(R.id.textViewData);
            holder.tvTaka = (TextView) view.findViewById(R.id.textViewTaka);
            holder.tvValidity = (TextView) view.findViewById(R.id.textViewPackageValidity);
            holder.tvPackage = (TextView) view.findViewById(R.id.textViewPackageName);
            holder.btnBuy = (Button) view.findViewById(R.id.buttonBuy);
            holder.imgViewNewOld = (ImageView) view.findViewById(R.id.imageViewNewOld);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Background is reassigned on each bind because a reused row still carries its previous
        // color. For example, position 3 is odd and gets the second color even if the row last
        // showed position 0.
        if (position % 2 == 0) {
            view.setBackgroundColor(Color.parseColor("#eceff1"));
        } else {
            view.setBackgroundColor(Color.parseColor("#aed581"));
        }

        holder.tvDataVolume.setText(dataObjectlist.get(position).getDataVolume());
        // Price gets a "BDT:" prefix and validity gets "Valid:", for example "30 days" is shown as
        // "Valid:30 days".
        holder.tvTaka.setText("BDT:" + dataObjectlist.get(position).getTaka());
        holder.tvValidity.setText("Valid:" + dataObjectlist.get(position).getValidity());
        holder.tvPackage.setText(dataObjectlist.get(position).getPackageName());
        // The badge is shown only when newOld is exactly "new" (case-sensitive). A null newOld
        // throws here, and the explicit GONE branch clears a badge left on a reused row.
        if (dataObjectlist.get(position).getNewOld().equals("new")) {
            holder.imgViewNewOld.setVisibility(View.VISIBLE);
        }else {
            holder.imgViewNewOld.setVisibility(View.GONE);
        }

        // New listeners on every bind keep the click tied to the position now shown in this row;
        // tapping the button and tapping the row both run the same launch.
        holder.btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                secondActivityData(mContext,position);

            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                secondActivityData(mContext,position);
            }
        });


        return view;
    }
    /**
     * Builds an intent to SecondActivity carrying each plan field under its own string key, plus
     * imgID and tableName, then starts it from the given context. serial and data are not
     * included. Whatever reads these extras must use these exact keys, "tableNmae" included.
     */
    public void secondActivityData(Context context ,int position){
        Intent intent = new Intent(context, SecondActivity.class);
        intent.putExtra("_id",dataObjectlist.get(position).get_id());
        intent.putExtra("operator", dataObjectlist.get(position).getOperator());
        intent.putExtra("dataVolume", dataObjectlist.get(position).getDataVolume());
        intent.putExtra("validity", dataObjectlist.get(position).getValidity());
        intent.putExtra("taka", dataObjectlist.get(position).getTaka());
        intent.putExtra("ussdCode", dataObjectlist.get(position).getUssdCode());
        intent.putExtra("smsCode", dataObjectlist.get(position).getSmsCode());
        intent.putExtra("sendTo", dataObjectlist.get(position).getSendTo());
        intent.putExtra("packageName", dataObjectlist.get(position).getPackageName());
        intent.putExtra("validFor", dataObjectlist.get(position).getValidFor());
        intent.putExtra("dataBlanceCheck", dataObjectlist.get(position).getDataBlanceCheck());
        intent.putExtra("dataBlanceCheckSms", dataObjectlist.get(position).getDataBlanceCheckSms());
        intent.putExtra("deactivateUssd", dataObjectlist.get(position).getDeactivateUssd());
        intent.putExtra("deactivateSms", dataObjectlist.get(position).getDeactivateSms());
        intent.putExtra("packageType", dataObjectlist.get(position).getPackageType());
        intent.putExtra("others", dataObjectlist.get(position).getOthers());
        intent.putExtra("renewPackage", dataObjectlist.get(position).getRenewPackage());
        intent.putExtra("blanceCheck", dataObjectlist.get(position).getBlanceCheck());
        intent.putExtra("activeG", dataObjectlist.get(position).getActiveG());
        intent.putExtra("deactiveG", dataObjectlist.get(position).getDeactiveG());
        intent.putExtra("nextInt", dataObjectlist.get(position).getNextInt());
        intent.putExtra("helpLine", dataObjectlist.get(position).getHelpLine());
        intent.putExtra("ownNumber", dataObjectlist.get(position).getOwnNumber());
        intent.putExtra("newOld", dataObjectlist.get(position).getNewOld());
        intent.putExtra("imgId", imgID);
        intent.putExtra("tableNmae", tableName);
        context.startActivity(intent);
    }

    /**
     * Update ListView
     */
    public void filter(String charText) {
        // Both the query and every searched field are lower-cased with the same default locale, so
        // "MB" and "mb" find the same items.
        charText = charText.toLowerCase(Locale.getDefault());
        // Start from an empty displayed list; a zero-length query then copies back the whole
        // snapshot unchanged.
        dataObjectlist.clear();
        if (charText.length() == 0) {
            dataObjectlist.addAll(arraylist);
        }else {
            // Fields are checked in this order: dataVolume, packageName, taka, validity, newOld,
            // operator, validFor. The first substring hit adds the item and skips the remaining
            // checks, so there are no duplicates. For example, the query "7" keeps a plan whose
            // validity is "7 days", and also one whose taka is "170". A null field reached before
            // a hit throws.
            for (DataModel d : arraylist) {
                if (d.getDataVolume().toLowerCase(Locale.getDefault()).contains(charText)) {
                    dataObjectlist.add(d);
                }else if (d.getPackageName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    dataObjectlist.add(d);
                }else if (d.getTaka().toLowerCase(Locale.getDefault()).contains(charText)) {
                    dataObjectlist.add(d);
                }else if (d.getValidity().toLowerCase(Locale.getDefault()).contains(charText)) {
                    dataObjectlist.add(d);
                }else if (d.getNewOld().toLowerCase(Locale.getDefault()).contains(charText)) {
                    dataObjectlist.add(d);
                }else if (d.getOperator().toLowerCase(Locale.getDefault()).contains(charText)) {
                    dataObjectlist.add(d);
                }else if (d.getValidFor().toLowerCase(Locale.getDefault()).contains(charText)) {
                    dataObjectlist.add(d);
                }
            }
        }
        // Without this call the ListView keeps drawing the old rows, even though the list has
        // changed.
        notifyDataSetChanged();
    }
}
