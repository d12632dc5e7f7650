/*
 * Stand-in for the jd3lib library's Id3v1Tag, which no registry serves: the fields of a tag read
 * by mp3agic, "" where the tag lacks one.
 */
package org.jd3lib;

import com.mpatric.mp3agic.ID3v1;

public class Id3v1Tag {
    private final ID3v1 tag;

    Id3v1Tag(ID3v1 tag) {
        this.tag = tag;
    }

    public String getTitle() { return text(tag.getTitle()); }
    public String getArtist() { return text(tag.getArtist()); }
    public String getAlbum() { return text(tag.getAlbum()); }
    public String getYear() { return text(tag.getYear()); }
    public String getComment() { return text(tag.getComment()); }
    /** The genre's name. */
    public String getGenre() { return text(tag.getGenreDescription()); }

    private static String text(String field) {
        return field == null ? "" : field;
    }
}
