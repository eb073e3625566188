/*
 * Lists commission slabs in a RecyclerView, one row per SlabPojo.CommissionlistBean, showing
 * operator name and type, margin type, the commission value with its mode, and the minimum and
 * maximum amounts. The list is held by reference, and a null list gives zero rows.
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
import solnono.recharge.solnono.pojo.SlabPojo;

public class SlabAdapter extends RecyclerView.Adapter<SlabAdapter.MyViewHolder> {
    ArrayList<SlabPojo.CommissionlistBean> list;
    Context applicationContext;


    public SlabAdapter(Context applicationContext, ArrayList<SlabPojo.CommissionlistBean> list) {
        this.applicationContext = applicationContext;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.slabmenu, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        SlabPojo.CommissionlistBean commission = list.get(position);
        String mode = commission.getCommissionMode();

        // Amount and mode share one view, joined by a space, e.g. 2.5 with mode 'Percent' shows
        // '2.5 Percent'.
        holder.commisonpercent.setText(commission.getCommAmt() + " " + mode);

        holder.opname.setText(commission.getName());
        holder.optype.setText(commission.getOperatorType());
        holder.marjintype.setText(commission.getMargintype());
        // Both limits get a label and rupee sign by concatenation; if a getter returns null the
        // view shows the text 'null'.
        holder.minamount.setText("Min Amt :₹" + commission.getMinAmt());
        holder.maxamount.setText("Max Amt :₹" + commission.getMaxAmt());




    }

    @Override
    public int getItemCount() {
        if (list != null)
            return list.size();
        return 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView commisonpercent, opname, optype, minamount, maxamount, marjintype;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The commission text goes into the view with id amount, not into one named after the
            // field.
            commisonpercent = (TextView) itemView.findViewById(R.id.amount);
            opname = (TextView) itemView.findViewById(R.id.opname);
            optype = (TextView) itemView.findViewById(R.id.optype);
            marjintype = (TextView) itemView.findViewById(R.id.marjintype);
            minamount = (TextView) itemView.findViewById(R.id.minamount);
            maxamount = (TextView) itemView.findViewById(R.id.maxamount);

        }
    }
}
