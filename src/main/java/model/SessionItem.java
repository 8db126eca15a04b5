/*
 * Public fields only; id and count stay zero until they are filled.
 */
package model;

// One bsession row as listed by SessionActivity: its word, date and count of history rows.
public class SessionItem {
    public long id;
    public String word;
    public String date;
    public int count;
}
