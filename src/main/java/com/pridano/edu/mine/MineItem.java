/*
 * Public-field record of one profile list entry: label text, tag background resource and type key.
 */
package com.pridano.edu.mine;

public class MineItem {
    public CharSequence content;
    public int tagBackground;
    public int type;
}
