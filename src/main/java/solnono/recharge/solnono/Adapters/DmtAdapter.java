/*
 * Shows money-transfer report entries as dmtlist rows and offers a receipt print only for entries
 * whose status is SUCCESS. onBindViewHolder fills seven text views through String.valueOf and
 * wires the print button. A tap copies the bound entry's fields into static fields of
 * MoneyTansferPrint and then starts that activity. The Intent itself carries no extras, so the
 * entry's data travels only through those shared statics.
 */
package solnono.recharge.solnono.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import solnono.recharge.solnono.R;
import solnono.recharge.solnono.pojo.DMTListPojo;
import solnono.recharge.solnono.ui.MoneyTansferPrint;

public class DmtAdapter  extends RecyclerView.Adapter<DmtAdapter.MyViewHolder> {
    /**
     * An Activity rather than a plain Context, used to start the print screen from the button
     * listener.
     */
    Activity context;
    ArrayList<DMTListPojo.REPORTBean > list;

    public DmtAdapter(ArrayList<DMTListPojo.REPORTBean> list, Activity context) {
     this.context=context;
        this.list = list;
    }

    @Override
    public DmtAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        View  itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dmtlist, parent, false);
        return new DmtAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final DmtAdapter.MyViewHolder holder, int position) {
        final   DMTListPojo.REPORTBean report=list.get(position);
        // String.valueOf shows a null object field as the text "null" instead of throwing.
        holder.id.setText(String.valueOf(report.getId()));
        holder.Operator.setText(String.valueOf(report.getOperator()));
        holder.Amount.setText(String.valueOf(report.getAmount()));
        holder.account.setText(String.valueOf(report.getAccountNo()));
        holder.date.setText(String.valueOf(report.getDate()));
        holder.OperatorId.setText(String.valueOf(report.getOrignalOperatorId()));
        holder.status.setText(String.valueOf(report.getStatus()));

        // Putting the constant first makes a null status hide the button instead of throwing. Both
        // branches set visibility, so a recycled row does not keep the previous entry's button
        // state.
        if ("SUCCESS".equalsIgnoreCase(report.getStatus()))
        {
            holder.print.setVisibility(View.VISIBLE);
        }
        else {
            holder.print.setVisibility(View.GONE);

        }

// A new listener is set on every bind, replacing the old one. This way a recycled button always
// acts on the entry bound now, held in report.
holder.print.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {

        // All seven statics are written before startActivity, so the print screen sees this entry.
        // They are shared app-wide, so each tap overwrites the values left by the previous one.
        MoneyTansferPrint.STATUSDATA="FALSE";
        MoneyTansferPrint.da=String.valueOf( report.getDate());
        MoneyTansferPrint.txid=String.valueOf( report.getId());
        MoneyTansferPrint.opiddd=String.valueOf( report.getOrignalOperatorId());
        // The beneficiary name comes from getFullName, a field that the row itself does not
        // display.
        MoneyTansferPrint.benyficry=String.valueOf( report.getFullName());
        MoneyTansferPrint.amount=String.valueOf( report.getAmount());
        MoneyTansferPrint.accountnumber=String.valueOf( report.getAccountNo());

        Intent it=new Intent(context, MoneyTansferPrint.class);
        context.startActivity(it);
    }
});


    }


    @Override
    public int getItemCount() {
        // A null list shows no rows rather than failing.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder  {
        public TextView id,Operator,Amount,account,date, OperatorId,status;
        LinearLayout layout;
        Button print;

        /**
         * The print button is looked up here along with the text views, so each bind only toggles
         * its visibility and replaces its listener.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            layout=itemView.findViewById(R.id.layout);
            id = (TextView) itemView.findViewById(R.id.text_reqid);
            Operator = (TextView) itemView.findViewById(R.id.Operator);
            Amount = (TextView) itemView.findViewById(R.id.Amount);
            account = (TextView) itemView.findViewById(R.id.account);
            date = (TextView) itemView.findViewById(R.id.date);
            OperatorId = (TextView) itemView.findViewById(R.id.OperatorId);
            status = (TextView) itemView.findViewById(R.id.text_status);
       print=itemView.findViewById(R.id.print);

        }
    }
}
