/*
 * Shows support entries in a RecyclerView as name and value pairs, one support_layout row per
 * SupportPojo.ListBean. A null list gives zero rows.
 */
package solnono.recharge.solnono.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import solnono.recharge.solnono.R;
import solnono.recharge.solnono.pojo.SupportPojo;

public class SupportReportAdapter extends RecyclerView.Adapter<SupportReportAdapter.MyViewHolder> {
    Context applicationContext;
    ArrayList<SupportPojo.ListBean> list;
    View itemView;


    public SupportReportAdapter(Context applicationContext, ArrayList<SupportPojo.ListBean> list) {
        this.applicationContext = applicationContext;
        this.list = list;

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The last inflated row is also kept in the itemView field, which each new holder
        // overwrites.
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.support_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myviewHolder, int position) {
        // Only the two text views are set, so nothing else in a reused row needs resetting.
        final SupportPojo.ListBean support = list.get(position);
        myviewHolder.PName.setText(support.getPName());
        myviewHolder.PValue.setText(support.getPValue());

    }


    @Override
    public int getItemCount() {
        if (list != null) {
            return list.size();
        }
        return 0;

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView PName, PValue;


        public MyViewHolder(View view) {
            super(view);
            PName = view.findViewById(R.id.PName);
            PValue = view.findViewById(R.id.PValue);


        }

    }

}
