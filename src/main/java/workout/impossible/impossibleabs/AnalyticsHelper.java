package workout.impossible.impossibleabs;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class AnalyticsHelper extends Application{

  /**
   * Enum used to identify the tracker that needs to be used for tracking.
   *
   * A single tracker is usually enough for most purposes. In case you do need multiple trackers,
   * storing them all in Application object helps ensure that they are created only once per
   * application instance.
   */
  public enum TrackerName {
    APP_TRACKER,
  }

  // The following line should be changed to include the correct property id.
  private final String PROPERTY_ID = "UA-XXXXXXXX-X";

  HashMap<TrackerName, Tracker> mTrackers = new HashMap<>();

  /**
   * Synchronized so concurrent callers never create two trackers for the same name.
   */
  synchronized public Tracker getTracker(TrackerName trackerId) {
    // Creates each tracker lazily on first request and returns the cached one afterwards.
    if (!mTrackers.containsKey(trackerId)) {

      GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
      Tracker t = analytics.newTracker(PROPERTY_ID);
      mTrackers.put(trackerId, t);
    }
    return mTrackers.get(trackerId);
  }
}
