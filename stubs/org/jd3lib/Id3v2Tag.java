/*
 * Stand-in for the jd3lib library's Id3v2Tag, which no registry serves: mp3agic's ID3v2 tag
 * offers the same fields as its ID3v1 tag, so this reads them as Id3v1Tag does.
 */
package org.jd3lib;

import com.mpatric.mp3agic.ID3v2;

public class Id3v2Tag extends Id3v1Tag {

    Id3v2Tag(ID3v2 tag) {
        super(tag);
    }
}
