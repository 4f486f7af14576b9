/*
 * Three fixed modes, declared in order LEAN, INTERMEDIATE, INSANE.
 */
package workout.impossible.impossibleabs.datastructure;

public enum WorkoutMode {
	LEAN,INTERMEDIATE,INSANE
}
