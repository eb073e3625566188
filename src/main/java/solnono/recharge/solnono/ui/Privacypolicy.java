/*
 * Shows a fixed screen by inflating its layout; the activity has no behaviour beyond that.
 */
package solnono.recharge.solnono.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import solnono.recharge.solnono.R;

public class Privacypolicy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacypolicy);
    }
}
