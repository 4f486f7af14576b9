/*
 * Shows a home screen for a plan of numbered days. onCreateView reads the current day from shared
 * preferences, writes it as a label and a star rating, and draws a month calendar. The shown month
 * is kept in the month and year fields. The previous and next arrows step those fields, and each
 * change starts an InitWorkoutScheduleTask, which builds a CalenderCellAdapter off the main thread
 * and then retitles the grid and installs the adapter. The adapter reports taps through
 * onDateClick, which opens a dialog whose six picture-and-text rows displayNextWorkout fills from
 * a fixed table for days 1 to 51. onAttach must run before any task or dialog, since both use
 * fragmentActivity.
 */
package workout.impossible.impossibleabs.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;
import java.util.Locale;

import workout.impossible.impossibleabs.ImpossibleAbsApp;
import workout.impossible.impossibleabs.OnDateClickListener;
import workout.impossible.impossibleabs.R;
import workout.impossible.impossibleabs.util.CalenderCellAdapter;
import workout.impossible.impossibleabs.util.Utility;

/**
 * Acts as the click listener for the two month arrows and as the OnDateClickListener for every
 * calendar adapter it creates, so onClick and onDateClick are the entry points for all user input
 * after the view is built.
 */
public class HomeFragment extends Fragment implements OnClickListener, OnDateClickListener {

    public static final String ARG_PLANET_NUMBER = "planet_number";
    public static final String ARG_LEVEL = "level";
    /**
     * DateFormat pattern for the calendar title: the full month name followed by a four-digit
     * year.
     */
    private static final String dateTemplate = "MMMM yyyy";
    /**
     * The Calendar is shared with every InitWorkoutScheduleTask. Each task's onPostExecute moves
     * it to the first day of that task's month before formatting the title.
     */
    private Calendar calendar;
    private ImageView prevMonth;
    /**
     * Title above the grid. It is written once in drawCalender and again each time a task
     * finishes.
     */
    private TextView currentMonth;
    private ImageView nextMonth;
    private GridView calendarView;
    /**
     * Holds the adapter installed by the most recent task to reach onPostExecute. It is null until
     * the first task finishes.
     */
    private CalenderCellAdapter calenderAdapter;
    @SuppressLint("NewApi")
    private final DateFormat dateFormatter = new DateFormat();

    /**
     * One-based month (1 to 12) and calendar year of the month on screen. onClick wraps them at
     * year ends, and each task turns the month back to a zero-based Calendar index.
     */
    @SuppressLint("NewApi")
    public int month, year;
    /**
     * Set in onAttach. It serves as the Context for adapters, dialogs and toasts, and supplies the
     * window manager used to size the dialog.
     */
    FragmentActivity fragmentActivity;
    boolean calenderDrawn = false;

    /**
     * An empty public no-argument constructor, which is the form the support Fragment class needs
     * in order to recreate the fragment.
     */
    public HomeFragment() {

    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * 
     * android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater,
     * android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

		/* Update language according to app setting */
        if (ImpossibleAbsApp.getInstence().getAppSettings() == null)
            ImpossibleAbsApp.getInstence().loadAppSettings(getActivity());
        // Runs after the settings are guaranteed non-null by the load above, so getLanguageCode is
        // never called on missing settings. It runs before inflation, which means the views below
        // are built under the chosen language.
        Utility.setLanguage(
                getActivity(),
                ImpossibleAbsApp.getInstence().getAppSettings()
                        .getLanguageCode());

        // Private preference file that holds the current day number as text.
        SharedPreferences preferences = getActivity().getSharedPreferences(
                "source.impossible.pref_data", Context.MODE_PRIVATE);
        // The key holds the day as a string, so it is read with getString.
        String dayString = preferences.getString("editTextPref", "");
        // The stored text must be a decimal integer; otherwise parseInt throws
        // NumberFormatException and the view is not created.
        int day = Integer.parseInt(dayString);
        // The rating is one tenth of the day number. For example, day 35 gives 3.5 stars and day 7
        // gives 0.7 stars.
        float rating = day / 10f;

        // The layout is inflated without attaching to the container; the framework attaches the
        // returned view itself.
        View rootView = inflater.inflate(R.layout.home, container, false);
        rootView = inflater.inflate(R.layout.home, container, false);

        // Loads the typeface from the app's assets for the start button only. The other labels
        // keep their layout fonts.
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/HATTEN.TTF");
        Button start = (Button) rootView.findViewById(R.id.btn_start_workout);
        start.setTypeface(tf);
        start.setText(R.string.start_workout);

        // The calendar must be wired before returning. drawCalender keeps references to the
        // arrows, title and grid inside this rootView, and the task fills them in later.
        drawCalender(rootView);

        // Day 51 is the one value handled specially here. The next-workout line is cleared and the
        // day label becomes the localized day word between spaces and "!!", shown in red. Any
        // other day shows the day word, a space, and the stored text, so a stored "12" reads as
        // the day word followed by 12.
        if (day == 51) {
            ((TextView) rootView.findViewById(R.id.nextworkout)).setText("");
            ((TextView) rootView.findViewById(R.id.textView1)).setText(" "
                    + getActivity().getString(R.string.day) + "!! ");
            ((TextView) rootView.findViewById(R.id.textView1))
                    .setTextColor(Color.RED);
        } else {
            ((TextView) rootView.findViewById(R.id.textView1)).setText(getActivity()
                    .getString(R.string.day) + " " + dayString);
        }
        ((RatingBar) rootView.findViewById(R.id.ratingBar1)).setRating(rating);
        // The rating bar is filled from the value computed above before the view is returned.
        return rootView;
    }

    /**
     * Keeps the host activity for later use, so calls that run after a detach still reach this
     * cached reference rather than getActivity.
     */
    @Override
    public void onAttach(Activity activity) {
        // The cast requires the host to be a FragmentActivity; any other Activity throws
        // ClassCastException here.
        fragmentActivity = (FragmentActivity) activity;
        super.onAttach(activity);
    }

    /**
     * Method used to draw custom calender
     *
     * @param rootView Main view of the fragment
     */
    private void drawCalender(View rootView) {
        // A fresh Calendar set to the current time in the default locale. It becomes the shared
        // calendar the tasks later move.
        calendar = Calendar.getInstance(Locale.getDefault());

        // Calendar.MONTH counts from 0, so one is added. January (0) is stored as 1 and December
        // (11) as 12, which matches the wrap checks in onClick.
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);

        // Both arrows use this fragment as their listener. onClick tells them apart by view id.
        prevMonth = (ImageView) rootView.findViewById(R.id.prevMonth);
        prevMonth.setOnClickListener(this);

        currentMonth = (TextView) rootView.findViewById(R.id.currentMonth);
        // Shows the current month and year at once, so the title is filled while the first task is
        // still building its adapter. The task later rewrites the same text using day 1 of that
        // month.
        currentMonth.setText(DateFormat.format(dateTemplate,
                calendar.getTime()));

        nextMonth = (ImageView) rootView.findViewById(R.id.nextMonth);
        nextMonth.setOnClickListener(this);

        // The grid has no adapter until the first task reaches onPostExecute.
        calendarView = (GridView) rootView.findViewById(R.id.calendar);
        // Starts the first load for the current month. Later loads come only from onClick.
        setGridCellAdapterToDate(month, year);

    }

    /**
     * Method use to set calender for specific month and year
     *
     * @param month
     * @param year
     */
    public void setGridCellAdapterToDate(int month, int year) {
        // A new task object is created on every call because an AsyncTask instance can be executed
        // only once. Calls made in quick succession produce separate tasks that may overlap.
        new InitWorkoutScheduleTask(month, year).execute();

    }

    /**
     * AsyncTask to Initialize Workout Schedule
     *
     */
    class InitWorkoutScheduleTask extends AsyncTask<Void, Void, Void> {
        /**
         * The task keeps its own copy of the month and year, so arrow taps that change the
         * fragment's fields after the task starts do not change which month this task builds.
         */
        int month, year;
        /**
         * Filled in doInBackground and handed to the grid in onPostExecute.
         */
        CalenderCellAdapter adapter;

        /**
         * Month is one-based, as in the fragment fields, for example 3 for March.
         */
        public InitWorkoutScheduleTask(int month, int year) {
            this.month = month;
            this.year = year;
        }

        /**
         * No result is returned. The adapter travels to onPostExecute through the adapter field
         * instead.
         */
        @Override
        protected Void doInBackground(Void... params) {
            // The adapter is built off the main thread and kept by this task until onPostExecute
            // shows it, so overlapping tasks each show their own month.
            adapter = new CalenderCellAdapter(fragmentActivity, R.id.calendar_day_gridcell, month, year);
            return null;
        }

        /**
         * Runs on the main thread, so it is the point where the grid, the title and the shared
         * calendar are changed.
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // The month is turned back to zero-based for Calendar.set; month 3 becomes index 2.
            // The day of month is set to 1, which every month has, so the title names this month.
            calendar.set(year, month - 1, 1);
            currentMonth.setText(DateFormat.format(dateTemplate, calendar.getTime()));

            // The fragment's current adapter becomes whichever task finished last. With
            // overlapping tasks, that may not be the last one started.
            calenderAdapter = adapter;
            // Replacing the adapter redraws the grid with this task's month.
            calendarView.setAdapter(calenderAdapter);
            // register onClickListener for day click
            calenderAdapter.setOnDateClickListener(HomeFragment.this);
        }
    }

    /**
     * Show Workout dialog for given workout day
     *
     * @param workoutDay Workout day value
     */
    private void showNextWorkoutDialog(final int workoutDay) {
        // Dialog built on the cached activity with the CustomDialog style. The title bar is
        // removed before any content is set.
        final Dialog dialog = new Dialog(fragmentActivity, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // A freshly inflated layout for each dialog. Visibility changes made by displayNextWorkout
        // therefore start from the layout defaults every time and never carry over from an earlier
        // day.
        View view = View.inflate(fragmentActivity, R.layout.next_workout_dialog_layout, null);

        TextView tvDialogTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        // Plain text title made from the day number; day 7 reads "Day 7".
        tvDialogTitle.setText("Day " + workoutDay);

        // The content view is set before the rows are filled. Both refer to the same view object,
        // so the order does not affect what is shown.
        dialog.setContentView(view);

        // Picks the pictures and set texts for this day. Days outside 1 to 51 match no case and
        // leave the layout as inflated.
        displayNextWorkout(view, workoutDay);


        // The OK button only dismisses the dialog. Because the dialog is also cancelable, back or
        // an outside tap closes it too.
        View okButton = view.findViewById(R.id.btn_ok);
        okButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setCancelable(true);
        // The window is sized after show. setLayout changes the window of the shown dialog to a
        // fixed pixel size.
        dialog.show();

        //give some height and width to dialog
        DisplayMetrics metrics = new DisplayMetrics();
        // Reads the default display's size in pixels, which sets the dialog's size.
        fragmentActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Window window = dialog.getWindow();
        // The dialog is 90 percent of the display in each direction, with the fraction cut to an
        // int. A 1080 by 1920 display gives 972 by 1728 pixels.
        window.setLayout((int) (metrics.widthPixels * 0.9), (int) (metrics.heightPixels * 0.9));
    }

    /*
     * (non-Javadoc)
     *
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        // Only the two arrow ids change the month. Any other view passing through here is ignored
        // by the default case.
        switch (v.getId()) {
            case R.id.prevMonth:
                // Going back from January (month 1) wraps to December of the previous year; for
                // example, 1 in year Y becomes 12 in year Y minus 1.
                if (month <= 1) {
                    month = 12;
                    year--;
                } else {
                    // Any month from 2 to 12 steps back by one within the same year.
                    month--;
                }
                // The fields are updated before the task is created, so the new task takes the new
                // month and year.
                setGridCellAdapterToDate(month, year);
                break;
            case R.id.nextMonth:
                // Going forward from December (month 12) wraps to January of the next year. Months
                // 1 to 11 step forward by one.
                if (month > 11) {
                    month = 1;
                    year++;
                } else {
                    month++;
                }
                // As for the previous arrow, a separate task is started for the new month.
                setGridCellAdapterToDate(month, year);
                break;
            default:
                break;
        }
    }

    /**
     * Called by the current calendar adapter when a day cell is tapped.
     */
    @Override
    public void onDateClick(int workoutDay) {
        // Any positive value opens the day dialog. Zero or a negative value shows the no-workout
        // toast instead.
        if (workoutDay > 0)
            showNextWorkoutDialog(workoutDay);
        else
            Toast.makeText(fragmentActivity, R.string.no_workout, Toast.LENGTH_SHORT).show();
    }

    /**
     * Method use to display exact workout image and text according to given
     * days
     *
     * @param view Parent View
     * @param day  Number of day
     */
    private void displayNextWorkout(View view, int day) {


        // Each case fills six rows, each pairing a picture with a text: imageView1 with textView4,
        // then imageView2 to imageView6 with textView6 to textView10. The conditions are plain
        // equality tests on day and never overlap, so at most one case runs. Day 1 shows butterfly
        // and fingerttotoes with threeSet_10rep, then mountain with its text removed and a blank
        // picture in row 4, and it removes rows 5 and 6 entirely.
        if (day == 1) {

            ((ImageView) view.findViewById(R.id.imageView1))
                    .setImageResource(R.drawable.butterfly);

            ((TextView) view.findViewById(R.id.textView4))
                    .setText(R.string.threeSet_10rep);

            ((ImageView) view.findViewById(R.id.imageView2))
                    .setImageResource(R.drawable.fingerttotoes);

            ((TextView) view.findViewById(R.id.textView6))
                    .setText(R.string.threeSet_10rep);

            ((ImageView) view.findViewById(R.id.imageView3))
                    .setImageResource(R.drawable.mountain);

            ((TextView) view.findViewById(R.id.textView7)).setVisibility(View.GONE);

            ((ImageView) view.findViewById(R.id.imageView4))
                    .setImageResource(R.drawable.blank);

            ((TextView) view.findViewById(R.id.textView8)).setVisibility(View.GONE);

            ((ImageView) view.findViewById(R.id.imageView5)).setVisibility(View.GONE);

            ((TextView) view.findViewById(R.id.textView9)).setVisibility(View.GONE);

            ((ImageView) view.findViewById(R.id.imageView6)).setVisibility(View.GONE);

            ((TextView) view.findViewById(R.id.textView10)).setVisibility(View.GONE);
        }

        // Day 2 shows the same shape as day 1 with legdrops and suitcase. The text under mountain
        // is INVISIBLE rather than GONE, so it keeps its space in the layout.
        if (day == 2) {

            ((ImageView) view.findViewById(R.id.imageView1))
                    .setImageResource(R.drawable.legdrops);

            ((TextView) view.findViewById(R.id.textView4))
                    .setText(R.string.threeSet_10rep);

            ((ImageView) view.findViewById(R.id.imageView2))
                    .setImageResource(R.drawable.suitcase);

            ((TextView) view.findViewById(R.id.textView6))
                    .setText(R.string.threeSet_10rep);

            ((ImageView) view.findViewById(R.id.imageView3))
                    .setImageResource(R.drawable.mountain);

            ((TextView) view.findViewById(R.id.textView7))
                    .setVisibility(View.INVISIBLE);

            ((ImageView) view.findViewById(R.id.imageView4))
                    .setImageResource(R.drawable.blank);

            ((TextView) view.findViewById(R.id.textView8)).setVisibility(View.GONE);

            ((ImageView) view.findViewById(R.id.imageView5)).setVisibility(View.GONE);

            ((TextView) view.findViewById(R.id.textView9)).setVisibility(View.GONE);

            ((ImageView) view.findViewById(R.id.imageView6)).setVisibility(View.GONE);

            ((TextView) view.findViewById(R.id.textView10)).setVisibility(View.GONE);
        }

        // Day 3 starts with mountain and an invisible text, then butterfly and fingerttotoes at
        // threeSet_10rep. It closes with mountain, whose text is removed, and a blank picture in
        // row 5, and removes row 6 and its text.
        if (day == 3) {

            ((ImageView) view.findViewById(R.id.imageView1))
                    .setImageResource(R.drawable.mountain);

            ((TextView) view.findViewById(R.id.textView4)).setVisibility(View.INVISIBLE);

            ((ImageView) view.findViewById(R.id.imageView2))
                    .setImageResource(R.drawable.butterfly);

            ((TextView) view.findViewById(R.id.textView6))
                    .setText(R.string.threeSet_10rep);

            ((ImageView) view.findViewById(R.id.imageView3))
                    .setImageResource(R.drawable.fingerttotoes);

            ((TextView) view.findViewById(R.id.textView7))
                    .setText(R.string.threeSet_10rep);

            ((ImageView) view.findViewById(R.id.imageView4))
                    .setImageResource(R.drawable.mountain);

            ((TextView) view.findViewById(R.id.textView8)).setVisibility(View.GONE);

            ((ImageView) view.findViewById(R.id.imageView5))
                    .setImageResource(R.drawable.blank);

            ((TextView) view.findViewById(R.id.textView9)).setVisibility(View.GONE);

            ((ImageView) view.findViewById(R.id.imageView6)).setVisibility(View.GONE);

            ((TextView) view.findViewById(R.id.textView10)).setVisibility(View.GONE);
        }

        // Day 4 mirrors day 3 with legdrops and suitcase in rows 2 and 3.
        if (day == 4) {

            ((ImageView) view.findViewById(R.id.imageView1))
                    .setImageResource(R.drawable.mountain);

            ((TextView) view.findViewById(R.id.textView4)).setVisibility(View.INVISIBLE);

            ((ImageView) view.findViewById(R.id.imageView2))
                    .setImageResource(R.drawable.legdrops);

            ((TextView) view.findViewById(R.id.textView6))
                    .setText(R.string.threeSet_10rep);

            ((ImageView) view.findViewById(R.id.imageView3))
                    .setImageResource(R.drawable.suitcase);

            ((TextView) view.findViewById(R.id.textView7))
                    .setText(R.string.threeSet_10rep);

            ((ImageView) view.findViewById(R.id.imageView4))
                    .setImageResource(R.drawable.mountain);

            ((TextView) view.findViewById(R.id.textView8)).setVisibility(View.GONE);

            ((ImageView) view.findViewById(R.id.imageView5))
                    .setImageResource(R.drawable.blank);

            ((TextView) view.findViewById(R.id.textView9)).setVisibility(View.GONE);

            ((ImageView) view.findViewById(R.id.imageView6)).setVisibility(View.GONE);

            ((TextView) view.findViewById(R.id.textView10)).setVisibility(View.GONE);
        }

        // Day 5 uses all six rows: mountain with invisible text, oblique twice at twoSet_20rep,
        // bicycle at threeSet_10rep, mountain with its text removed, and a blank picture in row 6.
        if (day == 5) {

            ((ImageView) view.findViewById(R.id.imageView1))
                    .setImageResource(R.drawable.mountain);

            ((TextView) view.findViewById(R.id.textView4)).setVisibility(View.INVISIBLE);

            ((ImageView) view.findViewById(R.id.imageView2))
                    .setImageResource(R.drawable.oblique);

            ((TextView) view.findViewById(R.id.textView6))
                    .setText(R.string.twoSet_20rep);

            ((ImageView) view.findViewById(R.id.imageView3))
                    .setImageResource(R.drawable.oblique);

            ((TextView) view.findViewById(R.id.textView7))
                    .setText(R.string.twoSet_20rep);

            ((ImageView) view.findViewById(R.id.imageView4))
                    .setImageResource(R.drawable.bicycle);

            ((TextView) view.findViewById(R.id.textView8))
                    .setText(R.string.threeSet_10rep);

            ((ImageView) view.findViewById(R.id.imageView5))
                    .setImageResource(R.drawable.mountain);

            ((TextView) view.findViewById(R.id.textView9)).setVisibility(View.GONE);

            ((ImageView) view.findViewById(R.id.imageView6))
                    .setImageResource(R.drawable.blank);

            ((TextView) view.findViewById(R.id.textView10)).setVisibility(View.GONE);
        }

        // Days 6 and 8 repeat the day 3 rows, with butterfly and fingerttotoes raised to
        // threeSet_20rep.
        if (day == 6 || day == 8) {

            ((ImageView) view.findViewById(R.id.imageView1))
                    .setImageResource(R.drawable.mountain);

            ((TextView) view.findViewById(R.id.textView4)).setVisibility(View.INVISIBLE);

            ((ImageView) view.findViewById(R.id.imageView2))
                    .setImageResource(R.drawable.butterfly);

            ((TextView) view.findViewById(R.id.textView6))
                    .setText(R.string.threeSet_20rep);

            ((ImageView) view.findViewById(R.id.imageView3))
                    .setImageResource(R.drawable.fingerttotoes);

            ((TextView) view.findViewById(R.id.textView7))
                    .setText(R.string.threeSet_20rep);

            ((ImageView) view.findViewById(R.id.imageView4))
                    .setImageResource(R.drawable.mountain);

            ((TextView) view.findViewById(R.id.textView8)).setVisibility(View.GONE);

            ((ImageView) view.findViewById(R.id.imageView5))
                    .setImageResource(R.drawable.blank);

            ((TextView) view.findViewById(R.id.textView9)).setVisibility(View.GONE);

            ((ImageView) view.findViewById(R.id.imageView6)).setVisibility(View.GONE);

            ((TextView) view.findViewById(R.id.textView10)).setVisibility(View.GONE);

        }

        // Days 7 and 9 repeat the day 4 rows at threeSet_20rep. The text under the row 4 mountain
        // is INVISIBLE here, where day 4 removes it.
        if (day == 7 || day == 9) {

            ((ImageView) view.findViewById(R.id.imageView1))
                    .setImageResource(R.drawable.mountain);

            ((TextView) view.findViewById(R.id.textView4)).setVisibility(View.INVISIBLE);

            ((ImageView) view.findViewById(R.id.imageView2))
                    .setImageResource(R.drawable.legdrops);

            ((TextView) view.findViewById(R.id.textView6))
                    .setText(R.string.threeSet_20rep);

            ((ImageView) view.findViewById(R.id.imageView3))
                    .setImageResource(R.drawable.suitcase);

            ((TextView) view.findViewById(R.id.textView7))
                    .setText(R.string.threeSet_20rep);

            ((ImageView) view.findViewById(R.id.imageView4))
                    .setImageResource(R.drawable.mountain);

            ((TextView) view.findViewById(R.id.textView8)).setVisibility(View.INVISIBLE);

            ((ImageView) view.findViewById(R.id.imageView5))
                    .setImageResource(R.drawable.blank);

            ((TextView) view.findViewById(R.id.textView9)).setVisibility(View.GONE);

            ((ImageView) view.findViewById(R.id.imageView6)).setVisibility(View.GONE);

            ((TextView) view.findViewById(R.id.textView10)).setVisibility(View.GONE);

        }

        // Day 10 follows day 5, with both oblique rows at threeSet_20rep while bicycle stays at
        // threeSet_10rep.
        if (day == 10) {

            ((ImageView) view.findViewById(R.id.imageView1))
                    .setImageResource(R.drawable.mountain);

            ((TextView) view.findViewById(R.id.textView4)).setVisibility(View.INVISIBLE);

            ((ImageView) view.findViewById(R.id.imageView2))
                    .setImageResource(R.drawable.oblique);

            ((TextView) view.findViewById(R.id.textView6))
                    .setText(R.string.threeSet_20rep);

            ((ImageView) view.findViewById(R.id.imageView3))
                    .setImageResource(R.drawable.oblique);

            ((TextView) view.findViewById(R.id.textView7))
                    .setText(R.string.threeSet_20rep);

            ((ImageView) view.findViewById(R.id.imageView4))
                    .setImageResource(R.drawable.bicycle);

            ((TextView) view.findViewById(R.id.textView8))
                    .setText(R.string.threeSet_10rep);

            ((ImageView) view.findViewById(R.id.imageView5))
                    .setImageResource(R.drawable.mountain);

            ((TextView) view.findViewById(R.id.textView9)).setVisibility(View.GONE);

            ((ImageView) view.findViewById(R.id.imageView6))
                    .setImageResource(R.drawable.blank);

            ((TextView) view.findViewById(R.id.textView10)).setVisibility(View.GONE);

        }

        // Days 11 and 13 open with butterfly and fingerttotoes at threeSet_20rep. They follow with
        // bicycle at threeSet_10rep and mountain with the threeSet text, then a blank picture in
        // row 5, and remove row 6.
        if (day == 11 || day == 13) {

            ((ImageView) view.findViewById(R.id.imageView1))
                    .setImageResource(R.drawable.butterfly);

            ((TextView) view.findViewById(R.id.textView4))
                    .setText(R.string.threeSet_20rep);

            ((ImageView) view.findViewById(R.id.imageView2))
                    .setImageResource(R.drawable.fingerttotoes);

            ((TextView) view.findViewById(R.id.textView6))
                    .setText(R.string.threeSet_20rep);

            ((ImageView) view.findViewById(R.id.imageView3))
                    .setImageResource(R.drawable.bicycle);

            ((TextView) view.findViewById(R.id.textView7))
                    .setText(R.string.threeSet_10rep);

            ((ImageView) view.findViewById(R.id.imageView4))
                    .setImageResource(R.drawable.mountain);

            ((TextView) view.findViewById(R.id.textView8))
                    .setText(R.string.threeSet);

            ((ImageView) view.findViewById(R.id.imageView5))
                    .setImageResource(R.drawable.blank);

            ((TextView) view.findViewById(R.id.textView9)).setVisibility(View.GONE);

            ((ImageView) view.findViewById(R.id.imageView6)).setVisibility(View.GONE);

            ((TextView) view.findViewById(R.id.textView10)).setVisibility(View.GONE);

        }

        // Days 12 and 14 follow days 11 and 13 with legdrops and suitcase in the first two rows.
        if (day == 12 || day == 14) {

            ((ImageView) view.findViewById(R.id.imageView1))
                    .setImageResource(R.drawable.legdrops);

            ((TextView) view.findViewById(R.id.textView4))
                    .setText(R.string.threeSet_20rep);

            ((ImageView) view.findViewById(R.id.imageView2))
                    .setImageResource(R.drawable.suitcase);

            ((TextView) view.findViewById(R.id.textView6))
                    .setText(R.string.threeSet_20rep);

            ((ImageView) view.findViewById(R.id.imageView3))
                    .setImageResource(R.drawable.bicycle);

            ((TextView) view.findViewById(R.id.textView7))
                    .setText(R.string.threeSet_10rep);

            ((ImageView) view.findViewById(R.id.imageView4))
                    .setImageResource(R.drawable.mountain);

            ((TextView) view.findViewById(R.id.textView8))
                    .setText(R.string.threeSet);

            ((ImageView) view.findViewById(R.id.imageView5))
                    .setImageResource(R.drawable.blank);

            ((TextView) view.findViewById(R.id.textView9)).setVisibility(View.GONE);

            ((ImageView) view.findViewById(R.id.imageView6)).setVisibility(View.GONE);

            ((TextView) view.findViewById(R.id.textView10)).setVisibility(View.GONE);
        }

        // Day 15 follows day 10, with bicycle raised to threeSet_20rep.
        if (day == 15) {

            ((ImageView) view.findViewById(R.id.imageView1))
                    .setImageResource(R.drawable.mountain);

            ((TextView) view.findViewById(R.id.textView4)).setVisibility(View.INVISIBLE);

            ((ImageView) view.findViewById(R.id.imageView2))
                    .setImageResource(R.drawable.oblique);

            ((TextView) view.findViewById(R.id.textView6))
                    .setText(R.string.threeSet_20rep);

            ((ImageView) view.findViewById(R.id.imageView3))
                    .setImageResource(R.drawable.oblique);

            ((TextView) view.findViewById(R.id.textView7))
                    .setText(R.string.threeSet_20rep);

            ((ImageView) view.findViewById(R.id.imageView4))
                    .setImageResource(R.drawable.bicycle);

            ((TextView) view.findViewById(R.id.textView8))
                    .setText(R.string.threeSet_20rep);

            ((ImageView) view.findViewById(R.id.imageView5))
                    .setImageResource(R.drawable.mountain);

            ((TextView) view.findViewById(R.id.textView9)).setVisibility(View.GONE);

            ((ImageView) view.findViewById(R.id.imageView6))
                    .setImageResource(R.drawable.blank);

            ((TextView) view.findViewById(R.id.textView10)).setVisibility(View.GONE);

        }

        // Days 16 and 18 fill rows 2 to 6 with butterfly and fingerttotoes at threeSet_20rep,
        // bicycle at threeSet_10rep, mountain with threeSet, and a blank picture, then remove
        // textView10. Row 1 is set last, to mountain with threeSet. Each call in the case targets
        // a different view, so the order has no effect.
        if (day == 16 || day == 18) {

            ((ImageView) view.findViewById(R.id.imageView2))
                    .setImageResource(R.drawable.butterfly);

            ((TextView) view.findViewById(R.id.textView6))
                    .setText(R.string.threeSet_20rep);

            ((ImageView) view.findViewById(R.id.imageView3))
                    .setImageResource(R.drawable.fingerttotoes);

            ((TextView) view.findViewById(R.id.textView7))
                    .setText(R.string.threeSet_20rep);

            ((ImageView) view.findViewById(R.id.imageView4))
                    .setImageResource(R.drawable.bicycle);

            ((TextView) view.findViewById(R.id.textView8))
                    .setText(R.string.threeSet_10rep);

            ((ImageView) view.findViewById(R.id.imageView5))
                    .setImageResource(R.drawable.mountain);

            ((TextView) view.findViewById(R.id.textView9))
                    .setText(R.string.threeSet);

            ((ImageView) view.findViewById(R.id.imageView6))
                    .setImageResource(R.drawable.blank);

            ((TextView) view.findViewById(R.id.textView10)).setVisibility(View.GONE);

            ((ImageView) view.findViewById(R.id.imageView1))
                    .setImageResource(R.drawable.mountain);

            ((TextView) view.findViewById(R.id.textView4))
                    .setText(R.string.threeSet);
        }

        // Days 17 and 19 follow days 16 and 18 with legdrops and suitcase in rows 2 and 3.
        if (day == 17 || day == 19) {

            ((ImageView) view.findViewById(R.id.imageView2))
                    .setImageResource(R.drawable.legdrops);

            ((TextView) view.findViewById(R.id.textView6))
                    .setText(R.string.threeSet_20rep);

            ((ImageView) view.findViewById(R.id.imageView3))
                    .setImageResource(R.drawable.suitcase);

            ((TextView) view.findViewById(R.id.textView7))
                    .setText(R.string.threeSet_20rep);

            ((ImageView) view.findViewById(R.id.imageView4))
                    .setImageResource(R.drawable.bicycle);

            ((TextView) view.findViewById(R.id.textView8))
                    .setText(R.string.threeSet_10rep);

            ((ImageView) view.findViewById(R.id.imageView5))
                    .setImageResource(R.drawable.mountain);

            ((TextView) view.findViewById(R.id.textView9))
                    .setText(R.string.threeSet);

            ((ImageView) view.findViewById(R.id.imageView6))
                    .setImageResource(R.drawable.blank);

            ((TextView) view.findViewById(R.id.textView10)).setVisibility(View.GONE);

            ((ImageView) view.findViewById(R.id.imageView1))
                    .setImageResource(R.drawable.mountain);

            ((TextView) view.findViewById(R.id.textView4))
                    .setText(R.string.threeSet);
        }

        // Day 20 follows day 15, with bicycle raised to threeSet_30rep.
        if (day == 20) {

            ((ImageView) view.findViewById(R.id.imageView1))
                    .setImageResource(R.drawable.mountain);

            ((TextView) view.findViewById(R.id.textView4)).setVisibility(View.INVISIBLE);

            ((ImageView) view.findViewById(R.id.imageView2))
                    .setImageResource(R.drawable.oblique);

            ((TextView) view.findViewById(R.id.textView6))
                    .setText(R.string.threeSet_20rep);

            ((ImageView) view.findViewById(R.id.imageView3))
                    .setImageResource(R.drawable.oblique);

            ((TextView) view.findViewById(R.id.textView7))
                    .setText(R.string.threeSet_20rep);

            ((ImageView) view.findViewById(R.id.imageView4))
                    .setImageResource(R.drawable.bicycle);

            ((TextView) view.findViewById(R.id.textView8))
                    .setText(R.string.threeSet_30rep);

            ((ImageView) view.findViewById(R.id.imageView5))
                    .setImageResource(R.drawable.mountain);

            ((TextView) view.findViewById(R.id.textView9)).setVisibility(View.GONE);

            ((ImageView) view.findViewById(R.id.imageView6))
                    .setImageResource(R.drawable.blank);

            ((TextView) view.findViewById(R.id.textView10)).setVisibility(View.GONE);
        }

        // Days 21, 23, 26 and 28 follow days 16 and 18 with butterfly and fingerttotoes at
        // threeSet_30rep. Bicycle stays at threeSet_10rep.
        if (day == 21 || day == 23 || day == 26 || day == 28) {

            ((ImageView) view.findViewById(R.id.imageView2))
                    .setImageResource(R.drawable.butterfly);

            ((TextView) view.findViewById(R.id.textView6))
                    .setText(R.string.threeSet_30rep);

            ((ImageView) view.findViewById(R.id.imageView3))
                    .setImageResource(R.drawable.fingerttotoes);

            ((TextView) view.findViewById(R.id.textView7))
                    .setText(R.string.threeSet_30rep);

            ((ImageView) view.findViewById(R.id.imageView4))
                    .setImageResource(R.drawable.bicycle);

            ((TextView) view.findViewById(R.id.textView8))
                    .setText(R.string.threeSet_10rep);

            ((ImageView) view.findViewById(R.id.imageView5))
                    .setImageResource(R.drawable.mountain);

            ((TextView) view.findViewById(R.id.textView9))
                    .setText(R.string.threeSet);

            ((ImageView) view.findViewById(R.id.imageView6))
                    .setImageResource(R.drawable.blank);

            ((TextView) view.findViewById(R.id.textView10)).setVisibility(View.GONE);

            ((ImageView) view.findViewById(R.id.imageView1))
                    .setImageResource(R.drawable.mountain);

            ((TextView) view.findViewById(R.id.textView4))
                    .setText(R.string.threeSet);
        }

        // Days 22, 24, 27 and 29 follow days 17 and 19 with legdrops and suitcase at
        // threeSet_30rep.
        if (day == 22 || day == 24 || day == 27 || day == 29) {

            ((ImageView) view.findViewById(R.id.imageView2))
                    .setImageResource(R.drawable.legdrops);

            ((TextView) view.findViewById(R.id.textView6))
                    .setText(R.string.threeSet_30rep);

            ((ImageView) view.findViewById(R.id.imageView3))
                    .setImageResource(R.drawable.suitcase);

            ((TextView) view.findViewById(R.id.textView7))
                    .setText(R.string.threeSet_30rep);

            ((ImageView) view.findViewById(R.id.imageView4))
                    .setImageResource(R.drawable.bicycle);

            ((TextView) view.findViewById(R.id.textView8))
                    .setText(R.string.threeSet_10rep);

            ((ImageView) view.findViewById(R.id.imageView5))
                    .setImageResource(R.drawable.mountain);

            ((TextView) view.findViewById(R.id.textView9))
                    .setText(R.string.threeSet);

            ((ImageView) view.findViewById(R.id.imageView6))
                    .setImageResource(R.drawable.blank);

            ((TextView) view.findViewById(R.id.textView10)).setVisibility(View.GONE);

            ((ImageView) view.findViewById(R.id.imageView1))
                    .setImageResource(R.drawable.mountain);

            ((TextView) view.findViewById(R.id.textView4))
                    .setText(R.string.threeSet);
        }

        // Days 25 and 30 follow day 20, but both mountain rows carry the twoSet text instead of
        // hiding or removing it. The obliques stay at threeSet_20rep and bicycle at
        // threeSet_30rep.
        if (day == 25 || day == 30) {

            ((ImageView) view.findViewById(R.id.imageView1))
                    .setImageResource(R.drawable.mountain);

            ((TextView) view.findViewById(R.id.textView4))
                    .setText(R.string.twoSet);

            ((ImageView) view.findViewById(R.id.imageView2))
                    .setImageResource(R.drawable.oblique);

            ((TextView) view.findViewById(R.id.textView6))
                    .setText(R.string.threeSet_20rep);

            ((ImageView) view.findViewById(R.id.imageView3))
                    .setImageResource(R.drawable.oblique);

            ((TextView) view.findViewById(R.id.textView7))
                    .setText(R.string.threeSet_20rep);

            ((ImageView) view.findViewById(R.id.imageView4))
                    .setImageResource(R.drawable.bicycle);

            ((TextView) view.findViewById(R.id.textView8))
                    .setText(R.string.threeSet_30rep);

            ((ImageView) view.findViewById(R.id.imageView5))
                    .setImageResource(R.drawable.mountain);

            ((TextView) view.findViewById(R.id.textView9))
                    .setText(R.string.twoSet);

            ((ImageView) view.findViewById(R.id.imageView6))
                    .setImageResource(R.drawable.blank);

            ((TextView) view.findViewById(R.id.textView10)).setVisibility(View.GONE);

        }

        // Odd days 31 to 39 are the first cases that fill all six rows and hide nothing. The rows
        // are mountain with threeSet, then fingerttotoes, suitcase, oblique and bicycle, each at
        // threeSet_20rep, then mountain with threeSet.
        if (day == 31 || day == 33 || day == 35 || day == 37 || day == 39) {

            ((ImageView) view.findViewById(R.id.imageView2))
                    .setImageResource(R.drawable.fingerttotoes);

            ((TextView) view.findViewById(R.id.textView6))
                    .setText(R.string.threeSet_20rep);

            ((ImageView) view.findViewById(R.id.imageView3))
                    .setImageResource(R.drawable.suitcase);

            ((TextView) view.findViewById(R.id.textView7))
                    .setText(R.string.threeSet_20rep);

            ((ImageView) view.findViewById(R.id.imageView4))
                    .setImageResource(R.drawable.oblique);

            ((TextView) view.findViewById(R.id.textView8))
                    .setText(R.string.threeSet_20rep);

            ((ImageView) view.findViewById(R.id.imageView5))
                    .setImageResource(R.drawable.bicycle);

            ((TextView) view.findViewById(R.id.textView9))
                    .setText(R.string.threeSet_20rep);

            ((ImageView) view.findViewById(R.id.imageView6))
                    .setImageResource(R.drawable.mountain);

            ((TextView) view.findViewById(R.id.textView10))
                    .setText(R.string.threeSet);

            ((ImageView) view.findViewById(R.id.imageView1))
                    .setImageResource(R.drawable.mountain);

            ((TextView) view.findViewById(R.id.textView4))
                    .setText(R.string.threeSet);
        }

        // Even days 32 to 40 match the odd days 31 to 39, with butterfly and legdrops replacing
        // fingerttotoes and suitcase.
        if (day == 32 || day == 34 || day == 36 || day == 38 || day == 40) {

            ((ImageView) view.findViewById(R.id.imageView2))
                    .setImageResource(R.drawable.butterfly);

            ((TextView) view.findViewById(R.id.textView6))
                    .setText(R.string.threeSet_20rep);

            ((ImageView) view.findViewById(R.id.imageView3))
                    .setImageResource(R.drawable.legdrops);

            ((TextView) view.findViewById(R.id.textView7))
                    .setText(R.string.threeSet_20rep);

            ((ImageView) view.findViewById(R.id.imageView4))
                    .setImageResource(R.drawable.oblique);

            ((TextView) view.findViewById(R.id.textView8))
                    .setText(R.string.threeSet_20rep);

            ((ImageView) view.findViewById(R.id.imageView5))
                    .setImageResource(R.drawable.bicycle);

            ((TextView) view.findViewById(R.id.textView9))
                    .setText(R.string.threeSet_20rep);

            ((ImageView) view.findViewById(R.id.imageView6))
                    .setImageResource(R.drawable.mountain);

            ((TextView) view.findViewById(R.id.textView10))
                    .setText(R.string.threeSet);

            ((ImageView) view.findViewById(R.id.imageView1))
                    .setImageResource(R.drawable.mountain);

            ((TextView) view.findViewById(R.id.textView4))
                    .setText(R.string.threeSet);
        }

        // Days 41, 42 and 45 use the even-day order from days 32 to 40 with the fourSet strings:
        // fourSet_20rep for the four exercises and fourSet for both mountain rows.
        if (day == 41 || day == 42 || day == 45) {

            ((ImageView) view.findViewById(R.id.imageView2))
                    .setImageResource(R.drawable.butterfly);

            ((TextView) view.findViewById(R.id.textView6))
                    .setText(R.string.fourSet_20rep);

            ((ImageView) view.findViewById(R.id.imageView3))
                    .setImageResource(R.drawable.legdrops);

            ((TextView) view.findViewById(R.id.textView7))
                    .setText(R.string.fourSet_20rep);

            ((ImageView) view.findViewById(R.id.imageView4))
                    .setImageResource(R.drawable.oblique);

            ((TextView) view.findViewById(R.id.textView8))
                    .setText(R.string.fourSet_20rep);

            ((ImageView) view.findViewById(R.id.imageView5))
                    .setImageResource(R.drawable.bicycle);

            ((TextView) view.findViewById(R.id.textView9))
                    .setText(R.string.fourSet_20rep);

            ((ImageView) view.findViewById(R.id.imageView6))
                    .setImageResource(R.drawable.mountain);

            ((TextView) view.findViewById(R.id.textView10))
                    .setText(R.string.fourSet);

            ((ImageView) view.findViewById(R.id.imageView1))
                    .setImageResource(R.drawable.mountain);

            ((TextView) view.findViewById(R.id.textView4))
                    .setText(R.string.fourSet);
        }
        // Days 43, 44 and 46 use the odd-day order from days 31 to 39 at fourSet_20rep, with
        // fourSet for both mountain rows.
        if (day == 43 || day == 44 || day == 46) {

            ((ImageView) view.findViewById(R.id.imageView2))
                    .setImageResource(R.drawable.fingerttotoes);

            ((TextView) view.findViewById(R.id.textView6))
                    .setText(R.string.fourSet_20rep);

            ((ImageView) view.findViewById(R.id.imageView3))
                    .setImageResource(R.drawable.suitcase);

            ((TextView) view.findViewById(R.id.textView7))
                    .setText(R.string.fourSet_20rep);

            ((ImageView) view.findViewById(R.id.imageView4))
                    .setImageResource(R.drawable.oblique);

            ((TextView) view.findViewById(R.id.textView8))
                    .setText(R.string.fourSet_20rep);

            ((ImageView) view.findViewById(R.id.imageView5))
                    .setImageResource(R.drawable.bicycle);

            ((TextView) view.findViewById(R.id.textView9))
                    .setText(R.string.fourSet_20rep);

            ((ImageView) view.findViewById(R.id.imageView6))
                    .setImageResource(R.drawable.mountain);

            ((TextView) view.findViewById(R.id.textView10))
                    .setText(R.string.fourSet);

            ((ImageView) view.findViewById(R.id.imageView1))
                    .setImageResource(R.drawable.mountain);

            ((TextView) view.findViewById(R.id.textView4))
                    .setText(R.string.fourSet);
        }
        // Days 47 and 48 use the butterfly and legdrops order with the fifthSet strings:
        // fifthSet_20rep for the exercises and fifthSet for the mountain rows.
        if (day == 47 || day == 48) {

            ((ImageView) view.findViewById(R.id.imageView2))
                    .setImageResource(R.drawable.butterfly);

            ((TextView) view.findViewById(R.id.textView6))
                    .setText(R.string.fifthSet_20rep);

            ((ImageView) view.findViewById(R.id.imageView3))
                    .setImageResource(R.drawable.legdrops);

            ((TextView) view.findViewById(R.id.textView7))
                    .setText(R.string.fifthSet_20rep);

            ((ImageView) view.findViewById(R.id.imageView4))
                    .setImageResource(R.drawable.oblique);

            ((TextView) view.findViewById(R.id.textView8))
                    .setText(R.string.fifthSet_20rep);

            ((ImageView) view.findViewById(R.id.imageView5))
                    .setImageResource(R.drawable.bicycle);

            ((TextView) view.findViewById(R.id.textView9))
                    .setText(R.string.fifthSet_20rep);

            ((ImageView) view.findViewById(R.id.imageView6))
                    .setImageResource(R.drawable.mountain);

            ((TextView) view.findViewById(R.id.textView10))
                    .setText(R.string.fifthSet);

            ((ImageView) view.findViewById(R.id.imageView1))
                    .setImageResource(R.drawable.mountain);

            ((TextView) view.findViewById(R.id.textView4))
                    .setText(R.string.fifthSet);
        }
        // Days 49 and 50 use the fingerttotoes and suitcase order with the fifthSet strings.
        if (day == 49 || day == 50) {

            ((ImageView) view.findViewById(R.id.imageView2))
                    .setImageResource(R.drawable.fingerttotoes);

            ((TextView) view.findViewById(R.id.textView6))
                    .setText(R.string.fifthSet_20rep);

            ((ImageView) view.findViewById(R.id.imageView3))
                    .setImageResource(R.drawable.suitcase);

            ((TextView) view.findViewById(R.id.textView7))
                    .setText(R.string.fifthSet_20rep);

            ((ImageView) view.findViewById(R.id.imageView4))
                    .setImageResource(R.drawable.oblique);

            ((TextView) view.findViewById(R.id.textView8))
                    .setText(R.string.fifthSet_20rep);

            ((ImageView) view.findViewById(R.id.imageView5))
                    .setImageResource(R.drawable.bicycle);

            ((TextView) view.findViewById(R.id.textView9))
                    .setText(R.string.fifthSet_20rep);

            ((ImageView) view.findViewById(R.id.imageView6))
                    .setImageResource(R.drawable.mountain);

            ((TextView) view.findViewById(R.id.textView10))
                    .setText(R.string.fifthSet);

            ((ImageView) view.findViewById(R.id.imageView1))
                    .setImageResource(R.drawable.mountain);

            ((TextView) view.findViewById(R.id.textView4))
                    .setText(R.string.fifthSet);
        }
        // Day 51 removes every picture and every text except textView4, which becomes invisible
        // but keeps its space. Only views this method leaves untouched stay on screen, such as the
        // title and the OK button.
        if (day == 51) {
            ((TextView) view.findViewById(R.id.textView4)).setVisibility(View.INVISIBLE);

            ((ImageView) view.findViewById(R.id.imageView2)).setVisibility(View.GONE);

            ((TextView) view.findViewById(R.id.textView6)).setVisibility(View.GONE);

            ((ImageView) view.findViewById(R.id.imageView3)).setVisibility(View.GONE);

            ((TextView) view.findViewById(R.id.textView7)).setVisibility(View.GONE);

            ((ImageView) view.findViewById(R.id.imageView4)).setVisibility(View.GONE);

            ((TextView) view.findViewById(R.id.textView8)).setVisibility(View.GONE);

            ((ImageView) view.findViewById(R.id.imageView5)).setVisibility(View.GONE);

            ((TextView) view.findViewById(R.id.textView9)).setVisibility(View.GONE);

            ((ImageView) view.findViewById(R.id.imageView6)).setVisibility(View.GONE);

            ((TextView) view.findViewById(R.id.textView10)).setVisibility(View.GONE);

            ((ImageView) view.findViewById(R.id.imageView1)).setVisibility(View.GONE);
        }
    }

}
