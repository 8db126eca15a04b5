/*
 * Holds one mutable text string, which stays null until a caller sets it.
 */
package model;

public class ListItem {
    public String text;
}
