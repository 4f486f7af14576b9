/*
 * Describes one video clip by its file path and integer start and end times, plus lists of
 * AudioInfo and TextInfo entries tied to it. The three public constructors fill different fields.
 * The Context-taking ones store the context and leave both lists null until the setters run. The
 * list-taking one sets the audio list but leaves the context and text list null.
 */
package workout.impossible.impossibleabs.datastructure;

import android.content.Context;

import java.util.ArrayList;

public class VideoFileInfo {
	private Context ctx;
	private String filePath;
	private int startTime;
	private int endTime;
	private ArrayList<AudioInfo> audioFileList;
	private ArrayList<TextInfo> textList;
		
	/**
	 * @return the textList
	 */
	public ArrayList<TextInfo> getTextList() {
		// Returns the stored list object itself, so callers' changes to it show up here; it is
		// null unless set.
		return textList;
	}

	/**
	 * @param textList the textList to set
	 */
	public void setTextList(ArrayList<TextInfo> textList) {
		this.textList = textList;
	}

	/**
	 * @param audioFileList the audioFileList to set
	 */
	public void setAudioFileList(ArrayList<AudioInfo> audioFileList) {
		this.audioFileList = audioFileList;
	}

	/**
	 * @return the audioFileList
	 */
	public ArrayList<AudioInfo> getAudioFileList() {
		return audioFileList;
	}

	/**
	 * @param endTime the endTime to set
	 */
	public void setEndTime(int endTime) {
		this.endTime = endTime;
	}

	/**
	 * @return the endTime
	 */
	public int getEndTime() {
		return endTime;
	}

	public int getStartTime() {
		return startTime;
	}

	public void setStartTime(int startTime) {
		this.startTime = startTime;
	}

	
	public VideoFileInfo(Context ctx, String filePath , int startTime,int endTime) {
		this.ctx = ctx;
		this.setFilePath(filePath);
		this.startTime = startTime;
		this.endTime = endTime;
	}
	
	public VideoFileInfo(Context ctx, String filePath) {
		// The path-only form defaults start and end times to 0.
		this(ctx,filePath,0,0);
	}	
	public VideoFileInfo(String filePath , int startTime,int endTime,ArrayList<AudioInfo> audioFileList) {
		this.filePath = filePath;
		this.startTime = startTime;
		this.audioFileList = audioFileList;
		this.endTime = endTime;
	}
	private VideoFileInfo() {			
	}
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getFilePath() {
		return filePath;
	}
	public int getDuration() {
		return 0;
	}
	
	
}
