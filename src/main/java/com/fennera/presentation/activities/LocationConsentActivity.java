/*
 * Asks the user for location permissions in two stages, driven by a "permission" string extra.
 * With "foreground", the turn-on button requests fine location; with "background", it requests
 * background location on versions above P. The not-now button just finishes.
 * onRequestPermissionsResult follows up: a granted fine-location request opens a dialog offering
 * the background request, while the other outcomes close the activity.
 */
package com.fennera.presentation.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fennera.presentation.R;

public class LocationConsentActivity extends AppCompatActivity {


    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.turn_on_btn ) Button mTurnOnBtn;
    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.not_now_btn ) Button mNotNowBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_consent);

        ButterKnife.bind(this);

        // Read once and captured by the click listener; only "foreground" and "background" trigger
        // a request, and any other string leaves the button doing nothing.
        String permission = getIntent().getStringExtra("permission");
        mTurnOnBtn.setOnClickListener(
                view -> {

                    if(permission.equals("foreground")) {
                        ActivityCompat.requestPermissions(LocationConsentActivity.this,
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                4);
                    }

                    // Background location is a separate runtime permission only above P, so on
                    // older versions this branch is skipped and the tap has no effect.
                    if(permission.equals("background") && Build.VERSION.SDK_INT > Build.VERSION_CODES.P){
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                                6);
                    }


                }
        );

        mNotNowBtn.setOnClickListener(view ->
        {
            finish();

        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);



        switch (requestCode) {

            // Request code 4 matches the fine-location request from the turn-on button; an empty
            // result array, as when the request is interrupted, is treated as denied and closes
            // the activity.
            case 4:
            {
                // If request is accepted and allowed to access fine location
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Shows a dialog that asks for background location permission

                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Allow location in the background");
                    builder.setMessage("FenneRa needs access to your location all the time in order to record trips in the background.");
                    // Sends the same background request, with the same code 6, as the "background"
                    // path, so its answer lands in the case below; "Not now" only dismisses the
                    // dialog and leaves the activity open.
                    builder.setPositiveButton("Go to settings", (dialog, which) -> {
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                            ActivityCompat.requestPermissions(this,
                                    new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                                    6);
                        }
                    });
                    builder.setNegativeButton("Not now", (dialog, which) -> {
                    });
                    builder.show();
                }
                else{

                    finish();
                }

                break;
            }
            // Both outcomes finish the activity, so the grant result changes nothing here.
            case 6: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    finish();



                } else {
                    finish();
                }

                return;
            }




        }
    }

}
