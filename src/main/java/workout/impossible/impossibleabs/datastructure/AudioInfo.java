/*
 * Holds one audio clip's file path, index and playOn value, set once through the public
 * constructor; with no setters, these values stay fixed afterwards.
 */
package workout.impossible.impossibleabs.datastructure;

public class AudioInfo {	
	private String filePath;
	private int fileIndex; 
	private int playOn;
	
	private AudioInfo() { 
	}
	
	/**
	 * The index comes first, before the path.
	 */
	public AudioInfo(int fileIndex, String filePath,int playOn) {
		this.filePath = filePath;
		this.fileIndex = fileIndex;
		this.playOn = playOn;
	}		
	/**
	 * @return the filePath
	 */
	public String getFilePath() {
		return filePath;
	}
	/**
	 * @return the playOn
	 */
	public int getPlayOn() {
		return playOn;
	}
	/**
	 * @return the fileIndex
	 */
	public int getFileIndex() {
		return fileIndex;
	}			
}
