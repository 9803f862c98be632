/*
 * Plain mutable holder for a video's id, title, file path, size and duration.
 */
package comm.hyphenate.chatuidemo.domain;

public class VideoEntity {
	
	public int size;
	public int ID;
	public String title;
	public String filePath;
	public int duration;
	

}
