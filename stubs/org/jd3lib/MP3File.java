/*
 * Stand-in for the jd3lib library's MP3File, which no registry serves: reads the file's tags
 * through mp3agic.
 */
package org.jd3lib;

import com.mpatric.mp3agic.Mp3File;

public class MP3File {
    private final Mp3File mp3;

    public MP3File(String filename) throws Exception {
        mp3 = new Mp3File(filename);
    }

    /** The ID3v1 tag, or null when the file has none. */
    public Id3v1Tag getID3v1() {
        return mp3.hasId3v1Tag() ? new Id3v1Tag(mp3.getId3v1Tag()) : null;
    }

    /** The ID3v2 tag, or null when the file has none. */
    public Id3v2Tag getID3v2() {
        return mp3.hasId3v2Tag() ? new Id3v2Tag(mp3.getId3v2Tag()) : null;
    }
}
