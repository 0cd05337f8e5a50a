/*
 * Groups a current answer number, a suggestion string and a ruby count.
 */
package alsanix.dovui.vn.model;

public class CurrentWork {
 public int CurrentAnswer;
 public String CharSuggest;
 public int Ruby;
}
