/*
 * Gates entry to MainActivity on a stored privacy consent flag read from the private sp_data
 * preferences. If the flag is set, MainActivity opens and the splash finishes at once. Otherwise
 * PrivacyDialog is shown: agreeing opens MainActivity and declining only finishes. The splash
 * finishes on every path, so going back from MainActivity never returns to it.
 */
package com.soltato.bound.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.main.core.dialog.PrivacyDialog;

import kotlin.jvm.internal.Intrinsics;

public final class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 先调用父方法，super.onCreate方法最前面
        super.onCreate(savedInstanceState);

        SharedPreferences sharedPreferences = getSharedPreferences("sp_data", MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(\"sp_data\", MODE_PRIVATE)");
        // 取sp数据
        boolean agree = sharedPreferences.getBoolean("agree", false);
        if (!agree) {
            // 弹出隐私协议对话框
            PrivacyDialog privacyDialog = new PrivacyDialog();
            final class PrivacyDialogAction implements PrivacyDialog.Listener {
                @Override
                public void onAgree() {
                    // 同意个人隐私协议
                    SplashActivity.this.startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    SplashActivity.this.finish();
                }

                @Override
                public void onDecline() {
                    SplashActivity.this.finish();
                }

            }
            // The listener is set before show, so both callbacks are in place before the user can
            // tap either choice.
            privacyDialog.listener = new PrivacyDialogAction();

            FragmentManager fragmentManager = getSupportFragmentManager();
            privacyDialog.show(fragmentManager, "PrivacyDialog");
        }else {
            // 已经同意个人隐私协议后调用
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }

    }

}
