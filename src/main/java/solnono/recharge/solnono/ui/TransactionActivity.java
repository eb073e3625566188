/*
 * Shows the user's transaction history as a scrolling list, fetched page by page from the API with
 * the stored token and the app's version code. onCreate sets up the list and a scroll listener,
 * then rechargeHistory loads the first page behind a blocking progress dialog and replaces the
 * list. When the user scrolls down near the end, the listener raises page_number and performPaging
 * appends that page's rows while an inline spinner shows. isLoading, page_number and previousTotal
 * are shared by the listener and both callbacks, so a new page is requested only after the
 * previous one has grown the list.
 */
package solnono.recharge.solnono.ui;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import solnono.recharge.solnono.Adapters.TransectionAdapter;
import solnono.recharge.solnono.Api;
import solnono.recharge.solnono.Dilog;
import solnono.recharge.solnono.Model.Transection;
import solnono.recharge.solnono.R;
import solnono.recharge.solnono.pojo.TransectionPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransactionActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    LinearLayout layoutvalue;
    ImageView back;
    LinearLayoutManager linearLayoutManager;
    /**
     * Starts true, so no page is requested until the first response has added rows. The scroll
     * listener clears it once the item count grows past previousTotal; a failed page clears it too.
     */
    boolean isLoading = true;
    /**
     * page_number is the 1-based page sent to the API and item_count is the page size.
     * previousTotal is the item count recorded when loading was last cleared. viewThrshold is how
     * many rows from the end a scroll must reach before the next page is requested. visibleItem,
     * totalItemCount and pastVisible are refreshed on every scroll event.
     */
    int page_number = 1, item_count = 10, previousTotal = 0, viewThrshold = 1, visibleItem, totalItemCount, pastVisible;
    /**
     * The scroll listener calls performPaging only while this is not the text "null".
     */
    String con = "scroll";
    AVLoadingIndicatorView pagingProgress;
    ArrayList<Transection> list = new ArrayList<>();

    String tokenvalue, versionCode = "";
    PackageInfo pInfo = null;
    /**
     * Holds the most recent request; rechargeHistory and performPaging both reassign it.
     */
    Call<TransectionPojo> transactionCall;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction);
        recyclerView = findViewById(R.id.credit_recycle);
        pagingProgress = (AVLoadingIndicatorView) findViewById(R.id.pagingprogress);
        try {
            // The version code read here is sent with every request, alongside the token.
            pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionCode = String.valueOf(pInfo.versionCode);
        layoutvalue = findViewById(R.id.layoutvalue);
        pagingProgress.setIndicator("LineSpinFadeLoaderIndicator");
        recyclerView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The token defaults to an empty string when none was saved, and it is sent unchanged.
        SharedPreferences sharedPreferences = getSharedPreferences("tokenvalue", MODE_PRIVATE);
        tokenvalue = sharedPreferences.getString("token", "");

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItem = linearLayoutManager.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                pastVisible = linearLayoutManager.findFirstVisibleItemPosition();
                // Only downward scrolls are checked; upward scrolls never trigger a load.
                if (dy > 0) {
                    if (isLoading) {
                        // After page 1 brings 10 rows, the first downward scroll sees 10 >
                        // previousTotal 0. It therefore clears isLoading and records 10, and the
                        // following page can be requested only after the list grows past 10.
                        if (totalItemCount > previousTotal) {
                            isLoading = false;
                            previousTotal = totalItemCount;
                        }
                    }
                    // With 10 rows, 6 children visible, first visible position 3 and threshold 1,
                    // the test is 10 - 6 = 4 <= 3 + 1, so page 2 is requested. isLoading is set
                    // before the call so later scroll events do not request again until the list
                    // grows.
                    if (!isLoading && (totalItemCount - visibleItem) <= (pastVisible + viewThrshold)) {
                        isLoading = true;
                        page_number++;
                        if (!con.equals("null")) {
                            performPaging();
                        }
                    }
                }
            }
        });

        rechargeHistory();

        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    public void performPaging() {
        // Requests the page_number that the scroll listener has already raised.
        transactionCall = Api.getClint().transectiondata(tokenvalue, versionCode, page_number, item_count);
        recyclerView.setVisibility(View.VISIBLE);
        pagingProgress.setVisibility(View.VISIBLE);
        pagingProgress.show();
        transactionCall.enqueue(new Callback<TransectionPojo>() {
            @Override
            public void onResponse(Call<TransectionPojo> call, Response<TransectionPojo> response) {
                pagingProgress.hide();
                pagingProgress.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    final TransectionPojo report = response.body();
                    // ERROR "9" opens the session dialog, "0" carries data, and any other code
                    // only shows MESSAGE. An unsuccessful HTTP status shows nothing; like a network
                    // failure, it lets the next scroll ask for the same page again.
                    if (report.getERROR().equals("9")) {
                        Dilog.authdialog(TransactionActivity.this, response.body().getMESSAGE(), TransactionActivity.this);
                    } else if (report.getERROR().equals("0")) {
                        // The page's rows are added after those already shown. With a null
                        // REPORT (past the last page) nothing changes.
                        if (response.body().getREPORT() != null) {
                            for (int i = 0; i < response.body().getREPORT().size(); i++) {
                                String Date = response.body().getREPORT().get(i).getDate();
                                String TranscationID = String.valueOf(response.body().getREPORT().get(i).getTranscationID());
                                String OpneningBalance = response.body().getREPORT().get(i).getOpneningBalance();
                                String CreditAmount = response.body().getREPORT().get(i).getCreditAmount();
                                String DebitAmount = response.body().getREPORT().get(i).getDebitAmount();
                                String ClosingAmount = response.body().getREPORT().get(i).getClosingAmount();
                                String Type = response.body().getREPORT().get(i).getType();
                                list.add(new Transection(TranscationID, Type, OpneningBalance,ClosingAmount, CreditAmount, DebitAmount, Date));
                            }
                            // A new adapter over the same shared list is set for each page, so it
                            // draws every row loaded so far.
                            TransectionAdapter adapter = new TransectionAdapter(TransactionActivity.this, list);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        Snackbar.make(layoutvalue, report.getMESSAGE(), Snackbar.LENGTH_LONG).show();
                    }
                } else {
                    // Undoes the scroll listener's increment so the same page is requested again,
                    // and clears isLoading so the next downward scroll can send that request.
                    page_number--;
                    isLoading = false;
                }
            }

            @Override
            public void onFailure(Call<TransectionPojo> call, Throwable t) {
                pagingProgress.setVisibility(View.GONE);
                pagingProgress.hide();
                // Has the same rollback as an unsuccessful HTTP status, plus a toast.
                page_number--;
                isLoading = false;
                Toast.makeText(TransactionActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Loads page_number, which is 1 when onCreate calls it, and replaces the list contents. It
     * never changes page_number or isLoading, so paging begins only after this call has added
     * rows.
     */
    private void  rechargeHistory() {
        transactionCall = Api.getClint().transectiondata(tokenvalue, versionCode, page_number, item_count);
        recyclerView.setVisibility(View.VISIBLE);
        // Sets a plain grey backdrop; the no-records branch below swaps it for the empty-state
        // drawable.
        layoutvalue.setBackgroundColor(Color.parseColor("#ecebeb"));

        final ProgressDialog dialog = new ProgressDialog(TransactionActivity.this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        transactionCall.enqueue(new Callback<TransectionPojo>() {
            @Override
            public void onResponse(Call<TransectionPojo> call, Response<TransectionPojo> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    final TransectionPojo report = response.body();
                    // Uses the same ERROR codes as performPaging, and an unsuccessful HTTP status
                    // again shows nothing.
                    if (report.getERROR().equals("9")) {
                        Dilog.authdialog(TransactionActivity.this, response.body().getMESSAGE(), TransactionActivity.this);
                    } else if (report.getERROR().equals("0")) {
                        // The list is cleared only when REPORT is present.
                        if (response.body().getREPORT() != null) {
                            list.clear();
                            for (int i = 0; i < response.body().getREPORT().size(); i++) {
                                String Date = response.body().getREPORT().get(i).getDate();
                                String TranscationID = String.valueOf(response.body().getREPORT().get(i).getTranscationID());
                                String OpneningBalance = response.body().getREPORT().get(i).getOpneningBalance();
                                String CreditAmount = response.body().getREPORT().get(i).getCreditAmount();
                                String DebitAmount = response.body().getREPORT().get(i).getDebitAmount();
                                String ClosingAmount = response.body().getREPORT().get(i).getClosingAmount();
                                String Type = response.body().getREPORT().get(i).getType();
                                list.add(new Transection(TranscationID, Type,  OpneningBalance,ClosingAmount, CreditAmount, DebitAmount, Date ));
                            }
                            TransectionAdapter  adapter = new TransectionAdapter(TransactionActivity.this, list);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else if (report.getMESSAGE().equals("No Record Availble")) {
                            recyclerView.setVisibility(View.GONE);
                            layoutvalue.setBackgroundDrawable(ContextCompat.getDrawable(TransactionActivity.this, R.drawable.empty_data_set));
                        }
                    } else {
                        Snackbar.make(layoutvalue, report.getMESSAGE(), Snackbar.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<TransectionPojo> call, Throwable t) {
                dialog.dismiss();
                // Unlike the paging failure, this changes no paging state.
                Toast.makeText(TransactionActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }
}
