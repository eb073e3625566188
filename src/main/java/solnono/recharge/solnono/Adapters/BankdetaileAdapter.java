/*
 * Shows a read-only list of BankDetaleMenu entries in the same bankdetailes row layout that the
 * editable bank list uses, filling in holder name, IFSC, account number and bank name.
 * onBindViewHolder hides the edit and delete icons on every bind. No click handlers are attached,
 * so the rows only display data.
 */
package solnono.recharge.solnono.Adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import solnono.recharge.solnono.Model.BankDetaleMenu;
import solnono.recharge.solnono.R;

public class BankdetaileAdapter extends RecyclerView.Adapter<BankdetaileAdapter.MyviewHolder> {
    Context context;
    private ArrayList<BankDetaleMenu> bankDetaleMenus;
    Activity activity;
    public class MyviewHolder extends RecyclerView.ViewHolder
    {
        TextView accountholdername,ifccode,accountnumber2,bankname;
        ImageView editdetile,delete;

        public MyviewHolder(View itemView) {
            super(itemView);
            accountholdername = itemView.findViewById(R.id.accountholdername);
            ifccode = itemView.findViewById(R.id.ifccode);
            accountnumber2 = itemView.findViewById(R.id.accountnumber2);
            bankname = itemView.findViewById(R.id.bankname);
            editdetile =  itemView.findViewById(R.id.editdetile);
            delete =  itemView.findViewById(R.id.delete);
        }
    }

    public BankdetaileAdapter(Context context, ArrayList<BankDetaleMenu> bankDetaleMenus, Activity activity) {
        this.context = context;
        this.bankDetaleMenus = bankDetaleMenus;
        this.activity = activity;
    }

    @Override
    public MyviewHolder onCreateViewHolder( ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bankdetailes, viewGroup, false);
        return new MyviewHolder(itemView);
    }

    @Override
    public void onBindViewHolder( MyviewHolder myviewHolder, int position) {
        BankDetaleMenu bankDetaleMenu = bankDetaleMenus.get(position);

        // Visibility is set on every bind because holders are recycled. Setting it here makes sure
        // each reused row keeps its icons hidden.
        myviewHolder.editdetile.setVisibility(View.GONE);
        myviewHolder.accountholdername.setText(bankDetaleMenu.getAcountholdername());
        myviewHolder.ifccode.setText(bankDetaleMenu.getIfsccode());
        myviewHolder.accountnumber2.setText(bankDetaleMenu.getAccountnumber());
        myviewHolder.bankname.setText(bankDetaleMenu.getBankname());
        myviewHolder.editdetile.setVisibility(View.GONE);
        myviewHolder.delete.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        // Assumes a non-null list. Entries are read directly from the list given to the
        // constructor, so later changes to it appear only after a notify call.
        return bankDetaleMenus.size();
    }
}
