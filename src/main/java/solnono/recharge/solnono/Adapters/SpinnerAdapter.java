/*
 * Supplies bank rows to a spinner, each row showing a BankDetaleMenu's bank name and id. getItem
 * returns null and getItemId returns 0 for every row, so a selection is resolved through its
 * position in the list.
 */
package solnono.recharge.solnono.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import solnono.recharge.solnono.Model.BankDetaleMenu;
import solnono.recharge.solnono.R;

public class SpinnerAdapter extends BaseAdapter {
    Context context;
   private ArrayList<BankDetaleMenu> bankDetaleMenus;
    LayoutInflater inflter;

    public SpinnerAdapter(Context applicationContext, ArrayList<BankDetaleMenu> bankDetaleMenuArrayList) {
        this.context = applicationContext;
        this.bankDetaleMenus = bankDetaleMenuArrayList;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        return bankDetaleMenus.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Each call inflates a new row instead of reusing the passed view, so nothing from a
        // previous row carries over.
        view = inflter.inflate(R.layout.spinner_rows, null);
        final BankDetaleMenu bankDetaleMenu=bankDetaleMenus.get(i);

        TextView names = (TextView) view.findViewById(R.id.textView);
        TextView id = (TextView) view.findViewById(R.id.id);
        id.setText(bankDetaleMenu.getId());
        names.setText(bankDetaleMenu.getBankname());
        return view;
    }
}
