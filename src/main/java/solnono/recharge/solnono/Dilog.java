/*
 * Builds the app's dialogs: a wait spinner, a result dialog that leads to BottomActivity, a logout
 * confirmation and an auth-error dialog. The logout and auth-error paths end the session the same
 * way: they write "logout_success" under "value" in the login_store preferences, clear all of
 * tokenvalue, start LoginActivity and finish the calling activity. Every method is static and
 * needs a live Activity or Context whose window can host a dialog.
 */
package solnono.recharge.solnono;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import es.dmoral.toasty.Toasty;

import solnono.recharge.solnono.ui.BottomActivity;
import solnono.recharge.solnono.ui.LoginActivity;

public class Dilog {
    public static ProgressDialog dialog(Context context) {
        // Returned without being shown; the caller calls show() and dismiss(), and because back
        // and outside touches cannot cancel it, dismiss is how it closes.
        ProgressDialog mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage("Please wait...");
        mProgressDialog.setCanceledOnTouchOutside(false);
        return mProgressDialog;
    }

    public static void showCustomDialog(final Activity context, String txt) {
        final Dialog dialog = new Dialog(context,R.style.SheetDialog);
        dialog.setContentView(R.layout.my_dialog);
        Button buttonCancle = dialog.findViewById(R.id.buttonCancle);
        TextView sucesstxt = dialog.findViewById(R.id.sucesstxt);
        TextView msg = dialog.findViewById(R.id.msg);
        // The same text fills both the title view and the message view.
        sucesstxt.setText(txt);
        msg.setText(txt);
        buttonCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        Button buttonOk = dialog.findViewById(R.id.buttonOk);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // OK moves on to BottomActivity and finishes the calling activity, so pressing
                // back does not return to it.
                Intent it = new Intent(context, BottomActivity.class);
                context.startActivity(it);
                context.finish();
            }
        });
        dialog.show();
    }

    public static void logoutdilo(final Activity activity) {
        final Dialog dialog = new Dialog(activity,R.style.SheetDialog);
        dialog.setContentView(R.layout.logout_dilog);
        Button buttonCancle = dialog.findViewById(R.id.buttonCancle);
        buttonCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only shows an error toast and closes the dialog; no preferences change.
                Toasty.error(activity, "Logout cancle", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        Button buttonOk = dialog.findViewById(R.id.buttonOk);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag and the cleared token are written before LoginActivity starts, so the
                // new screen already sees the logged-out state.
                SharedPreferences prefs1 = activity.getSharedPreferences("login_store", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor11 = prefs1.edit();
                editor11.putString("value", "logout_success");
                editor11.commit();
                SharedPreferences sharedPreferences = activity.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.clear();
                editor.apply();
                editor.commit();
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.finish();
                dialog.dismiss();
                Toasty.success(activity, "Logout Successfully", Toast.LENGTH_SHORT).show();
            }
        });
        dialog.show();
    }

    /**
     * The message goes into the error view; since the dialog cannot be cancelled, its button is
     * the only way out, and pressing it logs the user out.
     */
    public static Dialog authdialog(Context context, String msg, Activity activity) {
        Dialog dialogs = new Dialog(context);
        dialogs.setContentView(R.layout.auth_error);

        dialogs.setCanceledOnTouchOutside(false);
        dialogs.setCancelable(false);
        TextView mess = dialogs.findViewById(R.id.error);
        Button ok = dialogs.findViewById(R.id.error_button);
        mess.setText(msg);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // clear() removes every key in tokenvalue, not one named entry, so no saved token
                // carries over to the next login.
                SharedPreferences sharedPreferences = activity.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.clear();
                editor.apply();
                editor.commit();

                SharedPreferences prefs1 = activity.getSharedPreferences("login_store", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor11 = prefs1.edit();
                editor11.putString("value", "logout_success");
                editor11.commit();

                Intent intent = new Intent(activity,LoginActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
        });
        dialogs.show();
        // Done after show so the window spans the screen width while its height wraps the content.
        dialogs.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        return dialogs;
    }
}
