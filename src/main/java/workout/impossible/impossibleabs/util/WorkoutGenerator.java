package workout.impossible.impossibleabs.util;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

import workout.impossible.impossibleabs.ImpossibleAbsApp;
import workout.impossible.impossibleabs.datastructure.VideoFileInfo;

import static workout.impossible.impossibleabs.util.SpecialWorkoutGenerator.createVideoFileInfo;

/**
 * This is a utility class to generate the workout of one day of the plan: the routine that
 * HomeFragment.displayNextWorkout shows for that day, built the way the special workouts are.
 */
public class WorkoutGenerator {

    /**
     * Exercise letters of the routines: butterfly, fingers to toes, leg drops, mountain, oblique,
     * suitcase and bicYcle. The arrays below are indexed by a letter's position here.
     */
    private static final String EXERCISES = "BFLMOSY";
    /**
     * Indexed by the letter's position in EXERCISES. For example, 'M' is at 3, giving video 5 and
     * name cue 34.
     */
    private static final int[] EXERCISE_VIDEOS = {0, 7, 2, 5, 3, 8, 6};
    private static final int[] EXERCISE_NAME_CUES = {26, 36, 32, 34, 33, 37, 35};
    /**
     * Only the second and later O rows of a day use this video.
     */
    private static final int VIDEO_OBLIQUE_LEFT_SIDE = 4;
    private static final int VIDEO_CLOCK = 9;

    /**
     * The day groups: the days, then their rows, each an exercise letter, its number of sets and,
     * after an x, its reps.
     */
    private static final String[][] ROUTINES = {
            {"1", "B3x10 F3x10 M1"},
            {"2", "L3x10 S3x10 M1"},
            {"3", "M1 B3x10 F3x10 M1"},
            {"4", "M1 L3x10 S3x10 M1"},
            {"5", "M1 O2x20 O2x20 Y3x10 M1"},
            {"6 8", "M1 B3x20 F3x20 M1"},
            {"7 9", "M1 L3x20 S3x20 M1"},
            {"10", "M1 O3x20 O3x20 Y3x10 M1"},
            {"11 13", "B3x20 F3x20 Y3x10 M3"},
            {"12 14", "L3x20 S3x20 Y3x10 M3"},
            {"15", "M1 O3x20 O3x20 Y3x20 M1"},
            {"16 18", "M3 B3x20 F3x20 Y3x10 M3"},
            {"17 19", "M3 L3x20 S3x20 Y3x10 M3"},
            {"20", "M1 O3x20 O3x20 Y3x30 M1"},
            {"21 23 26 28", "M3 B3x30 F3x30 Y3x10 M3"},
            {"22 24 27 29", "M3 L3x30 S3x30 Y3x10 M3"},
            {"25 30", "M2 O3x20 O3x20 Y3x30 M2"},
            {"31 33 35 37 39", "M3 F3x20 S3x20 O3x20 Y3x20 M3"},
            {"32 34 36 38 40", "M3 B3x20 L3x20 O3x20 Y3x20 M3"},
            {"41 42 45", "M4 B4x20 L4x20 O4x20 Y4x20 M4"},
            {"43 44 46", "M4 F4x20 S4x20 O4x20 Y4x20 M4"},
            {"47 48", "M5 B5x20 L5x20 O5x20 Y5x20 M5"},
            {"49 50", "M5 F5x20 S5x20 O5x20 Y5x20 M5"},
    };

    /**
     * generate the workout of a day
     *
     * @param day day of the plan (1 to 50)
     * @return an array list of packed VideoFileInfo, empty for a day with no routine
     */
    public static ArrayList<VideoFileInfo> getWorkout(Context ctx, int day) {
        ArrayList<VideoFileInfo> rtn = new ArrayList<VideoFileInfo>();
        // A day in no group, such as 0 or 51, gives an empty workout.
        String routine = getRoutine(day);
        if (routine == null) {
            return rtn;
        }
        ArrayList<String> videoList = Utility.getFilePathList(ctx.getAssets(), ImpossibleAbsApp.getInstence().getVideoFileDir());
        ArrayList<String> audioList = Utility.traverse(new File(ctx.getFilesDir(), ImpossibleAbsApp.getInstence().getAudioFileDir()));
        boolean rightSide = true;
        // Rows are separated by single spaces. Each row's letter must be one of EXERCISES.
        for (String row : routine.split(" ")) {
            int exercise = EXERCISES.indexOf(row.charAt(0));
            // The set count is one digit. "B3x10" gives 3 sets of 10 reps. "M1" has no reps, so it
            // gives 0.
            int sets = row.charAt(1) - '0';
            int reps = row.length() > 2 ? Integer.parseInt(row.substring(3)) : 0;
            int video = EXERCISE_VIDEOS[exercise];
            // The set count cue: one, two or three sets; four and five have no clip.
            int countCue = sets <= 3 ? 15 + sets : 0;
            if (row.charAt(0) == 'O') {
                // The first oblique row is the right side, the second the left side.
                countCue = rightSide ? 54 : 53;
                video = rightSide ? video : VIDEO_OBLIQUE_LEFT_SIDE;
                rightSide = false;
            }
            // 10 reps give cue 10 and 20 reps give cue 11. 30 reps or no reps get no reps entry.
            int repsCue = reps == 10 ? 10 : reps == 20 ? 11 : 0;
            // M rows play the exercise video to 31. Every other row plays to 21.
            int clipEnd = row.charAt(0) == 'M' ? 31 : 21;

            // Entries with no cue are left out, not passed with 0.
            ArrayList<int[]> leadIn = new ArrayList<int[]>();
            leadIn.add(new int[]{9, 0});
            leadIn.add(new int[]{EXERCISE_NAME_CUES[exercise], 2});
            if (countCue > 0) {
                leadIn.add(new int[]{countCue, 4});
            }
            if (repsCue > 0) {
                leadIn.add(new int[]{repsCue, 6});
            }
            leadIn.add(new int[]{14, 8});
            leadIn.add(new int[]{15, 9});
            rtn.add(createVideoFileInfo(ctx, rtn, videoList, VIDEO_CLOCK, 0, 11, audioList, leadIn.toArray(new int[0][]), SpecialWorkoutGenerator.readyGoText));
            rtn.add(createVideoFileInfo(ctx, rtn, videoList, video, 0, clipEnd, audioList, new int[][]{}, new int[][]{}));
            // Each row adds 2 × sets entries. Set 2 uses the second-set cues and every later set
            // uses the last-set cues. For example, B3x10 gives 6 entries.
            for (int set = 2; set <= sets; set++) {
                if (set == 2) {
                    rtn.add(createVideoFileInfo(ctx, rtn, videoList, VIDEO_CLOCK, 0, 16, audioList, SpecialWorkoutGenerator.file_clock_secondset_ready_go, SpecialWorkoutGenerator.readyGoText_new));
                } else {
                    rtn.add(createVideoFileInfo(ctx, rtn, videoList, VIDEO_CLOCK, 0, 18, audioList, SpecialWorkoutGenerator.file_lastset_ready_go, SpecialWorkoutGenerator.readyGoText_new2));
                }
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video, 0, clipEnd, audioList, new int[][]{}, new int[][]{}));
            }
        }
        return rtn;
    }

    /**
     * @return the rows of the given day, or null for a day with no routine
     */
    private static String getRoutine(int day) {
        // The day is compared as text with each group's day list. Each day is in one group only,
        // and the first match is returned.
        String dayStr = String.valueOf(day);
        for (String[] group : ROUTINES) {
            for (String groupDay : group[0].split(" ")) {
                if (groupDay.equals(dayStr)) {
                    return group[1];
                }
            }
        }
        return null;
    }
}
