/*
 * Holds a user's id, name, email, score and top, all as strings.
 */
package alsanix.dovui.vn.model;

public class User {
	public String Id;
	public String Name;
	public String Email;
	public String Score;
	public String Top;
	
}
