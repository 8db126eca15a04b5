/*
 * Builds a trie of lowercase words through add and answers prefix queries through lookup as a
 * two-bit code.
 */
package com.android.billingclient.api;

// The letter-grid game's word trie (a..z); each node is a WordTrie.
public final class WordTrie {
    public final WordTrie[] next = new WordTrie[26];
    public boolean word;
    public int children;

    public void add(String s) {
        WordTrie node = this;
        for (int i = 0; i < s.length(); i++) {
            int c = s.charAt(i) - 'a';
            // A char outside a..z abandons the word unmarked but keeps the nodes made for earlier
            // letters: add("ab1") leaves a→b with no word flag.
            if (c < 0 || c >= 26) {
                return;
            }
            if (node.next[c] == null) {
                node.next[c] = new WordTrie();
                node.children++;
            }
            node = node.next[c];
        }
        node.word = true;
    }

    // Bit 0: prefix is a word; bit 1: longer words continue.
    public int lookup(CharSequence prefix) {
        WordTrie node = this;
        for (int i = 0; i < prefix.length() && node != null; i++) {
            int c = prefix.charAt(i) - 'a';
            node = c < 0 || c >= 26 ? null : node.next[c];
        }
        // After add("car") and add("cart"), lookup("car") gives 3, lookup("ca") gives 2 and
        // lookup("x") gives 0; uppercase input also gives 0.
        return node == null ? 0 : (node.word ? 1 : 0) | (node.children > 0 ? 2 : 0);
    }
}
