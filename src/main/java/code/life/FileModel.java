/*
 * A plain mutable holder. Both fields stay null until their setters are called.
 */
package code.life;

/**
 * A practice file: its name and its whole text.
 */
public class FileModel {
	
	String fileName, data;
	
	public String getFileName() {
		return fileName;
	}
	
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	
	public String getData() {
		return data;
	}
	
	public void setData(String data) {
		this.data = data;
	}
}
