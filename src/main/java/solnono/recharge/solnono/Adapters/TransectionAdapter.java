package solnono.recharge.solnono.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import solnono.recharge.solnono.Model.Transection;
import solnono.recharge.solnono.R;

/**
 * Ledger rows showing opening and closing balance, credit, debit, type, date and transaction id.
 */
public class TransectionAdapter extends RecyclerView.Adapter<TransectionAdapter.MyviewHolder> {
    Context context;
    private ArrayList<Transection> transections;

    public TransectionAdapter(Context context, ArrayList<Transection> transections) {
        this.context = context;
        this.transections = transections;
    }

    @NonNull
    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.transectionreportmenu, viewGroup, false);
        return new MyviewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyviewHolder myviewHolder, int i) {
        final Transection transection = transections.get(i);
        // Every amount gets a rupee prefix, e.g. an opening balance of 100 reads "₹100".
        myviewHolder.t1.setText("₹" + transection.getOpbancle());
        myviewHolder.t2.setText("₹" + transection.getClosebalnce());
        myviewHolder.t3.setText("₹" + transection.getCreditammount());
        myviewHolder.t4.setText("₹" + transection.getDebitammount());
        // There is no separator after the label, so id 42 reads "Txn ID42".
        myviewHolder.transectionid.setText("Txn ID"+transection.getTxd_id());
       myviewHolder.datevalue.setText(transection.getDate());
        myviewHolder.type.setText(transection.getType());
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because there is no null guard here.
        return transections.size();
    }

    public class MyviewHolder extends RecyclerView.ViewHolder {
        TextView t1, t2, t3, t4,type,datevalue,transectionid;
        public MyviewHolder(@NonNull View itemView) {
            super(itemView);
            // t1 to t4 are opening, closing, credit and debit, in that order.
            t1=(TextView)itemView.findViewById(R.id.opening_amount);
            t2=(TextView)itemView.findViewById(R.id.closing_amount);
            t3=(TextView)itemView.findViewById(R.id.credit_amount);
            t4=(TextView)itemView.findViewById(R.id.debit_amount);
            type=(TextView)itemView.findViewById(R.id.type);
            datevalue=(TextView)itemView.findViewById(R.id.datevalue);
            transectionid=(TextView)itemView.findViewById(R.id.transectionid);
        }
    }
}
