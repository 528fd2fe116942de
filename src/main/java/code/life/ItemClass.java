/*
 * Holds two strings fixed by the constructor. The class only reads them back through its getters.
 */
package code.life;

/**
 * One lesson: the title and description that a card shows and the lesson screen receives.
 */
public class ItemClass {
	
	String title, des;
	
	public ItemClass(String title, String des){
		this.title = title;
		this.des = des;
	}
	
	public String getTitle() {
		return title;
	}
	
	public String getDes() {
		return des;
	}
}
