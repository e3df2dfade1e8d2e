/*
 * Shows a splash screen whose progress bar fills over five seconds, driven by a countdown timer
 * that ticks every 50 ms. When the countdown finishes, it asks MyApplication to show an app open
 * ad and opens MainActivity from that callback. If the application object is not a MyApplication,
 * it opens MainActivity at once instead.
 */
package com.ixretec.babysounds;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    private static final String LOG_TAG = "SplashActivity";
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        progressBar = findViewById(R.id.progressBar);
        // createTimer replaces this maximum of 5 with 5,000, so the bar works in milliseconds.
        progressBar.setMax((int) COUNTER_TIME);

        createTimer();
    }

    private static final long COUNTER_TIME = 5;
    /**
     * Whole seconds left, rounded up, and set to 0 once the countdown finishes.
     */
    public long secondsRemaining;
    private CountDownTimer countDownTimer;

    private void createTimer() {
        // Progress is in milliseconds.
        progressBar.setMax((int) (COUNTER_TIME * 1000));

        countDownTimer =
                new CountDownTimer((COUNTER_TIME * 1000), 50) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Dividing by 1000 truncates, so adding 1 rounds up: 4,950 ms left gives 4
                        // + 1 = 5.
                        secondsRemaining = ((millisUntilFinished / 1000) + 1);
                        // Progress is the elapsed time: with 1,200 ms left, the bar shows 5,000 −
                        // 1,200 = 3,800.
                        progressBar.setProgress((int) ((COUNTER_TIME * 1000) - millisUntilFinished));

                    }
                    @Override
                    public void onFinish() {
                        secondsRemaining = 0;
                        progressBar.setProgress((int) (COUNTER_TIME * 1000));

                        Application application = getApplication();

                        // Without MyApplication no ad can be requested, so the splash goes
                        // straight to the main screen.
                        if (!(application instanceof MyApplication)) {
                            Log.e(LOG_TAG, "");
                            runAnaActivity();
                            return;
                        }
                        // Show the app open ad if one is ready, then continue to the main screen.
                        ((MyApplication) application).showAdIfAvailable(
                                SplashActivity.this,
                                () -> {
                                    runAnaActivity();
                                });

                    }
                };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash left before the countdown ends opens nothing.
        countDownTimer.cancel();
    }
    /**
     * Runs only after the countdown has finished, through either path in onFinish.
     */
    public void runAnaActivity(){

        // Start the main activity and close the splash screen.
        startActivity(new Intent(SplashActivity.this,MainActivity.class));
        finish();
    }
}
