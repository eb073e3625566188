/*
 * Builds a paged recharge report. onCreate wires the list to its adapter, reads the token and
 * loads page 1 through rechargeReport. Each reply appends its rows to the shared list and notifies
 * the adapter, and the scroll listener bumps page_number and calls rechargeReport again. ERROR "9"
 * opens the auth dialog, and any other nonzero code shows MESSAGE in a Snackbar.
 */
package solnono.recharge.solnono.ui;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import solnono.recharge.solnono.Adapters.RechargeReportAdapter;
import solnono.recharge.solnono.Api;
import solnono.recharge.solnono.Dilog;
import solnono.recharge.solnono.Model.Rechargreportmenu;
import solnono.recharge.solnono.R;
import solnono.recharge.solnono.pojo.RechargReportPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the recharge report for the stored token, item_count rows per page. The next page is
 * asked for when the list is scrolled to its end and the last page came back full.
 */
public class Recharge_Report extends AppCompatActivity {
    RecyclerView recyclerView;
    LinearLayout frameLayout;
    ArrayList<Rechargreportmenu> list = new ArrayList<>();
    RechargeReportAdapter adapter;
    String tokenvalue, versionCode = "";
    /**
     * page_number is the last page requested, starting at 1, and item_count is the page size sent
     * with every request.
     */
    int page_number = 1, item_count = 10;
    /**
     * True while a request is out, so the scroll listener does not ask for another page on top of
     * it.
     */
    boolean isLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge__report);
        try {
            versionCode = String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        frameLayout = findViewById(R.id.frameLayout);
        recyclerView = findViewById(R.id.recycleviewdata);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is set up front and given the same list that replies append to, so new rows
        // appear after notifyDataSetChanged without a new adapter.
        adapter = new RechargeReportAdapter(this, list);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // For example, once page 1 returns 10 rows, list.size() is 10, which equals 1 ×
                // 10, so a downward scroll to the bottom asks for page 2. If page 1 returned only
                // 7 rows, 7 is not 10 and paging stops. canScrollVertically(1) being false means
                // the end of the list is reached.
                if (dy > 0 && !isLoading && list.size() == page_number * item_count && !recyclerView.canScrollVertically(1)) {
                    // The page is incremented before the call, so rechargeReport sends the new
                    // number. If that call fails, page_number stays at 2 while the list holds 10,
                    // and since 2 × 10 is not 10, further paging is blocked.
                    page_number++;
                    rechargeReport();
                }
            }
        });
        tokenvalue = getSharedPreferences("tokenvalue", MODE_PRIVATE).getString("token", "");
        rechargeReport();
    }

    private void rechargeReport() {
        // isLoading is set here rather than in the listener, so the first load from onCreate also
        // counts as loading.
        isLoading = true;
        final ProgressDialog dialog = Dilog.dialog(this);
        dialog.show();
        Api.getClint().rechargreportdata(tokenvalue, page_number, item_count, versionCode).enqueue(new Callback<RechargReportPojo>() {
            @Override
            public void onResponse(Call<RechargReportPojo> call, Response<RechargReportPojo> response) {
                dialog.dismiss();
                isLoading = false;
                if (response.isSuccessful()) {
                    RechargReportPojo report = response.body();
                    if (report.getERROR().equals("9")) {
                        Dilog.authdialog(Recharge_Report.this, report.getMESSAGE(), Recharge_Report.this);
                    } else if (report.getERROR().equals("0")) {
                        if (report.getREPORT() != null) {
                            for (RechargReportPojo.REPORTBean r : report.getREPORT()) {
                                list.add(new Rechargreportmenu(r.getFullName(), r.getAmount(), r.getOperator(), r.getMobileNO(), r.getStatus(), "", "", r.getRechargeID(), r.getOrignalOperatorId(), r.getDate(), r.getImages()));
                            }
                            adapter.notifyDataSetChanged();
                        }
                        // The empty image shows only when nothing has been loaded at all and
                        // MESSAGE is exactly "No Record Availble"; an empty later page leaves the
                        // rows already shown.
                        if (list.isEmpty() && report.getMESSAGE().equals("No Record Availble")) {
                            recyclerView.setVisibility(View.GONE);
                            frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(Recharge_Report.this, R.drawable.empty_data_set));
                        }
                    } else {
                        Snackbar.make(frameLayout, report.getMESSAGE(), Snackbar.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<RechargReportPojo> call, Throwable t) {
                dialog.dismiss();
                isLoading = false;
                Toast.makeText(Recharge_Report.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }
}
