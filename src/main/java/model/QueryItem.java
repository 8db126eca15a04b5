/*
 * The constructor always fixes the row type at 1001; query and source start null.
 */
package model;

public class QueryItem extends WordListItem {
    public String query;
    public String source;

    public QueryItem() {
        super(1001);
    }
}
