/*
 * Entry gate that leads to MainActivity either at once or after the system permission dialog has
 * answered. When write access to external storage is already granted, onCreate opens MainActivity
 * directly. Otherwise it requests the permission and the result callback opens MainActivity. Both
 * paths finish this activity, so Back never returns to it.
 */
package com.gardevel.statusdownloaderforwhatsapp.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * The launcher: asks for storage permission when it is not granted, then opens MainActivity.
 */
public class SplashScreen extends AppCompatActivity {
    public static String WHATSAPP_PACK_NAME = "com.whatsapp";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            openMain();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs whatever the answer and ignores requestCode and grantResults, so a denial still
        // leads on to MainActivity.
        openMain();
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
