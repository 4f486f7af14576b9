/*
 * Builds the ordered playlist for a numbered special workout as a list of VideoFileInfo entries,
 * each pairing one video file with timed audio cues and timed on-screen text. getSpecialWorkout
 * lists the video files from the app's assets and the audio files from its internal files
 * directory, then walks a hard-coded script for the requested number, calling createVideoFileInfo
 * once per clip and appending each result in play order. Clips, audio files and texts are all
 * picked by position: video constants index the asset list, the first number of each audio pair
 * indexes the audio file list, and text pairs carry string resource ids. createVideoFileInfo reads
 * the list built so far, so clips must be added one at a time in sequence for its scan of earlier
 * entries to see them.
 */
package workout.impossible.impossibleabs.util;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

import workout.impossible.impossibleabs.ImpossibleAbsApp;
import workout.impossible.impossibleabs.R;
import workout.impossible.impossibleabs.datastructure.AudioInfo;
import workout.impossible.impossibleabs.datastructure.TextInfo;
import workout.impossible.impossibleabs.datastructure.VideoFileInfo;

/**
 * This is a utility class to generate a special workout
 */
public class SpecialWorkoutGenerator {

    /**
     * Cue table for the 16-second clock clip between sets, read by createVideoFileInfo as {audio
     * index, second} pairs: audio 13 at second 0, 21 at 11, 14 at 13 and 15 at 15. Every time is
     * below the end time of 16 it is used with, so all four cues fall inside the clip. Each use
     * pairs it with a video_clock clip running 0–16 and with readyGoText_new, whose four texts
     * appear at the same seconds.
     */
    static final int[][] file_clock_secondset_ready_go = new int[][]{{13, 0}, {21, 11}, {14, 13}, {15, 15}};
    /**
     * Same layout as the table above, sized for an 18-second clock clip: cues at 0, 11, 15 and 17.
     * Cases 2, 3 and 5 pair it with readyGoText_new2, whose Ready and Go entries also fall at 15
     * and 17, one second before the clip ends.
     */
    static final int[][] file_lastset_ready_go = new int[][]{{13, 0}, {19, 11}, {14, 15}, {15, 17}};
    /**
     * Text for the 11-second clock clip that announces a new exercise; each pair is {string
     * resource id, second}, so Next shows at 0, Ready at 8 and Go at 10, all before the end time
     * of 11. Every call that passes this table uses a video_clock clip running 0–11.
     */
    static final int[][] readyGoText = {
            {R.string.Next, 0},
            {R.string.Ready, 8},
            {R.string.Go, 10}
    };
    /**
     * Text for the 16-second clock clip between sets: Rest at 0, second at 11, Ready at 13 and Go
     * at 15, matching the seconds at which file_clock_secondset_ready_go plays its four audio
     * cues.
     */
    static final int[][] readyGoText_new = {
            {R.string.Rest, 0},
            {R.string.second, 11},
            {R.string.Ready, 13},
            {R.string.Go, 15}
    };
    /**
     * Text for the 18-second clock clip before a final set: Rest at 0, third at 12, Ready at 15
     * and Go at 17, so the last entry appears one second before the clip ends at 18.
     */
    static final int[][] readyGoText_new2 = {
            {R.string.Rest, 0},
            {R.string.third, 12},
            {R.string.Ready, 15},
            {R.string.Go, 17}
    };

    /**
     * generate a special workout list
     *
     * @param specialWorkoutNo number of the special workout (1 to 5)
     * @return an array list of packed VideoFileInfo, empty for an unknown number
     */
    public static ArrayList<VideoFileInfo> getSpecialWorkout(Context ctx, int specialWorkoutNo) {
        // Filled in play order by the case below and returned as is; no case adds anything for an
        // unknown number, so the list stays empty then.
        ArrayList<VideoFileInfo> rtn = new ArrayList<VideoFileInfo>();
        // Paths of the bundled video files under the app's video directory. The video_* constants
        // below are positions in this list, so they depend on the order Utility.getFilePathList
        // returns, and an index at or past its size makes videoList.get throw
        // IndexOutOfBoundsException inside createVideoFileInfo.
        ArrayList<String> videoList = Utility.getFilePathList(ctx.getAssets(), ImpossibleAbsApp.getInstence().getVideoFileDir());
        // Audio comes from a directory under the app's internal files directory rather than from
        // assets. The first number of each audio pair is a position in this list, so the cue
        // tables rely on its order; the highest index in these tables is 54, and any index at or
        // past the list's size makes audioList.get throw.
        ArrayList<String> audioList = Utility.traverse(new File(ctx.getFilesDir(), ImpossibleAbsApp.getInstence().getAudioFileDir()));

        // Indexes into the video file list
        final int video_butterfly = 0;
        final int video_plank = 1;
        final int video_legsDrop = 2;
        final int video_oblique_a = 3;
        final int video_oblique_b = 4;
        final int video_mountain = 5;
        final int video_bicycle = 6;
        final int video_fingersToToes = 7;
        final int video_suitCase = 8;
        // video_clock is the clip placed before and between exercises in every script, run for 11,
        // 16, 18 or 32 seconds depending on the cue and text tables passed with it.
        final int video_clock = 9;

        // [0] index of the audio file
        // [1] time at which it is played
        final int[][] file_nothing = new int[][]{};
        // A single cue at second 20; each clip it is paired with ends at 21 or 22, so the cue is
        // the last thing played in that clip.
        final int[][] file_goodjob_second20 = new int[][]{{43, 20}};
        // Five cues at seconds 0, 2, 4, 8 and 9 for an 11-second clock clip, the last one two
        // seconds before the end. The one-set mountain table below keeps the same seconds and
        // indexes except for second 4, which plays audio 16 instead of 17.
        final int[][] file_nextExcercise_mountain_twoSets_ready_go_second9 = new int[][]{{9, 0}, {34, 2}, {17, 4}, {14, 8}, {15, 9}};
        // Six cues with an extra one at second 6 (audio 10). The other six-cue tables follow the
        // same 0, 2, 4, 6, 8, 9 timing, each starting with audio 9 and ending with 14 and 15, and
        // differ only at seconds 2, 4 and 6.
        final int[][] file_nextExcercise_bicycle_threeSets_10rep_ready_go_second9 = new int[][]{{9, 0}, {35, 2}, {18, 4}, {10, 6}, {14, 8}, {15, 9}};
        // file_lastset_ready_go plus audio 11 at second 13, giving cues at 0, 11, 13, 15 and 17
        // for the 18-second clock clip; it is paired with readyGoText_new2, whose second entry
        // appears at 12.
        final int[][] file_lastset_20rep_ready_go = new int[][]{{13, 0}, {19, 11}, {11, 13}, {14, 15}, {15, 17}};
        // Cues at 9, 22 and 29; each use is on a video_bicycle clip running 0–31, so the last cue
        // plays two seconds before the end.
        final int[][] file_comeOn_almostOver_goodJob_second30 = new int[][]{{2, 9}, {3, 22}, {43, 29}};
        final int[][] file_nextExcercise_suitcase_threeSets_ready_go_second9 = new int[][]{{9, 0}, {37, 2}, {18, 4}, {10, 6}, {14, 8}, {15, 9}};
        // Cues at 23 and 29, used only on 31-second video_mountain clips, which end at least one
        // block in every case.
        final int[][] file_feelTheBurn_goodJob_second29 = new int[][]{{41, 23}, {43, 29}};
        // One cue at second 0; every use is on a 32-second clock clip, leaving the remaining 31
        // seconds without audio.
        final int[][] file_rest = new int[][]{{13, 0}};
        // The 20-second counterpart of file_comeOn_almostOver_goodJob_second30: cues at 9, 17 and
        // 20, each use on a clip ending at 21.
        final int[][] file_comeOn_almostOver_goodJob_second20 = new int[][]{{2, 9}, {3, 17}, {43, 20}};
        final int[][] file_nextExcercise_mountain_oneSet_ready_go_second9 = new int[][]{{9, 0}, {34, 2}, {16, 4}, {14, 8}, {15, 9}};
        // In the three-set 20-rep tables audio 18 plays at second 4 and audio 11 at second 6; the
        // three-set tables without 20rep in the name play 10 at second 6, and the one-set tables
        // play 16 at second 4.
        final int[][] file_nextExcercise_legDrops_threeSets_20rep_ready_go_second9 = new int[][]{{9, 0}, {32, 2}, {18, 4}, {11, 6}, {14, 8}, {15, 9}};
        // Used once, in case 2, on a 21-second video_legsDrop clip: cues at 9, 17 and 20.
        final int[][] file_comeOn_yourKillingIt_goodJob_second20 = new int[][]{{2, 9}, {8, 17}, {43, 20}};
        final int[][] file_nextExcercise_suitcase_threeSets_20rep_ready_go_second9 = new int[][]{{9, 0}, {37, 2}, {18, 4}, {11, 6}, {14, 8}, {15, 9}};
        // Identical to the right-side table below except that second 4 plays audio 53 instead of
        // 54.
        final int[][] file_nextExcercise_oblique_leftside_20rep_ready_go_second9 = new int[][]{{9, 0}, {33, 2}, {53, 4}, {11, 6}, {14, 8}, {15, 9}};
        // Cues at 9 and 25; every use is on a 26-second oblique clip that directly follows a
        // 16-second clock clip.
        final int[][] file_comeOn_goodjob_second25 = new int[][]{{2, 9}, {43, 25}};
        final int[][] file_nextExcercise_oblique_rightside_20rep_ready_go_second9 = new int[][]{{9, 0}, {33, 2}, {54, 4}, {11, 6}, {14, 8}, {15, 9}};
        final int[][] file_nextExcercise_fingerToToes_threeSets_20rep_ready_go_second9 = new int[][]{{9, 0}, {36, 2}, {18, 4}, {11, 6}, {14, 8}, {15, 9}};
        // One-set bicycle table: audio 16 at second 4 and 11 at 6, where the three-set bicycle
        // table plays 18 and 10.
        final int[][] file_nextExcercise_bicycle_oneSet_20rep_ready_go_second9 = new int[][]{{9, 0}, {35, 2}, {16, 4}, {11, 6}, {14, 8}, {15, 9}};
        // Cues at 28 and 29 near the end of a 31-second video_plank clip; only the last entry of
        // cases 4 and 5 uses it.
        final int[][] file_excellent_workoutCompleted_second30 = new int[][]{{45, 28}, {24, 29}};
        // Five-cue layout like the mountain tables, with audio 27 at second 2; used only for the
        // announcement before the closing video_plank clip.
        final int[][] file_finalExcercise_plank_oneSet_ready_go_second9 = new int[][]{{9, 0}, {27, 2}, {16, 4}, {14, 8}, {15, 9}};
        final int[][] file_nextExcercise_fingerToToes_oneSet_20rep_ready_go_second9 = new int[][]{{9, 0}, {36, 2}, {16, 4}, {11, 6}, {14, 8}, {15, 9}};
        final int[][] file_nextExcercise_suitcase_oneSet_20rep_ready_go_second9 = new int[][]{{9, 0}, {37, 2}, {16, 4}, {11, 6}, {14, 8}, {15, 9}};
        final int[][] file_nextExcercise_legDrops_oneSet_20rep_ready_go_second9 = new int[][]{{9, 0}, {32, 2}, {16, 4}, {11, 6}, {14, 8}, {15, 9}};
        final int[][] file_nextExcercise_butterfly_oneSet_20rep_ready_go_second9 = new int[][]{{9, 0}, {26, 2}, {16, 4}, {11, 6}, {14, 8}, {15, 9}};
        // A single cue at 29, used on a 30-second video_bicycle clip that follows another bicycle
        // clip of the same length.
        final int[][] file_goodJob_second29 = new int[][]{{43, 29}};

        // Each case appends clips in playback order. An exercise is usually preceded by a clock
        // clip carrying an announcement table and a text table, and passing file_nothing with an
        // empty text array gives a clip with empty cue lists.
        switch (specialWorkoutNo) {
            // Case 1 yields 25 clips: two video_mountain sets, a video_bicycle block of three sets
            // plus a 31-second closing clip, a 32-second clock rest, two more mountain sets, a
            // video_suitCase block of three sets plus a closing clip, and a final mountain clip.
            case 1:
                // Opening announcement: the clock clip runs 0–11 with audio 9 at 0, 34 at 2, 17 at
                // 4, 14 at 8 and 15 at 9, while readyGoText shows Next at 0, Ready at 8 and Go at
                // 10.
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_mountain_twoSets_ready_go_second9, readyGoText));
                // Exercise clip with no cues: file_nothing and the empty text array give it empty
                // audio and text lists.
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_mountain, 0, 31, audioList, file_nothing, new int[][]{}));

                // Between-set clock clip, 0–16 seconds, with the shared four-cue table and
                // readyGoText_new.
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 16, audioList, file_clock_secondset_ready_go, readyGoText_new));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_mountain, 0, 31, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_bicycle_threeSets_10rep_ready_go_second9, readyGoText));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_bicycle, 0, 30, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 16, audioList, file_clock_secondset_ready_go, readyGoText_new));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_bicycle, 0, 30, audioList, file_nothing, new int[][]{}));

                // The final-set clock clip runs to 18 so that the cue at 17 and the Go text at 17
                // both fall before it ends.
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 18, audioList, file_lastset_20rep_ready_go, readyGoText_new2));
                // The third bicycle clip runs to 29, one second shorter than the two before it.
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_bicycle, 0, 29, audioList, file_nothing, new int[][]{}));

                // An extra 31-second bicycle clip carries cues at 9, 22 and 29; the 32-second
                // clock clip after it plays a single cue at 0 before the next announcement.
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_bicycle, 0, 31, audioList, file_comeOn_almostOver_goodJob_second30, new int[][]{}));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 32, audioList, file_rest, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_mountain_twoSets_ready_go_second9, readyGoText));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_mountain, 0, 31, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 16, audioList, file_clock_secondset_ready_go, readyGoText_new));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_mountain, 0, 31, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_suitcase_threeSets_ready_go_second9, readyGoText));
                // The first suitcase clip of this block carries a cue at 20, while the first
                // mountain and bicycle clips above play without audio.
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_suitCase, 0, 21, audioList, file_goodjob_second20, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 16, audioList, file_clock_secondset_ready_go, readyGoText_new));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_suitCase, 0, 21, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 18, audioList, file_lastset_20rep_ready_go, readyGoText_new2));
                // The third suitcase clip is cut at 19; the closing suitcase clip that follows
                // runs 21 with cues at 9, 17 and 20.
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_suitCase, 0, 19, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_suitCase, 0, 21, audioList, file_comeOn_almostOver_goodJob_second20, new int[][]{}));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_mountain_oneSet_ready_go_second9, readyGoText));

                // Case 1 ends on a 31-second mountain clip with cues at 23 and 29.
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_mountain, 0, 31, audioList, file_feelTheBurn_goodJob_second29, new int[][]{}));

                break;

            // Case 2 yields 24 clips: one mountain set, a video_legsDrop block, a mountain clip, a
            // video_suitCase block and a closing mountain clip. Each set in these blocks is two
            // clips of the same video, 0–19 without audio then 0–21, instead of the single clip
            // case 1 uses.
            case 2:
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_mountain_oneSet_ready_go_second9, readyGoText));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_mountain, 0, 31, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_legDrops_threeSets_20rep_ready_go_second9, readyGoText));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_legsDrop, 0, 19, audioList, file_nothing, new int[][]{}));

                // The 21-second second half of the first set plays audio 43 at 20; the between-set
                // clock clip follows it.
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_legsDrop, 0, 21, audioList, file_goodjob_second20, new int[][]{}));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 16, audioList, file_clock_secondset_ready_go, readyGoText_new));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_legsDrop, 0, 19, audioList, file_nothing, new int[][]{}));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_legsDrop, 0, 21, audioList, file_goodjob_second20, new int[][]{}));

                // This final-set clock clip uses file_lastset_ready_go: four cues at 0, 11, 15 and
                // 17, without the extra cue at 13 found in the 20-rep table.
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 18, audioList, file_lastset_ready_go, readyGoText_new2));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_legsDrop, 0, 19, audioList, file_nothing, new int[][]{}));

                // After the third set, cues at 9, 17 and 20 close the block; the one-set mountain
                // announcement and mountain clip then follow without a rest clip.
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_legsDrop, 0, 21, audioList, file_comeOn_yourKillingIt_goodJob_second20, new int[][]{}));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_mountain_oneSet_ready_go_second9, readyGoText));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_mountain, 0, 31, audioList, file_feelTheBurn_goodJob_second29, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_suitcase_threeSets_20rep_ready_go_second9, readyGoText));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_suitCase, 0, 19, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_suitCase, 0, 21, audioList, file_goodjob_second20, new int[][]{}));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 16, audioList, file_clock_secondset_ready_go, readyGoText_new));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_suitCase, 0, 19, audioList, file_nothing, new int[][]{}));
                // The second suitcase set's 21-second clip has no cues, whereas the first set's
                // 21-second clip carries the cue at 20.
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_suitCase, 0, 21, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 18, audioList, file_lastset_ready_go, readyGoText_new2));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_suitCase, 0, 19, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_suitCase, 0, 21, audioList, file_comeOn_almostOver_goodJob_second20, new int[][]{}));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_mountain_oneSet_ready_go_second9, readyGoText));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_mountain, 0, 31, audioList, file_feelTheBurn_goodJob_second29, new int[][]{}));
                break;

            // Case 3 yields 32 clips: the case 2 opening with video_fingersToToes in place of
            // video_legsDrop, then a video_oblique_a and a video_oblique_b block of two 26-second
            // sets each, and the bicycle block of case 1, with a 31-second mountain clip after
            // each block.
            case 3:
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_mountain_oneSet_ready_go_second9, readyGoText));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_mountain, 0, 31, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_fingerToToes_threeSets_20rep_ready_go_second9, readyGoText));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_fingersToToes, 0, 19, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_fingersToToes, 0, 21, audioList, file_goodjob_second20, new int[][]{}));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 16, audioList, file_clock_secondset_ready_go, readyGoText_new));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_fingersToToes, 0, 19, audioList, file_nothing, new int[][]{}));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_fingersToToes, 0, 21, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 18, audioList, file_lastset_ready_go, readyGoText_new2));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_fingersToToes, 0, 19, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_fingersToToes, 0, 21, audioList, file_comeOn_almostOver_goodJob_second20, new int[][]{}));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_mountain_oneSet_ready_go_second9, readyGoText));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_mountain, 0, 31, audioList, file_feelTheBurn_goodJob_second29, new int[][]{}));

                // Oblique clips run 0–26; video_oblique_a is introduced by the right-side table
                // (audio 54 at second 4) and video_oblique_b below by the left-side one (audio
                // 53).
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_oblique_rightside_20rep_ready_go_second9, readyGoText));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_oblique_a, 0, 26, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 16, audioList, file_clock_secondset_ready_go, readyGoText_new));
                // The second set of each oblique side carries cues at 9 and 25, one second before
                // its end at 26.
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_oblique_a, 0, 26, audioList, file_comeOn_goodjob_second25, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_oblique_leftside_20rep_ready_go_second9, readyGoText));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_oblique_b, 0, 26, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 16, audioList, file_clock_secondset_ready_go, readyGoText_new));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_oblique_b, 0, 26, audioList, file_comeOn_goodjob_second25, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_mountain_oneSet_ready_go_second9, readyGoText));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_mountain, 0, 31, audioList, file_feelTheBurn_goodJob_second29, new int[][]{}));


                // Same bicycle sequence as case 1: two 30-second sets, a 29-second final set and a
                // 31-second closing clip, each set preceded by its clock clip.
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_bicycle_threeSets_10rep_ready_go_second9, readyGoText));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_bicycle, 0, 30, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 16, audioList, file_clock_secondset_ready_go, readyGoText_new));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_bicycle, 0, 30, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 18, audioList, file_lastset_20rep_ready_go, readyGoText_new2));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_bicycle, 0, 29, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_bicycle, 0, 31, audioList, file_comeOn_almostOver_goodJob_second30, new int[][]{}));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_mountain_oneSet_ready_go_second9, readyGoText));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_mountain, 0, 31, audioList, file_feelTheBurn_goodJob_second29, new int[][]{}));
                break;
            // Case 4 yields 30 clips with each exercise announced once: mountain, bicycle,
            // video_butterfly, video_legsDrop, a 32-second clock rest, mountain, two sets per
            // oblique side, video_suitCase, video_fingersToToes, and video_plank last.
            case 4:
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_mountain_oneSet_ready_go_second9, readyGoText));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_mountain, 0, 31, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_bicycle_oneSet_20rep_ready_go_second9, readyGoText));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_bicycle, 0, 30, audioList, file_nothing, new int[][]{}));

                // The second bicycle clip runs 30 like the first and plays one cue at 29.
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_bicycle, 0, 30, audioList, file_goodJob_second29, new int[][]{}));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_butterfly_oneSet_20rep_ready_go_second9, readyGoText));

                // One-set exercises from here on use a 20-second clip without audio followed by a
                // 22-second clip of the same video with its cue at 20.
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_butterfly, 0, 20, audioList, file_nothing, new int[][]{}));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_butterfly, 0, 22, audioList, file_goodjob_second20, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_legDrops_oneSet_20rep_ready_go_second9, readyGoText));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_legsDrop, 0, 20, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_legsDrop, 0, 22, audioList, file_goodjob_second20, new int[][]{}));
                // The 32-second clock clip with a single cue at 0 splits the script before the
                // second mountain announcement.
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 32, audioList, file_rest, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_mountain_oneSet_ready_go_second9, readyGoText));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_mountain, 0, 31, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_oblique_rightside_20rep_ready_go_second9, readyGoText));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_oblique_a, 0, 26, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 16, audioList, file_clock_secondset_ready_go, readyGoText_new));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_oblique_a, 0, 26, audioList, file_comeOn_goodjob_second25, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_oblique_leftside_20rep_ready_go_second9, readyGoText));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_oblique_b, 0, 26, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 16, audioList, file_clock_secondset_ready_go, readyGoText_new));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_oblique_b, 0, 26, audioList, file_comeOn_goodjob_second25, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_suitcase_oneSet_20rep_ready_go_second9, readyGoText));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_suitCase, 0, 20, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_suitCase, 0, 22, audioList, file_goodjob_second20, new int[][]{}));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_fingerToToes_oneSet_20rep_ready_go_second9, readyGoText));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_fingersToToes, 0, 20, audioList, file_nothing, new int[][]{}));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_fingersToToes, 0, 22, audioList, file_goodjob_second20, new int[][]{}));

                // The last announcement plays audio 27 at second 2, and the plank clip that ends
                // case 4 runs 31 seconds with cues at 28 and 29.
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_finalExcercise_plank_oneSet_ready_go_second9, readyGoText));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_plank, 0, 31, audioList, file_excellent_workoutCompleted_second30, new int[][]{}));
                break;
            // Case 5 chains the other scripts: its first 25 clips follow case 1 in video and end
            // time, with cues at 23 and 29 added on the second mountain clip; the next 25 repeat
            // that order with such cues on more mountain clips; all of case 3 and all of case 4
            // then follow.
            case 5:
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_mountain_twoSets_ready_go_second9, readyGoText));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_mountain, 0, 31, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 16, audioList, file_clock_secondset_ready_go, readyGoText_new));
                // Unlike the matching clip of case 1, this second mountain clip plays cues at 23
                // and 29.
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_mountain, 0, 31, audioList, file_feelTheBurn_goodJob_second29, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_bicycle_threeSets_10rep_ready_go_second9, readyGoText));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_bicycle, 0, 30, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 16, audioList, file_clock_secondset_ready_go, readyGoText_new));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_bicycle, 0, 30, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 18, audioList, file_lastset_20rep_ready_go, readyGoText_new2));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_bicycle, 0, 29, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_bicycle, 0, 31, audioList, file_comeOn_almostOver_goodJob_second30, new int[][]{}));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 32, audioList, file_rest, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_mountain_twoSets_ready_go_second9, readyGoText));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_mountain, 0, 31, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 16, audioList, file_clock_secondset_ready_go, readyGoText_new));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_mountain, 0, 31, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_suitcase_threeSets_ready_go_second9, readyGoText));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_suitCase, 0, 21, audioList, file_goodjob_second20, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 16, audioList, file_clock_secondset_ready_go, readyGoText_new));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_suitCase, 0, 21, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 18, audioList, file_lastset_20rep_ready_go, readyGoText_new2));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_suitCase, 0, 19, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_suitCase, 0, 21, audioList, file_comeOn_almostOver_goodJob_second20, new int[][]{}));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_mountain_oneSet_ready_go_second9, readyGoText));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_mountain, 0, 31, audioList, file_feelTheBurn_goodJob_second29, new int[][]{}));

                // Second run of the case 1 order; from here the mountain clips after the
                // between-set clock clips also carry cues at 23 and 29.
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_mountain_twoSets_ready_go_second9, readyGoText));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_mountain, 0, 31, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 16, audioList, file_clock_secondset_ready_go, readyGoText_new));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_mountain, 0, 31, audioList, file_feelTheBurn_goodJob_second29, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_bicycle_threeSets_10rep_ready_go_second9, readyGoText));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_bicycle, 0, 30, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 16, audioList, file_clock_secondset_ready_go, readyGoText_new));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_bicycle, 0, 30, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 18, audioList, file_lastset_20rep_ready_go, readyGoText_new2));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_bicycle, 0, 29, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_bicycle, 0, 31, audioList, file_comeOn_almostOver_goodJob_second30, new int[][]{}));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 32, audioList, file_rest, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_mountain_twoSets_ready_go_second9, readyGoText));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_mountain, 0, 31, audioList, file_feelTheBurn_goodJob_second29, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 16, audioList, file_clock_secondset_ready_go, readyGoText_new));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_mountain, 0, 31, audioList, file_feelTheBurn_goodJob_second29, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_suitcase_threeSets_ready_go_second9, readyGoText));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_suitCase, 0, 21, audioList, file_goodjob_second20, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 16, audioList, file_clock_secondset_ready_go, readyGoText_new));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_suitCase, 0, 21, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 18, audioList, file_lastset_20rep_ready_go, readyGoText_new2));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_suitCase, 0, 19, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_suitCase, 0, 21, audioList, file_comeOn_almostOver_goodJob_second20, new int[][]{}));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_mountain_oneSet_ready_go_second9, readyGoText));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_mountain, 0, 31, audioList, file_feelTheBurn_goodJob_second29, new int[][]{}));

                // The 32 clips from here through the mountain clip after the bicycle block match
                // case 3 one for one.
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_mountain_oneSet_ready_go_second9, readyGoText));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_mountain, 0, 31, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_fingerToToes_threeSets_20rep_ready_go_second9, readyGoText));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_fingersToToes, 0, 19, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_fingersToToes, 0, 21, audioList, file_goodjob_second20, new int[][]{}));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 16, audioList, file_clock_secondset_ready_go, readyGoText_new));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_fingersToToes, 0, 19, audioList, file_nothing, new int[][]{}));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_fingersToToes, 0, 21, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 18, audioList, file_lastset_ready_go, readyGoText_new2));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_fingersToToes, 0, 19, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_fingersToToes, 0, 21, audioList, file_comeOn_almostOver_goodJob_second20, new int[][]{}));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_mountain_oneSet_ready_go_second9, readyGoText));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_mountain, 0, 31, audioList, file_feelTheBurn_goodJob_second29, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_oblique_rightside_20rep_ready_go_second9, readyGoText));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_oblique_a, 0, 26, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 16, audioList, file_clock_secondset_ready_go, readyGoText_new));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_oblique_a, 0, 26, audioList, file_comeOn_goodjob_second25, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_oblique_leftside_20rep_ready_go_second9, readyGoText));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_oblique_b, 0, 26, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 16, audioList, file_clock_secondset_ready_go, readyGoText_new));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_oblique_b, 0, 26, audioList, file_comeOn_goodjob_second25, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_mountain_oneSet_ready_go_second9, readyGoText));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_mountain, 0, 31, audioList, file_feelTheBurn_goodJob_second29, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_bicycle_threeSets_10rep_ready_go_second9, readyGoText));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_bicycle, 0, 30, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 16, audioList, file_clock_secondset_ready_go, readyGoText_new));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_bicycle, 0, 30, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 18, audioList, file_lastset_20rep_ready_go, readyGoText_new2));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_bicycle, 0, 29, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_bicycle, 0, 31, audioList, file_comeOn_almostOver_goodJob_second30, new int[][]{}));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_mountain_oneSet_ready_go_second9, readyGoText));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_mountain, 0, 31, audioList, file_feelTheBurn_goodJob_second29, new int[][]{}));

                // The remaining 30 clips match case 4 one for one, ending on the plank clip.
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_mountain_oneSet_ready_go_second9, readyGoText));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_mountain, 0, 31, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_bicycle_oneSet_20rep_ready_go_second9, readyGoText));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_bicycle, 0, 30, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_bicycle, 0, 30, audioList, file_goodJob_second29, new int[][]{}));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_butterfly_oneSet_20rep_ready_go_second9, readyGoText));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_butterfly, 0, 20, audioList, file_nothing, new int[][]{}));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_butterfly, 0, 22, audioList, file_goodjob_second20, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_legDrops_oneSet_20rep_ready_go_second9, readyGoText));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_legsDrop, 0, 20, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_legsDrop, 0, 22, audioList, file_goodjob_second20, new int[][]{}));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 32, audioList, file_rest, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_mountain_oneSet_ready_go_second9, readyGoText));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_mountain, 0, 31, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_oblique_rightside_20rep_ready_go_second9, readyGoText));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_oblique_a, 0, 26, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 16, audioList, file_clock_secondset_ready_go, readyGoText_new));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_oblique_a, 0, 26, audioList, file_comeOn_goodjob_second25, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_oblique_leftside_20rep_ready_go_second9, readyGoText));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_oblique_b, 0, 26, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 16, audioList, file_clock_secondset_ready_go, readyGoText_new));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_oblique_b, 0, 26, audioList, file_comeOn_goodjob_second25, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_suitcase_oneSet_20rep_ready_go_second9, readyGoText));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_suitCase, 0, 20, audioList, file_nothing, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_suitCase, 0, 22, audioList, file_goodjob_second20, new int[][]{}));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_nextExcercise_fingerToToes_oneSet_20rep_ready_go_second9, readyGoText));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_fingersToToes, 0, 20, audioList, file_nothing, new int[][]{}));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_fingersToToes, 0, 22, audioList, file_goodjob_second20, new int[][]{}));

                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_clock, 0, 11, audioList, file_finalExcercise_plank_oneSet_ready_go_second9, readyGoText));
                rtn.add(createVideoFileInfo(ctx, rtn, videoList, video_plank, 0, 31, audioList, file_excellent_workoutCompleted_second30, new int[][]{}));
                break;
            // Any other number, including 0 and negatives, lands here and leaves rtn empty.
            default:
                break;
        }
        // For an unknown number the list is empty, though both file lists were still read above.
        return rtn;
    }

    /**
     * Builds one entry for videoList.get(videoFileIndex) and attaches its cues. vil is the list
     * assembled so far and is only read here; the caller appends the result. audios holds {audio
     * index, second} pairs and texts holds {string resource id, second} pairs; either may be
     * empty, giving empty lists. Example: the first call of case 1 passes video_clock, 0, 11, a
     * five-pair audio table and readyGoText, producing one entry with five AudioInfo and three
     * TextInfo objects.
     */
    static VideoFileInfo createVideoFileInfo(Context ctx, ArrayList<VideoFileInfo> vil, ArrayList<String> videoList, int videoFileIndex, int startTime, int endTime, ArrayList<String> audioList, int[][] audios, int[][] texts) {
        // Reuse the start/end time of an entry already in the sequence for the same video
        String newPath = videoList.get(videoFileIndex);
        // Stays null unless the scan below finds an earlier entry for the same path.
        VideoFileInfo vfi = null;
        // Scans earlier entries in order; the first whose equals returns true for newPath decides,
        // and the break stops the scan there.
        for (VideoFileInfo existing : vil) {
            if (existing.equals(newPath)) {
                // On a match the new entry takes the earlier entry's start and end times through
                // the four-argument constructor, so the startTime and endTime arguments of this
                // call go unused.
                vfi = new VideoFileInfo(newPath, existing.getStartTime(), existing.getEndTime(), null);
                break;
            }
        }

        // No earlier match: build from ctx with the caller's times, for instance 0 and 11 for an
        // announcement clip.
        if (vfi == null) {
            vfi = new VideoFileInfo(ctx, videoList.get(videoFileIndex), startTime, endTime);
        }
        // A new list per call, so a cue table shared between calls, such as
        // file_clock_secondset_ready_go, yields separate AudioInfo objects each time.
        ArrayList<AudioInfo> alist = new ArrayList<AudioInfo>();
        vfi.setAudioFileList(alist);
        // One AudioInfo per pair in table order; times are neither sorted nor checked against
        // endTime here.
        for (int i = 0; i < audios.length; i++) {
            // Element 0 selects the audio file and element 1 is the second, so {43, 20} becomes an
            // AudioInfo for audioList.get(43) at 20.
            int fileIndex = audios[i][0];
            int playOn = audios[i][1];
            // An index at or past audioList.size() throws IndexOutOfBoundsException here and
            // aborts the whole getSpecialWorkout call.
            AudioInfo ai = new AudioInfo(fileIndex, audioList.get(fileIndex), playOn);
            alist.add(ai);
        }
        // Text entries keep only the resource id and the second; no string is resolved from ctx
        // here.
        ArrayList<TextInfo> tlist = new ArrayList<TextInfo>();
        vfi.setTextList(tlist);
        for (int i = 0; i < texts.length; i++) {
            // Same pair layout as the audio tables, so {R.string.Go, 10} becomes a TextInfo with
            // that id and 10.
            int textId = texts[i][0];
            int displayAt = texts[i][1];
            TextInfo ti = new TextInfo(textId, displayAt);
            tlist.add(ti);
        }
        // Returned without being added to vil; getSpecialWorkout appends it, which is what lets
        // later calls find it in the scan above.
        return vfi;
    }
}
