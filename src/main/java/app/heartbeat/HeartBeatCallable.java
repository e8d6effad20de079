/*
 * Defers one DefaultHeartBeatController call so an executor can run it, returning that call's
 * result untyped.
 */
package app.heartbeat;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

/**
 * kind 0 registers a heartbeat and any other value asks for the heartbeats header.
 */
public final class HeartBeatCallable implements Callable {
  public final int kind;
  public final DefaultHeartBeatController controller;

  public HeartBeatCallable(DefaultHeartBeatController controller, int kind) {
    this.kind = kind;
    this.controller = controller;
  }

  @Override
  public final Object call() throws IOException, JSONException {
    int kind = this.kind;
    DefaultHeartBeatController controller = this.controller;
    // kind is not validated, so negative or unknown values also fetch the header.
    switch (kind) {
      case 0:
        return controller.registerHeartBeat();
      default:
        return controller.getHeartBeatsHeader();
    }
  }
}
