/*
 * Stand-in for the ad SDK (com.hhjz.adlib): the splash base. It shows getLayoutId() (no splash ad here), then
 * goToMainActivity() opens the BaseAdApp's main activity class and finishes. hotLaunch comes from the
 * intent extra "hotLaunch"; adMaxCount is the number of splash ads allowed (none are shown).
 */
package com.hhjz.adlib.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseSplashCustomActivity extends AppCompatActivity {
    protected boolean hotLaunch;
    protected int adMaxCount = 1;

    public abstract int getLayoutId();

    public abstract int getProgressBarId();

    public abstract int getFrameLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        hotLaunch = getIntent().getBooleanExtra("hotLaunch", false);
        goToMainActivity();
    }

    public void goToMainActivity() {
        startActivity(new Intent(this, ((BaseAdApp) getApplication()).getMainActivityClass()));
        finish();
    }
}
