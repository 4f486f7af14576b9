/*
 * Shows a 50-day calendar grid, highlights the days already reached, and lets the user open the
 * workout for any day. When the view is created, the fragment makes sure the app-wide settings
 * exist and applies their language. It then inflates the grid layout and reads a day counter and
 * up to fifty stored date strings from one private preferences file. Each day cell is tagged with
 * its day number and uses this fragment as its click listener, and the counter decides how many
 * leading cells get a red label and their stored date. A click reads the tag back, prepares that
 * day's workout on the shared application singleton and starts the video player with the day in
 * the intent.
 */
package workout.impossible.impossibleabs.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import workout.impossible.impossibleabs.ImpossibleAbsApp;
import workout.impossible.impossibleabs.R;
import workout.impossible.impossibleabs.VideoPlayerActivity;
import workout.impossible.impossibleabs.util.Utility;

/**
 * Acts as the click listener for all fifty day cells, so a single onClick serves every cell and
 * tells them apart only by the Integer tag each one carries. The only fields are the fixed
 * preference keys.
 */
public class MyActivityFragment extends Fragment implements View.OnClickListener {

    /**
     * Preference keys for the stored dates, where key dateK holds the date shown under day K. The
     * string value is what is looked up in the preferences file, so a field can be renamed freely,
     * but changing a value stops dates saved under the old key from being found.
     */
    private final String date1 = "date1";
    private final String date2 = "date2";
    private final String date3 = "date3";
    private final String date4 = "date4";
    private final String date5 = "date5";
    private final String date6 = "date6";
    private final String date7 = "date7";
    private final String date8 = "date8";
    private final String date9 = "date9";
    private final String date10 = "date10";
    private final String date11 = "date11";
    private final String date12 = "date12";
    private final String date13 = "date13";
    private final String date14 = "date14";
    private final String date15 = "date15";
    private final String date16 = "date16";
    private final String date17 = "date17";
    private final String date18 = "date18";
    private final String date19 = "date19";
    private final String date20 = "date20";
    private final String date21 = "date21";
    private final String date22 = "date22";
    private final String date23 = "date23";
    private final String date24 = "date24";
    private final String date25 = "date25";
    private final String date26 = "date26";
    private final String date27 = "date27";
    private final String date28 = "date28";
    private final String date29 = "date29";
    /**
     * date50 is the last key, so the grid holds at most fifty dated days and no key exists for a
     * fifty-first.
     */
    private final String date30 = "date30";
    private final String date31 = "date31";
    private final String date32 = "date32";
    private final String date33 = "date33";
    private final String date34 = "date34";
    private final String date35 = "date35";
    private final String date36 = "date36";
    private final String date37 = "date37";
    private final String date38 = "date38";
    private final String date39 = "date39";
    private final String date40 = "date40";
    private final String date41 = "date41";
    private final String date42 = "date42";
    private final String date43 = "date43";
    private final String date44 = "date44";
    private final String date45 = "date45";
    private final String date46 = "date46";
    private final String date47 = "date47";
    private final String date48 = "date48";
    private final String date49 = "date49";
    private final String date50 = "date50";

    /**
     * Android recreates fragments through a public no-argument constructor, so this constructor
     * must stay public and take no arguments. All setup happens in onCreateView instead.
     */
    public MyActivityFragment() {
    }

    /**
     * Runs each time the view is created, so returning to the fragment rereads the preferences and
     * shows any counter or dates saved since. It returns the inflated root unattached, because
     * false is passed to inflate and the framework attaches it.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // Settings are loaded lazily: if nothing has loaded them yet, they are loaded here from
        // the host activity. This must happen before the next line reads the language code, which
        // would otherwise dereference a null settings object.
        if (ImpossibleAbsApp.getInstence().getAppSettings() == null) {
            ImpossibleAbsApp.getInstence().loadAppSettings(getActivity());
        }
        // The language is applied before the layout is inflated, so any locale change it makes is
        // already in effect when the layout's resources are resolved.
        Utility.setLanguage(getActivity(), ImpossibleAbsApp.getInstence().getAppSettings().getLanguageCode());
        final View rootView = inflater.inflate(R.layout.celander_modified, container, false);
        // The counter and all the dates share this one private preferences file. Its name must
        // match the file they were written to, or every read below falls back to its default.
        SharedPreferences sharedPref = getActivity().getSharedPreferences(
                "source.impossible.pref_data", Context.MODE_PRIVATE);
        //-------- counter ---------------
        String s = sharedPref.getString("editTextPref", "");
        // The counter is stored as text and parsed here, so it must hold a plain decimal integer.
        // If the key is missing, Integer.parseInt receives the empty default and throws
        // NumberFormatException, as it does for any non-numeric text, and no view is returned.
        int daysCounter = Integer.parseInt(s);

        // --------- dates -----------------
        String dateStr1 = sharedPref.getString(date1, "");
        // As with date1, a missing date falls back to the empty string, so a highlighted day with
        // no stored date shows blank text instead of failing.
        String dateStr2 = sharedPref.getString(date2, "");
        String dateStr3 = sharedPref.getString(date3, "");
        String dateStr4 = sharedPref.getString(date4, "");
        String dateStr5 = sharedPref.getString(date5, "");
        String dateStr6 = sharedPref.getString(date6, "");
        String dateStr7 = sharedPref.getString(date7, "");
        String dateStr8 = sharedPref.getString(date8, "");
        String dateStr9 = sharedPref.getString(date9, "");
        String dateStr10 = sharedPref.getString(date10, "");
        String dateStr11 = sharedPref.getString(date11, "");
        String dateStr12 = sharedPref.getString(date12, "");
        String dateStr13 = sharedPref.getString(date13, "");
        String dateStr14 = sharedPref.getString(date14, "");
        String dateStr15 = sharedPref.getString(date15, "");
        String dateStr16 = sharedPref.getString(date16, "");
        String dateStr17 = sharedPref.getString(date17, "");
        String dateStr18 = sharedPref.getString(date18, "");
        String dateStr19 = sharedPref.getString(date19, "");
        String dateStr20 = sharedPref.getString(date20, "");
        String dateStr21 = sharedPref.getString(date21, "");
        String dateStr22 = sharedPref.getString(date22, "");
        String dateStr23 = sharedPref.getString(date23, "");
        String dateStr24 = sharedPref.getString(date24, "");
        String dateStr25 = sharedPref.getString(date25, "");
        String dateStr26 = sharedPref.getString(date26, "");
        String dateStr27 = sharedPref.getString(date27, "");
        String dateStr28 = sharedPref.getString(date28, "");
        String dateStr29 = sharedPref.getString(date29, "");
        String dateStr30 = sharedPref.getString(date30, "");
        String dateStr31 = sharedPref.getString(date31, "");
        String dateStr32 = sharedPref.getString(date32, "");
        String dateStr33 = sharedPref.getString(date33, "");
        String dateStr34 = sharedPref.getString(date34, "");
        String dateStr35 = sharedPref.getString(date35, "");
        String dateStr36 = sharedPref.getString(date36, "");
        String dateStr37 = sharedPref.getString(date37, "");
        String dateStr38 = sharedPref.getString(date38, "");
        String dateStr39 = sharedPref.getString(date39, "");
        String dateStr40 = sharedPref.getString(date40, "");
        String dateStr41 = sharedPref.getString(date41, "");
        String dateStr42 = sharedPref.getString(date42, "");
        String dateStr43 = sharedPref.getString(date43, "");
        String dateStr44 = sharedPref.getString(date44, "");
        String dateStr45 = sharedPref.getString(date45, "");
        String dateStr46 = sharedPref.getString(date46, "");
        String dateStr47 = sharedPref.getString(date47, "");
        String dateStr48 = sharedPref.getString(date48, "");
        String dateStr49 = sharedPref.getString(date49, "");
        // All fifty dates are read up front, including those for cells the counter leaves
        // unmarked.
        String dateStr50 = sharedPref.getString(date50, "");


        // Listeners are attached before the highlighting below. The two steps touch different view
        // ids, the day containers and the text views, so their order does not change the result,
        // but both need rootView to be inflated first.
        initializeDayListener(rootView);

        // Day K is marked when the counter is at least K+1, so the counter runs one ahead of the
        // highlighted days: a counter of 1 marks nothing and a counter of 2 marks only day 1. For
        // day K, textView(3K-1) turns red and textView(3K) receives dateStrK; K = 1 gives
        // textView2 and textView3.
        if (daysCounter >= 2) {
            final TextView textView2 = (TextView) rootView.findViewById(R.id.textView2);
            textView2.setTextColor(getResources().getColor(R.color.red));
            final TextView textView3 = (TextView) rootView.findViewById(R.id.textView3);
            textView3.setText(dateStr1);
        }
        // With a counter of 3, this block and the one above both run, so days 1 and 2 are marked
        // and show date1 and date2. A counter of 2 stops before this block.
        if (daysCounter >= 3) {
            final TextView textView5 = (TextView) rootView.findViewById(R.id.textView5);
            textView5.setTextColor(getResources().getColor(R.color.red));
            final TextView textView6 = (TextView) rootView.findViewById(R.id.textView6);
            textView6.setText(dateStr2);
        }
        // For K = 3, 3*3-1 = 8 and 3*3 = 9, which gives textView8 and textView9. The ids step by
        // three per day, and ids 4, 7, 10 and so on are never referenced here.
        if (daysCounter >= 4) {
            final TextView textView8 = (TextView) rootView.findViewById(R.id.textView8);
            textView8.setTextColor(getResources().getColor(R.color.red));
            final TextView textView9 = (TextView) rootView.findViewById(R.id.textView9);
            textView9.setText(dateStr3);
        }
        // The blocks are independent ifs, not else-ifs, so marking is cumulative: a counter of 5
        // runs this block and the three before it, marking days 1 through 4.
        if (daysCounter >= 5) {
            final TextView textView11 = (TextView) rootView.findViewById(R.id.textView11);
            textView11.setTextColor(getResources().getColor(R.color.red));
            final TextView textView12 = (TextView) rootView.findViewById(R.id.textView12);
            textView12.setText(dateStr4);
        }
        if (daysCounter >= 6) {
            final TextView textView14 = (TextView) rootView.findViewById(R.id.textView14);
            textView14.setTextColor(getResources().getColor(R.color.red));
            final TextView textView15 = (TextView) rootView.findViewById(R.id.textView15);
            textView15.setText(dateStr5);
        }
        // Mapping check for K = 6: the threshold is 7, the red view is textView17, and textView18
        // shows dateStr6.
        if (daysCounter >= 7) {
            final TextView textView17 = (TextView) rootView.findViewById(R.id.textView17);
            textView17.setTextColor(getResources().getColor(R.color.red));
            final TextView textView18 = (TextView) rootView.findViewById(R.id.textView18);
            textView18.setText(dateStr6);
        }
        if (daysCounter >= 8) {
            final TextView textView20 = (TextView) rootView.findViewById(R.id.textView20);
            textView20.setTextColor(getResources().getColor(R.color.red));
            final TextView textView21 = (TextView) rootView.findViewById(R.id.textView21);
            textView21.setText(dateStr7);
        }
        if (daysCounter >= 9) {
            final TextView textView23 = (TextView) rootView.findViewById(R.id.textView23);
            textView23.setTextColor(getResources().getColor(R.color.red));
            final TextView textView24 = (TextView) rootView.findViewById(R.id.textView24);
            textView24.setText(dateStr8);
        }
        // Day 9 has threshold 10, so 10 is the smallest counter that marks all of the first nine
        // cells.
        if (daysCounter >= 10) {
            final TextView textView26 = (TextView) rootView.findViewById(R.id.textView26);
            textView26.setTextColor(getResources().getColor(R.color.red));
            final TextView textView27 = (TextView) rootView.findViewById(R.id.textView27);
            textView27.setText(dateStr9);
        }
        if (daysCounter >= 11) {
            final TextView textView29 = (TextView) rootView.findViewById(R.id.textView29);
            textView29.setTextColor(getResources().getColor(R.color.red));
            final TextView textView30 = (TextView) rootView.findViewById(R.id.textView30);
            textView30.setText(dateStr10);
        }


        // Each block looks its views up again with findViewById and nothing is cached, so a
        // counter of N performs two lookups for each of its N-1 marked days.
        if (daysCounter >= 12) {
            final TextView textView32 = (TextView) rootView.findViewById(R.id.textView32);
            textView32.setTextColor(getResources().getColor(R.color.red));
            final TextView textView33 = (TextView) rootView.findViewById(R.id.textView33);
            textView33.setText(dateStr11);
        }
        // For K = 12 the threshold is 13, and textView35 and textView36 are used with dateStr12.
        if (daysCounter >= 13) {
            final TextView textView35 = (TextView) rootView.findViewById(R.id.textView35);
            textView35.setTextColor(getResources().getColor(R.color.red));
            final TextView textView36 = (TextView) rootView.findViewById(R.id.textView36);
            textView36.setText(dateStr12);
        }
        if (daysCounter >= 14) {
            final TextView textView38 = (TextView) rootView.findViewById(R.id.textView38);
            textView38.setTextColor(getResources().getColor(R.color.red));
            final TextView textView39 = (TextView) rootView.findViewById(R.id.textView39);
            textView39.setText(dateStr13);
        }
        if (daysCounter >= 15) {
            final TextView textView41 = (TextView) rootView.findViewById(R.id.textView41);
            textView41.setTextColor(getResources().getColor(R.color.red));
            final TextView textView42 = (TextView) rootView.findViewById(R.id.textView42);
            textView42.setText(dateStr14);
        }
        if (daysCounter >= 16) {
            final TextView textView44 = (TextView) rootView.findViewById(R.id.textView44);
            textView44.setTextColor(getResources().getColor(R.color.red));
            final TextView textView45 = (TextView) rootView.findViewById(R.id.textView45);
            textView45.setText(dateStr15);
        }
        if (daysCounter >= 17) {
            final TextView textView47 = (TextView) rootView.findViewById(R.id.textView47);
            textView47.setTextColor(getResources().getColor(R.color.red));
            final TextView textView48 = (TextView) rootView.findViewById(R.id.textView48);
            textView48.setText(dateStr16);
        }
        // For K = 17, 3*17-1 = 50 and 3*17 = 51, so textView50 and textView51 belong to day 17,
        // not day 50. Past the first cells, the view number and the day number no longer match.
        if (daysCounter >= 18) {
            final TextView textView50 = (TextView) rootView.findViewById(R.id.textView50);
            textView50.setTextColor(getResources().getColor(R.color.red));
            final TextView textView51 = (TextView) rootView.findViewById(R.id.textView51);
            textView51.setText(dateStr17);
        }
        if (daysCounter >= 19) {
            final TextView textView53 = (TextView) rootView.findViewById(R.id.textView53);
            textView53.setTextColor(getResources().getColor(R.color.red));
            final TextView textView54 = (TextView) rootView.findViewById(R.id.textView54);
            textView54.setText(dateStr18);
        }
        if (daysCounter >= 20) {
            final TextView textView56 = (TextView) rootView.findViewById(R.id.textView56);
            textView56.setTextColor(getResources().getColor(R.color.red));
            final TextView textView57 = (TextView) rootView.findViewById(R.id.textView57);
            textView57.setText(dateStr19);
        }
        if (daysCounter >= 21) {
            final TextView textView59 = (TextView) rootView.findViewById(R.id.textView59);
            textView59.setTextColor(getResources().getColor(R.color.red));
            final TextView textView60 = (TextView) rootView.findViewById(R.id.textView60);
            textView60.setText(dateStr20);
        }


        // The same pattern continues for days 21 to 30. A counter of 22 marks exactly the first 21
        // days.
        if (daysCounter >= 22) {
            final TextView textView62 = (TextView) rootView.findViewById(R.id.textView62);
            textView62.setTextColor(getResources().getColor(R.color.red));
            final TextView textView63 = (TextView) rootView.findViewById(R.id.textView63);
            textView63.setText(dateStr21);
        }
        if (daysCounter >= 23) {
            final TextView textView65 = (TextView) rootView.findViewById(R.id.textView65);
            textView65.setTextColor(getResources().getColor(R.color.red));
            final TextView textView66 = (TextView) rootView.findViewById(R.id.textView66);
            textView66.setText(dateStr22);
        }
        if (daysCounter >= 24) {
            final TextView textView68 = (TextView) rootView.findViewById(R.id.textView68);
            textView68.setTextColor(getResources().getColor(R.color.red));
            final TextView textView69 = (TextView) rootView.findViewById(R.id.textView69);
            textView69.setText(dateStr23);
        }
        // For K = 24 the threshold is 25, and textView71 and textView72 are used with dateStr24.
        if (daysCounter >= 25) {
            final TextView textView71 = (TextView) rootView.findViewById(R.id.textView71);
            textView71.setTextColor(getResources().getColor(R.color.red));
            final TextView textView72 = (TextView) rootView.findViewById(R.id.textView72);
            textView72.setText(dateStr24);
        }
        if (daysCounter >= 26) {
            final TextView textView74 = (TextView) rootView.findViewById(R.id.textView74);
            textView74.setTextColor(getResources().getColor(R.color.red));
            final TextView textView75 = (TextView) rootView.findViewById(R.id.textView75);
            textView75.setText(dateStr25);
        }
        if (daysCounter >= 27) {
            final TextView textView77 = (TextView) rootView.findViewById(R.id.textView77);
            textView77.setTextColor(getResources().getColor(R.color.red));
            final TextView textView78 = (TextView) rootView.findViewById(R.id.textView78);
            textView78.setText(dateStr26);
        }
        if (daysCounter >= 28) {
            final TextView textView80 = (TextView) rootView.findViewById(R.id.textView80);
            textView80.setTextColor(getResources().getColor(R.color.red));
            final TextView textView81 = (TextView) rootView.findViewById(R.id.textView81);
            textView81.setText(dateStr27);
        }
        if (daysCounter >= 29) {
            final TextView textView83 = (TextView) rootView.findViewById(R.id.textView83);
            textView83.setTextColor(getResources().getColor(R.color.red));
            final TextView textView84 = (TextView) rootView.findViewById(R.id.textView84);
            textView84.setText(dateStr28);
        }
        if (daysCounter >= 30) {
            final TextView textView86 = (TextView) rootView.findViewById(R.id.textView86);
            textView86.setTextColor(getResources().getColor(R.color.red));
            final TextView textView87 = (TextView) rootView.findViewById(R.id.textView87);
            textView87.setText(dateStr29);
        }

        // K = 30 maps to textView89 and textView90 with dateStr30, and needs a counter of at least
        // 31.
        if (daysCounter >= 31) {
            final TextView textView89 = (TextView) rootView.findViewById(R.id.textView89);
            textView89.setTextColor(getResources().getColor(R.color.red));
            final TextView textView90 = (TextView) rootView.findViewById(R.id.textView90);
            textView90.setText(dateStr30);
        }
        if (daysCounter >= 32) {
            final TextView textView92 = (TextView) rootView.findViewById(R.id.textView92);
            textView92.setTextColor(getResources().getColor(R.color.red));
            final TextView textView93 = (TextView) rootView.findViewById(R.id.textView93);
            textView93.setText(dateStr31);
        }
        if (daysCounter >= 33) {
            final TextView textView95 = (TextView) rootView.findViewById(R.id.textView95);
            textView95.setTextColor(getResources().getColor(R.color.red));
            final TextView textView96 = (TextView) rootView.findViewById(R.id.textView96);
            textView96.setText(dateStr32);
        }
        if (daysCounter >= 34) {
            final TextView textView98 = (TextView) rootView.findViewById(R.id.textView98);
            textView98.setTextColor(getResources().getColor(R.color.red));
            final TextView textView99 = (TextView) rootView.findViewById(R.id.textView99);
            textView99.setText(dateStr33);
        }
        if (daysCounter >= 35) {
            final TextView textView101 = (TextView) rootView.findViewById(R.id.textView101);
            textView101.setTextColor(getResources().getColor(R.color.red));
            final TextView textView102 = (TextView) rootView.findViewById(R.id.textView102);
            textView102.setText(dateStr34);
        }
        if (daysCounter >= 36) {
            final TextView textView104 = (TextView) rootView.findViewById(R.id.textView104);
            textView104.setTextColor(getResources().getColor(R.color.red));
            final TextView textView105 = (TextView) rootView.findViewById(R.id.textView105);
            textView105.setText(dateStr35);
        }
        if (daysCounter >= 37) {
            final TextView textView107 = (TextView) rootView.findViewById(R.id.textView107);
            textView107.setTextColor(getResources().getColor(R.color.red));
            final TextView textView108 = (TextView) rootView.findViewById(R.id.textView108);
            textView108.setText(dateStr36);
        }
        if (daysCounter >= 38) {
            final TextView textView110 = (TextView) rootView.findViewById(R.id.textView110);
            textView110.setTextColor(getResources().getColor(R.color.red));
            final TextView textView111 = (TextView) rootView.findViewById(R.id.textView111);
            textView111.setText(dateStr37);
        }
        if (daysCounter >= 39) {
            final TextView textView113 = (TextView) rootView.findViewById(R.id.textView113);
            textView113.setTextColor(getResources().getColor(R.color.red));
            final TextView textView114 = (TextView) rootView.findViewById(R.id.textView114);
            textView114.setText(dateStr38);
        }
        if (daysCounter >= 40) {
            final TextView textView116 = (TextView) rootView.findViewById(R.id.textView116);
            textView116.setTextColor(getResources().getColor(R.color.red));
            final TextView textView117 = (TextView) rootView.findViewById(R.id.textView117);
            textView117.setText(dateStr39);
        }

        // For K = 40, textView119 and textView120 show dateStr40 once the counter reaches 41.
        if (daysCounter >= 41) {
            final TextView textView119 = (TextView) rootView.findViewById(R.id.textView119);
            textView119.setTextColor(getResources().getColor(R.color.red));
            final TextView textView120 = (TextView) rootView.findViewById(R.id.textView120);
            textView120.setText(dateStr40);
        }
        if (daysCounter >= 42) {
            final TextView textView122 = (TextView) rootView.findViewById(R.id.textView122);
            textView122.setTextColor(getResources().getColor(R.color.red));
            final TextView textView123 = (TextView) rootView.findViewById(R.id.textView123);
            textView123.setText(dateStr41);
        }
        if (daysCounter >= 43) {
            final TextView textView125 = (TextView) rootView.findViewById(R.id.textView125);
            textView125.setTextColor(getResources().getColor(R.color.red));
            final TextView textView126 = (TextView) rootView.findViewById(R.id.textView126);
            textView126.setText(dateStr42);
        }
        if (daysCounter >= 44) {
            final TextView textView128 = (TextView) rootView.findViewById(R.id.textView128);
            textView128.setTextColor(getResources().getColor(R.color.red));
            final TextView textView129 = (TextView) rootView.findViewById(R.id.textView129);
            textView129.setText(dateStr43);
        }
        // For K = 44 the threshold is 45, and textView131 and textView132 are used with dateStr44.
        if (daysCounter >= 45) {
            final TextView textView131 = (TextView) rootView.findViewById(R.id.textView131);
            textView131.setTextColor(getResources().getColor(R.color.red));
            final TextView textView132 = (TextView) rootView.findViewById(R.id.textView132);
            textView132.setText(dateStr44);
        }
        if (daysCounter >= 46) {
            final TextView textView134 = (TextView) rootView.findViewById(R.id.textView134);
            textView134.setTextColor(getResources().getColor(R.color.red));
            final TextView textView135 = (TextView) rootView.findViewById(R.id.textView135);
            textView135.setText(dateStr45);
        }
        if (daysCounter >= 47) {
            final TextView textView137 = (TextView) rootView.findViewById(R.id.textView137);
            textView137.setTextColor(getResources().getColor(R.color.red));
            final TextView textView138 = (TextView) rootView.findViewById(R.id.textView138);
            textView138.setText(dateStr46);
        }
        if (daysCounter >= 48) {
            final TextView textView140 = (TextView) rootView.findViewById(R.id.textView140);
            textView140.setTextColor(getResources().getColor(R.color.red));
            final TextView textView141 = (TextView) rootView.findViewById(R.id.textView141);
            textView141.setText(dateStr47);
        }
        if (daysCounter >= 49) {
            final TextView textView143 = (TextView) rootView.findViewById(R.id.textView143);
            textView143.setTextColor(getResources().getColor(R.color.red));
            final TextView textView144 = (TextView) rootView.findViewById(R.id.textView144);
            textView144.setText(dateStr48);
        }
        if (daysCounter >= 50) {
            final TextView textView146 = (TextView) rootView.findViewById(R.id.textView146);
            textView146.setTextColor(getResources().getColor(R.color.red));
            final TextView textView147 = (TextView) rootView.findViewById(R.id.textView147);
            textView147.setText(dateStr49);
        }
        // Day 50 is the last block. It needs a counter of at least 51 and uses textView149 and
        // textView150. Any larger counter marks the same fifty days because nothing checks beyond
        // this, and a counter of zero or below marks none.
        if (daysCounter >= 51) {
            final TextView textView149 = (TextView) rootView.findViewById(R.id.textView149);
            textView149.setTextColor(getResources().getColor(R.color.red));
            final TextView textView150 = (TextView) rootView.findViewById(R.id.textView150);
            textView150.setText(dateStr50);
        }
        // The root is returned whether or not any day was marked. Unmarked cells keep the color
        // and text the layout gives them.
        return rootView;

    }

    /**
     * Wires all fifty day containers, ll_day_1 through ll_day_50, to this fragment with their day
     * numbers as tags. Every cell becomes clickable whatever the counter is, so a day not yet
     * highlighted can still be opened.
     */
    private void initializeDayListener(final View rootView) {

        setClickListenerToDay(rootView, R.id.ll_day_1, 1);
        setClickListenerToDay(rootView, R.id.ll_day_2, 2);
        setClickListenerToDay(rootView, R.id.ll_day_3, 3);
        setClickListenerToDay(rootView, R.id.ll_day_4, 4);
        setClickListenerToDay(rootView, R.id.ll_day_5, 5);
        setClickListenerToDay(rootView, R.id.ll_day_6, 6);
        setClickListenerToDay(rootView, R.id.ll_day_7, 7);
        setClickListenerToDay(rootView, R.id.ll_day_8, 8);
        setClickListenerToDay(rootView, R.id.ll_day_9, 9);
        setClickListenerToDay(rootView, R.id.ll_day_10, 10);
        setClickListenerToDay(rootView, R.id.ll_day_11, 11);
        setClickListenerToDay(rootView, R.id.ll_day_12, 12);
        setClickListenerToDay(rootView, R.id.ll_day_13, 13);
        setClickListenerToDay(rootView, R.id.ll_day_14, 14);
        setClickListenerToDay(rootView, R.id.ll_day_15, 15);
        setClickListenerToDay(rootView, R.id.ll_day_16, 16);
        setClickListenerToDay(rootView, R.id.ll_day_17, 17);
        setClickListenerToDay(rootView, R.id.ll_day_18, 18);
        setClickListenerToDay(rootView, R.id.ll_day_19, 19);
        setClickListenerToDay(rootView, R.id.ll_day_20, 20);
        setClickListenerToDay(rootView, R.id.ll_day_21, 21);
        setClickListenerToDay(rootView, R.id.ll_day_22, 22);
        setClickListenerToDay(rootView, R.id.ll_day_23, 23);
        setClickListenerToDay(rootView, R.id.ll_day_24, 24);
        setClickListenerToDay(rootView, R.id.ll_day_25, 25);
        setClickListenerToDay(rootView, R.id.ll_day_26, 26);
        setClickListenerToDay(rootView, R.id.ll_day_27, 27);
        setClickListenerToDay(rootView, R.id.ll_day_28, 28);
        setClickListenerToDay(rootView, R.id.ll_day_29, 29);
        setClickListenerToDay(rootView, R.id.ll_day_30, 30);
        setClickListenerToDay(rootView, R.id.ll_day_31, 31);
        setClickListenerToDay(rootView, R.id.ll_day_32, 32);
        setClickListenerToDay(rootView, R.id.ll_day_33, 33);
        setClickListenerToDay(rootView, R.id.ll_day_34, 34);
        setClickListenerToDay(rootView, R.id.ll_day_35, 35);
        setClickListenerToDay(rootView, R.id.ll_day_36, 36);
        setClickListenerToDay(rootView, R.id.ll_day_37, 37);
        setClickListenerToDay(rootView, R.id.ll_day_38, 38);
        setClickListenerToDay(rootView, R.id.ll_day_39, 39);
        setClickListenerToDay(rootView, R.id.ll_day_40, 40);
        setClickListenerToDay(rootView, R.id.ll_day_41, 41);
        setClickListenerToDay(rootView, R.id.ll_day_42, 42);
        setClickListenerToDay(rootView, R.id.ll_day_43, 43);
        setClickListenerToDay(rootView, R.id.ll_day_44, 44);
        setClickListenerToDay(rootView, R.id.ll_day_45, 45);
        setClickListenerToDay(rootView, R.id.ll_day_46, 46);
        setClickListenerToDay(rootView, R.id.ll_day_47, 47);
        setClickListenerToDay(rootView, R.id.ll_day_48, 48);
        setClickListenerToDay(rootView, R.id.ll_day_49, 49);
        setClickListenerToDay(rootView, R.id.ll_day_50, 50);

    }

    /**
     * Tags the view with its day number and registers this fragment as its listener. The int is
     * autoboxed to an Integer, which onClick later unboxes, so the tag must stay an Integer for
     * the cast there to succeed. The layout must contain viewId: if findViewById finds nothing, v
     * is null and setTag throws NullPointerException.
     */
    private void setClickListenerToDay(View rootView, int viewId, int workoutDay) {
        View v = rootView.findViewById(viewId);
        v.setTag(workoutDay);
        v.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A clicked view with no tag is ignored, so only views tagged by setClickListenerToDay
        // start a workout.
        if (v.getTag() != null) {
            // The cast unboxes the Integer stored by setClickListenerToDay, and a tag of any other
            // type would throw ClassCastException. A click on ll_day_7 yields workoutDay 7.
            int workoutDay = (int) v.getTag();

            // The day's workout is set up on the application singleton before the activity starts,
            // so that state is in place before the player is launched.
            ImpossibleAbsApp.getInstence().initializeWorkout(workoutDay);
            Intent myIntent = new Intent(getActivity(), VideoPlayerActivity.class);
            // The flag and the day number travel as intent extras. Their keys FROM_DAY_SELECTION
            // and WORKOUT_DAY are the names the receiving activity must use to read them.
            myIntent.putExtra("FROM_DAY_SELECTION", true);
            myIntent.putExtra("WORKOUT_DAY", workoutDay);
            startActivity(myIntent);
        }
    }
}
