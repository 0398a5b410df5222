/*
 * Screen with an email field, a back button and a reset button. The reset button sends the trimmed
 * email to FirebaseAuth and shows a toast for the outcome, with the base activity's loader shown
 * while the request is pending.
 */
package sample.bpositive.sparkleappz.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.app.general.utils.CustomEditView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import sample.bpositive.sparkleappz.R;

/**
 * Asks FirebaseAuth to mail a password reset link to the email the user enters.
 */
public class ResetPasswordActivity extends AppBaseActivity {
    private CustomEditView edtEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_password);
        edtEmail = (CustomEditView) findViewById(R.id.edt_email);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_reset_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so that spaces typed around the address are not sent; a blank field
                // stops here with a toast, and no request is made.
                String email = edtEmail.getText().toString().trim();
                if (TextUtils.isEmpty(email)) {
                    Toast.makeText(ResetPasswordActivity.this, "Enter your registered email id", Toast.LENGTH_SHORT).show();
                    return;
                }
                // showLoader and hideLoader come from the base activity and bracket the request;
                // the loader is hidden again on both success and failure.
                showLoader();
                // Passing the activity to addOnCompleteListener scopes the listener to it, so the
                // callback is removed once the activity stops.
                FirebaseAuth.getInstance().sendPasswordResetEmail(email).addOnCompleteListener(ResetPasswordActivity.this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        hideLoader();
                        if (task.isSuccessful()) {
                            Toast.makeText(ResetPasswordActivity.this, "We have sent you instructions to reset your password!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(ResetPasswordActivity.this, "Failed to send reset email!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    /**
     * Connectivity changes reported by the base activity are not acted on by this screen.
     */
    @Override
    public void onNetworkChange(Boolean isInternetAvailable) {
    }
}
