/*
 * Stand-in for the mp3info library's ID3Tag, which no registry serves: an ID3v1 tag that hands
 * the work on to mp3agic.
 */
package de.ueberdosis.mp3info;

import com.mpatric.mp3agic.ID3v1Genres;
import com.mpatric.mp3agic.ID3v1Tag;
import com.mpatric.mp3agic.NoSuchTagException;

public class ID3Tag extends ID3v1Tag {
    /** ID3v1 genre names, indexed by genre code. */
    public static final String[] genres = ID3v1Genres.GENRES;

    public ID3Tag() {
        setTitle("");
        setArtist("");
        setAlbum("");
        setYear("");
        setComment("");
    }

    ID3Tag(byte[] block) throws NoSuchTagException {
        super(block);
    }

    /** The name of the genre code, "Unknown" for a code outside the list. */
    public String getGenreS() {
        return getGenreDescription();
    }
}
