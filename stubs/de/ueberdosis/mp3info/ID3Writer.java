/*
 * Stand-in for the mp3info library's ID3Writer, which no registry serves: writes an ID3v1 tag
 * through mp3agic.
 */
package de.ueberdosis.mp3info;

import java.io.IOException;
import java.io.RandomAccessFile;

public class ID3Writer {

    /** Overwrites the file's ID3v1 block in place, or appends one when there is none. */
    public void writeTag(RandomAccessFile file, ID3Tag tag) throws IOException {
        long end = file.length();
        byte[] marker = new byte[3];
        if (end >= ID3Tag.TAG_LENGTH) {
            file.seek(end - ID3Tag.TAG_LENGTH);
            file.readFully(marker);
            if ("TAG".equals(new String(marker, "ISO-8859-1"))) {
                end -= ID3Tag.TAG_LENGTH;
            }
        }
        file.seek(end);
        file.write(tag.toBytes());
    }
}
