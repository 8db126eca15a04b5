package com.android.billingclient.api;

// The letter-grid game's word trie (a..z); each node is a q_2.
public final class q_2 {
    public final q_2[] next = new q_2[26];
    public boolean word;
    public int children;

    public void add(String s) {
        q_2 node = this;
        for (int i = 0; i < s.length(); i++) {
            int c = s.charAt(i) - 'a';
            if (c < 0 || c >= 26) {
                return;
            }
            if (node.next[c] == null) {
                node.next[c] = new q_2();
                node.children++;
            }
            node = node.next[c];
        }
        node.word = true;
    }

    // Bit 0: prefix is a word; bit 1: longer words continue.
    public int e(CharSequence prefix) {
        q_2 node = this;
        for (int i = 0; i < prefix.length() && node != null; i++) {
            int c = prefix.charAt(i) - 'a';
            node = c < 0 || c >= 26 ? null : node.next[c];
        }
        return node == null ? 0 : (node.word ? 1 : 0) | (node.children > 0 ? 2 : 0);
    }
}
