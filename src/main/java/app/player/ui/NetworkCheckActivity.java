/*
 * A base activity that checks connectivity once a second while it lives. It does this with a Timer
 * that runs NetworkCheckTask action 0, starting right away.
 */
package app.player.ui;

import android.os.Bundle;

import java.util.Timer;

import app.dispatch.TaskDispatcher;
import app.listeners3.WebPlayerHost;

public abstract class NetworkCheckActivity extends WebPlayerHost {
    public NetworkCheckActivity activity;
    public Timer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // NetworkCheckTask reads this field to test isFinishing and to get the connectivity
        // service.
        this.activity = this;
        TaskDispatcher dispatcher = new TaskDispatcher(this);
        timer = new Timer();
        timer.scheduleAtFixedRate(new NetworkCheckTask(this, dispatcher, 0), 0L, 1000L);
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops further ticks, so no task posts to a destroyed activity.
        timer.cancel();
        super.onDestroy();
    }
}
