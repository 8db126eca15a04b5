/*
 * Public fields only. foundWords and totalWords are separate counts, and duration is kept as text
 * while time is a long.
 */
package model;

// One saved word-game result (a row of the scores table).
public class ScoreItem {
    public long id;
    public int points;
    public int level;
    public String status;
    public int foundWords;
    public int totalWords;
    public String duration;
    public long time;
    public String name;
}
